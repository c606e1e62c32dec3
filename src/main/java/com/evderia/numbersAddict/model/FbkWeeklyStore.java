/*
 * Keeps the user id and the best score already uploaded this week in private preferences.
 * submitScore decides whether a score should go to ScoreService. After a successful upload,
 * ScoreUploadTask calls saveScore, which stamps the score with the current week's start, so in a
 * new week any positive score is sent again.
 */
package com.evderia.numbersAddict.model;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class FbkWeeklyStore {

	SharedPreferences preferences;

	public FbkWeeklyStore(Context context) {
		this.preferences = context.getSharedPreferences("NaFbkWeeklyData", Context.MODE_PRIVATE);
	}

	public String getFbkUserId() {
		return preferences.getString("fbkUserId", "");
	}

	/**
	 * Changing the user also clears the stored score and week, so that user's next positive score
	 * is always submitted.
	 */
	public void setFbkUserId(String userId) {
		SharedPreferences.Editor prefs = preferences.edit();
		prefs.putString("fbkUserId", userId);
		prefs.putInt("fbkUserScore", 0);
		prefs.putLong("fbkUserDateForScore", 0);
		prefs.commit();
	}

	public void submitScore(int score) {
		
		String userId = getFbkUserId();
		if (userId.isEmpty())
		{
			return;
		}
		if (score <= 0)
		{
			return;
		}
		boolean saveScore = preferences.getLong("fbkUserDateForScore", 0) < getWeekStart().getTime()
				|| score > preferences.getInt("fbkUserScore", 0);
		if (!saveScore)
		{
			return;
		}
		ScoreService.getInstance().submitScore(score, userId);
	}

	public void saveScore(int score) {
		SharedPreferences.Editor prefs = preferences.edit();
		prefs.putInt("fbkUserScore", score);
		prefs.putLong("fbkUserDateForScore",getWeekStart().getTime());
		prefs.commit();
	}

	private static Calendar getParisCalendar() {
		return Calendar.getInstance(
				TimeZone.getTimeZone("Europe/Paris"), Locale.FRANCE);
	}

	/**
	 * Returns Monday 00:00:00.000 of the current week in Europe/Paris time. Locale.FRANCE makes
	 * weeks start on Monday, so on a Sunday this goes back six days, not forward one.
	 */
	private Date getWeekStart() {
		Calendar cal = getParisCalendar();
		cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);

		return cal.getTime();
	}
}
