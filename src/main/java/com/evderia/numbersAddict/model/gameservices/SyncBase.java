/*
 * Base class for the game service adapters. Subclasses map each difficulty to their own champion,
 * guru, legend and bubble achievement ids and do the actual unlocking. The two sync methods here
 * decide, one id at a time, whether stored top scores or best levels have earned that id. An id
 * matching none of the kinds is ignored, and both methods only ever unlock, never revoke.
 */
package com.evderia.numbersAddict.model.gameservices;

import com.evderia.numbersAddict.model.Difficulty;
import com.evderia.numbersAddict.model.DifficultyThresholds;
import com.evderia.numbersAddict.model.ScoreTable;
import com.evderia.numbersAddict.model.StatsStore;

/**
 * What both game services share: the achievement ids they name and the rules that tell from the
 * saved scores and stats which of them are earned.
 */
public abstract class SyncBase 
{
	/**
	 * Max level at which NaModel.getMaxNumber() reaches 6, 7, 8 and 9.
	 */
	private static final int[] bubbleLevels = {10, 20, 50, 100};
	
	public abstract void unlockAchievement(String achievementId);
	
	public abstract String getChampionAchievementId(Difficulty difficulty);
	public abstract String getGuruAchievementId(Difficulty difficulty);
	public abstract String getLegendAchievementId(Difficulty difficulty);
	public abstract void unlockChampion(Difficulty difficulty);
	public abstract void unlockGuru(Difficulty difficulty);
	public abstract void unlockLegend(Difficulty difficulty);
	
	public abstract String getBubbleAchievementId(int maxBubbleLevel, Difficulty difficulty);
	public abstract void unlockBubble(int maxBubbleLevel, Difficulty difficulty);
	
	/**
	 * Unlocks a champion, guru or legend id of this difficulty once its top score reaches the
	 * first, second or third threshold, the same at which NaModel reports them in play.
	 */
	protected void syncScoreAchievement(ScoreTable scoreTable, String achievementId, Difficulty difficulty)
	{
		int threshold;
		// Ids are compared by equals against this difficulty's getters. An id belonging to another
		// difficulty matches none of them and returns without unlocking.
		if (achievementId.equals(getChampionAchievementId(difficulty)))
		{
			threshold = DifficultyThresholds.getFirstAchievementScore(difficulty);
		}
		else if (achievementId.equals(getGuruAchievementId(difficulty)))
		{
			threshold = DifficultyThresholds.getSecondAchievementScore(difficulty);
		}
		else if (achievementId.equals(getLegendAchievementId(difficulty)))
		{
			threshold = DifficultyThresholds.getThirdAchievementScore(difficulty);
		}
		else
		{
			return;
		}
		
		// Entry 0 of the difficulty's score list is compared, since that list is kept best first,
		// as the top ten display shows. A top score equal to the threshold already unlocks.
		int topScore = scoreTable.getScores(difficulty).getScores().get(0).getValue();
		if (topScore >= threshold)
		{
			unlockAchievement(achievementId);
		}
	}
	
	/**
	 * Unlocks a bubble id of this difficulty once its best level reaches the level where that
	 * bubble number comes into play.
	 */
	protected void syncStatsAchievement(StatsStore statsStore, String achievementId, Difficulty difficulty)
	{
		int maxLevel = statsStore.getStats(difficulty).getMaxLevel();
		// Each bubble number from 6 to 9 is tried against the id, and bubbleLevels[number - 6]
		// maps 6 to level 10 and 9 to level 100. For example, a best level of 50 unlocks the id
		// for bubble 8 but not the one for bubble 9.
		for (int number = 6; number <= 9; ++number)
		{
			if (achievementId.equals(getBubbleAchievementId(number, difficulty)) 
					&& maxLevel >= bubbleLevels[number - 6])
			{
				unlockAchievement(achievementId);
			}
		}
	}
}
