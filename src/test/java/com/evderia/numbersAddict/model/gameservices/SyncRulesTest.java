/*
 * Checks that both game-service syncs derive their unlocks and submissions from saved scores and
 * stats. setUp takes the Amazon client from the initialize callback and empties every recorded
 * call list, so each test sees only its own calls. It then saves scores and stats that sit on
 * either side of each threshold.
 */
package com.evderia.numbersAddict.model.gameservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.amazon.ags.api.AmazonGamesCallback;
import com.amazon.ags.api.AmazonGamesClient;
import com.amazon.ags.api.AmazonGamesStatus;
import com.evderia.numbersAddict.model.Difficulty;
import com.evderia.numbersAddict.model.Score;
import com.evderia.numbersAddict.model.ScoreTable;
import com.evderia.numbersAddict.model.StatsStore;
import com.google.android.gms.common.api.k;
import com.google.android.gms.games.c;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SyncRulesTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private AmazonGamesClient amazon;

	@Before
	public void setUp() {
		// amazon is set only if onServiceReady runs before initialize returns; otherwise the
		// clears below would throw.
		AmazonGamesClient.initialize(context, new AmazonGamesCallback() {
			public void onServiceNotReady(AmazonGamesStatus status) {}
			public void onServiceReady(AmazonGamesClient client) { amazon = client; }
		});
		amazon.getAchievementsClient().progress.clear();
		amazon.getAchievementsClient().updates.clear();
		amazon.getLeaderboardsClient().scores.clear();
		c.g.unlocked.clear();
		c.h.scores.clear();

		// Easy top score exactly at champion (10000), medium just under guru (20000).
		ScoreTable scores = new ScoreTable(context);
		scores.getScores(Difficulty.kEasy).insertScore(new Score(10000, "a"));
		scores.getScores(Difficulty.kMedium).insertScore(new Score(19999, "b"));
		scores.saveAll();
		// Bubble 6 comes at level 10: easy stops at 9, medium and expert reach it.
		StatsStore stats = new StatsStore(context);
		// The arguments are score, level and one-shot; 999 is the best one-shot and becomes the
		// one-shot leaderboard value.
		stats.recordGame(Difficulty.kEasy, 10000, 9, 999);
		stats.recordGame(Difficulty.kMedium, 19999, 10, 100);
		stats.recordGame(Difficulty.kExpert, 50, 19, 0);
	}

	@Test
	public void gameCircleSyncUnlocksWhatTheSavedGamesEarnedOnce() {
		AmazonGameCircleSync sync = new AmazonGameCircleSync(amazon);
		sync.syncAll(context);
		// Bubble 6 unlocks for medium and expert only, and champion for easy and medium (19999
		// passes 10000) but guru for none; expert has no saved score, so no expert score
		// leaderboard is sent.
		assertEquals(List.of("A_MEDIUM_BUBBLE_6", "A_EXPERT_BUBBLE_6", "A_EASY_CHAMP", "A_MEDIUM_CHAMP"),
				amazon.getAchievementsClient().updates);
		assertEquals(Map.of("LEADERBOARD_EASY", 10000L, "LEADERBOARD_MEDIUM", 19999L,
				"LEADERBOARD_EASY_MAX_LEVEL", 9L, "LEADERBOARD_MEDIUM_MAX_LEVEL", 10L,
				"LEADERBOARD_EXPERT_MAX_LEVEL", 19L, "LEADERBOARD_ONE_SHOT", 999L),
				amazon.getLeaderboardsClient().scores);

		amazon.getAchievementsClient().updates.clear();
		amazon.getLeaderboardsClient().scores.clear();
		// A fresh AmazonGameCircleSync sends nothing, so what was already sent must be remembered
		// in stored state rather than in the sync object.
		new AmazonGameCircleSync(amazon).syncAll(context);
		assertTrue(amazon.getAchievementsClient().updates.isEmpty());
		assertTrue(amazon.getLeaderboardsClient().scores.isEmpty());
	}

	@Test
	public void googlePlaySyncChecksEachAchievementAgainstItsThreshold() {
		k client = new k(context);
		GooglePlaySync sync = new GooglePlaySync(client);
		StatsStore stats = new StatsStore(context);
		ScoreTable scores = new ScoreTable(context);
		// Before client.b() is called, syncAchievement unlocks nothing.
		sync.syncAchievement(stats, scores, "CggI0ZXIrV0QAhAR");
		assertTrue(c.g.unlocked.isEmpty());

		client.b();
		for (String id : new String[] {"CggI0ZXIrV0QAhAS", "CggI0ZXIrV0QAhAR", "CggI0ZXIrV0QAhAU",
				"CggI0ZXIrV0QAhAV", "CggI0ZXIrV0QAhAE", "CggI0ZXIrV0QAhAI", "CggI0ZXIrV0QAhAJ"}) {
			sync.syncAchievement(stats, scores, id);
		}
		// Three of the seven ids pass their thresholds; c.g.unlocked is compared as a list, so
		// they must also appear in call order.
		assertEquals(List.of("CggI0ZXIrV0QAhAR", "CggI0ZXIrV0QAhAU", "CggI0ZXIrV0QAhAI"), c.g.unlocked);
	}
}
