/*
 * Click handler that finishes the settings activity, whatever view was clicked.
 */
package com.evderia.numbersAddict;

import android.view.View;

class SettingsCloseListener implements View.OnClickListener {

	final SettingsActivity settingsActivity;
	SettingsCloseListener(SettingsActivity settingsActivity) {
		this.settingsActivity = settingsActivity;
	}

	public void onClick(View src) {
		settingsActivity.finish();
	}
}
