/*
 * Sends scores, best levels and achievements to Google Play Games through the client object it
 * holds, implementing the same SyncBase hooks as the GameCircle version. Each submit or unlock
 * method maps a difficulty, and for bubbles a level from 6 to 9, to a fixed leaderboard or
 * achievement ID, and makes the call only while isConnected is true. Unlike the GameCircle version
 * it bumps the addict achievements one step per call. syncAchievement re-checks a single named
 * achievement against the stored statistics and scores.
 */
package com.evderia.numbersAddict.model.gameservices;

import com.evderia.numbersAddict.model.Difficulty;
import com.evderia.numbersAddict.model.ScoreTable;
import com.evderia.numbersAddict.model.StatsStore;
import com.google.android.gms.common.api.k;

public class GooglePlaySync extends SyncBase
{
	private k client = null;

	public GooglePlaySync(k client)
	{
		this.client = client;
	}

	public boolean isConnected()
	{
		// This is true only when a client is held and its c() returns true, so with a null client
		// nothing is ever sent.
		return !(client == null || !client.c());
	}

	public void submitScore(Difficulty difficulty, int score) 
	{
		String leaderboardId = "";
		
		switch (difficulty)
		{
			case kEasy:
				leaderboardId = "CggI0ZXIrV0QAhAB";
				break;
			case kMedium:
				leaderboardId = "CggI0ZXIrV0QAhAC";
				break;
			case kExpert:
				leaderboardId = "CggI0ZXIrV0QAhAD";
				break;
			default:
				break;		
		}
		
		if (isConnected())
		{
			// The call is made only while connected; otherwise the score is dropped, and nothing
			// here keeps it for a retry.
			com.google.android.gms.games.c.h.a(client, leaderboardId, score);
		}
	}
	
	public void submitMaxLevel(Difficulty difficulty, int maxLevel) 
	{		
		String leaderboardId = "";
		
		switch (difficulty)
		{
			case kEasy:
				leaderboardId = "CggI0ZXIrV0QAhAi";
				break;
			case kMedium:
				leaderboardId = "CggI0ZXIrV0QAhAj";
				break;
			case kExpert:
				leaderboardId = "CggI0ZXIrV0QAhAk";
				break;
			default:
				break;		
		}
		
		if (isConnected())
		{
			com.google.android.gms.games.c.h.a(client, leaderboardId, maxLevel);
		}		
	}
	
	public void submitOneShot(int oneShotScore) 
	{		
		if (isConnected())
		{			
			// One leaderboard serves every difficulty, unlike submitScore and submitMaxLevel.
			com.google.android.gms.games.c.h.a(client, "CggI0ZXIrV0QAhAl", oneShotScore);
		}
	}
	
