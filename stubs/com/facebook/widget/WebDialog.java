// Stand-in for the Facebook Android SDK 3.x feed dialog: nothing is shown; each post is kept and answered
// with a new post id.
package com.facebook.widget;

import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.Session;

import java.util.ArrayList;
import java.util.List;

public class WebDialog {
	public static final List<Bundle> posts = new ArrayList<Bundle>();

	private final Bundle params;
	private final OnCompleteListener listener;

	private WebDialog(Bundle params, OnCompleteListener listener) {
		this.params = params;
		this.listener = listener;
	}

	public interface OnCompleteListener {
		void onComplete(Bundle values, FacebookException error);
	}

	/**
	 * Calls back at once with no error, whereas the SDK's dialog waits for the user and reports a
	 * cancel as an error.
	 */
	public void show() {
		posts.add(params);
		Bundle values = new Bundle();
		values.putString("post_id", "post" + posts.size());
		listener.onComplete(values, null);
	}

	public static class FeedDialogBuilder {
		private final Bundle params;
		private OnCompleteListener listener;

		public FeedDialogBuilder(Context context, Session session, Bundle params) {
			this.params = params;
		}

		public FeedDialogBuilder setOnCompleteListener(OnCompleteListener listener) {
			this.listener = listener;
			return this;
		}

		public WebDialog build() {
			return new WebDialog(params, listener);
		}
	}
}
