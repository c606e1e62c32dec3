/*
 * Confirmation button handler that resets the stored scores through the settings activity and then
 * closes the dialog.
 */
package com.evderia.numbersAddict;

import android.content.DialogInterface;

class ResetScoresConfirmListener implements DialogInterface.OnClickListener {

	final SettingsActivity settingsActivity;
	ResetScoresConfirmListener(SettingsActivity settingsActivity) {
		this.settingsActivity = settingsActivity;
	}

	public void onClick(DialogInterface dialog, int which) {
		settingsActivity.resetScores();
		dialog.dismiss();
	}
}
