/*
 * Holds the origin code and the access token that FbkRegisterTask puts in its request.
 */
package com.evderia.numbersAddict.model;

class FbkRegisterParams {
	
	final FacebookService service;
	int origin;
	String token;
	
	public FbkRegisterParams(FacebookService service, int origin, String token) {
		super();
		this.service = service;
		this.origin = origin;
		this.token = token;
	}
	
	

}
