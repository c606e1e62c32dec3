/*
 * Runs when the Facebook feed dialog finishes. For a successful post, it unlocks an achievement on
 * each game service the game-over activity is connected to. A post counts only when no error came
 * back and the result bundle carries a post_id. A dialog closed without an id unlocks nothing.
 */
package com.evderia.numbersAddict;

import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.widget.WebDialog;

import com.evderia.numbersAddict.model.gameservices.AmazonGameCircleSync;
import com.evderia.numbersAddict.model.gameservices.GooglePlaySync;

class FacebookPostCompleteListener implements WebDialog.OnCompleteListener {

	final GameOverActivity gameOverActivity;

	FacebookPostCompleteListener(GameOverActivity gameOverActivity) {
		this.gameOverActivity = gameOverActivity;
	}

	@Override
	public void onComplete(Bundle values, FacebookException error) {
		if (error == null) {
			// When the story is posted, echoes the ID of the posted object.
			final String postId = values.getString("post_id");
			if (postId != null) {
				// The two service checks are independent, so with both connected the achievement
				// is unlocked on each one.
				if (gameOverActivity.isGooglePlaySignedIn()) {
					GooglePlaySync gpgs = new GooglePlaySync(
							gameOverActivity.getGooglePlayClient());
					gpgs.unlockAchievement("CggI0ZXIrV0QAhAd");
				}
				if (gameOverActivity.isGameCircleConnected()) {
					AmazonGameCircleSync agcs = new AmazonGameCircleSync(
							gameOverActivity.amazonGamesClient);
					agcs.unlockAchievement("A_FACEBOOK");
				}
			}
		}
	}
}
