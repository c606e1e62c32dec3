/*
 * Counts every finished sound load, whatever its status; GameThread plays sounds once the count
 * reaches four.
 */
package com.evderia.numbersAddict;

import android.media.SoundPool;

class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
	final GameThread owner;
	
	SoundLoadListener(GameThread owner) {
		this.owner = owner;
	}

	public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
		owner.soundsLoaded++;
	}

}
