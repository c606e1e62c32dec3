/*
 * Gives, for each difficulty, the three scores at which NaModel.addScore reports its champion,
 * guru and legend achievements in turn. kEasy and kMedium share the first score, and for any one
 * difficulty each later score is higher.
 */
package com.evderia.numbersAddict.model;

public class DifficultyThresholds {

	public static int getFirstAchievementScore(Difficulty difficulty)
	{
		switch (difficulty)
		{
		case kEasy:
		case kMedium:
			return 10000;
		case kExpert:
			return 7000;
		default:
			return 0;
		}
	}
	
	public static int getSecondAchievementScore(Difficulty difficulty)
	{
		switch (difficulty)
		{
		case kEasy:
			return 30000;
		case kMedium:
			return 20000;
		case kExpert:
			return 15000;
		default:
			return 0;
		}
	}
	
	public static int getThirdAchievementScore(Difficulty difficulty)
	{
		switch (difficulty)
		{
		case kEasy:
			return 60000;
		case kMedium:
			return 30000;
		case kExpert:
			return 25000;
		default:
			return 0;
		}
	}
}
