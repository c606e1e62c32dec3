package com.evderia.numbersAddict;

import android.view.View;

/**
 * Leaves the paused game for the main menu; the game stays saved.
 */
class PauseMainMenuListener implements View.OnClickListener {

	final GamePauseActivity pauseActivity;

	PauseMainMenuListener(GamePauseActivity pauseActivity) {
		this.pauseActivity = pauseActivity;
	}

	public void onClick(View src) {
		pauseActivity.goToMainMenu();
	}
}
