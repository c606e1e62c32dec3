/*
 * Game screen that places a GameView under the banner ad and wires it to Google Play and
 * GameCircle. onCreate reads the difficulty and starting level from the intent, then picks the
 * game state: the restored bundle first, otherwise, for level 0 only, the game stored by
 * ModelStorage, wrapped as the "model" parcelable. onSaveInstanceState and onPause both ask the
 * view to write its state, and onPause also writes the model back to ModelStorage, which is what a
 * later level 0 start reads.
 */
package com.evderia.numbersAddict;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import com.amazon.ags.api.AmazonGamesClient;
import com.evderia.numbersAddict.model.Difficulty;
import com.evderia.numbersAddict.model.ModelStorage;
import com.evderia.numbersAddict.model.NaModel;
import com.evderia.numbersAddict.model.gameservices.AmazonGameCircleSync;
import com.evderia.numbersAddict.model.gameservices.GooglePlaySync;
import com.google.android.gms.ads.AdView;

/**
 * Hosts the game view under its banner. level_start 0 resumes the game kept by ModelStorage.
 */
public class GameActivity extends Activity
{
	/**
	 * Created in onCreate; the lifecycle methods below assume it exists.
	 */
	GameView gameView;
	AmazonGamesClient amazonGamesClient;
	AmazonGameCircleSync gameCircleSync;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutResources.game);
		
		Bundle extras = getIntent().getExtras();
		// Extras are read without a null check, so every caller must send game_type and
		// level_start.
		Difficulty gameType = (Difficulty) extras.getSerializable("game_type");
		// getInt gives 0 when level_start is absent, which selects the resume path below.
		int level = extras.getInt("level_start");
		
		Bundle savedState = savedInstanceState;
		// A restored bundle always wins. A positive level always starts a new game, even when a
		// game is stored. Only a first creation at level 0 looks in ModelStorage, and if nothing
		// is stored the view gets a null state.
		if (savedState == null && level == 0) {
			NaModel model = ModelStorage.loadSavedModel(this);
			if (model != null) {
				savedState = new Bundle();
				// Stored under the same "model" key that the view's saved state is read from.
				savedState.putParcelable("model", model);
			}
		}
		
		GooglePlaySync googlePlaySync = new GooglePlaySync(((NumbersAddictApplication) getApplication()).getGoogleApiClient());
		gameCircleSync = new AmazonGameCircleSync(null);
		// The full board of 9 rows is played on every difficulty.
		gameView = new GameView(this, null, gameType, level, savedState, false, googlePlaySync, gameCircleSync);
		((ViewGroup) findViewById(IdResources.gameLayout)).addView(gameView);
		
		// The ad listener gets the activity and the ad view it watches; loading starts only after
		// the listener is set.
		AdView adView = (AdView) findViewById(IdResources.adView);
		adView.setAdListener(new GameAdListener(this, adView));
		adView.loadAd();
		
		AmazonGamesClient.initialize(this, new GameActivityGameCircleCallback(this));
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		gameView.saveState(outState);
	}
	
	/**
	 * The game is kept both for the view, which rebuilds its stopped thread from it, and in
	 * ModelStorage, so the level choice resumes it.
	 */
	@Override
	protected void onPause()
	{
		super.onPause();
		Bundle state = new Bundle();
		gameView.saveState(state);
		gameView.setSavedState(state);
		// The model is taken from the game thread after the view has saved, so ModelStorage gets
		// the same game that the bundle holds.
		ModelStorage.saveModel(this, gameView.getGameThread().model);
	}
}
