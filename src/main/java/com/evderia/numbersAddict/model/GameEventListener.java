package com.evderia.numbersAddict.model;

/**
 * Receives game lifecycle events; score and outcome callbacks name the difficulty they belong to.
 */
public interface GameEventListener 
{
	void onScoreChanged(int aScore, Difficulty difficulty);
	void onGameStarted(Difficulty difficulty);
	void onGameWon(Difficulty difficulty);
	void onGameLost(Difficulty difficulty);
	void onUndo();
	void onReset();
	
	void onPause();
	void onResume();
}
