/*
 * Hosts the game surface and owns its GameThread, which is built in the constructor, started when
 * the surface is created, and joined when the surface is destroyed or the game pauses. A Thread
 * object starts only once, so a finished or already started thread is replaced by one built from
 * savedState at level 0, with a short pause. Touches and size changes go to the thread, and a
 * GameViewMessageHandler carries its messages back.
 */
package com.evderia.numbersAddict;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.evderia.numbersAddict.model.Difficulty;
import com.evderia.numbersAddict.model.gameservices.AmazonGameCircleSync;
import com.evderia.numbersAddict.model.gameservices.GooglePlaySync;

class GameView extends SurfaceView
implements SurfaceHolder.Callback {
	Difficulty difficulty;
	GameThread gameThread;
	boolean easyMode;
	GooglePlaySync googlePlaySync; 
	AmazonGameCircleSync gameCircleSync;
	/**
	 * Set through setSavedState and used only when surfaceCreated rebuilds the thread.
	 */
	Bundle savedState;
	private Context context;
	
	public GameView(Context context, AttributeSet attrs, Difficulty difficulty, int level, Bundle savedState, boolean easyMode, GooglePlaySync googlePlaySync, AmazonGameCircleSync gameCircleSync) {
		super(context, attrs);
		// register our interest in hearing about changes to our surface
		getHolder().addCallback(this);
		this.difficulty = difficulty;
		this.context = context;
		this.easyMode = easyMode;
		this.googlePlaySync = googlePlaySync;
		this.gameCircleSync = gameCircleSync;
		createThread (level, savedState);
		
		// make the GamePanel focusable so it can handle events
		setFocusable(true);
	}
	
	/**
	 * Replaces gameThread, with a new handler bound to the calling thread's looper.
	 */
	protected void createThread (int level, Bundle savedState) {
		gameThread = new GameThread(this, getHolder(), context, difficulty, level, savedState, easyMode, new GameViewMessageHandler (this));
	}
	
	/**
	 * Joins the thread before opening the pause screen.
	 */
	public void pauseGame() {
		stopThread();
		Intent intent = new Intent(getContext(),
				GamePauseActivity.class);
		intent.putExtra("game_type", difficulty);
		getContext().startActivity(intent);
	}
	
	public GameThread getGameThread() {
		return gameThread;
	}
	
	
	@Override 
	public boolean onTouchEvent(MotionEvent event) {
		return gameThread.onTouch(event);
	}
	
	/**
	 * Losing focus cancels the pending auto tick through exitPause.
	 */
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		System.out.println("GameView.onWindowFocusChanged");
		if (hasWindowFocus == false) {
			gameThread.exitPause();
		}
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	    gameThread.setSurfaceSize(width, height);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		System.out.println("GameView.surfaceCreated");
		// A terminated Thread cannot be restarted, so a new one is built.
		if (gameThread.getState() == Thread.State.TERMINATED) {
			createThread (0, savedState);
			gameThread.pauseWithDelay();
		}
		try {
			gameThread.setRunning(true);
			gameThread.start();
		}
		catch (IllegalThreadStateException e) {
			System.out.println("GameView.surfaceCreated => IllegalThreadStateException cateched");
			createThread (0, savedState);
			gameThread.pauseWithDelay();
			gameThread.setRunning(true);
			gameThread.start();
		}
	}
	
	/**
	 * Retries join on interrupt, so it returns only after run has finished its cleanup.
	 */
	protected void stopThread() {
		boolean retry = true;
		gameThread.setRunning(false);
		while(retry) {
			try {
				gameThread.join();
				retry = false;
			} catch (InterruptedException e) {
				// we will try it again and again...
			}
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// tell the thread to shut down and wait for it to finish
		// this is a clean shutdown
		System.out.println("GameView.surfaceDestroyed - Begin");
		stopThread();
		System.out.println("GameView.surfaceDestroyed - End");
	}
	
	public void saveState(Bundle outState) {
		gameThread.saveState (outState);
	}
	
	public void setSavedState(Bundle savedState) {
		this.savedState = savedState;
	}
	
}
