/*
 * Owns the screen geometry of one game, and setSurfaceSize must run first. It computes the cell
 * size, the grid, panel, score and pause rectangles, and the background bitmap that every other
 * method reads. Touch handling turns a down and up pair into a merge or a drop on the NaModel.
 * After that it blocks input until the driver behind the listener calls refresh with acceptInput
 * true. Ball bitmaps are cached per value and brightness, and are discarded whenever the size
 * changes or reset runs.
 */
package com.evderia.numbersAddict.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.MotionEvent;

import com.evderia.numbersAddict.ImageRenderer;
import com.evderia.numbersAddict.model.CellPosition;
import com.evderia.numbersAddict.model.Difficulty;
import com.evderia.numbersAddict.model.NaModel;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Lays out the grid and the panel column, draws them and turns touches into drops, merges and
 * pauses. Row 0 is the bottom row of the grid. The surface holds one free row above the grid
 * for the score and the pause button.
 */
public class BoardRenderer {
	private final NaModel model;
	private final GameEventListener listener;
	private final Typeface font;
	private int cellSize;
	private Rect gridRect, levelRect, statsRect, pauseRect;
	private Bitmap background = null;
	private Map<Integer, Bitmap> balls = new HashMap<Integer, Bitmap>();
	private Map<Integer, Bitmap> brightBalls = new HashMap<Integer, Bitmap>();
	/**
	 * This is false from the moment a drop or merge starts a turn until refresh reopens input.
	 * While it is false, only the pause button reacts to touches.
	 */
	private boolean acceptInput = true;
	// The column a touch went down in (-1 outside the grid), and the cell being dragged if any.
	private int touchCol = -1;
	private CellPosition dragFrom = null;
	/**
	 * The last finger position, where drawBoardOverlay centres the dragged ball.
	 */
	private int dragX, dragY;

	public BoardRenderer(NaModel model, GameEventListener listener, Typeface font) {
		this.model = model;
		this.listener = listener;
		this.font = font;
	}

	/**
	 * The grid and the 1.6 cell wide panel column are centred on the surface, with one row above
	 * them for the score (over the grid) and the pause button (over the column). Regular puts the
	 * column right of the grid, goofy left of it.
	 */
	public void setSurfaceSize(int width, int height, boolean isRegular) {
		int rows = model.getRows();
		int cols = model.getCols();
		cellSize = ImageRenderer.calculateCellSize(width, height, rows, cols);
		// The gap is a fifth of a cell, and panelWidth subtracts it so that grid, gap and column
		// together span cols plus 1.6 cells. Example with cellSize 80 and 5 columns: gap is 16 and
		// panelWidth is 112, for a total of 400 + 16 + 112 = 528.
		int gap = cellSize / 5;
		int panelWidth = (int) (cellSize * 1.6) - gap;
		int left = (width - cols * cellSize - gap - panelWidth) / 2;
		// The rows + 1 term reserves the row above the grid. With height 800, 9 rows and cellSize
		// 80, top is (800 - 800) / 2 = 0 and the grid starts at 80.
		int top = (height - (rows + 1) * cellSize) / 2;
		int gridTop = top + cellSize;
		int gridLeft, panelLeft;
		if (isRegular) {
			gridLeft = left;
			panelLeft = left + cols * cellSize + gap;
		}
		else {
			panelLeft = left;
			gridLeft = left + panelWidth + gap;
		}
		// The margin insets the score and pause boxes an eighth of a cell from the top and from
		// the grid, so both sit inside the free row.
		int margin = cellSize / 8;
		gridRect = new Rect(gridLeft, gridTop, gridLeft + cols * cellSize, gridTop + rows * cellSize);
		levelRect = new Rect(panelLeft, gridTop, panelLeft + panelWidth, gridRect.bottom);
		statsRect = new Rect(gridLeft, top + margin, gridRect.right, gridTop - margin);
		pauseRect = new Rect(panelLeft, top + margin, levelRect.right, gridTop - margin);
		// The cached balls were drawn at the old cell size, so they are dropped here and rebuilt
		// lazily by getBall.
		balls.clear();
		brightBalls.clear();
		// The background depends on the difficulty through isAutoDropEnabled and on all four
		// rectangles, so it is built last. This is the only place it is built.
		background = ImageRenderer.createLevelBitmap(width, height, cols, rows, cellSize,
				gridRect, statsRect, levelRect, pauseRect, isAutoDropEnabled(), font);
	}

	public void reset() {
		// A null background makes isReady false until setSurfaceSize runs again.
		background = null;
		balls.clear();
		brightBalls.clear();
	}

	public boolean isReady() {
		return background != null;
	}

	public int getBoardLeft() {
		return gridRect.left;
	}

	public int getBoardTop() {
		return gridRect.top;
	}

	public int getCellSize() {
		return cellSize;
	}

	public boolean isAutoDropEnabled() {
		// Every difficulty except easy gets the auto drop, and only then does drawAutoCounter draw
		// anything.
		return model.getDifficulty() != Difficulty.kEasy;
	}

