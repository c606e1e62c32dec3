/*
 * End-to-end tests that run the real game thread. saveBoard writes a saved game straight into the
 * model preferences. start launches GameActivity, drives the fake surface through creation and a
 * 480 by 800 size change, and returns the thread's model. touch converts a model cell into the
 * screen centre of that cell using the renderer's geometry. await polls until a condition holds
 * with no pending cells, then runs what the thread posted to the main looper.
 */
package com.evderia.numbersAddict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.widget.Button;

import com.amazon.ags.api.AmazonGamesClient;
import com.evderia.numbersAddict.model.Difficulty;
import com.evderia.numbersAddict.model.ModelStorage;
import com.evderia.numbersAddict.model.NaModel;
import com.evderia.numbersAddict.model.StatsStore;
import com.google.android.gms.games.c;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Plays through GameActivity, GameView and GameThread as the app joins them: the game thread runs,
 * touches go through the view.
 */
@RunWith(RobolectricTestRunner.class)
public class GamePlayTest {
	private ActivityController<GameActivity> controller;
	private GameView view;

	@After
	public void stop() {
		// Only a live thread is stopped, since the pause test has already ended its thread.
		if (view != null && view.getGameThread().isAlive()) {
			view.stopThread();
		}
	}

	/** Saves a 5 by 9 board (columns of rows, row 0 at the bottom) as the game to resume. */
	private void saveBoard(Difficulty difficulty, int[][] columns, int bubbles, int packs) {
		SharedPreferences.Editor e = RuntimeEnvironment.getApplication().getSharedPreferences("model", 0).edit();
		// The saved game has the difficulty name, 5 columns, 9 rows, level 1, and the given
		// nbBubbleAdded_ and nbPackExploded_ counts. All three next numbers are 1.
		e.putBoolean("hasSavedModel", true).putString("type_", difficulty.name()).putInt("nbCols_", 5)
				.putInt("nbRows_", 9).putInt("level_", 1).putInt("nbBubbleAdded_", bubbles)
				.putInt("nbPackExploded_", packs);
		for (int i = 0; i < 3; i++) {
			e.putInt("nextNumbers_" + i, 1);
		}
		// Only the rows given are written, so a short column such as {5, 4} fills rows 0 and 1 and
		// nothing above.
		for (int col = 0; col < columns.length; col++) {
			for (int row = 0; row < columns[col].length; row++) {
				e.putInt("data_" + col + "_" + row, columns[col][row]);
			}
		}
		e.commit();
	}

