/*
 * Negative-button handler of the continue dialog. It reaches the game over activity through the
 * runnable that showed the dialog and stores the refusal in StatsStore.
 */
package com.evderia.numbersAddict;

import android.content.DialogInterface;

import com.evderia.numbersAddict.model.StatsStore;

/**
 * Negative button of the continue dialog. It records a rewarded-video refusal in StatsStore.
 */
class ContinueRefusedClickListener implements DialogInterface.OnClickListener {

	final ShowAdColonyDialogRunnable showDialogRunnable;

	ContinueRefusedClickListener(ShowAdColonyDialogRunnable showDialogRunnable) {
		this.showDialogRunnable = showDialogRunnable;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {

		// preserve refusal
		StatsStore statsStore = new StatsStore(showDialogRunnable.gameOverActivity);
		statsStore.recordRewardedVideoRefused();
	}
}
