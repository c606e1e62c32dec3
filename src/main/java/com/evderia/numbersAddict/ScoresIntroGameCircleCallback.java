/*
 * Ends the scores intro screen's wait for a GameCircle connection, hiding the progress indicator
 * first in both cases. A failed connection shows a cancelable alert with the status text. A
 * successful one stores the client on the activity and runs a full sync through
 * AmazonGameCircleSync.
 */
package com.evderia.numbersAddict;

import android.app.AlertDialog;

import com.amazon.ags.api.AmazonGamesCallback;
import com.amazon.ags.api.AmazonGamesClient;
import com.amazon.ags.api.AmazonGamesStatus;

import com.evderia.numbersAddict.model.gameservices.AmazonGameCircleSync;

class ScoresIntroGameCircleCallback implements AmazonGamesCallback {

	final ScoresIntroActivity scoresIntroActivity;

	ScoresIntroGameCircleCallback(ScoresIntroActivity scoresIntroActivity) {
		this.scoresIntroActivity = scoresIntroActivity;
	}

	@Override
	public void onServiceNotReady(AmazonGamesStatus status) {
		System.out.println("@@GameCircle.onServiceNotReady " + status.toString());
		scoresIntroActivity.hideProgress();
		AlertDialog.Builder builder = new AlertDialog.Builder(scoresIntroActivity);
		builder.setTitle("Error connecting to GameCircle");
		builder.setMessage(status.toString());
		// A null listener still lets OK close the dialog, since AlertDialog dismisses itself on
		// button clicks.
		builder.setPositiveButton("OK", null);
		builder.setCancelable(true);
		builder.create().show();
	}

	@Override
	public void onServiceReady(AmazonGamesClient amazonGamesClient) {
		System.out.println("@@GameCircle.onServiceReady");
		scoresIntroActivity.amazonGamesClient = amazonGamesClient;
		scoresIntroActivity.hideProgress();

		AmazonGameCircleSync agcs = new AmazonGameCircleSync(scoresIntroActivity.amazonGamesClient);
		agcs.syncAll(scoresIntroActivity);
	}
}
