/*
 * Robolectric tests for the game over screen. Each test launches GameOverActivity with a
 * difficulty, level, score and one-shot value and checks what it shows, stores and sends. A
 * ScoreServer started once for the class answers the network calls. waitFor polls while background
 * tasks finish, idling the main looper so their results reach the UI. The game service clients
 * keep what they receive in maps and lists that the tests read directly.
 */
package com.evderia.numbersAddict;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.chartboost.sdk.Chartboost;
import com.evderia.numbersAddict.model.Difficulty;
import com.evderia.numbersAddict.model.FacebookService;
import com.evderia.numbersAddict.model.ModelStorage;
import com.evderia.numbersAddict.model.NaModel;
import com.evderia.numbersAddict.model.Score;
import com.evderia.numbersAddict.model.ScoreTable;
import com.evderia.numbersAddict.model.StatsStore;
import com.evderia.numbersAddict.stubs.ScoreServer;
import com.google.android.gms.games.c;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class GameOverActivityTest {
	private static ScoreServer server;
	private final Context app = RuntimeEnvironment.getApplication();

	@BeforeClass
	public static void startServer() throws Exception {
		server = new ScoreServer();
		// Port 80 is the default HTTP port, the one implied by the URL that globalScores opens.
		server.start(80);
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	/**
	 * setup() runs create, start and resume. Everything the activity does on launch, such as
	 * recording stats, updating game services and showing dialogs, has therefore happened when
	 * this returns.
	 */
	private GameOverActivity launch(Difficulty d, int level, int score, int oneShot) {
		Intent intent = new Intent(app, GameOverActivity.class);
		intent.putExtra("game_type", d);
		intent.putExtra("level", level);
		intent.putExtra("score", score);
		intent.putExtra("one_shot", oneShot);
		return Robolectric.buildActivity(GameOverActivity.class, intent).setup().get();
	}

	private static String text(GameOverActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Polls while background work runs, running what it posts to the UI thread. */
	private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
		// Up to 100 rounds of 50 ms gives about five seconds. Each round idles the main looper so
		// that results posted from background threads run. The final check returns the condition
		// rather than failing here.
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(getMainLooper()).idle();
		}
		return done.getAsBoolean();
	}

	/**
	 * Each call records one finished easy game. Later tests use this game count to reach the game
	 * at which the rate dialog or an interstitial request occurs.
	 */
	private static void recordGames(Context context, int n) {
		for (int i = 0; i < n; i++) {
			new StatsStore(context).recordGame(Difficulty.kEasy, 10, 1, 1);
		}
	}

	@Test
	public void showsTheGameRecordsItAndMenuReturns() {
		// The launch alone records the game: one medium game played, a max level of 12, and addict
		// progress of 0.01 for that single game.
		GameOverActivity a = launch(Difficulty.kMedium, 12, 1500, 300);
		assertTrue(text(a, IdResources.textViewLevelValue).endsWith(" 12"));
		assertTrue(text(a, IdResources.textViewScoreValue).endsWith(" 1500"));
		assertTrue(text(a, IdResources.textViewOneShotValue).endsWith(" 300"));
		StatsStore stats = new StatsStore(app);
		assertEquals(1, stats.getStats(Difficulty.kMedium).getGamesPlayed());
		assertEquals(12, stats.getStats(Difficulty.kMedium).getMaxLevel());
		assertEquals(0.01f, a.amazonGamesClient.getAchievementsClient().progress.get("A_MEDIUM_ADDICT"), 1e-6f);

		// button2 returns to the main activity with CLEAR_TOP set and finishes this activity.
		a.findViewById(IdResources.button2).performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(NumbersAddictActivity.class.getName(), next.getComponent().getClassName());
		assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(a.isFinishing());
	}

	@Test
	public void topTenNameIsStoredAndReported() throws Exception {
		// A score of 200000 on easy enters the empty top ten. The name field and button1 show,
		// while the top ten text stays hidden until the name is submitted.
		GameOverActivity a = launch(Difficulty.kEasy, 30, 200000, 900);
		assertEquals(View.GONE, a.findViewById(IdResources.textViewYourTopTen).getVisibility());
		((EditText) a.findViewById(IdResources.editTextPseudo)).setText("Ann");
		// Submitting stores the name locally and uploads it off the UI thread. waitFor lets the
		// task finish and post back.
		a.findViewById(IdResources.button1).performClick();

		assertTrue(waitFor(() -> a.findViewById(IdResources.textViewYourTopTen).getVisibility() == View.VISIBLE));
		assertEquals(View.GONE, a.findViewById(IdResources.editTextPseudo).getVisibility());
		// The top ten text lists one entry per line as rank, name, two spaces and score.
		assertTrue(text(a, IdResources.textViewYourTopTen).contains("\n1. Ann  200000\n"));
		Score first = new ScoreTable(app).getScores(Difficulty.kEasy).getScores().get(0);
		assertEquals("Ann", first.getPseudo());
		assertEquals(200000, first.getValue());
		// The upload is confirmed by reading the server's global scores until the entry appears.
		assertTrue(waitFor(() -> globalScores().contains("Ann:0:200000;")));
	}

	private static String globalScores() {
		try {
			// Any failure yields an empty string, so waitFor keeps polling instead of throwing.
			return new String(new URL("http://www.scores.example/getglobalscore.php").openStream().readAllBytes());
		} catch (Exception e) {
			return "";
		}
	}

	@Test
	public void scoreOutOfTheTopTenAsksNothing() {
		ScoreTable table = new ScoreTable(app);
		// Ten scores from 5000 to 5009 fill the expert table. A score of 100 is below all of them,
		// so no name is asked and the top ten shows at once, best first, with P9 at 5009.
		for (int i = 0; i < 10; i++) {
			table.getScores(Difficulty.kExpert).insertScore(new Score(5000 + i, "P" + i));
		}
		table.saveAll();
		GameOverActivity a = launch(Difficulty.kExpert, 5, 100, 10);
		assertEquals(View.GONE, a.findViewById(IdResources.editTextPseudo).getVisibility());
		assertEquals(View.GONE, a.findViewById(IdResources.button1).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(IdResources.textViewYourTopTen).getVisibility());
		assertTrue(text(a, IdResources.textViewYourTopTen).contains("\n1. P9  5009\n"));
	}

	@Test
	public void gameServicesReceiveTheGame() {
		// Two earlier games plus this launch make three games. That gives easy addict progress of
		// 0.03 and one extra interstitial request.
		recordGames(app, 2);
		// Counters are read before the launch so that the assertions check increments rather than
		// totals left by other tests.
		Integer steps = c.g.steps.get("CggI0ZXIrV0QAhAf");
		int asked = Chartboost.sharedChartboost().interstitialsAsked;
		GameOverActivity a = launch(Difficulty.kEasy, 21, 4321, 77);

		// The score, the level and the one-shot value are each recorded under a distinct id.
		assertEquals(Long.valueOf(4321), c.h.scores.get("CggI0ZXIrV0QAhAB"));
		assertEquals(Long.valueOf(21), c.h.scores.get("CggI0ZXIrV0QAhAi"));
		assertEquals(Long.valueOf(77), c.h.scores.get("CggI0ZXIrV0QAhAl"));
		// steps is null when the id was never incremented before this test, hence the fallback to
		// 0.
		assertEquals((steps == null ? 0 : steps) + 1, (int) c.g.steps.get("CggI0ZXIrV0QAhAf"));
		// The same three values reach the amazonGamesClient leaderboards, one id per value.
		Map<String, Long> gcScores = a.amazonGamesClient.getLeaderboardsClient().scores;
		assertEquals(Long.valueOf(4321), gcScores.get("LEADERBOARD_EASY"));
		assertEquals(Long.valueOf(21), gcScores.get("LEADERBOARD_EASY_MAX_LEVEL"));
		assertEquals(Long.valueOf(77), gcScores.get("LEADERBOARD_ONE_SHOT"));
		assertEquals(0.03f, a.amazonGamesClient.getAchievementsClient().progress.get("A_EASY_ADDICT"), 1e-6f);
		// third game in all
		assertEquals(asked + 1, Chartboost.sharedChartboost().interstitialsAsked);
	}

	@Test
	public void shareSendsTheTextAndUnlocks() {
		GameOverActivity a = launch(Difficulty.kMedium, 3, 1500, 10);
		// The share button opens a confirmation alert. Its positive button starts an intent that
		// wraps the send intent in EXTRA_INTENT, as a chooser does.
		a.findViewById(IdResources.buttonTwitter).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();

		Intent sent = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		// The shared text is the ShareScores string, a space and the score.
		assertEquals(a.getString(AppResourceIds.ShareScores) + " 1500", sent.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(c.g.unlocked.contains("CggI0ZXIrV0QAhAe"));
		assertTrue(a.amazonGamesClient.getAchievementsClient().updates.contains("A_TWITTER"));
	}

	@Test
	public void facebookRegistersUploadsAndPosts() throws Exception {
		// This property sets the user id whose weekly score the server should receive, u42. It is
		// cleared in finally so later tests do not see it.
		System.setProperty("facebook.user.id", "u42");
		try {
			GameOverActivity a = launch(Difficulty.kEasy, 8, 2500, 40);
			a.findViewById(IdResources.buttonFbk).performClick();

			// Completion is detected when the weekly score stored in NaFbkWeeklyData reaches 2500.
			assertTrue(waitFor(() -> a.getSharedPreferences("NaFbkWeeklyData", 0).getInt("fbkUserScore", 0) == 2500));
			assertEquals(Integer.valueOf(2500), server.weeklyScores().get("u42"));
			assertEquals(1, server.registrations().size());
			// The registration made by the button carries origin 1.
			assertEquals("1", server.registrations().get(0).get("origin"));
			assertTrue(c.g.unlocked.contains("CggI0ZXIrV0QAhAd"));
			assertTrue(a.amazonGamesClient.getAchievementsClient().updates.contains("A_FACEBOOK"));

			// A second, direct registration checks that the token is form-encoded: the vertical
			// bar becomes %7C and the plus becomes %2B.
			FacebookService.getInstance().registerUser(1, "123|a+b");
			assertTrue(waitFor(() -> server.registrations().size() == 2));
			assertEquals("123%7Ca%2Bb", server.registrations().get(1).get("access_token"));
		} finally {
			System.clearProperty("facebook.user.id");
		}
	}

	/**
	 * findViewsWithText matches substrings and ignores case. A view is therefore clicked only when
	 * its text equals the label exactly.
	 */
	private static void click(Dialog d, String label) {
		ArrayList<View> found = new ArrayList<View>();
		d.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
		for (View v : found) {
			if (((Button) v).getText().toString().equals(label)) {
				v.performClick();
			}
		}
	}

	@Test
	public void rateDialogAnswers() {
		// Four earlier games make this launch the fifth game in all, and that game shows the rate
		// dialog.
		recordGames(app, 4);
		GameOverActivity a = launch(Difficulty.kEasy, 1, 10, 1);
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		// The remind answer closes the dialog without setting dontshowagain.
		click(d, a.getString(AppResourceIds.RateRemind));
		assertFalse(d.isShowing());
		assertFalse(a.getSharedPreferences("NaRate", 0).getBoolean("dontshowagain", false));

		a.showRateDialog();
		// The no answer sets dontshowagain and opens nothing.
		click(ShadowDialog.getLatestDialog(), a.getString(AppResourceIds.RateNo));
		assertTrue(a.getSharedPreferences("NaRate", 0).getBoolean("dontshowagain", false));
		assertNull(shadowOf(a).getNextStartedActivity());

		a.showRateDialog();
		d = ShadowDialog.getLatestDialog();
		// The rate-now answer closes the dialog and opens the app's market page.
		click(d, a.getString(AppResourceIds.RateNow));
		assertFalse(d.isShowing());
		assertEquals("market://details?id=com.evderia.numbersAddict", shadowOf(a).getNextStartedActivity().getDataString());

		// "dontshowagain" set: the tenth game asks nothing
		recordGames(app, 4);
		// With dontshowagain set, the tenth game shows no dialog, so the latest dialog is still
		// the one closed above.
		launch(Difficulty.kEasy, 1, 10, 1);
		assertSame(d, ShadowDialog.getLatestDialog());
	}

	/**
	 * Builds a medium model with 9 rows and 5 columns and shifts it up once per row. This leaves
	 * the full board that the continue tests expect.
	 */
	private void saveEndedGame() {
		NaModel model = new NaModel(9, 5);
		model.setDifficulty(Difficulty.kMedium);
		for (int i = 0; i < 9; i++) {
			model.shiftRowsUp();
		}
		ModelStorage.saveModel(app, model);
	}

	@Test
	public void continueWatchedResumesTheGameWithTopRowsCleared() {
		saveEndedGame();
		GameOverActivity a = launch(Difficulty.kMedium, 4, 900, 50);
		// The positive answer to the continue alert accepts the rewarded video. Idling the looper
		// runs what that answer posted.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();

		assertEquals(1, new StatsStore(app).getRewardedVideoAcceptedCount());
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
		// The game resumes from the saved model, so level_start is 0, the same value used when the
		// level choice resumes a saved game.
		assertEquals(0, next.getIntExtra("level_start", -1));
		assertEquals(Difficulty.kMedium, next.getSerializableExtra("game_type"));
		NaModel resumed = ModelStorage.loadSavedModel(app);
		for (int col = 0; col < 5; col++) {
			// OR-ing the three values gives zero only when rows 8, 7 and 6 are all empty in that
			// column. Row 5 keeps its number, so exactly the top three rows were cleared.
			assertEquals(0, resumed.getCellValue(8, col) | resumed.getCellValue(7, col) | resumed.getCellValue(6, col));
			assertNotEquals(0, resumed.getCellValue(5, col));
		}
		assertTrue(a.isFinishing());
	}

	@Test
	public void continueRefusedIsRecordedAndLeavesNoSavedGame() {
		saveEndedGame();
		launch(Difficulty.kMedium, 4, 900, 50);
		// The negative answer counts one refusal and deletes the saved game, so loading it returns
		// null.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(getMainLooper()).idle();

		StatsStore stats = new StatsStore(app);
		assertEquals(1, stats.getRewardedVideoRefusedCount());
		assertEquals(0, stats.getRewardedVideoAcceptedCount());
		assertNull(ModelStorage.loadSavedModel(app));
	}
}
