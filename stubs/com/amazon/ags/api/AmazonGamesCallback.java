// Stand-in for the Amazon GameCircle SDK, which no registry here serves: only what the game calls.
package com.amazon.ags.api;

public interface AmazonGamesCallback {
	void onServiceNotReady(AmazonGamesStatus status);
	void onServiceReady(AmazonGamesClient client);
}
