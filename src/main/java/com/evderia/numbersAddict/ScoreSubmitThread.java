/*
 * Submits a score string off the calling thread; any exception from submit is caught and dropped.
 */
package com.evderia.numbersAddict;

class ScoreSubmitThread extends Thread {
	final GameOverActivity activity;
	private final String value;
	
	ScoreSubmitThread(GameOverActivity a, String val) {
		activity = a;
		value = val;
	}
	
	public void run() {
		try {
			activity.scoreSubmitter.submit (value);
		}
		catch (Exception e) {
		}
	}
}
