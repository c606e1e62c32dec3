/*
 * Sends scores, best levels and achievements to Amazon GameCircle through an AmazonGamesClient,
 * implementing the hooks SyncBase declares. Each submit or unlock method first maps a difficulty
 * (and for bubbles a level from 6 to 9) to a fixed leaderboard or achievement ID, then calls the
 * client only if one is set. setClient can supply or replace the client after construction.
 * syncAll replays locally stored progress: it builds a fresh ScoreTable and StatsStore from the
 * context, pushes achievements and then leaderboards, and records each step in GameCircleSyncState
 * so that it is not repeated.
 */
package com.evderia.numbersAddict.model.gameservices;

import android.content.Context;

import com.amazon.ags.api.AmazonGamesClient;
import com.evderia.numbersAddict.model.Difficulty;
import com.evderia.numbersAddict.model.ScoreTable;
import com.evderia.numbersAddict.model.StatsStore;

public class AmazonGameCircleSync extends SyncBase 
{
	private AmazonGamesClient client;
	
	public AmazonGameCircleSync(AmazonGamesClient client)
	{
		this.client = client;
	}

	/**
	 * Being connected here means only that a client has been given. Passing null to the
	 * constructor or to setClient makes every submit and unlock do nothing.
	 */
	public boolean isConnected()
	{
		return client != null;
	}
	
	public void setClient(AmazonGamesClient client) 
	{
		this.client = client;
	}

	public void submitScore(Difficulty difficulty, int score) 
	{
		String leaderboardId = "";
		
		switch (difficulty)
		{
			case kEasy:
				leaderboardId = "LEADERBOARD_EASY";
				break;
			case kMedium:
				leaderboardId = "LEADERBOARD_MEDIUM";
				break;
			case kExpert:
				leaderboardId = "LEADERBOARD_EXPERT";
				break;
			default:
				break;		
		}
		
		if (isConnected())
		{
	        System.out.println("@@GameCircle send score"); 
			client.getLeaderboardsClient().submitScore(leaderboardId, score);
		}
	}
	
	public void submitMaxLevel(Difficulty difficulty, int maxLevel) 
	{	
		String leaderboardId = "";
		
		switch (difficulty)
		{
			case kEasy:
				leaderboardId = "LEADERBOARD_EASY_MAX_LEVEL";
				break;
			case kMedium:
				leaderboardId = "LEADERBOARD_MEDIUM_MAX_LEVEL";
				break;
			case kExpert:
				leaderboardId = "LEADERBOARD_EXPERT_MAX_LEVEL";
				break;
			default:
				break;		
		}
		
		if (isConnected())
		{
			client.getLeaderboardsClient().submitScore(leaderboardId, maxLevel);
		}		
	}
	
	public void submitOneShot(int oneShotScore) 
	{		
		if (isConnected())
		{			
			client.getLeaderboardsClient().submitScore("LEADERBOARD_ONE_SHOT", oneShotScore);
		}
	}
	
	public void unlockAchievement(String achievementId)
	{
		if (isConnected())
		{
			// Unlocking is expressed as a progress of 100, the same call that setAddictProgress
			// makes with a partial value.
			client.getAchievementsClient().updateProgress(achievementId, 100.0f);
		}
	}
	
	@Override
	public String getChampionAchievementId(Difficulty difficulty)
	{
		return championAchievementId(difficulty);
	}
	
	@Override
	public String getGuruAchievementId(Difficulty difficulty)
	{
		return guruAchievementId(difficulty);
	}

	@Override
	public String getLegendAchievementId(Difficulty difficulty)
	{
		return legendAchievementId(difficulty);
	}

	static public String championAchievementId(Difficulty difficulty)
	{
		// This stays null for a difficulty outside the three handled cases.
		String achievementId = null;
		
		switch (difficulty)
		{
			case kEasy:
				achievementId = "A_EASY_CHAMP";
				break;
			case kMedium:
				achievementId = "A_MEDIUM_CHAMP";
				break;
			case kExpert:
				achievementId = "A_EXPERT_CHAMP";
				break;
			default:
				break;
		}
		
		return achievementId;	
	}
	
