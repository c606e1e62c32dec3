/*
 * Holds the state of one game on a grid indexed by column, where row 0 is the bottom, 0 marks an
 * empty cell, positive values are numbers and negative values are malus cells. dropNumber and
 * mergeCells change the grid. findFallingCells and compactColumns let cells fall into gaps, and
 * findFirstGroup and explodeFirstGroup find or remove a group of equal numbers. Exploding a group
 * adds score, raises the level every five groups and reports milestones to the optional listener.
 * State is saved and restored through a Parcel or through SharedPreferences, and each writer must
 * match its constructor.
 */
package com.evderia.numbersAddict.model;

import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;
import java.util.Set;

public class NaModel implements Parcelable
{
	private int grid[][];
	/**
	 * The queue of upcoming numbers: index 0 is dropped next, and dropNumber refills index 2.
	 */
	private int[] nextNumbers = new int[3];
	
	private int cols;
	private int rows;
	private int level;
	private int score;
	private int maxOneShot;
	/**
	 * Every fifth exploded group raises the level.
	 */
	private int packsExploded;

	/**
	 * Counts dropped numbers. canUseBonus needs at least 5, and shiftRowsUp spends 5.
	 */
	private int bubblesAdded;
	/**
	 * The score that triggers the next achievement check: 0 before the first achievement, then the
	 * second and third thresholds, and finally one above the third once all three have fired.
	 */
	private int nextGcScore;
	private Boolean gameOver = false;
	
	/**
	 * Null until setDifficulty or a restore sets it, and while it is null randomNumber never
	 * produces malus cells.
	 */
	private Difficulty difficulty;

	private GameEventListener listener;
	
	public NaModel(int rows, int cols)
	{
		this.rows = rows;
		this.cols = cols;
		grid = new int[this.cols][this.rows];
		reset();
	}

