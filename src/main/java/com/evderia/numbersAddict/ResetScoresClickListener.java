/*
 * Settings reset button. It opens a confirmation with OK and cancel, and only the OK listener is
 * given the settings activity whose resetScores clears and saves the top tens.
 */
package com.evderia.numbersAddict;

import android.app.AlertDialog;
import android.view.View;

/**
 * Asks before the top tens are reset.
 */
class ResetScoresClickListener implements View.OnClickListener {

	final SettingsActivity settingsActivity;

	ResetScoresClickListener(SettingsActivity settingsActivity) {
		this.settingsActivity = settingsActivity;
	}

	public void onClick(View src) {
		AlertDialog.Builder builder = new AlertDialog.Builder(settingsActivity);
		builder.setTitle(AppResourceIds.ResetScores);
		// The confirm listener receives the activity that owns resetScores.
		builder.setPositiveButton(AppResourceIds.OK, new ResetScoresConfirmListener(settingsActivity));
		// Cancel gets its own listener bound to the same activity.
		builder.setNegativeButton(android.R.string.cancel, new DialogDismissListener(settingsActivity));
		builder.create().show();
	}
}
