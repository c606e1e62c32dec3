/*
 * Handles the positive button of the game-over continue dialog: it reads an ad zone id from the
 * string resources and passes it, with the game-over activity, to the imported ad library.
 */
package com.evderia.numbersAddict;

import android.content.DialogInterface;

import com.jirbo.adcolony.ee;

class AdColonyContinueClickListener implements DialogInterface.OnClickListener {

	final ShowAdColonyDialogRunnable showDialogRunnable;

	AdColonyContinueClickListener(ShowAdColonyDialogRunnable showDialogRunnable) {
		this.showDialogRunnable = showDialogRunnable;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {

		// show ad
		String zoneId = showDialogRunnable.gameOverActivity.getResources().getText(AppResourceIds.adColonyGameOverContinueZoneId).toString();
		ee videoAd = new ee(zoneId).a(showDialogRunnable.gameOverActivity);
		videoAd.i();
	}
}
