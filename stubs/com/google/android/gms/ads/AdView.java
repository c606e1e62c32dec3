// Stand-in for the Google mobile ads SDK banner: an empty view that shows no ad; a load reports that no ad came.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public static final int ERROR_NO_AD = 3;

	private AdListener listener = null;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Fails synchronously and never loads, whereas the SDK's loadAd takes an AdRequest and reports
	 * later.
	 */
	public void loadAd() {
		if (listener != null) {
			listener.onAdFailedToLoad(ERROR_NO_AD);
		}
	}
}
