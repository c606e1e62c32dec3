/*
 * Generic button handler that starts the activity of the intent it was given, so one class serves
 * every plain navigation button.
 */
package com.evderia.numbersAddict;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the screen the given intent names.
 */
class ScreenClickListener implements View.OnClickListener {

	final Activity activity;
	final Intent intent;

	ScreenClickListener(Activity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	public void onClick(View src) {
		// The same intent object is reused on each click, with the fixed request code 0.
		activity.startActivityForResult(intent, 0);
	}
}
