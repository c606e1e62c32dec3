/*
 * Click handler that asks the start-level choice activity to start a game with the value 10,
 * whatever view was clicked.
 */
package com.evderia.numbersAddict;

import android.view.View;

class StartLevel10Listener implements View.OnClickListener {

	final StartLevelChoiceActivity startLevelChoiceActivity;

	StartLevel10Listener(StartLevelChoiceActivity startLevelChoiceActivity) {
		this.startLevelChoiceActivity = startLevelChoiceActivity;
	}

	public void onClick(View src) {
		startLevelChoiceActivity.startGame(10);
	}
}
