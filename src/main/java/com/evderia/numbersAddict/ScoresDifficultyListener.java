/*
 * Scores screen button handler that passes one fixed difficulty to ScoresActivity.setDifficulty,
 * which redraws the list.
 */
package com.evderia.numbersAddict;

import android.view.View;

import com.evderia.numbersAddict.model.Difficulty;

/**
 * Shows the scores of one difficulty.
 */
class ScoresDifficultyListener implements View.OnClickListener {

	final ScoresActivity scoresActivity;
	final Difficulty difficulty;

	ScoresDifficultyListener(ScoresActivity scoresActivity, Difficulty difficulty) {
		this.scoresActivity = scoresActivity;
		this.difficulty = difficulty;
	}

	public void onClick(View src) {
		scoresActivity.setDifficulty(difficulty);
	}
}
