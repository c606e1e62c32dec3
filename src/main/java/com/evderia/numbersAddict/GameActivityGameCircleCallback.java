/*
 * Receives the GameCircle connection result for the game activity. On success it stores the client
 * and hands it to the activity's sync helper; on failure it only logs the status.
 */
package com.evderia.numbersAddict;

import com.amazon.ags.api.AmazonGamesCallback;
import com.amazon.ags.api.AmazonGamesClient;
import com.amazon.ags.api.AmazonGamesStatus;

class GameActivityGameCircleCallback implements AmazonGamesCallback {

	final GameActivity gameActivity;
	GameActivityGameCircleCallback(GameActivity gameActivity) {
		this.gameActivity = gameActivity;
	}

	@Override
	public void onServiceNotReady(AmazonGamesStatus status) {
		System.out.println("@@GameCircle.onServiceNotReady " + status.toString());
	}

	@Override
	public void onServiceReady(AmazonGamesClient amazonGamesClient) {
		System.out.println("@@GameCircle.onServiceReady");
		// The field is set first, so setClient below receives the new client.
		gameActivity.amazonGamesClient = amazonGamesClient;
		gameActivity.gameCircleSync.setClient(gameActivity.amazonGamesClient);
	}
}
