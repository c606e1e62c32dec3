/*
 * Banner ad listener for the game screen. It paints the ad view dark gray once an ad loads or
 * opens, and logs the error code when loading fails.
 */
package com.evderia.numbersAddict;

import android.graphics.Color;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class GameAdListener extends AdListener {

	final GameActivity gameActivity;

	private AdView adView;

	public GameAdListener(GameActivity gameActivity, AdView adView) {
		super();
		this.gameActivity = gameActivity;
		this.adView = adView;
	}

	@Override
	public void onAdOpened() {
		// rgb(25, 25, 25) is a near-black gray; onAdLoaded sets the same color.
		int backgroundColor = Color.rgb(25, 25, 25);
		adView.setBackgroundColor(backgroundColor);
	}

	@Override
	public void onAdLoaded() {
		int backgroundColor = Color.rgb(25, 25, 25);
		adView.setBackgroundColor(backgroundColor);
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		System.out.println("@@@PI failed to receive ad (" + errorCode + ")");
	}
}
