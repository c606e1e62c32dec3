/*
 * Click handler that finishes the scores activity, whatever view was clicked.
 */
package com.evderia.numbersAddict;

import android.view.View;

class ScoresCloseListener implements View.OnClickListener {

	final ScoresActivity scoresActivity;

	ScoresCloseListener(ScoresActivity scoresActivity) {
		this.scoresActivity = scoresActivity;
	}

	public void onClick(View src) {
		scoresActivity.finish();
	}
}
