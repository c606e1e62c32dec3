package com.evderia.numbersAddict.model;

/**
 * Receives the milestones NaModel reaches in play: a new max number, the champion, guru and legend
 * scores, and the one-shot scores of 100, 500, 1000 and 10000.
 */
public interface GameEventListener 
{
	void onMaxNumberReached(int maxNumber, Difficulty difficulty);
	void onChampionScore(Difficulty difficulty);
	void onGuruScore(Difficulty difficulty);
	void onLegendScore(Difficulty difficulty);
	void onOneShot100();
	void onOneShot500();
	
	void onOneShot1000();
	void onOneShot10000();
}
