/*
 * Tests BoardRenderer's touch handling and layout on a NaModel read from a hand-built Parcel, with
 * Recorder logging each listener callback by name in call order. Touches are aimed at cell centres
 * computed from the renderer's own board position and cell size, so they follow whatever layout
 * the surface size produces.
 */
package com.evderia.numbersAddict.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.view.MotionEvent;

import com.evderia.numbersAddict.model.Difficulty;
import com.evderia.numbersAddict.model.NaModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BoardRendererTest {
	static class Recorder implements GameEventListener {
		List<String> calls = new ArrayList<String>();
		public void onUpdate() { calls.add("update"); }
		public void onStateChanged() { calls.add("state"); }
		public void continueTurn() { calls.add("turn"); }
		public void playDropSound() { calls.add("drop"); }
		public void playFusionSound() { calls.add("fusion"); }
		public void removeRefreshCallbacks() { calls.add("remove"); }
		public void resetAutoTimer() { calls.add("timer"); }
		public void notifyPaused() { calls.add("pause"); }
	}

	private Recorder listener = new Recorder();
	private NaModel model;
	private BoardRenderer renderer;

	/** A medium game at level 1 (max number 5), 5 columns by 9 rows, next numbers all 1. */
	private void setUp(int[][] grid, boolean isRegular) {
		// Values are written in the exact order NaModel.CREATOR reads them; one missing or extra
		// int shifts every later field.
		Parcel p = Parcel.obtain();
		p.writeSerializable(Difficulty.kMedium);
		p.writeInt(5);
		p.writeInt(9);
		p.writeInt(0);
		p.writeInt(1);
		p.writeInt(0);
		p.writeInt(0);
		p.writeInt(0);
		p.writeIntArray(new int[] {1, 1, 1});
		// There is one array per column, indexed by row from the bottom, so grid[c][r] is column
		// c, row r.
		for (int c = 0; c < 5; c++) {
			p.writeIntArray(grid[c]);
		}
		p.writeInt(0);
		p.setDataPosition(0);
		model = NaModel.CREATOR.createFromParcel(p);
		renderer = new BoardRenderer(model, listener, null);
		renderer.setSurfaceSize(480, 800, isRegular);
	}

	private void touch(int action, int row, int col) {
		int cell = renderer.getCellSize();
		float x = renderer.getBoardLeft() + col * cell + cell / 2;
		// Rows count up from the bottom while screen y grows downward, so row r lies rows - r - 1
		// cells below the board top.
		float y = renderer.getBoardTop() + (model.getRows() - row - 1) * cell + cell / 2;
		renderer.onTouch(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	private void drag(int fromRow, int fromCol, int toRow, int toCol) {
		touch(MotionEvent.ACTION_DOWN, fromRow, fromCol);
		touch(MotionEvent.ACTION_MOVE, toRow, toCol);
		touch(MotionEvent.ACTION_UP, toRow, toCol);
	}

	@Test
	public void tapDropsInTheColumnAndStartsTheTurn() {
		setUp(new int[5][9], true);
		// The tap is on row 4 of an empty board, yet the 1 lands at row 0: only the column is
		// taken from the touch.
		touch(MotionEvent.ACTION_DOWN, 4, 3);
		touch(MotionEvent.ACTION_UP, 4, 3);
		assertEquals(1, model.getCellValue(0, 3));
		assertEquals(List.of("drop", "timer", "turn"), listener.calls);
	}

	@Test
	public void dragMergesOnlyOntoANeighbour() {
		int[][] grid = new int[5][9];
		grid[0][0] = 2;
		grid[1][0] = 2;
		grid[2][0] = 1;
		setUp(grid, true);

		touch(MotionEvent.ACTION_DOWN, 0, 0);
		assertTrue(renderer.isCellHidden(0, 0));
		// Column 2 is two columns away, so nothing merges, the hidden source shows again and no
		// callback runs.
		touch(MotionEvent.ACTION_UP, 0, 2);
		assertFalse(renderer.isCellHidden(0, 0));
		assertEquals(2, model.getCellValue(0, 0));
		assertEquals(1, model.getCellValue(0, 2));
		assertTrue(listener.calls.isEmpty());

		// Column 1 is a neighbour and 2 + 2 = 4 fits, so the target takes the sum and the source
		// empties; a merge logs fusion and turn but no timer reset.
		drag(0, 0, 0, 1);
		assertEquals(0, model.getCellValue(0, 0));
		assertEquals(4, model.getCellValue(0, 1));
		assertEquals(List.of("fusion", "turn"), listener.calls);
	}

	@Test
	public void regularAndGoofyPutTheGridOnOppositeSides() {
		setUp(new int[5][9], true);
		int regularLeft = renderer.getBoardLeft();
		renderer.setSurfaceSize(480, 800, false);
		int cell = renderer.getCellSize();
		// Goofy moves the board more than a cell to the right of the regular position while
		// keeping all five columns inside the 480 pixel width.
		assertTrue(regularLeft + cell < renderer.getBoardLeft());
		assertTrue(renderer.getBoardLeft() + 5 * cell <= 480);
	}

	@Test
	public void inputWaitsWhileATurnRuns() {
		setUp(new int[5][9], true);
		// After refresh(true, false) the tap leaves column 1 empty and only one turn is logged;
		// after refresh(false, true) the same tap drops the 1.
		renderer.refresh(true, false);
		touch(MotionEvent.ACTION_DOWN, 0, 1);
		touch(MotionEvent.ACTION_UP, 0, 1);
		assertEquals(0, model.getCellValue(0, 1));
		assertEquals(List.of("turn"), listener.calls);

		renderer.refresh(false, true);
		touch(MotionEvent.ACTION_DOWN, 0, 1);
		touch(MotionEvent.ACTION_UP, 0, 1);
		assertEquals(1, model.getCellValue(0, 1));
		assertEquals(List.of("turn", "timer", "drop", "timer", "turn"), listener.calls);
	}

	@Test
	public void pauseButtonAboveThePanelPauses() {
		setUp(new int[5][9], true);
		int cell = renderer.getCellSize();
		// 5.9 cells from the board's left edge lies past the five columns, half a cell above the
		// board top; the touch logs only pause and drops nothing.
		float x = renderer.getBoardLeft() + 5.9f * cell;
		float y = renderer.getBoardTop() - cell / 2;
		renderer.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		renderer.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		assertEquals(List.of("pause"), listener.calls);
	}
}
