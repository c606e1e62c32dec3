/*
 * Dialog button handler that closes whichever dialog raised the click, regardless of which button
 * was pressed.
 */
package com.evderia.numbersAddict;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {

	final SettingsActivity settingsActivity;
	DialogDismissListener(SettingsActivity settingsActivity) {
		this.settingsActivity = settingsActivity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