	static public String guruAchievementId(Difficulty difficulty)
	{
		String achievementId = null;
		
		switch (difficulty)
		{
			case kEasy:
				achievementId = "A_EASY_GURU";
				break;
			case kMedium:
				achievementId = "A_MEDIUM_GURU";
				break;
			case kExpert:
				achievementId = "A_EXPERT_GURU";
				break;
			default:
				break;
		}
		
		return achievementId;	
	}
	
	static public String legendAchievementId(Difficulty difficulty)
	{
		String achievementId = null;
		
		switch (difficulty)
		{
			case kEasy:
				achievementId = "A_EASY_LEGEND";
				break;
			case kMedium:
				achievementId = "A_MEDIUM_LEGEND";
				break;
			case kExpert:
				achievementId = "A_EXPERT_LEGEND";
				break;
			default:
				break;
		}
		
		return achievementId;	
	}
	
	@Override
	public void unlockChampion(Difficulty difficulty)
	{
		unlockAchievement(getChampionAchievementId(difficulty));
	}

	@Override
	public void unlockGuru(Difficulty difficulty)
	{
		unlockAchievement(getGuruAchievementId(difficulty));
	}
	
	@Override
	public void unlockLegend(Difficulty difficulty)
	{
		unlockAchievement(getLegendAchievementId(difficulty));
	}
	
	/**
	 * The caller's progress is passed through unchanged, so it must use the same scale, where 100
	 * means complete.
	 */
	public void setAddictProgress(Difficulty difficulty, float progress)
	{
		String achievementId = "";
		
		switch (difficulty)
		{
			case kEasy:
				achievementId = "A_EASY_ADDICT";
				break;
			case kMedium:
				achievementId = "A_MEDIUM_ADDICT";
				break;
			case kExpert:
				achievementId = "A_EXPERT_ADDICT";
				break;
			default:
				break;
		}
		
		if (isConnected())
		{
			client.getAchievementsClient().updateProgress(achievementId, progress);
		}
	}
	
	@Override
	public String getBubbleAchievementId(int maxBubbleLevel, Difficulty difficulty)
	{
		return bubbleAchievementId(maxBubbleLevel, difficulty);
	}	
	
	/**
	 * Only levels 6 to 9 have an achievement; any other level or difficulty yields null, for
	 * example level 5 on kEasy.
	 */
	static public String bubbleAchievementId(int maxBubbleLevel, Difficulty difficulty)
	{
		switch (difficulty)
		{
			case kEasy:
				switch (maxBubbleLevel)
				{
					case 6:
						return "A_EASY_BUBBLE_6";
					case 7:
						return "A_EASY_BUBBLE_7";
					case 8:
						return "A_EASY_BUBBLE_8";
					case 9:
						return "A_EASY_BUBBLE_9";
					default:
						return null;
				}
			case kMedium:
				switch (maxBubbleLevel)
				{
					case 6:
						return "A_MEDIUM_BUBBLE_6";
					case 7:
						return "A_MEDIUM_BUBBLE_7";
					case 8:
						return "A_MEDIUM_BUBBLE_8";
					case 9:
						return "A_MEDIUM_BUBBLE_9";
					default:
						return null;
				}
			case kExpert:
				switch (maxBubbleLevel)
				{
					case 6:
						return "A_EXPERT_BUBBLE_6";
					case 7:
						return "A_EXPERT_BUBBLE_7";
					case 8:
						return "A_EXPERT_BUBBLE_8";
					case 9:
						return "A_EXPERT_BUBBLE_9";
					default:
						return null;
				}
			default:
				return null;
		}	
	}

	@Override
	public void unlockBubble(int maxBubbleLevel, Difficulty difficulty)
	{
		unlockAchievement(getBubbleAchievementId(maxBubbleLevel, difficulty));
	}	
	
