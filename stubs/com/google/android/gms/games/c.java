// Stand-in for the Google Play games API, under the obfuscated names the game calls (g achievements,
// h leaderboards): no service is reached; what is sent is kept.
package com.google.android.gms.games;

import com.google.android.gms.common.api.k;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class c {
	public static final Achievements g = new Achievements();
	public static final Leaderboards h = new Leaderboards();

	public static class Achievements {
		public final List<String> unlocked = new ArrayList<String>();
		public final Map<String, Integer> steps = new HashMap<String, Integer>();

		/** Unlocks an achievement. */
		public void a(k client, String achievementId) {
			unlocked.add(achievementId);
		}

		/** Adds steps to an incremental achievement. */
		public void a(k client, String achievementId, int numSteps) {
			Integer done = steps.get(achievementId);
			steps.put(achievementId, (done == null ? 0 : done) + numSteps);
		}
	}

	public static class Leaderboards {
		public final Map<String, Long> scores = new HashMap<String, Long>();

		/** Submits a score. */
		public void a(k client, String leaderboardId, long score) {
			scores.put(leaderboardId, score);
		}
	}
}
