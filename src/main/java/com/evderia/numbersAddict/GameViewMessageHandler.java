/*
 * Handles the game thread's messages on the looper it was created with, choosing by arg1: 1 opens
 * the pause screen, 2 stops the thread and opens the game-over screen with level, score and
 * one_shot, and 3 and 4 unlock the code in msg.obj through GooglePlaySync or AmazonGameCircleSync.
 */
package com.evderia.numbersAddict;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class GameViewMessageHandler extends Handler {
	final GameView gameView;
	
	GameViewMessageHandler(GameView gv) {
		gameView = gv;
	}
	
	public void handleMessage(Message msg) {
		if(msg.arg1 == 1) {
			System.out.println("GameView : user has paused the game");
			gameView.pauseGame();
		}
		else if(msg.arg1 == 2) {
			System.out.println("GameView : game over");
			gameView.stopThread();
			Intent intent = new Intent(gameView.getContext(),
										GameOverActivity.class);
			intent.putExtra("game_type", gameView.difficulty);
			intent.putExtra("level", msg.getData().getInt("level"));
			intent.putExtra("score", msg.getData().getInt("score"));
			intent.putExtra("one_shot", msg.getData().getInt("one_shot"));
			gameView.getContext().startActivity(intent);
		}
		else if (msg.arg1 == 3) {
			System.out.println("GameView : achievement gpg " + msg.obj);
			gameView.googlePlaySync.unlockAchievement((String)msg.obj);
		}
		else if (msg.arg1 == 4) {
			System.out.println("GameView : achievement gc " + msg.obj);
			gameView.gameCircleSync.unlockAchievement((String)msg.obj);
		}
	}
}
