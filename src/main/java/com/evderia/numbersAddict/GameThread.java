/*
 * Runs the game loop on its own thread: each pass locks the surface canvas, advances timed turn
 * steps in updateState and draws the board, controls, auto counter and floating scores. The
 * SurfaceHolder is also the monitor shared with touches, size changes and the auto tick. A turn
 * chains steps: falling cells fade for 125 ms, then the first group blinks for 200 ms and
 * explodes, repeating until nothing is left. Pause, game over and achievements leave as Messages
 * tagged by arg1.
 */
package com.evderia.numbersAddict;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.evderia.numbersAddict.model.CellPosition;
import com.evderia.numbersAddict.model.Difficulty;
import com.evderia.numbersAddict.model.NaModel;
import com.evderia.numbersAddict.model.SettingsStore;
import com.evderia.numbersAddict.model.gameservices.AmazonGameCircleSync;
import com.evderia.numbersAddict.model.gameservices.GooglePlaySync;
import com.evderia.numbersAddict.render.BoardRenderer;
import com.evderia.numbersAddict.render.GameEventListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

class GameThread extends Thread 
implements GameEventListener, com.evderia.numbersAddict.model.GameEventListener {
	// flag to hold game state 
	private boolean running = false;
	final GameView view;
	BoardRenderer renderer;
	NaModel model;
	/**
	 * Receives Messages tagged by arg1: 1 pause, 2 game over, 3 and 4 achievement codes.
	 */
	private Handler messageHandler;
	/**
	 * Used for lockCanvas and as the monitor of every synchronized block here and in AutoTickTask.
	 */
	SurfaceHolder holder;
	private SoundPool soundPool;
	private int explosionSound, dropSound, fusionSound, newlineSound;
	/**
	 * Raised by SoundLoadListener per finished load; sounds play only once it equals
	 * soundsExpected.
	 */
	int soundsLoaded = 0;
	private int soundsExpected = 4;
	private float volume = 0f;
	/**
	 * Non-null only while a fade or blink is pending with at least one cell; hasPendingCells
	 * relies on this.
	 */
	private Set<CellPosition> fadingCells=null, blinkingCells=null;
	private Typeface font = null;
	private boolean gameOverSent = false;
	/**
	 * Set when the model came from saved state, so the first updateState pass past the hold
	 * restarts the auto tick.
	 */
	private boolean needsRestore = false;
	private boolean regular = true;
	int surfaceWidth, surfaceHeight;
	boolean sizeSet = false;
	/**
	 * Stored by setState; within this class only exitPause reads it, turning 4 into 2.
	 */
	private int state;
	private ElapsedTimer fadeTimer = new ElapsedTimer (this, 125);
	private ElapsedTimer blinkTimer = new ElapsedTimer (this, 200);
	private HashMap<String,FloatingScoreText> floatingTexts = new HashMap<String,FloatingScoreText>();
	private long textCounter = 0;
	/**
	 * Ticks since the last auto drop: AutoTickTask raises it and resets it at 5, and saveState
	 * stores it.
	 */
	int autoCount = 0;
	private long nextPauseTime;
	/**
	 * Bound to the looper of the thread that constructs this object, so autoTickTask runs there,
	 * not on this game thread.
	 */
	private Handler uiHandler = new Handler();
	private Runnable autoTickTask = new AutoTickTask (this);
	
	/**
	 * Starts from a 5-column model with 8 rows in easy mode or 9 otherwise, swaps in the saved
	 * model when a bundle is given, then wires the listener, renderer and sound pool.
	 */
	public GameThread(GameView view, SurfaceHolder holder, Context context, Difficulty type,  
			int level, Bundle savedState, boolean easyMode, Handler messageHandler) {
		super();
        this.view = view;
        // Easy mode uses 8 rows instead of 9.
        int nbRows = easyMode ? 8 : 9;
        model = new NaModel(nbRows, 5);
        SettingsStore settings = new SettingsStore (context);
        volume = settings.getSoundFxVolume();
        regular = settings.isRegular();
        if (savedState != null) {
        	try {
        		model = savedState.getParcelable("model");
        		autoCount = savedState.getInt("autoCount");
        		needsRestore = true;
        	}
        	catch (NullPointerException e) {
        		model.setDifficulty(type);
        		model.setLevel(level);
        	}
        }
        else {
            model.setDifficulty(type);
            model.setLevel(level);
        }
        model.setListener (this);
        font = Typeface.createFromAsset(context.getAssets(), "fonts/verdanab.ttf");
        renderer = new BoardRenderer(model, this, font);
        this.holder = holder;
        this.messageHandler = messageHandler;
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        try {
        	// If the listener class cannot be loaded, the count is set to the expected four at
        	// once, since nothing else would raise it.
        	soundPool.setOnLoadCompleteListener(new SoundLoadListener (this));
        }
        catch (NoClassDefFoundError e) {
        	soundsLoaded = soundsExpected;
        }
        // Loads finish asynchronously; the returned IDs select the sample in the play methods.
        explosionSound = soundPool.load(context, RawResources.explosion, 1);
        dropSound = soundPool.load(context, RawResources.drop, 1);
        fusionSound = soundPool.load(context, RawResources.fusion, 1);
        newlineSound = soundPool.load(context, RawResources.newline, 1);
    }

    public void resetRenderer() {
    	renderer.reset();
    }

	/**
	 * Sets state 4 and pushes nextPauseTime 100 ms ahead, so updateState skips turn steps and the
	 * game-over check that long while frames keep drawing.
	 */
	public void pauseWithDelay() {
		synchronized (holder) {
			// Hold back updates for 100 ms
			nextPauseTime = System.currentTimeMillis()+100;
			setState(4);
		}
	}
	
	/**
	 * Cancels a pending auto tick without posting a new one.
	 */
	public void exitPause() {
		synchronized (holder) {
			if (state == 4) {
				setState(2);
			}
			removeRefreshCallbacks();
		}
	}

	@Override
	public void run() {
		Canvas c;
		
		while (running) {
			c = null;
			try {
				// lockCanvas returns null while the surface is not ready; updateState still runs,
				// but nothing is drawn.
				c = holder.lockCanvas(null);
				synchronized (holder) {
					updateState ();
					if (c != null) {
						drawFrame(c);
					}
				}
			} finally {
				// do this in a finally so that if an exception is thrown
				// during the above, we don't leave the Surface in an
				// inconsistent state
				if (c != null) {
					holder.unlockCanvasAndPost(c);
				}
			}
		}
		// After the loop, auto ticks are cancelled, sounds released and the renderer reset through
		// view.gameThread, not this object.
		removeRefreshCallbacks();
		soundPool.release();
		view.gameThread.resetRenderer();
	}
	
	public void setRunning(boolean run) {
		running = run;
	}
	
	public void setState(int state) {
		synchronized (holder) {
			setStateWithMessage(state, null);
		}
	}
	
	public void setStateWithMessage(int state, CharSequence text) {
		synchronized (holder) {
			this.state = state;
		}
	}


	@Override
	public void onUpdate() {
	}

	/**
	 * Only the first call reaches the renderer; later sizes are ignored, and restoreSurfaceData
	 * reapplies the stored one.
	 */
	public void setSurfaceSize(int width, int height) {
		synchronized (holder) {
			// synchronized to make sure these all change atomically
			System.out.println("In Thread -> setSurfaceSize("+width+","+height+")");
			if (!sizeSet) {
				renderer.setSurfaceSize(width, height, regular);
				sizeSet = true;
				surfaceWidth = width;
				surfaceHeight = height;
			}
		}
	}
	
	void restoreSurfaceData () {
		synchronized (holder) {
			System.out.println("In Thread -> restoreInitData");
			if (sizeSet) {
				renderer.setSurfaceSize(surfaceWidth, surfaceHeight, regular);				
			}
		}
	}
	
	/**
	 * Same 100 ms hold as pauseWithDelay, but setState runs after leaving the monitor and takes it
	 * again itself.
	 */
	public void schedulePause() {
		synchronized (holder) {
			// Hold back updates for 0,1 second from now
			nextPauseTime = System.currentTimeMillis()+100;
		}
		setState(4);
	}
	
	/**
	 * A touch never interleaves with a frame's update and draw.
	 */
	public boolean onTouch (MotionEvent evt) {
		synchronized (holder) {
			return renderer.onTouch(evt);
		}
	}

	
	/**
	 * Draws nothing until the renderer is ready; floating scores come last so they sit on top.
	 */
	private void drawFrame(Canvas c) {
		if(renderer.isReady()) {
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setStyle(Paint.Style.FILL);
			renderer.drawBackground (c, paint);
			drawBoard(c, paint);
			renderer.drawControls(c, paint);
			renderer.drawAutoCounter(c, paint, autoCount);
			drawFloatingTexts(c, paint);
		}
	}
	

	
	protected void addFloatingText(int score, int x, int y, int bubbleValue) {
		textCounter++;
		floatingTexts.put(""+(textCounter), new FloatingScoreText (this, score, x, y, bubbleValue));
	}
	
	/**
	 * Each text is drawn before its expiry check, so its last frame shows the end position and
	 * alpha; removal goes through the iterator, since removing from the map mid-iteration would
	 * throw ConcurrentModificationException.
	 */
	protected void drawFloatingTexts(Canvas c, Paint paint) { 
		if(!floatingTexts.isEmpty()) {
			Iterator<Map.Entry<String, FloatingScoreText>> it = floatingTexts.entrySet().iterator();
			while(it.hasNext()) {
				Map.Entry<String, FloatingScoreText> entry = it.next();
				entry.getValue().draw(c, paint);
				if(entry.getValue().isExpired()) {
					it.remove();
				}
			}
		}
	}
	
	protected void drawBoard(Canvas c, Paint paint) {
		// Elapsed times are read once per frame, so all fading or blinking cells share one moment.
		long fadingTime = 0, blinkingTime = 0;
		
		if (fadingCells != null) {
			fadingTime = fadeTimer.elapsed();
		}
		if (blinkingCells != null) {
			blinkingTime = blinkTimer.elapsed();
		}
		for(int r=0; r<model.getRows(); r++) {
			for(int col=0; col<model.getCols(); col++) {
				int value = model.getCellValue(r, col);
				if(value != 0 && !renderer.isCellHidden(r,col)) {
					int i = renderer.getBoardLeft() + renderer.getCellSize() * col; 
					// Rows count from the bottom: with 9 rows, r = 0 lands 8 cells below the board
					// top.
					int j = renderer.getBoardTop()
							+ (model.getRows() - r - 1) * renderer.getCellSize();
					if (fadingCells != null && fadingCells.contains(new CellPosition (r, col))) {
						// A fading cell slides down by its elapsed share of a cell: 62 ms of 125
						// with 80-pixel cells adds 39 to j.
						j = (int) (j + renderer.getCellSize() * fadingTime * 1.0 / (fadeTimer.getDuration()));
					}
					else if (blinkingCells != null && blinkingCells.contains(new CellPosition (r, col))) {
						// The square behind a blinking cell darkens from gray 255 to 155, reached
						// at the 200 ms cap.
						int bgColor = (int)(255 - (blinkingTime/2));
						paint.setColor(Color.rgb(bgColor, bgColor, bgColor));
						c.drawRect(i, j, i + renderer.getCellSize(),
								j + renderer.getCellSize(), paint);
					}
					renderer.drawCell(c, paint, value, i, j, false);
				}
			}
			
		}
		renderer.drawBoardOverlay(c, paint);
	}
	
	/**
	 * Once the hold has passed, it explodes the first group when the blink expires and compacts
	 * columns when the fade expires. If either ended, it runs processTurn once. It then reports
	 * game over.
	 */
	private void updateState() {
		boolean needToProcess = false;
		long nextTime = System.currentTimeMillis();
		
		if(nextPauseTime <= nextTime) {
			nextPauseTime = nextTime;
			if (needsRestore) {
				needsRestore = false;
				scheduleAutoTick();
			}
			if (blinkingCells != null && blinkTimer.isExpired()) {
				if(blinkingCells != null && blinkingCells.size() != 0) {
					model.explodeFirstGroup();
				}
				if(blinkingCells != null) {
					blinkingCells = null;
				}
				needToProcess = true;
			}
			if (fadingCells != null && fadeTimer.isExpired()) {
				if(fadingCells != null && fadingCells.size() != 0) {
					model.compactColumns();
				}
				if(fadingCells != null) {
					fadingCells = null;
				}
				needToProcess = true;
			}
			if(needToProcess) {
				processTurn();
			}
			// gameOverSent lets the arg1 2 message go out once, carrying level, score and
			// getMaxOneShot.
			if(model.isGameOver() && !gameOverSent) {
				gameOverSent = true;
				
				Message msg = Message.obtain(messageHandler);
				msg.arg1 = 2;
				Bundle bundle = new Bundle();
				bundle.putInt("level", model.getLevel());
				bundle.putInt("score", model.getScore());
				bundle.putInt("one_shot", model.getMaxOneShot());
				msg.setData(bundle);
				messageHandler.sendMessage(msg);
			}
		}
	}
	
	
	protected float getVolume() {
		return volume;
	}
	
	protected boolean isSoundReady() {
		return soundsLoaded == soundsExpected;
	}
	
	protected boolean isSoundEnabled() {
		// Needs all four loads done and a volume above 1e-6, so near-zero volume counts as muted.
		return isSoundReady() && getVolume() > 1e-06;
	}

	public void playDropSound() {
		if (isSoundEnabled()) {
			float soundRate = getVolume();
			// Settings volume on both channels, priority 1, no loop, normal rate.
			soundPool.play(dropSound, soundRate, soundRate, 1, 0, 1.0f);
		}
	}
	
	
	public void playExplosionSound() {
		if (isSoundEnabled()) {
			float soundRate = getVolume();
			soundPool.play(explosionSound, soundRate, soundRate, 1, 0, 1.0f);
		}
	}
	
	
	public void playNewlineSound() {
		if (isSoundEnabled()) {
			float soundRate = getVolume();
			soundPool.play(newlineSound, soundRate, soundRate, 1, 0, 1.0f);
		}
	}
	
	
	@Override
	public void playFusionSound() {
		if (isSoundEnabled()) {
			float soundRate = getVolume();
			soundPool.play(fusionSound, soundRate, soundRate, 1, 0, 1.0f);
		}
	}
	
	@Override
	public void onStateChanged() {
	}

	@Override
	public void removeRefreshCallbacks() {
		if (renderer.isAutoDropEnabled()) {
			uiHandler.removeCallbacks (autoTickTask);
		}
	}

	@Override
	public void resetAutoTimer() {
		if (renderer.isAutoDropEnabled()) {
			// Cancelling first leaves only one tick pending as the count restarts from 0.
			removeRefreshCallbacks();
			autoCount = 0;
			scheduleAutoTick();
		}
	}
	
	protected void scheduleAutoTick() {
		if (renderer.isAutoDropEnabled()) {
			// Ticks 1 to 4 post the next, so the dropping fifth tick comes about five seconds
			// after the count starts at 0.
			uiHandler.postDelayed (autoTickTask, 1000);
		}
	}
	
	protected boolean hasPendingCells () {
		return blinkingCells != null || fadingCells != null;
	}
	
	/**
	 * One step of a turn: fade out the cells from findFallingCells if any, else blink and score the
	 * first group, else shift rows up when a bonus is available and check for game over. Does
	 * nothing while an animation is pending; updateState calls back when it ends.
	 */
	public void processTurn() {
		boolean needToWait;
		if(!hasPendingCells()) {
			fadingCells = model.findFallingCells();

			// Here needToWait means nothing falls; below, it is reused to mean no group either.
			needToWait = (fadingCells.size() == 0);
			
			if(!needToWait) {
				fadeTimer.start();
				renderer.refresh(true, false);
			}
			else {
				fadingCells = null;
			
				if(needToWait) {
					blinkingCells = model.findFirstGroup();
					needToWait = blinkingCells.size() == 0;
					if(blinkingCells.size() != 0) {
						blinkTimer.start();
						// The score uses the value of the set's first iterated cell and the group
						// size; the text starts at the group's pixel center.
						int value = model.getCellValue(blinkingCells.iterator().next());
						int score = NaModel.computeGroupScore(value, blinkingCells.size());
						Point pixelPosition = renderer.getGroupCenter(blinkingCells);
						addFloatingText (score, pixelPosition.x, pixelPosition.y, value);
						playExplosionSound();
						renderer.refresh(true, false);
						// updateState calls processTurn again when the blink timer expires.
						return;
					}
					blinkingCells = null;
					if(needToWait) {
						// The bonus shift is tried only when nothing falls and no group is left; a
						// shift clears needToWait so the turn repeats.
						if(model.canUseBonus()) {
							model.shiftRowsUp();
							playNewlineSound();
							needToWait = false;
						}
						model.updateGameOver();
					}
				}
				// With nothing left, the renderer refreshes with (false, true); otherwise
				// continueTurn recurses into processTurn unless the game has ended.
				if (needToWait) {
					renderer.refresh(false, true);
				}
				else if (!model.isGameOver()) {
					continueTurn();
				}
			}
		}
	}
	
	public void continueTurn() {
		processTurn();
	}

	@Override
	public void notifyPaused() {
		Message msg = Message.obtain(messageHandler);
		msg.arg1 = 1;
		messageHandler.sendMessage(msg);
	}
	
	public void saveState(Bundle outState) {
		synchronized (holder) {
			outState.putParcelable("model", model);
			outState.putInt("autoCount", autoCount);
		}
	}
	
	public void sendAchievementGpg (String achievementCode) {
		// msg.obj carries the code; arg1 3 here and 4 below tell the two services apart.
		Message msg = Message.obtain(messageHandler);
		msg.arg1 = 3;
		msg.obj = achievementCode;
		messageHandler.sendMessage(msg);
	}
	
	public void sendAchievementGc (String achievementCode) {
		Message msg = Message.obtain(messageHandler);
		msg.arg1 = 4;
		msg.obj = achievementCode;
		messageHandler.sendMessage(msg);
	}
	
	@Override
	public void onOneShot100() {
		sendAchievementGpg ("CggI0ZXIrV0QAhAQ");
		sendAchievementGc ("A_ONESHOT_100");
	}
	
	@Override
	public void onOneShot500() {
		sendAchievementGpg ("CggI0ZXIrV0QAhAR");
		sendAchievementGc ("A_ONESHOT_500");
		
	}
	
	@Override
	public void onOneShot1000() {
		sendAchievementGpg ("CggI0ZXIrV0QAhAS");
		sendAchievementGc ("A_ONESHOT_1000");
	}
	
	@Override
	public void onOneShot10000() {
		sendAchievementGpg ("CggI0ZXIrV0QAhAT");
		sendAchievementGc ("A_ONESHOT_IMPOSSIBLE");
	}
	
	@Override
	public void onMaxNumberReached(int maxNumber, Difficulty difficulty) {
		// Each sync class maps the number and difficulty to its own achievement ID.
		String achievement = GooglePlaySync.bubbleAchievementId (maxNumber, difficulty);
		sendAchievementGpg (achievement);
		achievement = AmazonGameCircleSync.bubbleAchievementId(maxNumber, difficulty);
		sendAchievementGc (achievement);
	}

	@Override
	public void onChampionScore(Difficulty difficulty) {
		String achievement = GooglePlaySync.championAchievementId (difficulty);
		sendAchievementGpg (achievement);
		achievement = AmazonGameCircleSync.championAchievementId (difficulty);
		sendAchievementGc (achievement);
	}
	
	@Override
	public void onGuruScore(Difficulty difficulty) {
		String achievement = GooglePlaySync.guruAchievementId (difficulty);
		sendAchievementGpg (achievement);
		achievement = AmazonGameCircleSync.guruAchievementId (difficulty);
		sendAchievementGc (achievement);
	}
	
	@Override
	public void onLegendScore(Difficulty difficulty) {
		String achievement = GooglePlaySync.legendAchievementId (difficulty);
		sendAchievementGpg (achievement);
		achievement = AmazonGameCircleSync.legendAchievementId (difficulty);
		sendAchievementGc (achievement);
	}

}
