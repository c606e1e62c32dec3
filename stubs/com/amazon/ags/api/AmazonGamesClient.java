// Stand-in for the Amazon GameCircle SDK, which no registry here serves: no service is reached; the client
// answers ready at once and keeps what it is sent (scores, achievement progress, overlays asked for).
package com.amazon.ags.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AmazonGamesClient {
	private static AmazonGamesClient instance = null;

	private final LeaderboardsClient leaderboards = new LeaderboardsClient();
	private final AchievementsClient achievements = new AchievementsClient();

	/**
	 * The context is ignored and the callback runs at once on the caller's thread, whereas
	 * GameCircle reports readiness later, after reaching its service.
	 */
	public static void initialize(Context context, AmazonGamesCallback callback) {
		if (instance == null) {
			instance = new AmazonGamesClient();
		}
		callback.onServiceReady(instance);
	}

	public LeaderboardsClient getLeaderboardsClient() {
		return leaderboards;
	}

	public AchievementsClient getAchievementsClient() {
		return achievements;
	}

	public static class LeaderboardsClient {
		public final Map<String, Long> scores = new HashMap<String, Long>();
		public int overlaysShown = 0;

		public void submitScore(String leaderboardId, long score) {
			scores.put(leaderboardId, score);
		}

		public void showLeaderboardsOverlay() {
			overlaysShown++;
		}
	}

	public static class AchievementsClient {
		public final Map<String, Float> progress = new HashMap<String, Float>();
		public final List<String> updates = new ArrayList<String>();
		public int overlaysShown = 0;

		public void updateProgress(String achievementId, float percentComplete) {
			progress.put(achievementId, percentComplete);
			updates.add(achievementId);
		}

		public void showAchievementsOverlay() {
			overlaysShown++;
		}
	}
}
