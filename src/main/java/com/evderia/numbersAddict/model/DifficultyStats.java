/*
 * Keeps one difficulty's lifetime statistics (best level, games played, best one-shot score and
 * running average score) in memory and mirrors them to the owning StatsStore's preferences. The
 * constructor loads each value from a key built from a fixed prefix plus the difficulty,
 * defaulting to 0. recordGame folds in one game and then calls save, which writes all four keys
 * back under the same names in one commit.
 */
package com.evderia.numbersAddict.model;

import android.content.SharedPreferences;

public class DifficultyStats 
{
	final StatsStore owner;
	
	private int maxLevel;
	private int gamesPlayed;
	private int oneShotScore;
	private float averageScore;
	
	private Difficulty difficulty;
	
	public DifficultyStats(StatsStore owner, Difficulty difficulty)
	{
		this.owner = owner;
		
		maxLevel=0;
		gamesPlayed=0;
		oneShotScore=0;
		averageScore=0;
		
		this.difficulty = difficulty;
		
		String prefixMaxLevel = "NaStatsMaxLevel" + this.difficulty;
		String prefixNbGames = "NaStatsNbGames" + this.difficulty;
		String prefixOneShot = "NaStatsOneShot" + this.difficulty;
		String prefixAvgScore = "NaStatsAvgScore" + this.difficulty;
		
		maxLevel = owner.preferences.getInt(prefixMaxLevel, 0);
		gamesPlayed = owner.preferences.getInt(prefixNbGames, 0);
		oneShotScore = owner.preferences.getInt(prefixOneShot, 0);
		averageScore = owner.preferences.getFloat(prefixAvgScore, 0);		
	}
	
	public int getMaxLevel()
	{
		return maxLevel;
	}
	
	public int getGamesPlayed()
	{
		return gamesPlayed;
	}
	
	public int getOneShotScore()
	{
		return oneShotScore;
	}
	
	public void recordGame(int score, int maxLevel, int oneShot)
	{
		// The average must be updated before gamesPlayed is incremented: an average of 10 over 2
		// games plus a score of 40 gives (10 * 2 + 40) / 3 = 20.
		averageScore = (averageScore * gamesPlayed + score) / (gamesPlayed + 1);
		
		++gamesPlayed;
		
		if (maxLevel > this.maxLevel)
		{
			this.maxLevel = maxLevel;
		}
		
		if (oneShot > oneShotScore)
		{
			oneShotScore = oneShot;
		}
		
		save();
	}
	
	public void save()
	{
		SharedPreferences.Editor editor = owner.preferences.edit();
    	
		String prefixMaxLevel = "NaStatsMaxLevel" + this.difficulty;
		String prefixNbGames = "NaStatsNbGames" + this.difficulty;
		String prefixOneShot = "NaStatsOneShot" + this.difficulty;
		String prefixAvgScore = "NaStatsAvgScore" + this.difficulty;
		
		editor.putInt(prefixMaxLevel, maxLevel);
		editor.putInt(prefixNbGames, gamesPlayed);
		editor.putInt(prefixOneShot, oneShotScore);
		editor.putFloat(prefixAvgScore, averageScore);
		
		editor.commit();
	}
}
