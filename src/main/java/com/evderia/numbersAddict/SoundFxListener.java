/*
 * Saves the sound effects volume on every seek bar change, whether the user or code moved the bar.
 * Touch start and touch stop do nothing.
 */
package com.evderia.numbersAddict;

import android.widget.SeekBar;

import com.evderia.numbersAddict.model.SettingsStore;

/**
 * Stores the sound volume, the bar's 0 to 100 as 0 to 1.
 */
class SoundFxListener implements SeekBar.OnSeekBarChangeListener {

	final SettingsActivity settingsActivity;

	SoundFxListener(SettingsActivity settingsActivity) {
		this.settingsActivity = settingsActivity;
	}

	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// The float divisor keeps the fraction, so progress 37 is stored as 0.37.
		new SettingsStore(settingsActivity).setSoundFxVolume(progress / 100f);
	}

	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
