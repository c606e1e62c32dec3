/*
 * Keeps a ten-entry HighScoreList per difficulty, backed by the "NaScores" preferences. The
 * constructor creates the three lists and fills each from ten indexed value and pseudo keys.
 * saveScores writes the first ten entries of a list back to those same keys in one commit.
 * resetAll only changes the lists in memory, and the stored scores stay as they were until saveAll
 * runs.
 */
package com.evderia.numbersAddict.model;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class ScoreTable 
{
	private HashMap<Difficulty, HighScoreList> scoresByDifficulty = new HashMap<Difficulty, HighScoreList>();
	private SharedPreferences preferences;

	public ScoreTable(Context context)
	{	
		preferences = context.getSharedPreferences("NaScores", Context.MODE_PRIVATE);
		
		scoresByDifficulty.put(Difficulty.kEasy, new HighScoreList(10));
		scoresByDifficulty.put(Difficulty.kMedium, new HighScoreList(10));
		scoresByDifficulty.put(Difficulty.kExpert, new HighScoreList(10));
		
		loadScores(Difficulty.kEasy);
		loadScores(Difficulty.kMedium);
		loadScores(Difficulty.kExpert);
	}

	public HighScoreList getScores(Difficulty difficulty)
	{
		return scoresByDifficulty.get(difficulty);
	}
	
	public void saveAll()
	{
		saveScores(Difficulty.kEasy);
		saveScores(Difficulty.kMedium);
		saveScores(Difficulty.kExpert);
	}
	
	public void resetAll()
	{
		getScores(Difficulty.kEasy).reset();
		getScores(Difficulty.kMedium).reset();
		getScores(Difficulty.kExpert).reset();
	}
	
	protected void loadScores(Difficulty difficulty)
	{		
		String prefixValue = "NaScoresValue" + difficulty;
		String prefixPseudo = "NaScoresPseudo" + difficulty;
		
		for (int i=0; i<10; ++i)
		{
			// Slots never saved read back as a score of 0 with an empty pseudo, so a fresh install
			// still inserts ten entries.
			int value = preferences.getInt(prefixValue + i, 0);
			String pseudo = preferences.getString(prefixPseudo + i, "");
			
			// Entries go in through insertScore rather than by index, so the list decides where
			// each one lands.
			getScores(difficulty).insertScore(new Score(value, pseudo));
		}
	}
	
	protected void saveScores(Difficulty difficulty)
	{
    	SharedPreferences.Editor editor = preferences.edit();
    	
		String prefixValue = "NaScoresValue" + difficulty;
		String prefixPseudo = "NaScoresPseudo" + difficulty;
		
		for (int i=0; i<10; ++i)
		{
			Score score = getScores(difficulty).getScores().get(i);
			editor.putInt(prefixValue + i, score.getValue());
			editor.putString(prefixPseudo + i, score.getPseudo());
		}
		
		editor.commit();
	}
}
