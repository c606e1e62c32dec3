/*
 * Dismisses the Dialog given at construction whenever the view it listens to is clicked.
 */
package com.evderia.numbersAddict;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements android.view.View.OnClickListener {
	final GameOverActivity activity;
	private final Dialog dialog;
	
	DismissDialogClickListener(GameOverActivity a, Dialog d) {
    	activity = a;
    	dialog = d;
	}
	
    public void onClick(View view) 
    {
        dialog.dismiss();
    }

}
