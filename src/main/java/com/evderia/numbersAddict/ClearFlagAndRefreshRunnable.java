/*
 * Clears the game-over activity's busy flag and then refreshes it, in that order, so refresh runs
 * with isBusy already false.
 */
package com.evderia.numbersAddict;

class ClearFlagAndRefreshRunnable implements Runnable {

	final GameOverActivity gameOverActivity;

	ClearFlagAndRefreshRunnable(GameOverActivity gameOverActivity) {
		this.gameOverActivity = gameOverActivity;
	}

	@Override
	public void run() {
		gameOverActivity.isBusy = false;
		gameOverActivity.refresh();
	}
}
