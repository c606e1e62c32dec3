// Stand-in for the Facebook Android SDK 3.x: the one state the stand-in session reaches.
package com.facebook;

public enum SessionState {
	OPENED
}
