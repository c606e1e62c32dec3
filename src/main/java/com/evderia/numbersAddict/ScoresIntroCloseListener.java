/*
 * Click handler that finishes the scores intro activity, whatever view was clicked.
 */
package com.evderia.numbersAddict;

import android.view.View;

class ScoresIntroCloseListener implements View.OnClickListener {

	final ScoresIntroActivity scoresIntroActivity;

	ScoresIntroCloseListener(ScoresIntroActivity scoresIntroActivity) {
		this.scoresIntroActivity = scoresIntroActivity;
	}

	public void onClick(View src) {
		scoresIntroActivity.finish();
	}
}
