/*
 * Main menu. Three buttons start a game at easy, medium or expert through startGame. Three more
 * open scores, settings or the instructions. startGame checks StatsStore: before any game is
 * recorded it sends the player through the instructions, otherwise straight to the level choice,
 * and both carry the difficulty.
 */
package com.evderia.numbersAddict;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.evderia.numbersAddict.instructions.InstructionPage5;
import com.evderia.numbersAddict.model.Difficulty;
import com.evderia.numbersAddict.model.StatsStore;

/**
 * Main menu: the three difficulties, scores, settings and instructions.
 */
public class NumbersAddictActivity extends Activity 
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutResources.intro);

		// Buttons 1 to 3 map to easy, medium and expert in that order.
		findViewById(IdResources.button1).setOnClickListener(new DifficultyClickListener(this, Difficulty.kEasy));
		findViewById(IdResources.button2).setOnClickListener(new DifficultyClickListener(this, Difficulty.kMedium));
		findViewById(IdResources.button3).setOnClickListener(new DifficultyClickListener(this, Difficulty.kExpert));

		Intent instructions = new Intent(this, InstructionPage5.class);
		// False here, so opening the instructions from the menu does not lead on to a game.
		instructions.putExtra("instruction_then_play", false);
		findViewById(IdResources.button4).setOnClickListener(new ScreenClickListener(this, new Intent(this, ScoresIntroActivity.class)));
		findViewById(IdResources.button5).setOnClickListener(new ScreenClickListener(this, new Intent(this, SettingsActivity.class)));
		findViewById(IdResources.button6).setOnClickListener(new ScreenClickListener(this, instructions));
	}

	/**
	 * Opens the level choice for this difficulty; before the first game the instructions come
	 * first and lead there.
	 */
	protected void startGame(Difficulty difficulty) {
		Intent intent;
		// A total of zero recorded games means no game has ever ended, so first-time players see
		// the instructions.
		if (new StatsStore(this).getTotalGames() == 0) {
			intent = new Intent(this, InstructionPage5.class);
			// True tells the instructions to go on to play; game_type is put below for both paths.
			intent.putExtra("instruction_then_play", true);
		} else {
			intent = new Intent(this, StartLevelChoiceActivity.class);
		}
		intent.putExtra("game_type", difficulty);
		// The request code 0 is fixed and no result is handled in this activity.
		startActivityForResult(intent, 0);
	}
}
