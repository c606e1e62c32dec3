/*
 * A lazily created single instance that sends a score to ScoreSubmitTask only when it is strictly
 * above a fixed threshold for its difficulty.
 */
package com.evderia.numbersAddict.model;

public class ScoreReporter {
	
	private static ScoreReporter instance = null;
	
	protected ScoreReporter() {}
	
	public static ScoreReporter getInstance() {
		
		if (instance == null) {
			instance = new ScoreReporter();
		}
		
		return instance;
	}
	
	public void reportScore(int score, Difficulty difficulty, String playerName) {
		
		int threshold = 0;
		switch (difficulty) {
		case kEasy:
			threshold = 187000;
			break;
		case kMedium:
			threshold = 78000;
			break;
		case kExpert:
			threshold = 64000;
			break;
		}
		// Example: 80000 is sent on kMedium but not on kEasy.
		if (score > threshold) {
				// Submit
			new ScoreSubmitTask(this).execute(new ScoreReportParams(this, score, difficulty, playerName));
		}
	}

}
