/*
 * Three difficulty levels; only kExpert makes NaModel produce malus cells.
 */
package com.evderia.numbersAddict.model;

public enum Difficulty
{
	kEasy,
	kMedium,
	kExpert
}
