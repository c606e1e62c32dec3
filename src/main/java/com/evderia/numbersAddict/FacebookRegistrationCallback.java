/*
 * Handles the answer to a Facebook user request. When a user comes back whose id differs from the
 * one kept in the weekly store, it registers that user with FacebookService, using the origin id
 * from resources and the session's access token. It then records the id and submits the score
 * passed at construction. A null user, or the same id again, only logs or does nothing.
 */
package com.evderia.numbersAddict;

import com.evderia.numbersAddict.model.FacebookService;
import com.evderia.numbersAddict.model.FbkWeeklyStore;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.model.GraphUser;

class FacebookRegistrationCallback implements Request.GraphUserCallback {
	private Session session;
	private int score;
	final NumbersAddictApplication application;

	public FacebookRegistrationCallback(NumbersAddictApplication application, Session session, int score) {
		this.application = application;
		this.session = session;
		this.score = score;
    }

    @Override
    public void onCompleted(GraphUser user, Response rsp) {
        if(user != null) {
        	String fbkUserId = user.getId();
        	
        	FbkWeeklyStore weeklyStore = new FbkWeeklyStore(this.application);
        	String previousFbkUserId = weeklyStore.getFbkUserId();
        	
        	if (!previousFbkUserId.equals(fbkUserId)) {
               	System.out.println("@@PI Register new user to fbk db");

               	final String originIdStr = application.getResources().getText(AppResourceIds.facebookOriginId).toString();
               	// Integer.parseInt throws NumberFormatException if the resource text is not a
               	// plain integer.
               	final int originId = Integer.parseInt(originIdStr);
        		
               	FacebookService.getInstance().registerUser(originId, session.getAccessToken());
        		// The id is saved after registration, so a later callback for this same user takes
        		// the else branch and is not registered again.
        		weeklyStore.setFbkUserId(fbkUserId);
        		weeklyStore.submitScore(score);
        	} else {
        		System.out.println("@@PI Do not register twice the same fbk user");
        	}      	
        }
    }
}
