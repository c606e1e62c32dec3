/*
 * Reacts to session status changes: once the session is open, it stores it with the activity's
 * facebookHelper in the application object, then tells the activity.
 */
package com.evderia.numbersAddict;

import com.facebook.Session;
import com.facebook.SessionState;

class FacebookSessionListener implements Session.StatusCallback {
	final GameOverActivity activity;
	
	FacebookSessionListener(GameOverActivity a) {
		activity = a;
	}

	@Override
	public void call(Session session, SessionState state, Exception exception) {
		if(session.isOpened())
        {
            ((NumbersAddictApplication)activity.getApplicationContext()).setFacebookSession(session, activity.facebookHelper);
            activity.onSessionOpened(session);
        }
	}

}
