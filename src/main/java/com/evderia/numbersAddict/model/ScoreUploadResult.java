/*
 * The outcome of one upload; success holds only when the reply was HTTP 200.
 */
package com.evderia.numbersAddict.model;

class ScoreUploadResult {
	
	final ScoreService service;
	boolean success;
	int score;
	
	public ScoreUploadResult(ScoreService service, boolean success, int score) {
		super();
		this.service = service;
		this.success = success;
		this.score = score;
	}
}
