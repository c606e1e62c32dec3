// Stand-in for the Facebook Android SDK 3.x, which no registry here serves: no network and no login screen;
// a session opens when asked, with a token of its own.
package com.facebook;

import android.app.Activity;

public class Session {
	private static int sessionCount = 0;

	private final String accessToken;

	private Session() {
		accessToken = "token" + (++sessionCount);
	}

	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	/**
	 * Ignores allowLoginUI and opens at once, whereas the SDK's session opens later, after login.
	 */
	public static Session openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
		Session session = new Session();
		callback.call(session, SessionState.OPENED, null);
		return session;
	}

	public boolean isOpened() {
		return true;
	}

	public String getAccessToken() {
		return accessToken;
	}
}
