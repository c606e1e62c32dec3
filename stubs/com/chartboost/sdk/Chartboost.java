// Stand-in for the Chartboost ads SDK, which no registry here serves: shows no ad; counts the sessions and
// interstitials asked for.
package com.chartboost.sdk;

import android.app.Activity;

public class Chartboost {
	private static Chartboost instance = null;

	public int sessionsStarted = 0;
	public int interstitialsAsked = 0;

	public static Chartboost sharedChartboost() {
		if (instance == null) {
			instance = new Chartboost();
		}
		return instance;
	}

	/**
	 * Empty here, whereas Chartboost's onCreate keeps the app id, signature and delegate.
	 */
	public void onCreate(Activity activity, String appId, String appSignature, Object delegate) {
	}

	public void startSession() {
		sessionsStarted++;
	}

	public void showInterstitial() {
		interstitialsAsked++;
	}
}
