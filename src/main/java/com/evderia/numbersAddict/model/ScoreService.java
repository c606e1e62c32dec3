/*
 * Keeps one lazily created shared instance. Each submitScore call starts a new ScoreUploadTask
 * with the score and user id packed into a ScoreUploadParams.
 */
package com.evderia.numbersAddict.model;

/**
 * Sends the Facebook player's weekly score, off the UI thread through ScoreUploadTask.
 */
public class ScoreService {
	
	private static ScoreService instance = null;
	
	protected ScoreService() {}
	
	public static ScoreService getInstance() {
		
		if (instance == null) {
			instance = new ScoreService();
		}
		
		return instance;
	}
	
	public void submitScore(int score, String userId) {
		new ScoreUploadTask(this).execute(new ScoreUploadParams(this, score, userId));
	}
}