	/**
	 * Each step runs only while its flag in GameCircleSyncState is false, and the flag is set
	 * right after, so a later call skips that step. Achievements are handled before leaderboards.
	 */
	public void syncAll(Context context)
	{
		GameCircleSyncState syncState = new GameCircleSyncState(context); 
		
		if (!syncState.isAchievementsSynced())
		{
	        System.out.println("@@PI Have to syn gc achievements"); 
			syncAchievements(context);
			syncState.setAchievementsSynced(true);
		}
		
		if (!syncState.isLeaderboardsSynced())
		{
	        System.out.println("@@PI Have to syn gc leaderboards"); 
			syncLeaderboards(context);
			syncState.setLeaderboardsSynced(true);
		}
	}
	
	/**
	 * The score table and statistics are rebuilt from storage rather than taken from any in-memory
	 * copy, so the values sent are the ones last saved.
	 */
	protected void syncLeaderboards(Context context)
	{
		ScoreTable scoreTable = new ScoreTable(context);
		StatsStore statsStore = new StatsStore(context);
		
		syncLeaderboardForDifficulty(scoreTable, statsStore, Difficulty.kEasy);
		syncLeaderboardForDifficulty(scoreTable, statsStore, Difficulty.kMedium);
		syncLeaderboardForDifficulty(scoreTable, statsStore, Difficulty.kExpert);
		
		int bestOneShot = statsStore.getBestOneShot();
		// A best one-shot of 0 means none has been recorded, so nothing is submitted.
		if (bestOneShot > 0)
		{
			submitOneShot(bestOneShot);
		}
	}

	protected void syncLeaderboardForDifficulty(ScoreTable scoreTable, StatsStore statsStore, Difficulty difficulty)
	{
		// Index 0 is taken as the best score of the list. A 0 there, as in a table loaded with
		// defaults, skips the submission.
		int topScore = scoreTable.getScores(difficulty).getScores().get(0).getValue();
		if (topScore > 0)
		{
			submitScore(difficulty, topScore);
		}
		
		// The level comes from the statistics store, not the score table, and is sent only when it
		// is above 0.
		int maxLevel = statsStore.getStats(difficulty).getMaxLevel();
		if (maxLevel > 0)
		{
			submitMaxLevel(difficulty, maxLevel);
		}
	}

	
	/**
	 * Bubble achievements are derived from the statistics store and the champion, guru and legend
	 * ones from the score table, for each of the three difficulties.
	 */
	protected void syncAchievements(Context context) 
	{
		ScoreTable scoreTable = new ScoreTable(context);
		StatsStore statsStore = new StatsStore(context);
		
		syncBubbleAchievements(statsStore, Difficulty.kEasy);
		syncBubbleAchievements(statsStore, Difficulty.kMedium);
		syncBubbleAchievements(statsStore, Difficulty.kExpert);

		syncDifficultyAchievements(scoreTable, Difficulty.kEasy);
		syncDifficultyAchievements(scoreTable, Difficulty.kMedium);
		syncDifficultyAchievements(scoreTable, Difficulty.kExpert);
	}
	
	protected void syncBubbleAchievements(StatsStore statsStore, Difficulty difficulty)
	{
		// This covers exactly the levels for which getBubbleAchievementId returns an ID, so no
		// null ID is passed on from here.
		for (int i=6 ; i<=9 ; ++i)
		{
			String achievementId = getBubbleAchievementId(i, difficulty);
			syncStatsAchievement(statsStore, achievementId, difficulty);
		}
	}
	
	protected void syncDifficultyAchievements(ScoreTable scoreTable, Difficulty difficulty)
	{
		// Each of the three IDs is checked separately against the same difficulty's score list.
		String achievementId = getChampionAchievementId(difficulty);
		
		syncScoreAchievement(scoreTable, achievementId, difficulty);		

		achievementId = getGuruAchievementId(difficulty);
		syncScoreAchievement(scoreTable, achievementId, difficulty);		

		achievementId = getLegendAchievementId(difficulty);
		syncScoreAchievement(scoreTable, achievementId, difficulty);
	}
}
