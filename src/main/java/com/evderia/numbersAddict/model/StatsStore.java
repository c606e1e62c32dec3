/*
 * Owns the "NaStats" preferences and one DifficultyStats per difficulty, each of which reads and
 * writes its own keys through the package-visible preferences field. Game results are routed by
 * difficulty to recordGame on the matching DifficultyStats, while totals across difficulties are
 * computed on demand from the three. Rewarded-video answers are counted directly in the same
 * preferences, with a single timestamp shared by both kinds.
 */
package com.evderia.numbersAddict.model;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.HashMap;

public class StatsStore 
{
	private HashMap<Difficulty, DifficultyStats> statsByDifficulty = new HashMap<Difficulty, DifficultyStats>();

	SharedPreferences preferences;
			
	public StatsStore(Context context)
	{
		// This must be assigned before the DifficultyStats are built, because their constructors
		// read their saved values through owner.preferences.
		preferences = context.getSharedPreferences("NaStats", Context.MODE_PRIVATE);
		
		statsByDifficulty.put(Difficulty.kEasy, new DifficultyStats(this, Difficulty.kEasy));
		statsByDifficulty.put(Difficulty.kMedium, new DifficultyStats(this, Difficulty.kMedium));
		statsByDifficulty.put(Difficulty.kExpert, new DifficultyStats(this, Difficulty.kExpert));
	}
	
	public DifficultyStats getStats(Difficulty difficulty)
	{
		return statsByDifficulty.get(difficulty);
	}
	
	public int getTotalGames() 
	{
		return getStats(Difficulty.kEasy).getGamesPlayed() + 
			   getStats(Difficulty.kMedium).getGamesPlayed() + 
			   getStats(Difficulty.kExpert).getGamesPlayed();
	}
	
	public void recordGame(Difficulty difficulty, int score, int maxLevel, int oneShotScore) 
	{	
		getStats(difficulty).recordGame(score, maxLevel, oneShotScore);
	}

	// Best one-shot score over all difficulties.
	public int getBestOneShot() 
	{	
		int easy = getStats(Difficulty.kEasy).getOneShotScore();
		int medium = getStats(Difficulty.kMedium).getOneShotScore();
		int expert = getStats(Difficulty.kExpert).getOneShotScore();
		
		return Math.max(Math.max(easy, medium), expert);
	}
 
	public int getRewardedVideoAcceptedCount() {
		
		return preferences.getInt("NaStatsNbGameOverRewardedVideoAccepted", 0);
	}
	
	public int getRewardedVideoRefusedCount() {
		
		return preferences.getInt("NaStatsNbGameOverRewardedVideoRefused", 0);
	}
	
	public void recordRewardedVideoAccepted() {
		
		// The count is read, increased by one and written back, and the timestamp written
		// alongside it is in milliseconds since the epoch.
		int count = getRewardedVideoAcceptedCount() + 1;
		
    	SharedPreferences.Editor editor = preferences.edit();

		editor.putInt("NaStatsNbGameOverRewardedVideoAccepted", count);
		
	    Calendar now = Calendar.getInstance();

	    editor.putLong("NaStatsNbGameOverRewardedVideoTimestamp", now.getTimeInMillis());

		editor.commit();
	}
	
	public void recordRewardedVideoRefused() {
		
		int count = getRewardedVideoRefusedCount() + 1;
		
    	SharedPreferences.Editor editor = preferences.edit();

		editor.putInt("NaStatsNbGameOverRewardedVideoRefused", count);
		
	    Calendar now = Calendar.getInstance();

	    // Refusals overwrite the same timestamp key as acceptances, so getRewardedVideoTimestamp
	    // gives the time of the latest answer of either kind, or 0 if none was ever recorded.
	    editor.putLong("NaStatsNbGameOverRewardedVideoTimestamp", now.getTimeInMillis());

		editor.commit();
	}
	
	public long getRewardedVideoTimestamp() {
		
		return preferences.getLong("NaStatsNbGameOverRewardedVideoTimestamp", 0);
	}
}
