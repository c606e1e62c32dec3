/*
 * Declares a final class with no fields or methods of its own.
 */
package com.evderia.numbersAddict;

public final class EmptyHolder {
}
