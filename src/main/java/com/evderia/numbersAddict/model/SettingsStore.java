/*
 * Reads and writes two user settings in the "NaSettings" preferences, and each setter commits at
 * once. isRegular defaults to true and the sound volume to 1.0.
 */
package com.evderia.numbersAddict.model;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsStore 
{
	SharedPreferences preferences;
	
	public SettingsStore(Context context)
	{
		preferences = context.getSharedPreferences("NaSettings", Context.MODE_PRIVATE);
	}
	
	public boolean isRegular()
	{
		return preferences.getBoolean("isRegular", true);
	}
	
	public float getSoundFxVolume()
	{
		float volume = preferences.getFloat("soundFxVolume", 1.0F);
		// The clamp is applied on read only, since setSoundFxVolume stores any value: a stored 1.5
		// comes back as 1.0, and -0.2 as 0.0.
		if (volume < 0.0F) 		volume = 0.0F;
		if (volume > 1.0F) 		volume = 1.0F;
		
		return volume;
	}

	public void setRegular(boolean isRegular)
	{
    	SharedPreferences.Editor editor = preferences.edit();
    	editor.putBoolean("isRegular", isRegular);
    	editor.commit();
	}
	
	public void setSoundFxVolume(float volume)
	{
    	SharedPreferences.Editor editor = preferences.edit();
    	editor.putFloat("soundFxVolume", volume);
    	editor.commit();
	}
	
}
