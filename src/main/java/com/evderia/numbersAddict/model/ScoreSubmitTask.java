/*
 * Submits one score to an online leaderboard with an HTTP GET, run on the background thread of an
 * AsyncTask. doInBackground hands its arguments to submitScore, which maps the difficulty to a
 * numeric type, sanitizes and encodes the player name, sends the request and discards the
 * response.
 */
package com.evderia.numbersAddict.model;

import android.net.Uri;
import android.os.AsyncTask;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

class ScoreSubmitTask extends AsyncTask<ScoreReportParams, Void, Void> 
{
	final ScoreReporter reporter;
	
    @Override
	protected Void doInBackground(ScoreReportParams... infos) 
    {
		return submitScore(infos);
    }

	// Sends a single score to the global online leaderboard.
	protected Void submitScore(ScoreReportParams... infos) 
	{
		// A call with zero or several parameters sends nothing and just returns null.
		if (infos.length == 1)
		{
			ScoreReportParams info = infos[0];
			String type = "0";
			
			switch (info.difficulty)
			{
				case kEasy:
					type = "0";
					break;
				case kMedium:
					type = "1";
					break;
				case kExpert:
					type = "2";
					break;
				default:
					break;
			}
			
			// Colons are replaced before encoding, so a name such as "a:b" is sent as "a_b".
			String name = info.playerName.replace(':', '_');
			String pseudo = Uri.encode(name);
			
			// The limit counts encoded characters, so a space costs three (%20). The name is cut
			// before encoding, so no escape is split.
			while (pseudo.length() > 127)
			{
				name = name.substring(0, name.length() - 1);
				pseudo = Uri.encode(name);
			}
			
			HttpClient client = new DefaultHttpClient();
			HttpGet request = new HttpGet("http://www.scores.example/submitscoreglobal.php?" +
					"score=" + info.score + "&pseudo=" + pseudo + "&type=" + type + "&source=1");
			try 
			{
				// Network and protocol failures are only printed, and the connection manager is
				// shut down afterwards either way.
				client.execute(request);
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			client.getConnectionManager().shutdown();
		}
		return null;
	}

    ScoreSubmitTask(ScoreReporter reporter)
    {
    	this.reporter = reporter;
    }		
}