	public void drawBackground(Canvas c, Paint p) {
		// This needs setSurfaceSize first, because background is null before that call and after
		// reset.
		c.drawBitmap(background, 0, 0, p);
	}

	/**
	 * Malus cells (negative values) share one ball and show their value over it as it counts down.
	 */
	public void drawCell(Canvas c, Paint p, int value, int x, int y, boolean bright) {
		c.drawBitmap(getBall(value, bright), x, y, p);
		// Every negative value shares the ball key -1 in getBall, so the number drawn on top is
		// what tells malus cells apart.
		if (value < 0) {
			p.setColor(Color.WHITE);
			p.setStyle(Paint.Style.FILL);
			p.setTextAlign(Paint.Align.CENTER);
			p.setTextSize(cellSize / 4);
			p.setTypeface(font);
			// The y given to drawText is the text baseline, so putting it at 0.6 of the cell
			// places the digits around the middle of the ball.
			c.drawText("" + value, x + cellSize / 2, y + cellSize * 0.6f, p);
		}
	}

	/**
	 * Next: the three coming numbers under the label; then Up, Max and Level each under its label
	 * on the last rows of the column; the score in statsRect.
	 */
	public void drawControls(Canvas c, Paint p) {
		// The three next numbers are balls 0.8 of a cell wide, spaced one cell apart, starting
		// half a cell below the column top.
		int ballSize = (int) (cellSize * 0.8);
		int ballLeft = levelRect.centerX() - ballSize / 2;
		for (int i = 0; i < 3; i++) {
			int ballTop = levelRect.top + cellSize / 2 + i * cellSize;
			c.drawBitmap(getBall(model.getNextNumber(i), false), null,
					new Rect(ballLeft, ballTop, ballLeft + ballSize, ballTop + ballSize), p);
		}
		// The bubble dots go on the Up row, the Max ball (11/20 of a cell) on the Max row, and the
		// level number on the Level row. Each is offset 2/5 of a cell below its row top, under the
		// label.
		ImageRenderer.drawDots(c, p, levelRect.left, getLabelRowTop(3) + cellSize * 2 / 5,
				levelRect.width(), model.getBubbleCount());
		int maxSize = cellSize * 11 / 20;
		int maxTop = getLabelRowTop(2) + cellSize * 2 / 5;
		int maxLeft = levelRect.centerX() - maxSize / 2;
		c.drawBitmap(getBall(model.getMaxNumber(), false), null,
				new Rect(maxLeft, maxTop, maxLeft + maxSize, maxTop + maxSize), p);

		p.setColor(Color.WHITE);
		p.setStyle(Paint.Style.FILL);
		p.setTextAlign(Paint.Align.CENTER);
		p.setTypeface(font);
		p.setTextSize(cellSize * 2 / 5);
		c.drawText("" + model.getLevel(), levelRect.centerX(), getLabelRowTop(1) + cellSize * 0.85f, p);
		// The score's text size is half the stats box height. Its baseline sits a fifth of that
		// height below the box centre, so the digits look vertically centred.
		p.setTextSize(statsRect.height() / 2);
		c.drawText("" + model.getScore(), statsRect.centerX(), statsRect.centerY() + statsRect.height() / 5, p);
	}

	public void drawAutoCounter(Canvas c, Paint p, int autoCount) {
		// The caller supplies autoCount. On easy nothing is drawn, matching the absence of an auto
		// drop.
		if (isAutoDropEnabled()) {
			ImageRenderer.drawDiamonds(c, p, levelRect.left, getLabelRowTop(4) + cellSize * 2 / 5,
					levelRect.width(), autoCount);
		}
	}

	/**
	 * The dragged ball follows the finger.
	 */
	public void drawBoardOverlay(Canvas c, Paint p) {
		// The ball is centred on the last finger position, and its value is reread from the model
		// on every draw. isCellHidden reports the same ball's home cell.
		if (dragFrom != null) {
			c.drawBitmap(getBall(model.getCellValue(dragFrom), false),
					dragX - cellSize / 2, dragY - cellSize / 2, p);
		}
	}

	public boolean isCellHidden(int row, int col) {
		return dragFrom != null && dragFrom.getRow() == row && dragFrom.getCol() == col;
	}

	/**
	 * Averages the pixel centres of the cells, flipping rows because row 0 is at the bottom. With
	 * 9 rows and cellSize 80, cell (0,0) centres 40 right of the grid's left edge and 680 below
	 * its top. The set must not be empty, because both averages divide by its size.
	 */
	public Point getGroupCenter(Set<CellPosition> cells) {
		int x = 0, y = 0;
		for (CellPosition cell : cells) {
			x += gridRect.left + cell.getCol() * cellSize + cellSize / 2;
			y += gridRect.top + (model.getRows() - cell.getRow() - 1) * cellSize + cellSize / 2;
		}
		return new Point(x / cells.size(), y / cells.size());
	}

