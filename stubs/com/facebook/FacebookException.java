// Stand-in for the Facebook Android SDK 3.x, which no registry here serves: only what the game calls.
package com.facebook;

public class FacebookException extends RuntimeException {
	public FacebookException(String message) {
		super(message);
	}
}
