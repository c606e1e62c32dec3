/*
 * Main menu button handler that starts a game of the one difficulty fixed when the handler was
 * built.
 */
package com.evderia.numbersAddict;

import android.view.View;

import com.evderia.numbersAddict.model.Difficulty;

/**
 * Starts a game of one difficulty from the main menu.
 */
class DifficultyClickListener implements View.OnClickListener {

	final NumbersAddictActivity numbersAddictActivity;
	final Difficulty difficulty;

	DifficultyClickListener(NumbersAddictActivity numbersAddictActivity, Difficulty difficulty) {
		this.numbersAddictActivity = numbersAddictActivity;
		this.difficulty = difficulty;
	}

	public void onClick(View src) {
		// startGame decides whether the instructions or the level choice open first.
		numbersAddictActivity.startGame(difficulty);
	}
}
