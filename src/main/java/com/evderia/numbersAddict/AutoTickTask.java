/*
 * Counts one-second auto-drop ticks under the game thread's holder monitor; the fifth tick drops a
 * number into a random column and refreshes, while earlier ticks schedule the next one.
 */
package com.evderia.numbersAddict;

class AutoTickTask implements Runnable {
	final GameThread owner;
	
	AutoTickTask(GameThread thread) {
		owner = thread;
	}

	
	@Override
	public void run() {
		synchronized (owner.holder) {
			owner.autoCount++;
			if (owner.autoCount == 5) {
				owner.autoCount = 0;
				owner.renderer.onAutoDrop();
				// Random column from 0 to cols - 1.
				int column = (int)(Math.random() * (owner.model.getCols()));
				int finalPosition = owner.model.dropNumber(column);
				if(!owner.model.isGameOver() && finalPosition != column) {
					column = finalPosition;
					owner.model.dropNumber (column);
				}
				owner.playDropSound();
				owner.renderer.refresh(true, false);
			}
			else {
				owner.scheduleAutoTick();
			}
		}
	}

}
