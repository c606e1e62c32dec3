/*
 * Measures milliseconds since start(), capped at the duration so elapsed never exceeds it; before
 * start() the start time is 0, so the timer reads as already expired.
 */
package com.evderia.numbersAddict;

class ElapsedTimer {
	final GameThread owner;
	protected long startTime;
	protected int duration;
	
	public ElapsedTimer (GameThread thread, int duration) {
		owner = thread;
		this.duration = duration;
		startTime = 0;
	}
	
	void start() {
		startTime = System.currentTimeMillis();
	}
	
	long elapsed() {
		return Math.min(System.currentTimeMillis() - startTime, duration);
	}
	

	int getDuration() {
		return duration;
	}
	
	boolean isExpired() {
		return elapsed() >= duration;
	}

}
