/*
 * On a dialog click, unlocks an achievement on each game service the activity is connected to,
 * then shares the activity's messageText.
 */
package com.evderia.numbersAddict;

import android.content.DialogInterface;

import com.evderia.numbersAddict.model.gameservices.AmazonGameCircleSync;
import com.evderia.numbersAddict.model.gameservices.GooglePlaySync;

class ShareDialogClickListener implements DialogInterface.OnClickListener {
	final GameOverActivity activity;
	
	ShareDialogClickListener(GameOverActivity a) {
		activity = a;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		if (activity.isGooglePlaySignedIn()){
			// A new sync wrapper is built from the current client on every click.
			GooglePlaySync googlePlaySync = new GooglePlaySync(activity.getGooglePlayClient()); 
			googlePlaySync.unlockAchievement("CggI0ZXIrV0QAhAe");
		}
		if (activity.isGameCircleConnected()) {
			AmazonGameCircleSync gameCircleSync = new AmazonGameCircleSync (activity.amazonGamesClient);
			gameCircleSync.unlockAchievement("A_TWITTER");
		}
		activity.shareScreen (activity.messageText.getText().toString());
	}

}
