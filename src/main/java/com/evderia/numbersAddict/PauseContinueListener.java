/*
 * Pause screen continue button: finishing the pause activity shows the game beneath it again.
 */
package com.evderia.numbersAddict;

import android.view.View;

/**
 * Closes the pause screen, which brings the game back.
 */
class PauseContinueListener implements View.OnClickListener {

	final GamePauseActivity pauseActivity;

	PauseContinueListener(GamePauseActivity pauseActivity) {
		this.pauseActivity = pauseActivity;
	}

	public void onClick(View src) {
		pauseActivity.finish();
	}
}
