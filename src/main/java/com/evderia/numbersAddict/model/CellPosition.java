/*
 * An immutable grid coordinate with value equality, so equal positions match in hash sets and
 * maps. It can also test whether two cells are orthogonal neighbours.
 */
package com.evderia.numbersAddict.model;

/**
 * A cell of the grid; row 0 is the bottom row.
 */
public class CellPosition
{
	private final int row;
	private final int col;
	
	public CellPosition(int row, int col)
	{
		this.row = row;
		this.col = col;
	}
	
	public int getRow()
	{
		return row;
	}
	
	public int getCol()
	{
		return col;
	}
	
	/**
	 * True for the four cells one step up, down, left or right.
	 */
	public boolean isAdjacent(CellPosition other)
	{
		// The Manhattan distance must be exactly 1. Cells (2,3) and (3,3) are adjacent; the
		// diagonal pair (2,3) and (3,4) gives 2, and a cell with itself gives 0.
		return Math.abs(row - other.row) + Math.abs(col - other.col) == 1;
	}
	
	@Override
	public boolean equals(Object other)
	{
		if (!(other instanceof CellPosition))
		{
			return false;
		}
		CellPosition pos = (CellPosition) other;
		return row == pos.row && col == pos.col;
	}
	
	@Override
	public int hashCode()
	{
		return row * 31 + col;
	}
}
