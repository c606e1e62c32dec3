/*
 * Uploads a user's weekly score off the main thread. When the server answers HTTP 200, it records
 * the score through FbkWeeklyStore, so lower scores in the same week are no longer sent.
 */
package com.evderia.numbersAddict.model;

import android.os.AsyncTask;

import com.evderia.numbersAddict.NumbersAddictApplication;

import java.io.IOException;

import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

class ScoreUploadTask extends AsyncTask<ScoreUploadParams, Object, ScoreUploadResult> {
	
	final ScoreService service;
	
	ScoreUploadTask(ScoreService service) {
		super();
		this.service = service;
	}
	
	@Override
	protected ScoreUploadResult doInBackground(ScoreUploadParams... params) {

		// Starts as a failure, so a missing parameter or a thrown exception leaves nothing to
		// save.
		ScoreUploadResult result = new ScoreUploadResult(service, false, 0);
		if (params.length == 1) {
		
			ScoreUploadParams scoreParam = params[0];
			HttpClient client = new DefaultHttpClient();
			String userId = scoreParam.userId;
			int score = scoreParam.score;
			HttpGet request = new HttpGet("http://puzzle-game.example/html5/WebContent/server/ps.php?fid=" + userId + "&s=" + score);
			
			try {
				// A reply with any status other than 200 still counts as a failure.
				result.success = client.execute(request).getStatusLine().getStatusCode() == HttpStatus.SC_OK;
				result.score = score;
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			client.getConnectionManager().shutdown();
		}
		
		return result;
	}
	
	@Override
	protected void onPostExecute(ScoreUploadResult result) {
		// Runs on the main thread after doInBackground returns.
		saveUploadedScore(result);
	}
	
	protected void saveUploadedScore(ScoreUploadResult result) {
		if (result.success)
		{
			// Builds the store from the application context rather than from an activity.
			FbkWeeklyStore store = new FbkWeeklyStore(NumbersAddictApplication.getAppContext());
			store.saveScore(result.score);
		}
	}
}