	public void unlockAchievement(String achievementId)
	{
		if (isConnected())
		{
			com.google.android.gms.games.c.g.a(client, achievementId);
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
				achievementId = "CggI0ZXIrV0QAhAU";
				break;
			case kMedium:
				achievementId = "CggI0ZXIrV0QAhAX";
				break;
			case kExpert:
				achievementId = "CggI0ZXIrV0QAhAa";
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
				achievementId = "CggI0ZXIrV0QAhAV";
				break;
			case kMedium:
				achievementId = "CggI0ZXIrV0QAhAY";
				break;
			case kExpert:
				achievementId = "CggI0ZXIrV0QAhAb";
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
				achievementId = "CggI0ZXIrV0QAhAW";
				break;
			case kMedium:
				achievementId = "CggI0ZXIrV0QAhAZ";
				break;
			case kExpert:
				achievementId = "CggI0ZXIrV0QAhAc";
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
	
	public void incrementAddictAchievement(Difficulty difficulty)
	{
		String achievementId = "";
		
		switch (difficulty)
		{
			case kEasy:
				achievementId = "CggI0ZXIrV0QAhAf";
				break;
			case kMedium:
				achievementId = "CggI0ZXIrV0QAhAg";
				break;
			case kExpert:
				achievementId = "CggI0ZXIrV0QAhAh";
				break;
			default:
				break;
		}
		
		if (isConnected())
		{
			// This is called once per occurrence, and unlike unlockAchievement it passes a count
			// of 1 along with the ID.
			com.google.android.gms.games.c.g.a(client, achievementId, 1);
		}
	}
	
	@Override
	public String getBubbleAchievementId(int maxBubbleLevel, Difficulty difficulty)
	{
		return bubbleAchievementId(maxBubbleLevel, difficulty);
	}	
	
	/**
	 * Only levels 6 to 9 map to an ID; any other level or difficulty yields null, for example
	 * level 10 on kExpert.
	 */
	static public String bubbleAchievementId(int maxBubbleLevel, Difficulty difficulty)
	{
		switch (difficulty)
		{
			case kEasy:
				switch (maxBubbleLevel)
				{
					case 6:
						return "CggI0ZXIrV0QAhAE";
					case 7:
						return "CggI0ZXIrV0QAhAF";
					case 8:
						return "CggI0ZXIrV0QAhAG";
					case 9:
						return "CggI0ZXIrV0QAhAH";
					default:
						return null;
				}
			case kMedium:
				switch (maxBubbleLevel)
				{
					case 6:
						return "CggI0ZXIrV0QAhAI";
					case 7:
						return "CggI0ZXIrV0QAhAJ";
					case 8:
						return "CggI0ZXIrV0QAhAK";
					case 9:
						return "CggI0ZXIrV0QAhAL";
					default:
						return null;
				}
			case kExpert:
				switch (maxBubbleLevel)
				{
					case 6:
						return "CggI0ZXIrV0QAhAM";
					case 7:
						return "CggI0ZXIrV0QAhAN";
					case 8:
						return "CggI0ZXIrV0QAhAO";
					case 9:
						return "CggI0ZXIrV0QAhAP";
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
		
	
	public void syncAchievement(StatsStore statsStore, ScoreTable scoreTable, String achievementId) 
	{
		// The best one-shot over all three difficulties is read once up front and decides the four
		// one-shot achievements below.
		int bestOneShot = statsStore.getBestOneShot();
		
		// achievementId must not be null, since equals is invoked on it. The four one-shot
		// achievements unlock at best scores of at least 10000, 1000, 500 and 100 in turn. A best
		// of 700, for instance, unlocks only the two checked against 500 and 100, and each only
		// when its own ID is asked for.
		if (achievementId.equals("CggI0ZXIrV0QAhAT"))
		{
			if (bestOneShot >= 10000)
			{
				unlockAchievement("CggI0ZXIrV0QAhAT");
			}
		}
		else if (achievementId.equals("CggI0ZXIrV0QAhAS"))
		{
			if (bestOneShot >= 1000)
			{
				unlockAchievement("CggI0ZXIrV0QAhAS");
			}
		}
		else if (achievementId.equals("CggI0ZXIrV0QAhAR"))
		{
			if (bestOneShot >= 500)
			{
				unlockAchievement("CggI0ZXIrV0QAhAR");
			}
		}
		else if (achievementId.equals("CggI0ZXIrV0QAhAQ"))
		{
			if (bestOneShot >= 100)
			{
				unlockAchievement("CggI0ZXIrV0QAhAQ");
			}
		}
		else
		{
			// Any other ID is passed to syncStatsAchievement and then to syncScoreAchievement for
			// each of the three difficulties, with no check here of which kind it is.
			syncStatsAchievement(statsStore, achievementId, Difficulty.kEasy);
			syncStatsAchievement(statsStore, achievementId, Difficulty.kMedium);
			syncStatsAchievement(statsStore, achievementId, Difficulty.kExpert);

			syncScoreAchievement(scoreTable, achievementId, Difficulty.kEasy);
			syncScoreAchievement(scoreTable, achievementId, Difficulty.kMedium);
			syncScoreAchievement(scoreTable, achievementId, Difficulty.kExpert);
		}
	}
}
