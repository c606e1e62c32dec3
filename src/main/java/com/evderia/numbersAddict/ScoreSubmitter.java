/*
 * Submits a game over score: it inserts the score under the given name into the local table for
 * its difficulty, saves every table, reports the score through the ScoreReporter singleton, then
 * calls the callback with the name. Everything except the name is fixed at construction.
 */
package com.evderia.numbersAddict;

import android.content.Context;

import com.evderia.numbersAddict.callback.LoadCallback;
import com.evderia.numbersAddict.model.Difficulty;
import com.evderia.numbersAddict.model.Score;
import com.evderia.numbersAddict.model.ScoreReporter;
import com.evderia.numbersAddict.model.ScoreTable;

/**
 * Stores the game over score under the player's name in the local top ten, reports it to the
 * global scores and answers the callback.
 */
class ScoreSubmitter {
	private final Context context;
	private final Difficulty difficulty;
	private final int score;
	private final LoadCallback callback;

	ScoreSubmitter(Context context, Difficulty difficulty, int score, LoadCallback callback) {
		this.context = context;
		this.difficulty = difficulty;
		this.score = score;
		this.callback = callback;
	}

	void submit(String name) {
		ScoreTable table = new ScoreTable(context);
		// Insert only changes the table loaded here; saveAll below is what persists it.
		table.getScores(difficulty).insertScore(new Score(score, name));
		table.saveAll();

		// Reported after the local save, so the local top ten keeps the score whatever the report
		// does.
		ScoreReporter.getInstance().reportScore(score, difficulty, name);
		// Called with the name on every pass through submit; no failure path is taken here.
		callback.onSuccess(name);
	}
}
