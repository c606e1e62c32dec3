/*
 * Application object that keeps the app context and the theme settings in static fields for code
 * with no Activity at hand. onCreate reads the custom* string resources once, as booleans, colors,
 * a float and a comma list of bubble colors, so the static getters return defaults until it has
 * run. It also builds the Google API client, which the activities reach through
 * getGoogleApiClient.
 */
package com.evderia.numbersAddict;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;

import com.facebook.Session;
import com.facebook.UiLifecycleHelper;
import com.google.android.gms.common.api.k;

/**
 * Holds the application context, the Google Play client, the Facebook session and the
 * customization settings read once from the custom* string resources.
 */
public class NumbersAddictApplication extends Application {
	/**
	 * Set in onCreate; getAppContext returns null before that.
	 */
	private static Context context;
	
	private static boolean customUse;
	private static int backgroundColor;
	private static int panelColor;
	private static int gridTopColor;
	private static int gridBottomColor;
	private static boolean hasGrid5x9;
	/**
	 * Parsed from customGridBorderRatio as a plain float.
	 */
	private static float gridMarginRatio;
	// Nine 0xRRGGBB colors, one per bubble value 1 to 9; empty when the text names none.
	private static int[] bubbleColors = new int[0];
	
	private k googleApiClient;
	private Session facebookSession;
	private UiLifecycleHelper facebookHelper;
	
	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
		
		// Boolean.parseBoolean gives true only for "true" in any case; any other text gives false.
		customUse = Boolean.parseBoolean(getString(AppResourceIds.customUse));
		// Color.parseColor throws IllegalArgumentException on text it cannot read, so a malformed
		// color resource stops onCreate.
		backgroundColor = Color.parseColor(getString(AppResourceIds.customBgColor));
		panelColor = Color.parseColor(getString(AppResourceIds.customPanelBgColor));
		gridTopColor = Color.parseColor(getString(AppResourceIds.customGridTopColor));
		gridBottomColor = Color.parseColor(getString(AppResourceIds.customGridBottomColor));
		hasGrid5x9 = Boolean.parseBoolean(getString(AppResourceIds.customHasGrid5x9));
		// Float.parseFloat throws NumberFormatException on text that is not a number.
		gridMarginRatio = Float.parseFloat(getString(AppResourceIds.customGridBorderRatio));
		// Trimmed first, so a blank resource keeps the empty array and useCustomColors stays
		// false.
		String bubbleColorText = getString(AppResourceIds.customBubbleColor).trim();
		if (bubbleColorText.length() > 0) {
			// Each comma gives one entry, so the array length is the number of entries written,
			// not fixed at nine.
			String[] colors = bubbleColorText.split(",");
			bubbleColors = new int[colors.length];
			for (int i = 0; i < colors.length; ++i) {
				// The mask drops alpha: "#80FF0000" parses to 0x80FF0000 and is stored as
				// 0xFF0000.
				bubbleColors[i] = Color.parseColor(colors[i].trim()) & 0xFFFFFF;
			}
		}
		
		googleApiClient = new k(this);
		googleApiClient.b();
	}
	
	public static Context getAppContext() {
		return context;
	}
	
	public static boolean useThemedGraphics() {
		return customUse;
	}
	
	public static int getBackgroundColor() {
		return backgroundColor;
	}
	
	public static int getPanelColor() {
		return panelColor;
	}
	
	public static int getGridTopColor() {
		return gridTopColor;
	}
	
	public static int getGridBottomColor() {
		return gridBottomColor;
	}
	
	public static boolean useGridImage() {
		// The grid image needs the custom theme on as well as its own flag.
		return customUse && hasGrid5x9;
	}
	
	public static float getGridMarginRatio() {
		return gridMarginRatio;
	}
	
	public static boolean useCustomColors() {
		// Custom bubble colors need the theme on and at least one parsed color.
		return customUse && bubbleColors.length > 0;
	}
	
	/**
	 * 0xRRGGBB of a bubble value; 0 (black) outside 1 to 9.
	 */
	public static int getBubbleColor(int value) {
		// The bound is the number of parsed colors. With nine colors, value 3 returns
		// bubbleColors[2], while values 0 and 10 return 0. With six colors, 7 also returns 0.
		if (value < 1 || value > bubbleColors.length) {
			return 0;
		}
		return bubbleColors[value - 1];
	}
	
	public k getGoogleApiClient() {
		return googleApiClient;
	}
	
	public void setFacebookSession(Session session, UiLifecycleHelper helper) {
		facebookSession = session;
		facebookHelper = helper;
	}
}
