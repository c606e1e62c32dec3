/*
 * Selects whether local or global scores are on display; GlobalScoreLoader redraws the list only
 * under kGlobal.
 */
package com.evderia.numbersAddict;

public enum ScoreScope {
	kLocal, kGlobal;
}
