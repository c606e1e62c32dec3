// Stand-in for the Google Play services API client, under the obfuscated name the game calls: no service is
// reached; the client is connected once the app asks (b()).
package com.google.android.gms.common.api;

import android.content.Context;

public class k {
	private boolean connected = false;

	public k(Context context) {
	}

	/** Connects. */
	public void b() {
		connected = true;
	}

	/** Whether connected. */
	public boolean c() {
		return connected;
	}
}
