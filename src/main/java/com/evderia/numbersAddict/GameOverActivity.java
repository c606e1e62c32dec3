/*
 * Game over screen. onCreate shows level, score and one-shot from the intent, then records the
 * game in StatsStore. It keeps the saved game in endedModel and clears it from storage. It submits
 * the results to Google Play when signed in and may show an interstitial. Last, it offers the
 * rewarded continue or the rating dialog. The name entry and the top ten share one screen, driven
 * by askName and isBusy through refresh. Submitting starts ScoreSubmitThread, and onLoadSucceeded
 * brings the result back to the UI thread. A watched continue video puts the kept game back into
 * ModelStorage and reopens GameActivity at level_start 0, which resumes it.
 */
package com.evderia.numbersAddict;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Vector;

import com.amazon.ags.api.AmazonGamesClient;
import com.evderia.numbersAddict.model.Difficulty;
import com.evderia.numbersAddict.model.ModelStorage;
import com.evderia.numbersAddict.model.NaModel;
import com.evderia.numbersAddict.model.Score;
import com.evderia.numbersAddict.model.ScoreTable;
import com.evderia.numbersAddict.model.StatsStore;
import com.evderia.numbersAddict.model.gameservices.GooglePlaySync;
import com.facebook.Request;
import com.facebook.Session;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.WebDialog;
import com.google.android.gms.common.api.k;
import com.jirbo.adcolony.ee;

public class GameOverActivity extends Activity implements View.OnClickListener, ee.Listener
{
	Difficulty gameMode;
	int level;
	int score;
	int oneShot;
	/**
	 * The games-played count for this difficulty, read right after this game is recorded.
	 */
	int addictScore;
	/**
	 * True while a submitted name is pending; refresh hides the top ten while it is set.
	 */
	boolean isBusy = false;
	ScoreSubmitter scoreSubmitter;
	EditText messageText;
	/**
	 * Left null here; isGameCircleConnected reports whether anything has assigned it since.
	 */
	AmazonGamesClient amazonGamesClient = null;
	UiLifecycleHelper facebookHelper;

