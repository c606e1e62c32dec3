/*
 * Runs once GameCircle connects on the game-over screen. It stores the client on the activity,
 * then pushes this game's results through a new AmazonGameCircleSync: score, max level, the
 * one-shot value and an addict progress figure.
 */
package com.evderia.numbersAddict;

import com.amazon.ags.api.AmazonGamesCallback;
import com.amazon.ags.api.AmazonGamesClient;
import com.amazon.ags.api.AmazonGamesStatus;

import com.evderia.numbersAddict.model.gameservices.AmazonGameCircleSync;

class GameOverGameCircleCallback implements AmazonGamesCallback {

	final GameOverActivity gameOverActivity;
	GameOverGameCircleCallback(GameOverActivity gameOverActivity) {
		this.gameOverActivity = gameOverActivity;
	}

	@Override
	public void onServiceNotReady(AmazonGamesStatus status) {
		System.out.println("@@GameCircle.onServiceNotReady " + status.toString());
	}

	@Override
	public void onServiceReady(AmazonGamesClient amazonGamesClient) {
		System.out.println("@@GameCircle.onServiceReady");
		gameOverActivity.amazonGamesClient = amazonGamesClient;

		AmazonGameCircleSync agcs = new AmazonGameCircleSync(gameOverActivity.amazonGamesClient);
		agcs.submitScore(gameOverActivity.gameMode, gameOverActivity.score);
		agcs.submitMaxLevel(gameOverActivity.gameMode, gameOverActivity.level);
		agcs.submitOneShot(gameOverActivity.oneShot);
		// addictScore is divided by 100 in float and clamped at 100. For example, 2500 gives 25.0,
		// and 12000 gives 120.0, which becomes 100.0.
		float progress = 1.0f * gameOverActivity.addictScore / 100.0f;
		if (progress > 100) {
			progress = 100.0f;
		}
		agcs.setAddictProgress(gameOverActivity.gameMode, progress);
	}
}
