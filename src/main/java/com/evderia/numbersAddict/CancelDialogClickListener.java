/*
 * Handles a dialog button by doing nothing, so the click runs no code of its own.
 */
package com.evderia.numbersAddict;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {
	final GameOverActivity activity;
	
	CancelDialogClickListener(GameOverActivity a) {
		activity = a;
	}
	
	public void onClick(DialogInterface dialog, int which) {
	}

}