	private FacebookSessionListener sessionListener;
	/**
	 * Null when ModelStorage held no game, and then no continue is offered.
	 */
	private NaModel endedModel;
	/**
	 * True only while the score qualifies for the local top ten and no name has been submitted.
	 */
	private boolean askName;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutResources.gameover);

		Bundle extras = getIntent().getExtras();
		gameMode = (Difficulty) extras.getSerializable("game_type");
		level = extras.getInt("level");
		score = extras.getInt("score");
		oneShot = extras.getInt("one_shot");
		// Extras missing from the intent come back as 0 through getInt.
		System.out.println("@@GameOver " + gameMode + " level " + level + " score " + score + " one shot " + oneShot);

		((TextView) findViewById(IdResources.textViewLevelValue)).setText(getString(AppResourceIds.Level) + " " + level);
		((TextView) findViewById(IdResources.textViewScoreValue)).setText(getString(AppResourceIds.Score) + " " + score);
		((TextView) findViewById(IdResources.textViewOneShotValue)).setText(getString(AppResourceIds.OneShot) + " " + oneShot);

		StatsStore statsStore = new StatsStore(this);
		// Recorded before any count is read below, so addictScore and the five-game check see the
		// store after this call.
		statsStore.recordGame(gameMode, score, level, oneShot);
		addictScore = statsStore.getStats(gameMode).getGamesPlayed();

		// The ended game is kept only for the continue offer: unless continued, no saved game remains.
		endedModel = ModelStorage.loadSavedModel(this);
		// Loading must come before clearing, otherwise endedModel would always be null.
		ModelStorage.clearSavedModel(this);

		// Built once with this game's mode and score, so the submitted name is the only thing that
		// varies.
		scoreSubmitter = new ScoreSubmitter(this, gameMode, score, new GameOverResultListener(this));
		// Worked out before the first refresh, so the name entry is already visible when the
		// screen first appears.
		askName = new ScoreTable(this).getScores(gameMode).qualifies(score);
		refresh();

		sessionListener = new FacebookSessionListener(this);
		facebookHelper = new UiLifecycleHelper(this, sessionListener);

		findViewById(IdResources.button1).setOnClickListener(this);
		findViewById(IdResources.button2).setOnClickListener(this);
		findViewById(IdResources.buttonFbk).setOnClickListener(this);
		findViewById(IdResources.buttonTwitter).setOnClickListener(this);

		// ----- game services -----
		AmazonGamesClient.initialize(this, new GameOverGameCircleCallback(this));
		// Results are sent only when isGooglePlaySignedIn is true at this moment; nothing here
		// retries them later.
		if (isGooglePlaySignedIn()) {
			GooglePlaySync gpgs = new GooglePlaySync(getGooglePlayClient());
			gpgs.submitScore(gameMode, score);
			gpgs.submitMaxLevel(gameMode, level);
			gpgs.submitOneShot(oneShot);
			gpgs.incrementAddictAchievement(gameMode);
		}

		// The interstitial choice is handed the same StatsStore that this game was just recorded
		// in.
		ChartboostAds ads = new ChartboostAds();
		ads.init(this);
		ads.startSession();
		ads.maybeShowInterstitial(statsStore);

		// The continue offer comes at most once a day after the last answer; otherwise every fifth
		// game asks for a rating.
		if (endedModel != null && Calendar.getInstance().getTimeInMillis() - statsStore.getRewardedVideoTimestamp() > DateUtils.DAY_IN_MILLIS) {
			// Activity.runOnUiThread runs the action at once when called on the UI thread, as it
			// is here in onCreate.
			runOnUiThread(new ShowAdColonyDialogRunnable(this));
		} else if (!getSharedPreferences("NaRate", MODE_PRIVATE).getBoolean("dontshowagain", false) && statsStore.getTotalGames() % 5 == 0) {
			showRateDialog();
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Name submission: askName and isBusy change before refresh, so the entry and the top ten
		// are both hidden while the thread runs.
		if (id == IdResources.button1) {
			askName = false;
			isBusy = true;
			refresh();
			// The name is read from the field here on the UI thread and passed in as a string, so
			// the thread never touches the view.
			new ScoreSubmitThread(this, ((EditText) findViewById(IdResources.editTextPseudo)).getText().toString()).start();
		} else if (id == IdResources.button2) {
			Intent intent = new Intent(this, NumbersAddictActivity.class);
			// CLEAR_TOP goes back to the menu already in the task and removes the screens above
			// it, and finish closes this one as well.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
		} else if (id == IdResources.buttonFbk) {
			// The second argument lets the sign-in screen open; the listener gets the session
			// state changes.
			Session.openActiveSession(this, true, sessionListener);
		} else if (id == IdResources.buttonTwitter) {
			// Kept in a field, not a local, because the editor has to outlive onClick while the
			// dialog stays open.
			messageText = new EditText(this);
			messageText.setText(getString(AppResourceIds.ShareScores) + " " + score);
			new AlertDialog.Builder(this).setTitle(AppResourceIds.ShareScores).setView(messageText)
				.setPositiveButton(AppResourceIds.OK, new ShareDialogClickListener(this))
				.setNegativeButton(android.R.string.cancel, new CancelDialogClickListener(this)).show();
		}
	}

	/**
	 * Shows the name entry while a top ten score waits for a name, nothing while it is being
	 * submitted, and the top ten otherwise.
	 */
	void refresh() {
		int entry = askName ? View.VISIBLE : View.GONE;
		findViewById(IdResources.textViewCongratulations).setVisibility(entry);
		findViewById(IdResources.textViewPseudo).setVisibility(entry);
		findViewById(IdResources.editTextPseudo).setVisibility(entry);
		findViewById(IdResources.button1).setVisibility(entry);

		TextView topTen = (TextView) findViewById(IdResources.textViewYourTopTen);
		// Visible only when neither the name entry nor a pending submission is shown.
		topTen.setVisibility(askName || isBusy ? View.GONE : View.VISIBLE);
		String text = getString(AppResourceIds.YourTopTen);
		// Read from storage on every refresh, so a score inserted by ScoreSubmitter shows up next
		// time.
		Vector<Score> scores = new ScoreTable(this).getScores(gameMode).getScores();
		for (int i = 0; i < scores.size(); ++i) {
			// Each row takes the form "\n1. pseudo  value": its rank counts from 1, with two
			// spaces before the value.
			text += "\n" + (i + 1) + ". " + scores.get(i).getPseudo() + "  " + scores.get(i).getValue();
		}
		topTen.setText(text);
	}

	/**
	 * Goes through runOnUiThread because refresh touches views and the caller may not be on the UI
	 * thread.
	 */
	void onLoadSucceeded() {
		runOnUiThread(new ClearFlagAndRefreshRunnable(this));
	}

	k getGooglePlayClient() {
		return ((NumbersAddictApplication) getApplication()).getGoogleApiClient();
	}

	boolean isGooglePlaySignedIn() {
		return getGooglePlayClient().c();
	}

	boolean isGameCircleConnected() {
		// True once anything has assigned the client; it says nothing about the connection later
		// on.
		return amazonGamesClient != null;
	}

	void shareScreen(String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		// The chooser lets the user pick any app that accepts plain text, titled with the
		// ShareScores string.
		startActivity(Intent.createChooser(intent, getString(AppResourceIds.ShareScores)));
	}

	/**
	 * Registers the player and uploads the weekly score, then offers the feed post.
	 */
	void onSessionOpened(Session session) {
		// executeAsync keeps the me request off the UI thread; the registration callback gets the
		// score along with the session.
		Request.newMeRequest(session, new FacebookRegistrationCallback((NumbersAddictApplication) getApplication(), session, score)).executeAsync();

		Bundle params = new Bundle();
		params.putString("name", getString(AppResourceIds.FacebookIjustGot) + " " + score);
		params.putString("caption", getString(AppResourceIds.FacebookThisGameIs));
		params.putString("description", getString(AppResourceIds.FacebookMoreInfo));
		// The feed dialog is built from the same session, with its name line ending in the score.
		new WebDialog.FeedDialogBuilder(this, session, params).setOnCompleteListener(new FacebookPostCompleteListener(this)).build().show();
	}

	protected void showRateDialog() {
		// One editor is shared by the buttons that set dontshowagain; this method never commits
		// it.
		SharedPreferences.Editor editor = getSharedPreferences("NaRate", MODE_PRIVATE).edit();
		Dialog dialog = new Dialog(this);
		dialog.setTitle(AppResourceIds.RateTitle);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		addRateButton(layout, AppResourceIds.RateNow, new RateNowClickListener(this, editor, dialog));
		// Remind only closes the dialog, so it comes back on the next game whose total is a
		// multiple of 5.
		addRateButton(layout, AppResourceIds.RateRemind, new DismissDialogClickListener(this, dialog));
		addRateButton(layout, AppResourceIds.RateNo, new DontShowAgainClickListener(this, editor, dialog));
		dialog.setContentView(layout);
		dialog.show();
	}

	private void addRateButton(LinearLayout layout, int text, View.OnClickListener listener) {
		Button button = new Button(this);
		button.setText(text);
		button.setOnClickListener(listener);
		layout.addView(button);
	}

	void onDialogClosed() {
		// Opens the store listing through a market URI built from this app's own package name.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
	}

	/**
	 * The continue video was watched: the ended game resumes with its top rows cleared.
	 */
	@Override
	public void onVideoWatched(ee ad) {
		System.out.println("@@PI continue video watched");
		// Recorded before the game is rebuilt, ahead of any other step.
		new StatsStore(this).recordRewardedVideoAccepted();
		// Changes the kept model in place with clearBottomRows(3) before it is stored.
		endedModel.clearBottomRows(3);
		// Must be stored before GameActivity starts, because its level 0 path reads ModelStorage
		// in onCreate.
		ModelStorage.saveModel(this, endedModel);

		Intent intent = new Intent(this, GameActivity.class);
		intent.putExtra("game_type", gameMode);
		// Level 0 sends GameActivity to the resume path rather than a new game.
		intent.putExtra("level_start", 0);
		startActivity(intent);
		finish();
	}
}
