/*
 * Pause screen. Continue closes it so the game underneath returns. Main menu clears back to the
 * existing menu activity, which also closes the game; the game was already stored by
 * GameActivity.onPause.
 */
package com.evderia.numbersAddict;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

/**
 * Continue returns to the paused game; Main menu leaves it saved for the level choice to resume.
 */
public class GamePauseActivity extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutResources.pause);
		
		// The menu below the game in the stack comes back to the top, closing this screen and the game.
		Intent menu = new Intent(this, NumbersAddictActivity.class);
		// CLEAR_TOP reuses the menu instance already in the stack instead of stacking a new one.
		menu.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// button1 continues and button2 opens the menu.
		findViewById(IdResources.button1).setOnClickListener(new PauseContinueListener(this));
		findViewById(IdResources.button2).setOnClickListener(new ScreenClickListener(this, menu));
	}
}
