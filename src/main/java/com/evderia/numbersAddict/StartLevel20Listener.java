/*
 * Click handler that asks the start-level choice activity to start a game with the value 20,
 * whatever view was clicked.
 */
package com.evderia.numbersAddict;

import android.view.View;

class StartLevel20Listener implements View.OnClickListener {

	final StartLevelChoiceActivity startLevelChoiceActivity;

	StartLevel20Listener(StartLevelChoiceActivity startLevelChoiceActivity) {
		this.startLevelChoiceActivity = startLevelChoiceActivity;
	}

	public void onClick(View src) {
		startLevelChoiceActivity.startGame(20);
	}
}
