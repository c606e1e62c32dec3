// Stand-in for the AdColony video ad, under the obfuscated name the game calls: plays nothing and reports the
// video watched to its listener.
package com.jirbo.adcolony;

public class ee {
	public static int played = 0;

	private final String zoneId;
	private Listener listener = null;

	public interface Listener {
		void onVideoWatched(ee ad);
	}

	public ee(String zoneId) {
		this.zoneId = zoneId;
	}

	/** Sets the listener. */
	public ee a(Listener listener) {
		this.listener = listener;
		return this;
	}

	/** Plays the video. */
	public void i() {
		played++;
		if (listener != null) {
			listener.onVideoWatched(this);
		}
	}
}
