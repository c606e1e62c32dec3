/*
 * Callbacks that BoardRenderer makes into the thread driving it, for sounds, timers, pausing and
 * continuing a turn after a drop or merge.
 */
package com.evderia.numbersAddict.render;

/**
 * What the board renderer asks of the game thread that drives it.
 */
public interface GameEventListener
{
	void onUpdate();
	void onStateChanged();
	void continueTurn();
	void playDropSound();
	void playFusionSound();
	void removeRefreshCallbacks();
	void resetAutoTimer();
	void notifyPaused();
}
