/*
 * A fixed-length list of scores, highest first, padded with zero-valued placeholders so its size
 * never changes.
 */
package com.evderia.numbersAddict.model;

import java.util.Vector;

public class HighScoreList
{
	private Vector<Score> scores = new Vector<Score>();
	
	public HighScoreList(int nbScores)
	{
		fillPlaceholders(nbScores);
	}
	
	/**
	 * Inserts before the first strictly lower entry and drops the last entry. A tie goes after the
	 * existing equal score, and a score that beats no entry is discarded.
	 */
	public void insertScore(Score score)
	{
		for (int i=0; i<scores.size(); ++i)
		{
			Score other = scores.elementAt(i);
			if (score.getValue() > other.getValue())
			{
				scores.insertElementAt(score, i);
				scores.removeElementAt(scores.size()-1);
				break;
			}
		}
	}

	public Vector<Score> getScores()
	{
		return scores;
	}

	public void reset() {
		int size = scores.size();
		scores.clear();
		fillPlaceholders(size);
	}
	
	/**
	 * True only when the score beats the lowest entry; any positive score beats a zero
	 * placeholder.
	 */
	public boolean qualifies(int score)
	{
		return score > scores.get(scores.size()-1).getValue(); 
	}
	
	protected void fillPlaceholders(int nbScores) {
		for (int i=0; i<nbScores; ++i)
		{
			scores.add(new Score(0, ""));
		}
		
	}
}
