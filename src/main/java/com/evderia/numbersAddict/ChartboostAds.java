/*
 * Wraps the Chartboost SDK's shared ad object. init must run first: it fetches the shared instance
 * and starts it with the app id and signature read from string resources. Until then, startSession
 * and maybeShowInterstitial dereference a null field.
 */
package com.evderia.numbersAddict;

import android.app.Activity;

import com.evderia.numbersAddict.model.StatsStore;
import com.chartboost.sdk.Chartboost;

public class ChartboostAds {
	private Chartboost chartboost = null;
	private boolean adsEnabled = true;
	
	public void init(Activity context) {
		// ----- create the Chartboost object -----
		chartboost = Chartboost.sharedChartboost();
		String appId = context.getResources().getText(AppResourceIds.chartboostAppId).toString();
		String appSignature = context.getResources().getText(AppResourceIds.chartboostAppSignature).toString();

		// ----- initialize the Chartboost object -----
		chartboost.onCreate(context, appId, appSignature, null);
	}
	
	public void startSession() {
		chartboost.startSession();
	}

	public void maybeShowInterstitial(StatsStore store) {
		// An interstitial is requested only when the total game count is a multiple of 3 (e.g. 3,
		// 6, 9, and also 0); adsEnabled starts true and nothing here changes it.
		if (this.adsEnabled && (store.getTotalGames() % 3 == 0)) {
			System.out.println("@@@ ask chartboost");
			chartboost.showInterstitial();
		}
	}
	
	public Chartboost getChartboost() {
		return chartboost;
	}
}
