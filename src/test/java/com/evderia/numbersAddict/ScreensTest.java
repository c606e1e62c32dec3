/*
 * Drives the app's screens through Robolectric: each test builds an activity, clicks views by id
 * and checks the Intent its shadow recorded, so a target screen only runs when a test builds it
 * itself. Scores, stats and settings cross between screens through the persistent stores, written
 * by fresh store objects before an activity is built and read back by fresh ones afterwards.
 * Recorded intents are consumed one at a time, so checks must follow the order of the clicks.
 */
package com.evderia.numbersAddict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.amazon.ags.api.AmazonGamesClient;
import com.evderia.numbersAddict.instructions.InstructionPage5;
import com.evderia.numbersAddict.instructions.InstructionPage6;
import com.evderia.numbersAddict.model.Difficulty;
import com.evderia.numbersAddict.model.Score;
import com.evderia.numbersAddict.model.ScoreReporter;
import com.evderia.numbersAddict.model.ScoreTable;
import com.evderia.numbersAddict.model.SettingsStore;
import com.evderia.numbersAddict.model.StatsStore;
import com.evderia.numbersAddict.model.gameservices.GameCircleSyncState;
import com.evderia.numbersAddict.model.gameservices.GooglePlaySync;
import com.evderia.numbersAddict.model.gameservices.GooglePlaySyncState;
import com.evderia.numbersAddict.stubs.ScoreServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * Idling runs any work the click posted to the main looper; without it, assertions could see
	 * the state from before that work ran.
	 */
	private void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so each call reads the next start in
	 * click order and returns null when none is left.
	 */
	private Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * A fresh ScoreTable loads what is already saved, and saveAll is what makes the new score
	 * visible to activities built later.
	 */
	private void storeScore(Difficulty difficulty, int value, String name) {
		ScoreTable table = new ScoreTable(RuntimeEnvironment.getApplication());
		table.getScores(difficulty).insertScore(new Score(value, name));
		table.saveAll();
	}

	/**
	 * Reads the name of the first adapter item; the cast assumes the list's adapter holds Score
	 * objects.
	 */
	private String firstName(Activity activity) {
		ListView list = (ListView) activity.findViewById(IdResources.listViewScores);
		return ((Score) list.getAdapter().getItem(0)).getPseudo();
	}

	@Test
	public void menuOpensTheScreens() {
		NumbersAddictActivity menu = Robolectric.buildActivity(NumbersAddictActivity.class).setup().get();

		click(menu, IdResources.button1);
		Intent intent = next(menu);
		assertEquals(InstructionPage5.class.getName(), intent.getComponent().getClassName());
		// The default false makes a missing extra fail this check, as the default true does for
		// the button6 check.
		assertTrue(intent.getBooleanExtra("instruction_then_play", false));
		assertEquals(Difficulty.kEasy, intent.getSerializableExtra("game_type"));

		// One easy game is recorded, with score 100, level 1 and one-shot 10, before button3 is
		// clicked; the expert level-choice intent is checked with that stats history in place.
		new StatsStore(menu).recordGame(Difficulty.kEasy, 100, 1, 10);
		click(menu, IdResources.button3);
		intent = next(menu);
		assertEquals(StartLevelChoiceActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(Difficulty.kExpert, intent.getSerializableExtra("game_type"));

		click(menu, IdResources.button4);
		assertEquals(ScoresIntroActivity.class.getName(), next(menu).getComponent().getClassName());
		click(menu, IdResources.button5);
		assertEquals(SettingsActivity.class.getName(), next(menu).getComponent().getClassName());
		click(menu, IdResources.button6);
		intent = next(menu);
		assertEquals(InstructionPage5.class.getName(), intent.getComponent().getClassName());
		assertFalse(intent.getBooleanExtra("instruction_then_play", true));
	}

	@Test
	public void instructionsLeadToPlayOrMenu() {
		Intent start = new Intent(RuntimeEnvironment.getApplication(), InstructionPage5.class);
		start.putExtra("instruction_then_play", true);
		start.putExtra("game_type", Difficulty.kMedium);
		// page6 is built from the very intent page5 started, so the flag and the medium game type
		// reach level choice only if page5 copied them into it.
		InstructionPage5 page5 = Robolectric.buildActivity(InstructionPage5.class, start).setup().get();
		click(page5, IdResources.buttonNext);
		Intent toPage6 = next(page5);
		assertEquals(InstructionPage6.class.getName(), toPage6.getComponent().getClassName());
		InstructionPage6 page6 = Robolectric.buildActivity(InstructionPage6.class, toPage6).setup().get();
		click(page6, IdResources.buttonNext);
		Intent play = next(page6);
		assertEquals(StartLevelChoiceActivity.class.getName(), play.getComponent().getClassName());
		assertEquals(Difficulty.kMedium, play.getSerializableExtra("game_type"));

		// With the flag false and no game type, Next on page6 leads back to the menu instead.
		Intent fromMenu = new Intent(RuntimeEnvironment.getApplication(), InstructionPage6.class);
		fromMenu.putExtra("instruction_then_play", false);
		page6 = Robolectric.buildActivity(InstructionPage6.class, fromMenu).setup().get();
		click(page6, IdResources.buttonNext);
		assertEquals(NumbersAddictActivity.class.getName(), next(page6).getComponent().getClassName());
	}

	@Test
	public void scoresIntroSyncsOnceAndOpensItsScreens() {
		// 10000 is exactly the easy champion score and short of the guru score 20000, so champion
		// is expected to unlock and guru not.
		storeScore(Difficulty.kEasy, 10000, "Ann");
		ScoresIntroActivity intro = Robolectric.buildActivity(ScoresIntroActivity.class).setup().get();

		// A dialog was created during setup() and is expected to be closed by the time it returns,
		// with both sync states already marked done.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		GameCircleSyncState gameCircle = new GameCircleSyncState(intro);
		assertTrue(gameCircle.isAchievementsSynced() && gameCircle.isLeaderboardsSynced());
		assertTrue(new GooglePlaySyncState(intro).isAchievementsSynced());
		assertTrue(com.google.android.gms.games.c.g.unlocked.contains(GooglePlaySync.championAchievementId(Difficulty.kEasy)));
		assertFalse(com.google.android.gms.games.c.g.unlocked.contains(GooglePlaySync.guruAchievementId(Difficulty.kEasy)));

		AmazonGamesClient client = intro.amazonGamesClient;
		assertEquals(Long.valueOf(10000), client.getLeaderboardsClient().scores.get("LEADERBOARD_EASY"));
		// Counts are read before the clicks so the check holds however many overlays setup showed;
		// each click must add exactly one.
		int leaderboards = client.getLeaderboardsClient().overlaysShown;
		int achievements = client.getAchievementsClient().overlaysShown;
		click(intro, IdResources.buttonOfeintLeader);
		click(intro, IdResources.buttonOfeintAchieve);
		assertEquals(leaderboards + 1, client.getLeaderboardsClient().overlaysShown);
		assertEquals(achievements + 1, client.getAchievementsClient().overlaysShown);

		click(intro, IdResources.buttonLocalGlobalScore);
		assertEquals(ScoresActivity.class.getName(), next(intro).getComponent().getClassName());
		click(intro, IdResources.buttonBack);
		assertTrue(intro.isFinishing());
	}

	@Test
	public void scoresShowLocalAndGlobalLists() throws Exception {
		storeScore(Difficulty.kEasy, 500, "Ann");
		storeScore(Difficulty.kMedium, 300, "Bob");
		// Background tasks (score upload, global download) run at once on the calling thread.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// The stub ScoreServer listens on port 80 for the whole test; the global lists checked
		// below come from the reports sent to it.
		ScoreServer server = new ScoreServer();
		server.start(80);
		try {
			// Reported scores and names differ from the local ones (200000 against 500 for easy,
			// 90000 against 300 for medium), so the top name shows which list is on screen.
			ScoreReporter.getInstance().reportScore(200000, Difficulty.kEasy, "Cy");
			ScoreReporter.getInstance().reportScore(90000, Difficulty.kMedium, "Di Ed");

			ScoresActivity scores = Robolectric.buildActivity(ScoresActivity.class).setup().get();
			assertEquals("Ann", firstName(scores));
			// Difficulty and local/global switch independently: Medium then Global gives Di Ed,
			// Easy keeps Global and gives Cy, Local keeps Easy and gives Ann.
			click(scores, IdResources.buttonMedium);
			assertEquals("Bob", firstName(scores));
			click(scores, IdResources.buttonGlobal);
			assertEquals("Di Ed", firstName(scores));
			click(scores, IdResources.buttonEasy);
			assertEquals("Cy", firstName(scores));
			click(scores, IdResources.buttonLocal);
			assertEquals("Ann", firstName(scores));
			click(scores, IdResources.buttonBack);
			assertTrue(scores.isFinishing());
		} finally {
			// Stopping in finally frees the port even when an assertion fails.
			server.stop();
		}
	}

	@Test
	public void settingsAreStoredAndResetEmptiesTopTens() {
		storeScore(Difficulty.kExpert, 700, "Ann");
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		((Spinner) settings.findViewById(IdResources.spinnerRegularGoofy)).setSelection(1);
		((SeekBar) settings.findViewById(IdResources.seekBarSoundFx)).setProgress(40);
		// Idling lets the widgets' listeners store the new values before a fresh SettingsStore
		// reads them; position 1 reads as not regular and progress 40 as volume 0.4.
		shadowOf(Looper.getMainLooper()).idle();
		SettingsStore store = new SettingsStore(settings);
		assertFalse(store.isRegular());
		assertEquals(0.4f, store.getSoundFxVolume(), 0.001f);

		settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		assertEquals(1, ((Spinner) settings.findViewById(IdResources.spinnerRegularGoofy)).getSelectedItemPosition());
		assertEquals(40, ((SeekBar) settings.findViewById(IdResources.seekBarSoundFx)).getProgress());

		click(settings, IdResources.buttonResetScore);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The reset is confirmed through the positive button of the dialog the click opened;
		// idling then runs whatever that click posted.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The reset keeps entries with value 0 rather than an empty list, so get(0) still works
		// and reads 0 instead of 700.
		assertEquals(0, new ScoreTable(settings).getScores(Difficulty.kExpert).getScores().get(0).getValue());
		click(settings, IdResources.buttonBack);
		assertTrue(settings.isFinishing());
	}
}
