/*
 * Scores screen button handler that hands one fixed ScoreScope to ScoresActivity.setScope.
 */
package com.evderia.numbersAddict;

import android.view.View;

/**
 * Shows the local or the global scores.
 */
class ScoreScopeListener implements View.OnClickListener {

	final ScoresActivity scoresActivity;
	final ScoreScope scope;

	ScoreScopeListener(ScoresActivity scoresActivity, ScoreScope scope) {
		this.scoresActivity = scoresActivity;
		this.scope = scope;
	}

	public void onClick(View src) {
		// Choosing global starts a new download each time.
		scoresActivity.setScope(scope);
	}
}
