/*
 * Button handler on the scores menu that asks the GameCircle client kept in ScoresIntroActivity's
 * amazonGamesClient field to show its achievements overlay.
 */
package com.evderia.numbersAddict;

import android.view.View;

/**
 * Opens the GameCircle achievements.
 */
class AchievementsClickListener implements View.OnClickListener {

	/**
	 * The scores menu that owns the client this handler reads on every click.
	 */
	final ScoresIntroActivity scoresIntroActivity;

	AchievementsClickListener(ScoresIntroActivity scoresIntroActivity) {
		this.scoresIntroActivity = scoresIntroActivity;
	}

	public void onClick(View src) {
		scoresIntroActivity.amazonGamesClient.getAchievementsClient().showAchievementsOverlay();
	}
}