	/**
	 * A touch going down on a ball starts a drag, released on a neighbour it merges them. A tap
	 * (released in the cell it started on, or in the column when it started on no ball) drops the
	 * next number in that column.
	 */
	public boolean onTouch(MotionEvent evt) {
		int x = (int) evt.getX();
		int y = (int) evt.getY();
		switch (evt.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The pause box is checked before acceptInput, so pausing works even while a turn is
			// running.
			if (pauseRect.contains(x, y)) {
				listener.notifyPaused();
				return true;
			}
			if (!acceptInput) {
				return true;
			}
			// Outside the grid, touchCol is -1 and dragFrom is null. A down on an empty cell
			// (value 0) keeps the column but clears dragFrom, so its up can only be a drop.
			touchCol = getColumnAt(x, y);
			dragFrom = getCellAt(x, y);
			if (dragFrom != null && model.getCellValue(dragFrom) == 0) {
				dragFrom = null;
			}
			dragX = x;
			dragY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			dragX = x;
			dragY = y;
			break;
		case MotionEvent.ACTION_UP:
			// The touch state is cleared before any return, so the next down starts fresh even
			// when this up is ignored.
			CellPosition from = dragFrom;
			int col = touchCol;
			dragFrom = null;
			touchCol = -1;
			// An up is ignored when input is blocked at that moment or when the down landed
			// outside the grid.
			if (!acceptInput || col < 0) {
				return true;
			}
			CellPosition to = getCellAt(x, y);
			// A drag ending on an orthogonal neighbour asks the model to merge. When mergeCells
			// returns false, nothing happens and input stays open for another try.
			if (from != null && to != null && from.isAdjacent(to)) {
				if (model.mergeCells(from, to)) {
					listener.playFusionSound();
					acceptInput = false;
					listener.continueTurn();
				}
			}
			else if (getColumnAt(x, y) == col && (from == null || from.equals(to))) {
				// This branch runs when the up stays in the down's column and either the down was
				// on an empty cell or the up is on the starting cell. A drag from (2,1) that ends
				// on (4,1) is neither a neighbour nor the same cell, so nothing happens.
				dropInColumn(col);
			}
			break;
		}
		return true;
	}

	/**
	 * A full column sends the number to the first column with room, as the auto drop does.
	 */
	private void dropInColumn(int column) {
		// When dropNumber reports a different column than the one tapped, it is called again with
		// that reported column, unless the first call ended the game. This way a tap on a full
		// column still places the number.
		int finalPosition = model.dropNumber(column);
		if (!model.isGameOver() && finalPosition != column) {
			model.dropNumber(finalPosition);
		}
		// The auto timer restarts on every manual drop. Input stays blocked until the driver calls
		// refresh with acceptInput true.
		listener.playDropSound();
		listener.resetAutoTimer();
		acceptInput = false;
		listener.continueTurn();
	}

	/**
	 * GameThread calls refresh(true, false) while a turn runs and refresh(false, true) once the
	 * board waits for the player.
	 */
	public void refresh(boolean continueTurn, boolean acceptInput) {
		// The auto timer restarts each time input reopens, so the idle countdown only measures
		// time in which the player could act.
		this.acceptInput = acceptInput;
		if (acceptInput) {
			listener.resetAutoTimer();
		}
		if (continueTurn) {
			listener.continueTurn();
		}
	}

	public void onAutoDrop() {
		// Any drag or pending tap is cancelled, so an up arriving after an auto drop finds
		// touchCol at -1 and does nothing.
		dragFrom = null;
		touchCol = -1;
	}

	private int getColumnAt(int x, int y) {
		if (!gridRect.contains(x, y)) {
			return -1;
		}
		// Integer division by cellSize picks the column: with cellSize 80, an x 170 pixels past
		// the grid's left edge falls in column 2.
		return (x - gridRect.left) / cellSize;
	}

	private CellPosition getCellAt(int x, int y) {
		if (!gridRect.contains(x, y)) {
			return null;
		}
		// Screen rows count down from the top while model rows count up, hence rows - 1 minus the
		// screen row. With 9 rows, the top screen row is model row 8.
		return new CellPosition(model.getRows() - 1 - (y - gridRect.top) / cellSize,
				(x - gridRect.left) / cellSize);
	}

	/**
	 * Top of the grid row holding a label of the column, counted from the bottom: 1 Level, 2 Max,
	 * 3 Up, 4 Drop.
	 */
	private int getLabelRowTop(int fromBottom) {
		// With 9 rows, fromBottom 1 gives gridRect.top + 8 cells, which is the top of the last
		// row. fromBottom 4 gives the top of the fourth row from the bottom.
		return gridRect.top + (model.getRows() - fromBottom) * cellSize;
	}

	/**
	 * One ball per value at cell size; all malus cells share the same ball.
	 */
	private Bitmap getBall(int value, boolean bright) {
		Map<Integer, Bitmap> cache = bright ? brightBalls : balls;
		// Math.max folds every negative value into key -1. Bitmaps are made at the current
		// cellSize, which is why setSurfaceSize and reset clear both caches.
		int key = Math.max(value, -1);
		Bitmap ball = cache.get(key);
		if (ball == null) {
			ball = ImageRenderer.createNumberedBallBitmap(key, cellSize, font, bright);
			cache.put(key, ball);
		}
		return ball;
	}
}
