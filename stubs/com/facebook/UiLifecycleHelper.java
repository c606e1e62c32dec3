// Stand-in for the Facebook Android SDK 3.x: keeps the activity's session callback.
package com.facebook;

import android.app.Activity;

public class UiLifecycleHelper {
	final Session.StatusCallback callback;

	/**
	 * Never calls the callback, whereas the SDK's helper calls it on session changes.
	 */
	public UiLifecycleHelper(Activity activity, Session.StatusCallback callback) {
		this.callback = callback;
	}
}
