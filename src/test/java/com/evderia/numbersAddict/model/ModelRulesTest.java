/*
 * Checks NaModel's game rules and the stores for scores, stats, settings and weekly submissions.
 * Boards are written as keys into the "board" preferences file and loaded through the NaModel
 * constructor, so each rule test also exercises that loading path. Cells are read as
 * getCellValue(row, col) and addressed as CellPosition(row, col), with row 0 at the bottom;
 * listener callbacks are logged into events in call order.
 */
package com.evderia.numbersAddict.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Parcel;

import com.evderia.numbersAddict.stubs.ScoreServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ModelRulesTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final List<String> events = new ArrayList<String>();

	/** A 5 columns by 9 rows board (row 0 at the bottom), next numbers 1, 2, 3; cells are col, row, value triples. */
	private NaModel board(Difficulty type, int level, int packs, int bubbles, int... cells) {
		// clear() wipes the previous board from the shared file, so only the cells listed here are
		// set; commit writes them before NaModel reads the file.
		SharedPreferences.Editor e = context.getSharedPreferences("board", 0).edit().clear();
		e.putString("type_", type.name()).putInt("nbCols_", 5).putInt("nbRows_", 9);
		e.putInt("level_", level).putInt("nbPackExploded_", packs).putInt("nbBubbleAdded_", bubbles);
		for (int i = 0; i < 3; i++) {
			e.putInt("nextNumbers_" + i, i + 1);
		}
		for (int i = 0; i < cells.length; i += 3) {
			e.putInt("data_" + cells[i] + "_" + cells[i + 1], cells[i + 2]);
		}
		e.commit();
		return new NaModel(context.getSharedPreferences("board", 0));
	}

	private GameEventListener recorder() {
		return new GameEventListener() {
			public void onMaxNumberReached(int n, Difficulty d) { events.add("bubble" + n); }
			public void onChampionScore(Difficulty d) { events.add("champion"); }
			public void onGuruScore(Difficulty d) { events.add("guru"); }
			public void onLegendScore(Difficulty d) { events.add("legend"); }
			public void onOneShot100() { events.add("100"); }
			public void onOneShot500() { events.add("500"); }
			public void onOneShot1000() { events.add("1000"); }
			public void onOneShot10000() { events.add("10000"); }
		};
	}

	private void assertSameGame(NaModel a, NaModel b) {
		assertEquals(a.getDifficulty(), b.getDifficulty());
		assertEquals(List.of(a.getScore(), a.getLevel(), a.getMaxOneShot(), a.getBubbleCount()),
				List.of(b.getScore(), b.getLevel(), b.getMaxOneShot(), b.getBubbleCount()));
		for (int i = 0; i < 3; i++) {
			assertEquals(a.getNextNumber(i), b.getNextNumber(i));
		}
		for (int c = 0; c < 5; c++) {
			for (int r = 0; r < 9; r++) {
				assertEquals(a.getCellValue(r, c), b.getCellValue(r, c));
			}
		}
	}

	@Test
	public void dropStacksTheNextNumberOrPointsToAColumnWithRoom() {
		NaModel m = board(Difficulty.kEasy, 1, 0, 0, 2, 0, 4, 0, 0, 1, 0, 1, 1, 0, 2, 1, 0, 3, 1, 0, 4, 1,
				0, 5, 1, 0, 6, 1, 0, 7, 1, 0, 8, 1);
		// Column 0 is full from row 0 to 8 and column 2 holds a 4 at the bottom; dropping into
		// column 2 stacks the next number 1 at row 1 and moves the queue on to 2, 3.
		assertEquals(2, m.dropNumber(2));
		assertEquals(1, m.getCellValue(1, 2));
		assertEquals(List.of(2, 3), List.of(m.getNextNumber(0), m.getNextNumber(1)));
		// Column 0 has no room, so nothing is placed and the bubble count stays 1; the call
		// instead returns column 1, which has room.
		assertEquals(1, m.dropNumber(0));
		assertEquals(0, m.getCellValue(0, 1));
		assertEquals(1, m.getBubbleCount());
		assertFalse(m.isGameOver());
	}

	@Test
	public void mergeNeedsANeighbourAndASumWithinTheMax() {
		// Row 0 holds 2, 3, 3 in columns 0 to 2 and row 1 holds a 1 in column 1; at level 1 the
		// largest number is 5.
		NaModel m = board(Difficulty.kEasy, 1, 0, 0, 0, 0, 2, 1, 0, 3, 2, 0, 3, 1, 1, 1);
		// Rejected in turn: a diagonal pair, 3 + 3 = 6 above the maximum, and an empty target
		// cell.
		assertFalse(m.mergeCells(new CellPosition(0, 0), new CellPosition(1, 1)));
		assertFalse(m.mergeCells(new CellPosition(0, 1), new CellPosition(0, 2)));
		assertFalse(m.mergeCells(new CellPosition(1, 1), new CellPosition(1, 2)));
		// 2 + 3 = 5 fits, so the sum goes to the target and the source is emptied.
		assertTrue(m.mergeCells(new CellPosition(0, 0), new CellPosition(0, 1)));
		assertEquals(List.of(0, 5), List.of(m.getCellValue(0, 0), m.getCellValue(0, 1)));
	}

	@Test
	public void aGroupNeedsAsManyCellsAsItsNumberThenScoresAndFalls() {
		// Row 0 holds 2, 2, empty, 2, 1 with a 4 on the second 2; only the two adjacent 2s form a
		// group, while the lone 2 in column 3 does not.
		NaModel m = board(Difficulty.kEasy, 1, 0, 0, 0, 0, 2, 1, 0, 2, 1, 1, 4, 3, 0, 2, 4, 0, 1);
		Set<CellPosition> group = m.findFirstGroup();
		assertEquals(Set.of(new CellPosition(0, 0), new CellPosition(0, 1)), group);
		assertEquals(6, NaModel.computeGroupScore(2, 2));
		assertTrue(m.explodeFirstGroup());
		assertEquals(6, m.getScore());
		// Removing the group leaves the 4 above an empty cell, so it is the only falling cell and
		// compaction drops it to row 0.
		assertEquals(Set.of(new CellPosition(1, 1)), m.findFallingCells());
		assertTrue(m.compactColumns());
		assertEquals(4, m.getCellValue(0, 1));
		assertFalse(m.explodeFirstGroup());
		assertEquals(List.of(2, 1), List.of(m.getCellValue(0, 3), m.getCellValue(0, 4)));
	}

	@Test
	public void everyFifthGroupRaisesTheLevelAndTheTenthAllowsSix() {
		// Three groups have already exploded at level 9; row 0 holds 2, 2, 3, 2, 2 with a 3 on the
		// middle 3, so 3 + 3 = 6 is still too big.
		NaModel m = board(Difficulty.kEasy, 9, 3, 0, 0, 0, 2, 1, 0, 2, 2, 0, 3, 2, 1, 3, 3, 0, 2, 4, 0, 2);
		m.setListener(recorder());
		assertFalse(m.mergeCells(new CellPosition(1, 2), new CellPosition(0, 2)));
		// The fourth group keeps level 9; the fifth raises it to 10, lifts the maximum to 6, fires
		// only the bubble6 event, and then the same merge succeeds.
		m.explodeFirstGroup();
		assertEquals(9, m.getLevel());
		m.explodeFirstGroup();
		assertEquals(10, m.getLevel());
		assertEquals(6, m.getMaxNumber());
		assertEquals(List.of("bubble6"), events);
		assertTrue(m.mergeCells(new CellPosition(1, 2), new CellPosition(0, 2)));
	}

	@Test
	public void fiveDropsLiftTheRowsAndAnOccupiedTopRowEndsTheGame() {
		// Four bubbles were already added, so the drop into column 4 is the fifth and enables the
		// bonus.
		NaModel m = board(Difficulty.kEasy, 1, 0, 4, 0, 0, 3);
		assertFalse(m.canUseBonus());
		m.dropNumber(4);
		assertTrue(m.canUseBonus());
		// Each row moves up by one, so the 3 and the dropped 1 land on row 1; row 0 is then filled
		// in every column and the bonus is used up.
		m.shiftRowsUp();
		assertEquals(List.of(3, 1), List.of(m.getCellValue(1, 0), m.getCellValue(1, 4)));
		for (int c = 0; c < 5; c++) {
			assertNotEquals(0, m.getCellValue(0, c));
		}
		assertFalse(m.canUseBonus());
		assertFalse(m.isGameOver());

		// A 2 already sits in the top row 8, yet updateGameOver keeps the game going; the game is
		// over only after shiftRowsUp runs.
		m = board(Difficulty.kEasy, 1, 0, 5, 1, 8, 2);
		m.updateGameOver();
		assertFalse(m.isGameOver());
		m.shiftRowsUp();
		assertTrue(m.isGameOver());
	}

	@Test
	public void malusCellsShrinkByTheScoreAddedDownToZero() {
		// Row 0 holds 2, 2, empty, -10, -5; moving the -10 onto the empty column 2 is rejected.
		NaModel m = board(Difficulty.kExpert, 1, 0, 0, 0, 0, 2, 1, 0, 2, 3, 0, -10, 4, 0, -5);
		assertFalse(m.mergeCells(new CellPosition(0, 3), new CellPosition(0, 2)));
		// The group of 2s adds 6: -10 + 6 gives -4, while -5 + 6 would be 1 and stops at 0.
		m.explodeFirstGroup();
		assertEquals(List.of(-4, 0), List.of(m.getCellValue(0, 3), m.getCellValue(0, 4)));
	}

	@Test
	public void parcelRoundTripKeepsTheGame() {
		NaModel m = board(Difficulty.kExpert, 12, 7, 3, 0, 0, 2, 1, 0, 2, 2, 3, 4, 4, 8, -300);
		m.explodeFirstGroup();
		Parcel p = Parcel.obtain();
		m.writeToParcel(p, 0);
		// The read position must go back to 0, or createFromParcel would start at the end of what
		// was written.
		p.setDataPosition(0);
		assertSameGame(m, NaModel.CREATOR.createFromParcel(p));
	}

	@Test
	public void savedModelLoadsBackUntilCleared() {
		assertNull(ModelStorage.loadSavedModel(context));
		NaModel m = board(Difficulty.kMedium, 21, 4, 2, 0, 0, 3, 0, 1, 3, 0, 2, 3, 3, 0, 5, 4, 8, 1);
		m.explodeFirstGroup();
		ModelStorage.saveModel(context, m);
		assertSameGame(m, ModelStorage.loadSavedModel(context));
		ModelStorage.clearSavedModel(context);
		assertNull(ModelStorage.loadSavedModel(context));
	}

	@Test
	public void highScoresStayOrderedAndPersistUntilResetIsSaved() {
		HighScoreList list = new HighScoreList(10);
		for (int s = 10; s <= 100; s += 10) {
			list.insertScore(new Score(s, "p" + s));
		}
		// 55 enters between 60 and 50 and pushes the lowest score, 10, out of the ten places.
		list.insertScore(new Score(55, "late"));
		assertEquals(List.of(100, 90, 80, 70, 60, 55, 50, 40, 30, 20),
				list.getScores().stream().map(Score::getValue).toList());
		// With 20 as the lowest of a full list, an equal score does not qualify and 21 does.
		assertFalse(list.qualifies(20));
		assertTrue(list.qualifies(21));

		ScoreTable table = new ScoreTable(context);
		table.getScores(Difficulty.kMedium).insertScore(new Score(500, "ann"));
		table.saveAll();
		// resetAll changes only this table in memory: a fresh table still loads ann's 500, and
		// unused places read as 0, until saveAll writes the reset.
		table.resetAll();
		Score top = new ScoreTable(context).getScores(Difficulty.kMedium).getScores().get(0);
		assertEquals(List.of(500, "ann"), List.of(top.getValue(), top.getPseudo()));
		assertEquals(0, new ScoreTable(context).getScores(Difficulty.kEasy).getScores().get(0).getValue());
		table.saveAll();
		assertEquals(0, new ScoreTable(context).getScores(Difficulty.kMedium).getScores().get(0).getValue());
	}

	@Test
	public void statsKeepTheRunningAverageAndTheBestValues() {
		StatsStore stats = new StatsStore(context);
		// The arguments are score, level and one-shot: medium averages (50 + 150 + 160) / 3 = 120
		// and keeps level 12 and one-shot 60, while totals span all difficulties, so the easy 70
		// is the best one-shot.
		stats.recordGame(Difficulty.kMedium, 50, 12, 40);
		stats.recordGame(Difficulty.kMedium, 150, 8, 60);
		stats.recordGame(Difficulty.kMedium, 160, 3, 10);
		stats.recordGame(Difficulty.kEasy, 10, 1, 70);
		StatsStore loaded = new StatsStore(context);
		DifficultyStats medium = loaded.getStats(Difficulty.kMedium);
		assertEquals(List.of(3, 12, 60), List.of(medium.getGamesPlayed(), medium.getMaxLevel(), medium.getOneShotScore()));
		assertEquals(120f, context.getSharedPreferences("NaStats", 0).getFloat("NaStatsAvgScorekMedium", 0), 0.001f);
		assertEquals(4, loaded.getTotalGames());
		assertEquals(70, loaded.getBestOneShot());
	}

	@Test
	public void settingsDefaultToRegularAndClampTheVolume() {
		SettingsStore settings = new SettingsStore(context);
		assertTrue(settings.isRegular());
		settings.setSoundFxVolume(1.5f);
		assertEquals(1f, settings.getSoundFxVolume(), 0f);
		settings.setSoundFxVolume(-0.2f);
		assertEquals(0f, settings.getSoundFxVolume(), 0f);
	}

	@Test
	public void weeklyScoreIsSentOnlyForAUserWithANewBest() throws Exception {
		ScoreServer server = new ScoreServer();
		server.start(80);
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		try {
			FbkWeeklyStore store = new FbkWeeklyStore(context);
			// 500 is sent before any user id exists, so nothing is sent, and it is not kept as the
			// best either, because 300 is sent later.
			store.submitScore(500);
			assertTrue(server.weeklyScores().isEmpty());
			store.setFbkUserId("u1");
			store.submitScore(0);
			assertTrue(server.weeklyScores().isEmpty());
			store.submitScore(300);
			// Idling lets any work the upload posted to the main looper finish before the server's
			// map is read.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(Map.of("u1", 300), server.weeklyScores());
			// 200 is below the best already sent, 300, and is skipped; 400 is a new best and
			// replaces it.
			store.submitScore(200);
			assertEquals(Map.of("u1", 300), server.weeklyScores());
			store.submitScore(400);
			assertEquals(Map.of("u1", 400), server.weeklyScores());
		} finally {
			server.stop();
		}
	}
}
