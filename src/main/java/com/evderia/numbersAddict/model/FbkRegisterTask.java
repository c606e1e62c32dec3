/*
 * Sends one registration GET request off the main thread, carrying the URL-encoded token and the
 * origin. The response is ignored, and a failure only prints a stack trace.
 */
package com.evderia.numbersAddict.model;

import android.net.Uri;
import android.os.AsyncTask;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

class FbkRegisterTask extends AsyncTask<FbkRegisterParams, Object, Void> {
	
	final FacebookService service;
	
	FbkRegisterTask(FacebookService service) {
		super();
		this.service = service;
	}
	
	@Override
	protected Void doInBackground(FbkRegisterParams... params) {
		
		// Does nothing unless exactly one parameter set is given.
		if (params.length == 1) {
		
			FbkRegisterParams regParam = params[0];
			HttpClient client = new DefaultHttpClient();
			String token = regParam.token;
			int origin = regParam.origin;
			HttpGet request = new HttpGet("http://www.game-studio.example/mobile/registerfbkuser.php?access_token=" + Uri.encode(token) + "&origin=" + origin);
			
			try {
				client.execute(request);
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Runs after both catch blocks, so the client's connections are released whether or
			// not the request failed.
			client.getConnectionManager().shutdown();
		}
		
		return null;
	}
}
