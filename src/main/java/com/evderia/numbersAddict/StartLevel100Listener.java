/*
 * Click handler that asks the start-level choice activity to start a game with the value 100,
 * whatever view was clicked.
 */
package com.evderia.numbersAddict;

import android.view.View;

class StartLevel100Listener implements View.OnClickListener {

	final StartLevelChoiceActivity startLevelChoiceActivity;

	StartLevel100Listener(StartLevelChoiceActivity startLevelChoiceActivity) {
		this.startLevelChoiceActivity = startLevelChoiceActivity;
	}

	public void onClick(View src) {
		startLevelChoiceActivity.startGame(100);
	}
}
