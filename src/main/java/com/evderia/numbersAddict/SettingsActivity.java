/*
 * Settings screen. Its controls are the regular or goofy spinner, the sound effect volume bar, and
 * the top ten reset. Each control starts from SettingsStore and gets a listener that writes
 * changes back, while resetScores clears and saves every score table once the reset dialog is
 * confirmed.
 */
package com.evderia.numbersAddict;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.evderia.numbersAddict.model.ScoreTable;
import com.evderia.numbersAddict.model.SettingsStore;

/**
 * Regular or goofy layout, sound volume, and resetting the top tens.
 */
public class SettingsActivity extends Activity 
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutResources.settings);

		View navBar = findViewById(IdResources.settingsNavBar);
		((TextView) navBar.findViewById(IdResources.navBarTitle)).setText(AppResourceIds.Settings);
		navBar.findViewById(IdResources.buttonBack).setOnClickListener(new SettingsCloseListener(this));

		SettingsStore settingsStore = new SettingsStore(this);

		// Entry 0 is regular, entry 1 goofy.
		Spinner spinner = (Spinner) findViewById(IdResources.spinnerRegularGoofy);
		// The order of this array sets the positions that RegularGoofyListener reads.
		ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item,
				new CharSequence[] {getText(AppResourceIds.Regular), getText(AppResourceIds.Goofy)});
		spinner.setAdapter(adapter);
		// The stored choice is selected before the listener is attached.
		spinner.setSelection(settingsStore.isRegular() ? 0 : 1);
		spinner.setOnItemSelectedListener(new RegularGoofyListener(this));

		SeekBar seekBar = (SeekBar) findViewById(IdResources.seekBarSoundFx);
		// The stored volume is scaled by 100 and rounded: 0.75 becomes progress 75.
		seekBar.setProgress(Math.round(settingsStore.getSoundFxVolume() * 100));
		seekBar.setOnSeekBarChangeListener(new SoundFxListener(this));

		findViewById(IdResources.buttonResetScore).setOnClickListener(new ResetScoresClickListener(this));
	}

	void resetScores() {
		ScoreTable scoreTable = new ScoreTable(this);
		// resetAll changes only the table loaded here; saveAll writes the result.
		scoreTable.resetAll();
		scoreTable.saveAll();
	}
}
