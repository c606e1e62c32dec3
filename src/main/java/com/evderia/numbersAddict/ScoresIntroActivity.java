/*
 * Scores menu. Its buttons open the GameCircle leaderboards and achievements or the local and
 * global list screen. onCreate shows a progress dialog, starts GameCircle with a callback that has
 * this activity, and then runs a one-time Google Play achievement sync. The sync checks a fixed
 * set of achievement ids against StatsStore and ScoreTable and records in GooglePlaySyncState that
 * it is done.
 */
package com.evderia.numbersAddict;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.amazon.ags.api.AmazonGamesClient;
import com.evderia.numbersAddict.model.Difficulty;
import com.evderia.numbersAddict.model.ScoreTable;
import com.evderia.numbersAddict.model.StatsStore;
import com.evderia.numbersAddict.model.gameservices.GooglePlaySync;
import com.evderia.numbersAddict.model.gameservices.GooglePlaySyncState;
import com.google.android.gms.common.api.k;

/**
 * Scores menu: GameCircle leaderboards and achievements, and the local and global lists. Opening
 * it syncs the stored scores and stats to the game services once.
 */
public class ScoresIntroActivity extends Activity 
{
	/**
	 * Read by the leaderboard and achievement listeners; it holds null until something assigns it.
	 */
	AmazonGamesClient amazonGamesClient;
	
	/**
	 * Created in onCreate; hideProgress dismisses it.
	 */
	private ProgressDialog progressDialog;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutResources.scoresintro);

		View navBar = findViewById(IdResources.scoresIntroNavBar);
		((TextView) navBar.findViewById(IdResources.navBarTitle)).setText(AppResourceIds.Scores);
		navBar.findViewById(IdResources.buttonBack).setOnClickListener(new ScoresIntroCloseListener(this));

		findViewById(IdResources.buttonOfeintLeader).setOnClickListener(new LeaderboardsClickListener(this));
		findViewById(IdResources.buttonOfeintAchieve).setOnClickListener(new AchievementsClickListener(this));
		findViewById(IdResources.buttonLocalGlobalScore).setOnClickListener(new ScreenClickListener(this, new Intent(this, ScoresActivity.class)));

		// Shown before initialize, since the callback may answer at once and hide it.
		progressDialog = ProgressDialog.show(this, "", "Connecting to GameCircle");
		AmazonGamesClient.initialize(this, new ScoresIntroGameCircleCallback(this));

		syncGooglePlay();
	}

	void hideProgress() {
		progressDialog.dismiss();
	}

	/**
	 * Checks every achievement GooglePlaySync knows against the stored scores and stats, once per
	 * install.
	 */
	protected void syncGooglePlay() {
		k client = ((NumbersAddictApplication) getApplication()).getGoogleApiClient();
		// Leaves without syncing and without setting the flag, so a later visit tries again.
		if (!client.c()) {
			return;
		}
		GooglePlaySyncState syncState = new GooglePlaySyncState(this);
		// Once the flag is stored, later visits skip the whole sync.
		if (!syncState.isAchievementsSynced()) {
			System.out.println("@@PI Have to syn gp achievements"); 
			StatsStore statsStore = new StatsStore(this);
			ScoreTable scoreTable = new ScoreTable(this);
			GooglePlaySync sync = new GooglePlaySync(client);
			// Seven ids per difficulty: champion, guru, legend and the bubble ids for 6 to 9.
			// Three difficulties give 21 calls.
			for (Difficulty difficulty : Difficulty.values()) {
				sync.syncAchievement(statsStore, scoreTable, GooglePlaySync.championAchievementId(difficulty));
				sync.syncAchievement(statsStore, scoreTable, GooglePlaySync.guruAchievementId(difficulty));
				sync.syncAchievement(statsStore, scoreTable, GooglePlaySync.legendAchievementId(difficulty));
				// Bubble values 6 to 9 inclusive, four ids.
				for (int i=6 ; i<=9 ; ++i) {
					sync.syncAchievement(statsStore, scoreTable, GooglePlaySync.bubbleAchievementId(i, difficulty));
				}
			}
			// Four fixed ids that belong to no difficulty, checked the same way.
			for (String achievementId : new String[] {"CggI0ZXIrV0QAhAQ", "CggI0ZXIrV0QAhAR", "CggI0ZXIrV0QAhAS", "CggI0ZXIrV0QAhAT"}) {
				sync.syncAchievement(statsStore, scoreTable, achievementId);
			}
			// Set only after every call returns, so an exception partway through leaves the sync
			// to run again.
			syncState.setAchievementsSynced(true);
		}
	}
}
