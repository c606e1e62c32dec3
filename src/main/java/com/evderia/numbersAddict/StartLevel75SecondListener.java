/*
 * Click handler that asks the start-level choice activity to start a game with 75, the same value
 * StartLevel75Listener passes.
 */
package com.evderia.numbersAddict;

import android.view.View;

class StartLevel75SecondListener implements View.OnClickListener {

	final StartLevelChoiceActivity startLevelChoiceActivity;

	StartLevel75SecondListener(StartLevelChoiceActivity startLevelChoiceActivity) {
		this.startLevelChoiceActivity = startLevelChoiceActivity;
	}

	public void onClick(View src) {
		startLevelChoiceActivity.startGame(75);
	}
}
