/*
 * Rating dialog's rate-now button. It commits the dontshowagain flag in the NaRate preferences
 * that GameOverActivity checks, closes the dialog and has the activity open the store listing.
 */
package com.evderia.numbersAddict;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

class RateNowClickListener implements android.view.View.OnClickListener {
	final GameOverActivity activity;
	private final SharedPreferences.Editor editor;
    private final Dialog dialog;
    
    RateNowClickListener(GameOverActivity a, SharedPreferences.Editor e, Dialog d) {
    	activity = a;
    	editor = e;
        dialog = d;
    }

    /**
     * A null editor still dismisses the dialog; only the preference write is skipped.
     */
    public void onClick(View view) 
    {
        if(editor != null)
        {
            editor.putBoolean("dontshowagain", true);
            // commit writes synchronously, so the flag is stored before the dialog closes.
            editor.commit();
        }
        dialog.dismiss();
        // Called after dismiss, so the store opens with the dialog already gone.
        activity.onDialogClosed();
    }
}
