/*
 * Button handler that records the "dontshowagain" preference as true and then closes its dialog.
 */
package com.evderia.numbersAddict;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

class DontShowAgainClickListener implements View.OnClickListener {

	final GameOverActivity gameOver;
	private final Dialog dialog;
	private final SharedPreferences.Editor editor;

	DontShowAgainClickListener(GameOverActivity gameOver, SharedPreferences.Editor editor, Dialog dialog) {
		this.gameOver = gameOver;
		this.editor = editor;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// With a null editor nothing is saved, but the dialog is still dismissed below. commit
		// writes the value synchronously before returning.
		if(editor != null){
			editor.putBoolean("dontshowagain", true);
			editor.commit();
		}
		dialog.dismiss();

	}

}
