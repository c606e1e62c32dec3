/*
 * Builds and shows the game-over continue prompt. It inflates a layout and adds an OK button wired
 * to AdColonyContinueClickListener and a RateNo-labelled button wired to
 * ContinueRefusedClickListener; both listeners hold this runnable.
 */
package com.evderia.numbersAddict;

import android.app.AlertDialog;
import android.view.LayoutInflater;

class ShowAdColonyDialogRunnable implements Runnable {

	final GameOverActivity gameOverActivity;

	ShowAdColonyDialogRunnable(GameOverActivity gameOverActivity) {
		this.gameOverActivity = gameOverActivity;
	}

	@Override
	public void run() {
		System.out.println("@@PI Display adcolony dialog");

		LayoutInflater inflater = gameOverActivity.getLayoutInflater();

		AlertDialog.Builder builder = new AlertDialog.Builder(gameOverActivity);
		builder.setView(inflater.inflate(LayoutResources.gameovercontinue, null))
		// Add buttons
		.setPositiveButton(AppResourceIds.OK, new AdColonyContinueClickListener(this)).setNegativeButton(AppResourceIds.RateNo, 
				new ContinueRefusedClickListener(this));

		// Create the AlertDialog 
		AlertDialog dialog = builder.create();
		// Showing a dialog touches views, so this runnable must run on the UI thread.
		dialog.show();

	}

}
