/*
 * Load callback for the game-over activity. Success ignores the result text and calls
 * onLoadSucceeded; failure does nothing.
 */
package com.evderia.numbersAddict;

import com.evderia.numbersAddict.callback.LoadCallback;

class GameOverResultListener implements LoadCallback {

	final GameOverActivity gameOverActivity;

	GameOverResultListener(GameOverActivity gameOverActivity) {
		this.gameOverActivity = gameOverActivity;
	}

	@Override
	public void onSuccess(String result) {
		gameOverActivity.onLoadSucceeded();
	}

	@Override
	public void onFailure(String error) {
	}
}
