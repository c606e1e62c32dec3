// Stand-in for the Facebook Android SDK 3.x: the "me" request answers the user that the run names in the
// system property facebook.user.id, or no user when none is named.
package com.facebook;

import com.facebook.model.GraphUser;

public class Request {
	private final GraphUserCallback callback;

	private Request(GraphUserCallback callback) {
		this.callback = callback;
	}

	public interface GraphUserCallback {
		void onCompleted(GraphUser user, Response response);
	}

	public static Request newMeRequest(Session session, GraphUserCallback callback) {
		return new Request(callback);
	}

	/**
	 * Calls back synchronously, whereas the SDK runs the request in the background and calls back
	 * later.
	 */
	public void executeAsync() {
		final String userId = System.getProperty("facebook.user.id");
		GraphUser user = null;
		if (userId != null) {
			user = new GraphUser() {
				public String getId() {
					return userId;
				}
			};
		}
		callback.onCompleted(user, new Response());
	}
}
