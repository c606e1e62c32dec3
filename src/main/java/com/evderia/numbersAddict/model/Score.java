/*
 * Holds one high-score entry, a value and the player's pseudo, fixed once constructed.
 */
package com.evderia.numbersAddict.model;

public class Score 
{
	private int value = 0;
	private String pseudo;
		
	public Score(int value, String pseudo) 
	{
		this.value = value;
		this.pseudo = pseudo;
	}
	
	public int getValue() 
	{
		return value;
	}
	
	public String getPseudo() 
	{
		return pseudo;
	}
}
