/*
 * Lets the player choose a starting level for the difficulty passed in the launching intent's
 * game_type extra. onCreate labels each level row, sets its bubble number and click listener,
 * colors the background, and then enables only the rows that the stored best level has reached. If
 * a saved model is flagged in preferences, it opens GameActivity at once at level 0 instead of
 * waiting for a choice. startGame hands the difficulty and start level to GameActivity.
 */
package com.evderia.numbersAddict;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.evderia.numbersAddict.model.Difficulty;
import com.evderia.numbersAddict.model.StatsStore;
import com.evderia.numbersAddict.ui.RoundPanelView;

public class StartLevelChoiceActivity extends Activity 
{   
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutResources.startlevelchoice);
		
		Bundle extras = getIntent().getExtras();
		// The intent must carry extras with game_type, or this line throws; startGame and
		// updateLevelButtons both read gameType later.
		gameType = (Difficulty) extras.getSerializable("game_type");
		
		View view1 = findViewById(IdResources.level1button);
		View view10 = findViewById(IdResources.level10button);
		View view20 = findViewById(IdResources.level20button);
		View view50 = findViewById(IdResources.level50button);
		View view75 = findViewById(IdResources.level75button);
		View view100 = findViewById(IdResources.level100button);

		// The level 75 row is optional in the layout, so each use of it is null-checked; the other
		// five rows are assumed present.
		if (view75 != null) {
			RoundPanelView score75View = ((RoundPanelView) view75.findViewById(IdResources.roundPanelBubble));
			score75View.setBubbleNumber(8);
			Button button75 = (Button) view75.findViewById(IdResources.buttonLevel);
			button75.setText("Level 75");
			button75.setOnClickListener(new StartLevel75Listener(this));
		}		
		
		RoundPanelView score1View = (RoundPanelView) view1.findViewById(IdResources.roundPanelBubble);
		RoundPanelView score10View = (RoundPanelView) view10.findViewById(IdResources.roundPanelBubble);
		RoundPanelView score20View = (RoundPanelView) view20.findViewById(IdResources.roundPanelBubble);
		RoundPanelView score50View = (RoundPanelView) view50.findViewById(IdResources.roundPanelBubble);
		RoundPanelView score100View = (RoundPanelView) view100.findViewById(IdResources.roundPanelBubble);
		// Bubble numbers 5 to 9 go with levels 1, 10, 20, 50 and 100; the 75 row shares 8 with
		// level 50.
		score1View.setBubbleNumber(5);
		score10View.setBubbleNumber(6);
		score20View.setBubbleNumber(7);
		score50View.setBubbleNumber(8);
		score100View.setBubbleNumber(9);

		// ----- buttons -----
		Button button1 = (Button) view1.findViewById(IdResources.buttonLevel);
		Button button10 = (Button) view10.findViewById(IdResources.buttonLevel);
		Button button20 = (Button) view20.findViewById(IdResources.buttonLevel);
		Button button50 = (Button) view50.findViewById(IdResources.buttonLevel);
		Button button100 = (Button) view100.findViewById(IdResources.buttonLevel);
		button1.setText("Level 1");
		button10.setText("Level 10");
		button20.setText("Level 20");
		button50.setText("Level 50");
		button100.setText("Level 100");
		button1.setOnClickListener(new StartLevel1Listener(this));
		button10.setOnClickListener(new StartLevel10Listener(this));
		button20.setOnClickListener(new StartLevel20Listener(this));
		button50.setOnClickListener(new StartLevel50Listener(this));
		button100.setOnClickListener(new StartLevel100Listener(this));

		// The 75 row is set up a second time, and setOnClickListener replaces the earlier
		// listener, so clicks reach StartLevel75SecondListener.
		if (view75 != null) {
			RoundPanelView score75View = ((RoundPanelView) view75.findViewById(IdResources.roundPanelBubble));
			score75View.setBubbleNumber(8);
			Button button75 = (Button) view75.findViewById(IdResources.buttonLevel);
			button75.setText("Level 75");
			button75.setOnClickListener(new StartLevel75SecondListener(this));
		}		
		
		// ----- background -----
		int bgcolor = Color.rgb(60, 60, 60);

		if (NumbersAddictApplication.useThemedGraphics()) {
			bgcolor = NumbersAddictApplication.getBackgroundColor(); 
		} 

		// The background goes on the root view, reached through any child view.
		View rootView = view1.getRootView();
		rootView.setBackgroundColor(bgcolor);
		
		// Runs after all buttons are wired, so the enabled state reflects the stored best level
		// for this difficulty.
		updateLevelButtons();

		SharedPreferences preferences = getSharedPreferences("model", MODE_PRIVATE);

		// hasSavedModel defaults to false, so with no stored flag the screen simply waits for a
		// choice.
		if (preferences.getBoolean("hasSavedModel", false)) {
			startGame(0);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	/**
	 * Starts GameActivity with request code 0, passing game_type and level_start as extras.
	 */
	protected void startGame(int level) {
		Intent intent = new Intent(StartLevelChoiceActivity.this, GameActivity.class);
		intent.putExtra("game_type", gameType);
		intent.putExtra("level_start", level);
		startActivityForResult(intent, 0);
	}

	/**
	 * Each level button is unlocked once the best level reaches its number; level 1 is never
	 * touched here and stays enabled. Example: a best of 60 enables 10, 20 and 50 and leaves 75
	 * and 100 disabled.
	 */
	protected void updateLevelButtons() {
		StatsStore store = new StatsStore(this);
		// The best level is read fresh from StatsStore for the current difficulty on each call.
		int maxLevel = store.getStats(gameType).getMaxLevel();
		boolean hasLevel10 = (maxLevel >= 10);
		boolean hasLevel20 = (maxLevel >= 20);
		boolean hasLevel50 = (maxLevel >= 50);
		boolean hasLevel100 = (maxLevel >= 100);

		View level10View = findViewById(IdResources.level10button);
		View level20View = findViewById(IdResources.level20button);
		View level50View = findViewById(IdResources.level50button);
		View level100View = findViewById(IdResources.level100button);

		Button button10 = (Button) level10View.findViewById(IdResources.buttonLevel);
		Button button20 = (Button) level20View.findViewById(IdResources.buttonLevel);
		Button button50 = (Button) level50View.findViewById(IdResources.buttonLevel);
		Button button100 = (Button) level100View.findViewById(IdResources.buttonLevel);


		setLevelButtonState(button10, hasLevel10);
		setLevelButtonState(button20, hasLevel20);
		setLevelButtonState(button50, hasLevel50);
		setLevelButtonState(button100, hasLevel100);

		// the level 75 button may be absent from the layout
		View level75View = findViewById(IdResources.level75button);
		if (level75View != null) {
			Button button75 = (Button) level75View.findViewById(IdResources.buttonLevel);
			boolean hasLevel75 = (maxLevel >= 75);

			setLevelButtonState(button75, hasLevel75);
		}
	}

	/**
	 * Text color and enabled state always change together: white and enabled when unlocked, dark
	 * gray and disabled when locked.
	 */
	protected void setLevelButtonState(Button button, boolean enabled) {
		button.setTextColor(enabled ? Color.WHITE : Color.DKGRAY);
		button.setEnabled(enabled);
	}

	/**
	 * Set in onCreate from the intent before any other method here reads it.
	 */
	private Difficulty gameType;
}