	/**
	 * Restores a game written by saveState, so its keys must stay in step with that method.
	 * gameOver is not stored, so it starts false here, and the listener starts unset.
	 */
	public NaModel(SharedPreferences preferences)
	{

		// Read mandatory data
		difficulty = Difficulty.valueOf(preferences.getString("type_", Difficulty.kEasy.name()));
		cols = preferences.getInt("nbCols_",0);
		rows = preferences.getInt("nbRows_",0);
		score = preferences.getInt("score_", 0);
		level = preferences.getInt("level_", 0);
		maxOneShot = preferences.getInt("maxOneShot_", 0);
		packsExploded = preferences.getInt("nbPackExploded_",0);
		bubblesAdded = preferences.getInt("nbBubbleAdded_",0);

		// Difficulty and level are read first because randomNumber uses them to make a default for
		// any missing queue entry.
		for (int i = 0; i < nextNumbers.length; ++i)
		{
			nextNumbers[i] = preferences.getInt("nextNumbers_"+i, randomNumber());
		}

		// Read grid data
		grid = new int[cols][rows];
		for (int c = 0; c < cols; ++c)
		{
			for (int r = 0; r < rows; ++r)
			{
				// A missing cell key reads as 0, which is an empty cell.
				grid[c][r] = preferences.getInt("data_"+c+"_"+r,0);
			}
		}
		
		nextGcScore = preferences.getInt("nextScoreForGcAchievement_", 0);
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them. reset runs while cols is still
	 * 0, so it only resets the counters and fills nextNumbers, which the parcel then overwrites.
	 */
	private NaModel(Parcel in)
	{
		reset();
		
		difficulty = (Difficulty) in.readSerializable();
		cols = in.readInt();
		rows = in.readInt();
		score = in.readInt();
		level = in.readInt();
		maxOneShot = in.readInt();
		packsExploded = in.readInt();
		bubblesAdded = in.readInt();
		// readIntArray fills an existing array of the written length, and nextNumbers is already 3
		// long.
		in.readIntArray(nextNumbers);
		
		// Each column array is allocated before it is read, so its length matches what was
		// written.
		grid = new int[cols][rows];
		for (int i = 0; i < cols; ++i)
		{
			in.readIntArray(grid[i]);
		}
		nextGcScore = in.readInt();
	}

	public void setListener(GameEventListener listener)
	{
		this.listener = listener;
	}
	
	/**
	 * Level is set to 1 before the queue is refilled, so the new numbers range from 1 to 5.
	 */
	public void reset()
	{
		score = 0;
		level = 1;
		maxOneShot = 0;
		packsExploded = 0;
		bubblesAdded = 0;
		gameOver = false;
		nextGcScore = 0;
		for (int col = 0; col < cols; ++col)
		{
			for (int row = 0; row < rows; ++row)
			{
				grid[col][row] = 0;
			}
		}
		for (int i=0; i<3; ++i)
		{
			nextNumbers[i] = randomNumber();
		}
	}

	/**
	 * Empties the rowNumber rows at the top of every column, counting down from rows-1, and clears
	 * game over, which depends on the top row being full. Example: with 8 rows and rowNumber 2,
	 * rows 7 and 6 are cleared.
	 */
	public void clearBottomRows(int rowNumber)
	{
		gameOver = false;
		for (int col=0; col<cols; ++col)
		{
			for (int row=0; row<rowNumber; ++row)
			{
				grid[col][rows-row-1] = 0;
			}
		}
	}
	
	public int getRows()
	{
		return rows;
	}

	public int getCols()
	{
		return cols;
	}

	public int getScore()
	{
		return score;
	}

	public int getMaxOneShot()
	{
		return maxOneShot;
	}

	public int getLevel()
	{
		return level;
	}

	public void setLevel(int level)
	{
		this.level = level;
	}

	public Difficulty getDifficulty()
	{
		return difficulty;
	}

	public void setDifficulty(Difficulty d)
	{
		difficulty = d;
	}
	
	public boolean isGameOver()
	{
		return gameOver;
	}
	
	/**
	 * The largest number that can be dropped or made by merging. It is 5 below level 10, then 6,
	 * then 7 from level 20, 8 from level 50 and 9 from level 100. findGroup notifies the listener
	 * at these same levels.
	 */
	public int getMaxNumber()
	{
		if (level >= 100)
		{
			return 9;
		}
		if (level >= 50)
		{
			return 8;
		}
		if (level >= 20)
		{
			return 7;
		}
		if (level >= 10)
		{
			return 6;
		}
		return 5;
	}
	
	/**
	 * fallIndex runs from 0 to 2, and 0 is the number dropped next.
	 */
	public int getNextNumber(int fallIndex)
	{
		return nextNumbers[fallIndex];
	}

	/// Return true if successfully merged
	public boolean mergeCells(CellPosition from, CellPosition to)
	{
		// Both cells must hold positive numbers, so empty, off-grid and malus cells never merge,
		// and the sum may not exceed getMaxNumber. Example at level 1: 2 onto 3 puts 5 in the
		// target cell and empties the source, while 3 onto 3 is refused.
		if (from.isAdjacent(to))
		{
			int fromNumber = getCellValue(from);
			int toNumber = getCellValue(to);
			if (fromNumber > 0 && toNumber > 0 && fromNumber + toNumber <= getMaxNumber())
			{
				grid[from.getCol()][from.getRow()] = 0;
				grid[to.getCol()][to.getRow()] = fromNumber + toNumber;
				return true;
			}
		}
		return false;
	}
	
	/// Return the dropped column, or the first column with room left when this one is full
	public int dropNumber(int col)
	{
		// A column has room while its top cell, rows-1, is empty.
		if (grid[col][rows-1] == 0)
		{
			bubblesAdded++;
			// Drop at selection position
			int selectedNumber = nextNumbers[0];
			// Shifts the queue left and adds a new number at the end.
			for (int i=0;i<2;++i)
			{
				nextNumbers[i] = nextNumbers[i+1];
			}
			nextNumbers[2] = randomNumber();
			// The number lands in the lowest empty cell, found by scanning up from row 0.
			for(int r=0;r<rows;++r)
			{
				if (grid[col][r] == 0)
				{
					grid[col][r] = selectedNumber;
					break;
				}
			}
		}
		else
		{
			// Check if full
			Boolean allFull = true;
			// With no room here, nothing is dropped, and the queue and counter stay as they were.
			// The first column from the left with an empty top cell is returned instead; if every
			// column is full, col comes back unchanged and the game is over.
			for (int c=0; c<cols; ++c)
			{
				if (grid[c][rows-1] == 0)
				{
					allFull = false;
					col = c;
					break;
				}
			}
			
			if (!gameOver && allFull)
			{
				gameOver = true;
			}
		}
		return col;
	}

	/**
	 * Sets game over once every top cell is filled; it never clears the flag, which only reset and
	 * clearBottomRows do.
	 */
	public void updateGameOver()
	{
		if (!gameOver)
		{
			boolean allFull = true;
			for(int col=0; col<cols; ++col)
			{
				if (grid[col][rows-1] == 0)
				{
					allFull = false;
					break;
				}
			}
			gameOver = allFull;
		}
	}
	
	/**
	 * For each column, finds the lowest non-empty cell with an empty cell right below it and
	 * collects it with every non-empty cell above it; these are exactly the cells the next
	 * compactColumns call moves down. Example: a column reading [3,0,2,0,4] from the bottom gives
	 * rows 2 and 4.
	 */
	public Set<CellPosition> findFallingCells()
	{
		Set<CellPosition> falling = new HashSet<CellPosition>();
		for (int col=0; col<cols; col++)
		{
			for (int row=1; row<rows; row++)
			{
				// Find a cell above an empty cell
				if (grid[col][row] != 0 && grid[col][row-1] == 0)
				{
					falling.add(new CellPosition(row, col));
					// Reuses row to scan the rest of the column; the break then moves on to the
					// next column.
					for (++row; row<rows; ++row)
					{
						if (grid[col][row] != 0)
						{
							falling.add(new CellPosition(row, col));
						}
					}
					break;
				}
			}
		}
		return falling;
	}
	
	/**
	 * Moves every cell that sits above an empty cell down one row. Because the scan goes upward, a
	 * moved cell leaves a gap that the cell above it fills in the same pass, so a whole stack
	 * drops one row per call. Example: [0,0,4] from the bottom becomes [0,4,0], then [4,0,0].
	 * Calling it until it returns false settles every column.
	 */
	public boolean compactColumns()
	{
		boolean result = false;
		for (int col=0; col<cols; col++)
		{
			for (int row=1; row<rows; row++)
			{
				// Find a cell above an empty cell
				if (grid[col][row] != 0 && grid[col][row-1] == 0)
				{
					grid[col][row-1] = grid[col][row];
					grid[col][row] = 0;
					result = true;
				}
			}
		}
		return result;
	}

	/**
	 * Scans columns left to right, each from the bottom, and returns the first group large enough
	 * to explode without changing the grid. An empty set means there is none; group stays null if
	 * no cell is above 1.
	 */
	public Set<CellPosition> findFirstGroup()
	{
		Set<CellPosition> group = null;
		for (int col=0; col<cols; ++col)
		{
			for (int row=0; row<rows; ++row)
			{
				// Only cells above 1 are checked
				if (grid[col][row] > 1)
				{
					// Skipping 1s matters because a single 1 would always count as a group on its
					// own.
					group = findGroup(row, col, true);
					if (group.size() != 0)
					{
						break;
					}
				}
			}
			if (group != null && group.size() != 0)
			{
				break;
			}
		}
		return group != null ? group : new HashSet<CellPosition>();
	}

	/**
	 * Uses the same scan order as findFirstGroup, but findGroup removes and scores the group it
	 * finds. At most one group explodes per call.
	 */
	public boolean explodeFirstGroup()
	{
		boolean result = false;
		for (int col=0; col<cols; ++col)
		{
			for (int row=0; row<rows; ++row)
			{
				// Only cells above 1 are checked
				if (grid[col][row] > 1)
				{
					Set<CellPosition> group = findGroup(row, col, false);
					result = (group.size() != 0);
					if (result)
					{
						break;
					}
				}
			}
			if (result)
			{
				break;
			}
		}
		return result;
	}

	public boolean canUseBonus()
	{
		return bubblesAdded >= 5;
	}

	public int getBubbleCount()
	{
		return bubblesAdded;
	}
	
	/**
	 * Pushes every column up one row and puts a new random number in row 0. A value in the top row
	 * is pushed off the grid and ends the game.
	 */
	public void shiftRowsUp()
	{
		bubblesAdded -= 5;
		for (int col = 0; col < cols; ++col)
		{
			for (int row = rows-1; row>0; --row)
			{
				// Checked before the copy overwrites the top cell.
				if (row == rows-1 && grid[col][row] != 0)
				{
					gameOver = true;
				}
				grid[col][row] = grid[col][row-1];
			}
			grid[col][0] = randomNumber();
		}
	}
	
	/**
	 * Positions off the grid read as 0, so mergeCells and floodGroup treat them like empty cells.
	 */
	public int getCellValue(int row, int col)
	{
		return (row < 0 || col < 0 || row >= rows || col >= cols) ? 0 : grid[col][row];
	}

	public int getCellValue(CellPosition pos)
	{
		return getCellValue(pos.getRow(), pos.getCol());
	}

	/**
	 * Expert games have a 1 in 23 chance of a malus cell from -100 to -1000 in steps of 100, with
	 * -1000 turned into -999. Otherwise the result is a number from 1 to getMaxNumber.
	 */
	private int randomNumber()
	{
		if (difficulty == Difficulty.kExpert)
		{
			int triangleOfDeath = randomInRange(1, 23);
			if (triangleOfDeath == 1)
			{
				int result = -randomInRange(1,10)*100;
				if (result <= -1000)
				{
					result = -999;
				}
				return result;
			}
		}
		return randomInRange(1, getMaxNumber());
	}
	
	private int randomInRange(int min, int max)
	{
	   // Inclusive at both ends: for 1 to 5, Math.random()*5 truncates to 0..4, and adding 1 gives
	   // 1..5.
	   return (int) (Math.random() * ((max - min) + 1)) + min;
	}
	

	/**
	 * Collects, by flood fill, the connected cells equal to the start cell. The group counts only
	 * when it has at least as many cells as its value, for example three connected 3s; otherwise
	 * the set is emptied. When keepCells is false, a counted group is removed from the grid and
	 * scored.
	 */
	protected Set<CellPosition> findGroup(int row, int col, boolean keepCells)
	{
		final int modelValue = grid[col][row];
		final CellPosition posStart = new CellPosition(row, col);
		Set<CellPosition> group = new HashSet<CellPosition>();
		HashSet<CellPosition> visited = new HashSet<CellPosition>();
		group.add(posStart);
		floodGroup(modelValue, group, visited, posStart);
		if (group.size() >= modelValue)
		{
			if (!keepCells)
			{
				
				for (CellPosition pos : group)
				{
					grid[pos.getCol()][pos.getRow()] = 0;
				}
				// The score uses the value and size captured before the cells were zeroed.
				int scoreValue = computeGroupScore(modelValue, group.size());

				++packsExploded;
				// Every fifth group raises the level, and the listener is told the new maximum at
				// each level where getMaxNumber rises.
				if (packsExploded % 5 == 0)
				{
					++level;
					if (listener != null)
					{
						if (level == 10)
						{
							listener.onMaxNumberReached(6, difficulty);
						}
						else if (level == 20)
						{
							listener.onMaxNumberReached(7, difficulty);
						}
						else if (level == 50)
						{
							listener.onMaxNumberReached(8, difficulty);
						}
						else if (level == 100)
						{
							listener.onMaxNumberReached(9, difficulty);
						}
					}
				}
				addScore(scoreValue);
				
			}
		}
		else
		{
			group.clear();
		}
		return group;
	}

	/**
	 * The value squared, times 1.27 to the power of the group size, truncated. Example: three 3s
	 * give 9 × 2.048383 ≈ 18.4, which becomes 18.
	 */
	public static int computeGroupScore(int modelValue, int groupSize)
	{
		double scoreValue = modelValue;
		scoreValue *= scoreValue;
		scoreValue *= Math.pow(1.27, groupSize);
		
		return (int)(scoreValue);
	}
	
	private void addScore(int addedScore)
	{
		// A single gain is capped at 100000 before the record, the total and the malus cells use
		// it.
		final int kScoreCap = 100000;
		if (addedScore > kScoreCap)
		{
			addedScore = kScoreCap;
		}
		// Milestones are reported only when the record improves, and every threshold reached is
		// reported, so a gain of 1200 calls onOneShot1000, onOneShot500 and onOneShot100.
		if (addedScore > maxOneShot)
		{
			maxOneShot = addedScore;

			if (listener != null)
			{
				if (maxOneShot >= 10000)
				{
					listener.onOneShot10000();
				}
				if (maxOneShot >= 1000) 
				{
					listener.onOneShot1000();
				}
				if (maxOneShot >= 500)
				{
					listener.onOneShot500();
				}
				if (maxOneShot >= 100)
				{
					listener.onOneShot100();
				}
			}
		}
		score += addedScore;
		// The three checks run in order, so one large gain can unlock several achievements.
		// Example on kExpert starting from 0: a score of 16000 reports champion at 7000, moves
		// nextGcScore to 15000, reports guru, then waits at 25000. After legend, no check can
		// match again.
		if (listener != null && score >= nextGcScore)
		{
			if (nextGcScore == 0 && score >= DifficultyThresholds.getFirstAchievementScore(difficulty))
			{
				listener.onChampionScore(difficulty);
				nextGcScore = DifficultyThresholds.getSecondAchievementScore(difficulty);
			}
			if (nextGcScore == DifficultyThresholds.getSecondAchievementScore(difficulty) && score >= DifficultyThresholds.getSecondAchievementScore(difficulty))
			{
				listener.onGuruScore(difficulty);
				nextGcScore = DifficultyThresholds.getThirdAchievementScore(difficulty);
			}
			if (nextGcScore == DifficultyThresholds.getThirdAchievementScore(difficulty) && score >= DifficultyThresholds.getThirdAchievementScore(difficulty))
			{
				listener.onLegendScore(difficulty);
				nextGcScore = DifficultyThresholds.getThirdAchievementScore(difficulty)+1;
			}
		}
		// Reduce malus cells by the added score
		for(int c=0;c<cols; ++c)
		{
			// Example: a gain of 120 turns -300 into -180, and a gain of 400 turns it into 0,
			// which is an empty cell.
			for (int r=0; r<rows; ++r)
			{
				if (grid[c][r] < 0)
				{
					int absFinalValue = -grid[c][r] - addedScore;
					if (absFinalValue < 0)
					{
						absFinalValue = 0;
					}
					grid[c][r] = -absFinalValue;
				}
			}
		}
	}
	
	/**
	 * Depth-first recursion over the neighbours. group also acts as the visited set for matching
	 * cells, so each matching cell is entered once and the recursion is never deeper than the
	 * group size.
	 */
	private void floodGroup(int modelValue, Set<CellPosition> group, Set<CellPosition> visited, CellPosition pos)
	{
		final Set<CellPosition> neighbors = getNeighbors(pos);
		for(CellPosition next : neighbors)
		{
			if (getCellValue(next) == modelValue)
			{
				if (!group.contains(next) && !visited.contains(next))
				{
					group.add(next);
					floodGroup(modelValue, group, visited, next);
				}
			}
			else
			{
				visited.add(next);
			}
		}
	}

	/**
	 * Returns up to four neighbours inside the grid; a corner cell gets two.
	 */
	private Set<CellPosition> getNeighbors(CellPosition pos)
	{
		Set<CellPosition> neighbors = new HashSet<CellPosition>();
		
		/// Add only existing neighbors
		if (pos.getCol() != 0)
		{
			neighbors.add(new CellPosition(pos.getRow(), pos.getCol()-1));
		}
		if (pos.getCol() != cols-1)
		{
			neighbors.add(new CellPosition(pos.getRow(), pos.getCol()+1));
		}
		if (pos.getRow() != 0)
		{
			neighbors.add(new CellPosition(pos.getRow()-1, pos.getCol()));
		}
		if (pos.getRow() != rows-1)
		{
			neighbors.add(new CellPosition(pos.getRow()+1, pos.getCol()));
		}
		return neighbors;
	}
    
    public static final Parcelable.Creator<NaModel> CREATOR = new NaModelCreator();

	static class NaModelCreator implements Parcelable.Creator<NaModel>
	{
		public NaModel createFromParcel(Parcel in)
		{
			return new NaModel(in);
		}

		public NaModel[] newArray(int size)
		{
			return new NaModel[size];
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Must match the Parcel constructor's order: difficulty, size, counters, queue, each column
	 * from the bottom, then nextGcScore. gameOver and the listener are not written.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeSerializable(difficulty);
			
		dest.writeInt(cols);
		dest.writeInt(rows);
		dest.writeInt(score);
		dest.writeInt(level);
		dest.writeInt(maxOneShot);
		dest.writeInt(packsExploded);
		dest.writeInt(bubblesAdded);
		dest.writeIntArray(nextNumbers);
		
		for (int col = 0; col < cols; ++col)
		{
			dest.writeIntArray(grid[col]);
		}
		dest.writeInt(nextGcScore);
	}

	/**
	 * Writes one key per cell, as data_col_row, plus the keys the SharedPreferences constructor
	 * reads. commit writes synchronously.
	 */
	public void saveState(SharedPreferences preferences) {
		SharedPreferences.Editor prefEditor = preferences.edit();
		prefEditor.putString("type_", difficulty.name());
		prefEditor.putInt("nbCols_",cols);
		prefEditor.putInt("nbRows_",rows);
		prefEditor.putInt("score_", score);
		prefEditor.putInt("level_", level);
		prefEditor.putInt("maxOneShot_", maxOneShot);
		prefEditor.putInt("nbPackExploded_",packsExploded);
		prefEditor.putInt("nbBubbleAdded_",bubblesAdded);

		for (int i = 0; i < nextNumbers.length; ++i)
		{
			prefEditor.putInt("nextNumbers_"+i, nextNumbers[i]);
		}
		
		
		for (int c = 0; c < cols; ++c)
		{
			for (int r = 0; r < rows; ++r)
			{
				prefEditor.putInt("data_"+c+"_"+r, grid[c][r]);
			}
		}
		prefEditor.putInt("nextScoreForGcAchievement_",nextGcScore);

		prefEditor.commit();
	}
}
