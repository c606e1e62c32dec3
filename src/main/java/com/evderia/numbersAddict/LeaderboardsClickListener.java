/*
 * Button handler on the scores menu that asks the GameCircle client in ScoresIntroActivity to show
 * its leaderboards overlay.
 */
package com.evderia.numbersAddict;

import android.view.View;

/**
 * Opens the GameCircle leaderboards.
 */
class LeaderboardsClickListener implements View.OnClickListener {

	/**
	 * The scores menu whose amazonGamesClient field is read on each click.
	 */
	final ScoresIntroActivity scoresIntroActivity;

	LeaderboardsClickListener(ScoresIntroActivity scoresIntroActivity) {
		this.scoresIntroActivity = scoresIntroActivity;
	}

	public void onClick(View src) {
		scoresIntroActivity.amazonGamesClient.getLeaderboardsClient().showLeaderboardsOverlay();
	}
}