	private NaModel start(Difficulty difficulty, int level) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class);
		intent.putExtra("game_type", difficulty);
		intent.putExtra("level_start", level);
		controller = Robolectric.buildActivity(GameActivity.class, intent).setup();
		view = controller.get().gameView;
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
		// The fake holder only reports a surface when its callbacks are invoked and a size change
		// is emitted. That is what lets the view set up the renderer and thread in a test.
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		holder.emitSurfaceChanged(0, 480, 800);
		return view.getGameThread().model;
	}

	private void touch(int action, int row, int col) {
		GameThread thread = view.getGameThread();
		int cell = thread.renderer.getCellSize();
		// This is the inverse of the renderer's getCellAt. Row 0 is the lowest screen row, so y
		// counts rows - row - 1 cells down from the grid top, plus half a cell to hit the centre.
		float x = thread.renderer.getBoardLeft() + col * cell + cell / 2;
		float y = thread.renderer.getBoardTop() + (thread.model.getRows() - row - 1) * cell + cell / 2;
		view.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	private void tap(int row, int col) {
		touch(MotionEvent.ACTION_DOWN, row, col);
		// A down and an up in the same cell form a tap, which drops the next number in that
		// column.
		touch(MotionEvent.ACTION_UP, row, col);
	}

	private void drag(int fromRow, int fromCol, int toRow, int toCol) {
		touch(MotionEvent.ACTION_DOWN, fromRow, fromCol);
		// The up lands in the target cell, and the renderer merges only if that cell is a
		// neighbour of the start.
		touch(MotionEvent.ACTION_UP, toRow, toCol);
	}

	/** Waits for the game thread to reach a state with no animation left, then runs what it posted. */
	private void await(BooleanSupplier condition) throws InterruptedException {
		GameThread thread = view.getGameThread();
		boolean reached = false;
		// 300 tries of 10 ms give the thread about three seconds.
		for (int i = 0; i < 300 && !reached; i++) {
			Thread.sleep(10);
			// The condition is read while holding the monitor of thread.holder, so it cannot
			// interleave with code synchronized on that same object.
			synchronized (thread.holder) {
				reached = condition.getAsBoolean() && !thread.hasPendingCells();
			}
		}
		assertTrue(reached);
		// The extra sleep and idle let the thread's posted work run on the main looper before the
		// assertions, for example starting GameOverActivity.
		Thread.sleep(50);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void levelChoiceUnlocksByBestLevelAndResumesASavedGame() {
		// Records a medium game that reached level 20. The level 20 button is enabled and the
		// level 50 button is not.
		new StatsStore(RuntimeEnvironment.getApplication()).recordGame(Difficulty.kMedium, 500, 20, 10);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartLevelChoiceActivity.class);
		intent.putExtra("game_type", Difficulty.kMedium);
		StartLevelChoiceActivity choice = Robolectric.buildActivity(StartLevelChoiceActivity.class, intent).setup().get();
		Button level20 = (Button) choice.findViewById(IdResources.level20button).findViewById(IdResources.buttonLevel);
		Button level50 = (Button) choice.findViewById(IdResources.level50button).findViewById(IdResources.buttonLevel);
		assertTrue(level20.isEnabled());
		assertFalse(level50.isEnabled());
		level20.performClick();
		Intent game = shadowOf(choice).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
		assertEquals(20, game.getIntExtra("level_start", -1));

		// With a saved game present, the level choice immediately starts the game with level_start
		// 0, resuming instead of asking for a level.
		saveBoard(Difficulty.kMedium, new int[5][9], 0, 0);
		choice = Robolectric.buildActivity(StartLevelChoiceActivity.class, intent).setup().get();
		assertEquals(0, shadowOf(choice).getNextStartedActivity().getIntExtra("level_start", -1));
	}

	@Test
	public void aGroupScoresFallsRaisesTheLevelAndSendsAchievements() throws Exception {
		// Unlocks and progress are cleared first so that only this game's updates are checked.
		c.g.unlocked.clear();
		// Six 5s make a group worth 104; the 4 above it falls once it is gone.
		saveBoard(Difficulty.kEasy, new int[][] {{5, 5}, {5, 4}, {5}, {5}, {5}}, 0, 4);
		// The awaited state has the dropped 1 at the bottom of column 4 and the 4 at the bottom of
		// column 1, which shows the row of 5s is gone.
		NaModel model = start(Difficulty.kEasy, 0);
		controller.get().amazonGamesClient.getAchievementsClient().progress.clear();
		tap(3, 4);
		await(() -> model.getCellValue(0, 4) == 1 && model.getCellValue(0, 1) == 4);
		// A single group worth 104 passes 100, which the A_ONESHOT_100 progress key reflects, and
		// it also raises the level to 2.
		assertEquals(104, model.getScore());
		assertEquals(2, model.getLevel());
		assertEquals(0, model.getCellValue(0, 0));
		assertTrue(c.g.unlocked.contains("CggI0ZXIrV0QAhAQ"));
		assertTrue(controller.get().amazonGamesClient.getAchievementsClient().progress.containsKey("A_ONESHOT_100"));
	}

	@Test
	public void aDragMergesNeighboursWhoseSumFits() throws Exception {
		saveBoard(Difficulty.kEasy, new int[][] {{2}, {1}, {3}, {3}}, 0, 0);
		NaModel model = start(Difficulty.kEasy, 0);
		// 3 + 3 would make 6, a number that only comes into play at level 10, so this merge is
		// refused and input stays open. The next drag puts 1 onto 2, making 3 at (0,0).
		drag(0, 3, 0, 2);
		drag(0, 1, 0, 0);
		await(() -> model.getCellValue(0, 0) == 3);
		assertEquals(0, model.getCellValue(0, 1));
		assertEquals(3, model.getCellValue(0, 3));
	}

	@Test
	public void theFifthDropLiftsARow() throws Exception {
		// Four drops are already counted, so this tap is the fifth. The bubble count returning to
		// 0 marks the lifted row.
		saveBoard(Difficulty.kEasy, new int[5][9], 4, 0);
		NaModel model = start(Difficulty.kEasy, 0);
		tap(0, 2);
		await(() -> model.getBubbleCount() == 0);
		// The new bottom row may burst under the dropped 1, which then falls back.
		assertTrue(model.getCellValue(1, 2) == 1 || model.getCellValue(0, 2) == 1);
	}

	@Test
	public void aFullBoardEndsTheGame() throws Exception {
		// Every cell holds 1, so the tap ends the game. The thread then starts GameOverActivity
		// with level 1 and score 0.
		int[][] full = new int[5][9];
		for (int[] column : full) {
			java.util.Arrays.fill(column, 1);
		}
		saveBoard(Difficulty.kEasy, full, 0, 0);
		NaModel model = start(Difficulty.kEasy, 0);
		tap(8, 0);
		await(() -> model.isGameOver());
		Intent over = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(GameOverActivity.class.getName(), over.getComponent().getClassName());
		assertEquals(1, over.getIntExtra("level", 0));
		assertEquals(0, over.getIntExtra("score", -1));
	}

	@Test
	public void mediumDropsAfterFiveIdleTicks() throws Exception {
		saveBoard(Difficulty.kMedium, new int[5][9], 0, 0);
		NaModel model = start(Difficulty.kMedium, 0);
		// The short sleep lets the thread start. Each idleFor advances the main looper clock by
		// one second, and after five ticks one auto drop brings the bubble count to 1.
		Thread.sleep(100);
		for (int tick = 0; tick < 5; tick++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		}
		await(() -> model.getBubbleCount() == 1);
	}

	@Test
	public void pauseKeepsTheBoardAndMainMenuKeepsItSaved() throws Exception {
		saveBoard(Difficulty.kEasy, new int[][] {{2}}, 0, 0);
		start(Difficulty.kEasy, 0);
		GameThread thread = view.getGameThread();
		int cell = thread.renderer.getCellSize();
		// Six cells right of the grid's left edge falls inside the panel column's span of 5.2 to
		// 6.6 cells when the column is on the right. Half a cell above the grid lies within the
		// pause box's row.
		view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
				thread.renderer.getBoardLeft() + 6 * cell, thread.renderer.getBoardTop() - cell / 2, 0));
		shadowOf(Looper.getMainLooper()).idle();
		// Pausing ends the game thread and starts GamePauseActivity.
		assertFalse(thread.isAlive());
		Intent pause = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(GamePauseActivity.class.getName(), pause.getComponent().getClassName());

		// Pausing and resuming, then a new surfaceCreated, bring up a fresh thread whose model
		// still has the 2 at row 0, column 0.
		controller.pause().resume();
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
		view.surfaceCreated(holder);
		assertEquals(2, view.getGameThread().model.getCellValue(0, 0));

		GamePauseActivity paused = Robolectric.buildActivity(GamePauseActivity.class, pause).setup().get();
		// button2 on the pause screen goes to the main menu and leaves the game saved with the
		// same board.
		paused.findViewById(IdResources.button2).performClick();
		assertEquals(NumbersAddictActivity.class.getName(),
				shadowOf(paused).getNextStartedActivity().getComponent().getClassName());
		assertEquals(2, ModelStorage.loadSavedModel(paused).getCellValue(0, 0));
	}
}
