/*
 * Downloads the global score list on a background thread and fills the scores activity's three
 * difficulty lists from it. doInBackground fetches the whole response as text. onPostExecute,
 * which AsyncTask runs on the UI thread, parses that text into Score objects and redraws only when
 * the activity is showing global scores.
 */
package com.evderia.numbersAddict;

import android.net.Uri;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import com.evderia.numbersAddict.model.Score;

class GlobalScoreLoader extends AsyncTask<Void, Void, String> {

	final ScoresActivity scoresActivity;

	GlobalScoreLoader(ScoresActivity scoresActivity) {
		super();
		this.scoresActivity = scoresActivity;
	}

	@Override
	protected String doInBackground(Void... params) {
		return downloadScores(params);
	}

	protected String downloadScores(Void... params) {

		// Any exception leaves this empty, so the lists are simply cleared and nothing is added.
		String returnString = "";

		try {

			HttpClient httpClient = new DefaultHttpClient();
			HttpGet httpGet = new HttpGet("http://www.scores.example/getglobalscore.php");

			HttpResponse httpResponse = httpClient.execute(httpGet);
			HttpEntity httpEntity = httpResponse.getEntity();

			BufferedReader rd = new BufferedReader(new InputStreamReader(httpEntity.getContent()));

			StringBuffer result = new StringBuffer("");
			String line = "";
			String NL = System.getProperty("line.separator");
			// readLine strips line endings, so each line gets the system separator appended back.
			while ((line = rd.readLine()) != null) {
				result.append(line + NL);
			}

			rd.close();

			returnString = result.toString();

		} catch (Exception e) {
			System.out.println(e);
			e.printStackTrace();
		}

		return returnString;
	}

	@Override
	protected void onPostExecute(String result) {
		populateScores(result);
	}

	// each entry is "name:table:value", entries separated by ';'
	protected void populateScores(String result) {
		System.out.println(result);
		// All three lists are emptied before parsing, so every load replaces the previous results.
		scoresActivity.easyScores.clear();
		scoresActivity.mediumScores.clear();
		scoresActivity.expertScores.clear();
		String[] scores = result.split(";");
		for (String score : scores) {
			// Example: "bob:1:4200;;x" yields one medium-list score of 4200 for bob. The empty
			// entry and the one-part entry "x" are skipped.
			if (score.length() == 0) {
				continue;
			}
			String[] scoreParts = score.split(":");
			if (scoreParts.length != 3) {
				continue;
			}
			String pseudo = Uri.decode(scoreParts[0]);
			try {
				Integer which = Integer.parseInt(scoreParts[1]);
				Integer value = Integer.parseInt(scoreParts[2]);
				Score s = new Score(value, pseudo);
				// Tables other than 0, 1 and 2 are silently dropped, as are entries with
				// non-numeric parts.
				switch (which) {
				case 0:
					scoresActivity.easyScores.add(s);
					break;
				case 1:
					scoresActivity.mediumScores.add(s);
					break;
				case 2:
					scoresActivity.expertScores.add(s);
					break;
				}
			} catch (NumberFormatException e) {
				// ignore
			}
		}
		if (scoresActivity.scope == ScoreScope.kGlobal)
			scoresActivity.showScores();
	}
}
