/*
 * Holds two once-only flags, one for achievements and one for leaderboards, under fixed keys in a
 * private preferences file. The caller names that file, so each game service can keep its own
 * state. Both flags read false until set.
 */
package com.evderia.numbersAddict.model.gameservices;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether achievements and leaderboards were already synced once, kept in the given preferences.
 */
public class SyncStateBase 
{
	private SharedPreferences preferences;
	
	public SyncStateBase(Context context, String preferencesName) 
	{
		preferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
	}
	
	public boolean isAchievementsSynced()
	{
		return preferences.getBoolean("achievementsSynced", false);
	}
	
	public void setAchievementsSynced(boolean synced)
	{
    	SharedPreferences.Editor editor = preferences.edit();
    	editor.putBoolean("achievementsSynced", synced);
    	// commit writes synchronously before returning, so the flag is already stored when the
    	// setter returns.
    	editor.commit();
	}
	
	public boolean isLeaderboardsSynced()
	{
		return preferences.getBoolean("leaderboardsSynced", false);
	}
	
	public void setLeaderboardsSynced(boolean synced)
	{
    	SharedPreferences.Editor editor = preferences.edit();
    	editor.putBoolean("leaderboardsSynced", synced);
    	editor.commit();
	}
}
