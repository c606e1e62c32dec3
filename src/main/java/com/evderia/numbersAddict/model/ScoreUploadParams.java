/*
 * Holds the user id and score that ScoreUploadTask puts in its request.
 */
package com.evderia.numbersAddict.model;

class ScoreUploadParams {
	
	final ScoreService service;
	int score;
	String userId;
	
	public ScoreUploadParams(ScoreService service, int score, String userId) {
		super();
		this.service = service;
		this.score = score;
		this.userId = userId;
	}
	
	
	

}
