/*
 * Carries the score, difficulty and player name that ScoreReporter.reportScore hands to
 * ScoreSubmitTask.
 */
package com.evderia.numbersAddict.model;

class ScoreReportParams {
	final ScoreReporter reporter;
	int score;
	Difficulty difficulty;
	String playerName;
	public ScoreReportParams(ScoreReporter reporter, int score, Difficulty difficulty, String playerName) {
		super();
		this.reporter = reporter;
		this.score = score;
		this.difficulty = difficulty;
		this.playerName = playerName;
	}
	
	
	
}
