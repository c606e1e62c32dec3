/*
 * Click handler that asks the start-level choice activity to start a game with the value 50,
 * whatever view was clicked.
 */
package com.evderia.numbersAddict;

import android.view.View;

class StartLevel50Listener implements View.OnClickListener {

	final StartLevelChoiceActivity startLevelChoiceActivity;

	StartLevel50Listener(StartLevelChoiceActivity startLevelChoiceActivity) {
		this.startLevelChoiceActivity = startLevelChoiceActivity;
	}

	public void onClick(View src) {
		startLevelChoiceActivity.startGame(50);
	}
}
