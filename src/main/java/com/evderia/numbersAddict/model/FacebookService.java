/*
 * Keeps one lazily created shared instance. Each registerUser call starts a new FbkRegisterTask
 * with the origin and token packed into an FbkRegisterParams.
 */
package com.evderia.numbersAddict.model;

/**
 * Registers the Facebook player with the game's server, off the UI thread through FbkRegisterTask.
 */
public class FacebookService {
	
	private static FacebookService instance = null;
	
	protected FacebookService() {}
	
	public static FacebookService getInstance() {
		
		if (instance == null) {
			instance = new FacebookService();
		}
		
		return instance;
	}
	
	public void registerUser(int origin, String token) {
		new FbkRegisterTask(this).execute(new FbkRegisterParams(this, origin, token));
	}
}
