/*
 * Settings spinner listener that writes the layout choice to SettingsStore on every selection,
 * mapping the spinner position to regular or not.
 */
package com.evderia.numbersAddict;

import android.view.View;
import android.widget.AdapterView;

import com.evderia.numbersAddict.model.SettingsStore;

/**
 * Stores the regular (entry 0) or goofy (entry 1) choice.
 */
class RegularGoofyListener implements AdapterView.OnItemSelectedListener {

	final SettingsActivity settingsActivity;

	RegularGoofyListener(SettingsActivity settingsActivity) {
		this.settingsActivity = settingsActivity;
	}

	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 stores regular as true; any other position stores false.
		new SettingsStore(settingsActivity).setRegular(position == 0);
	}

	/**
	 * With nothing selected, the stored choice stays as it is.
	 */
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
