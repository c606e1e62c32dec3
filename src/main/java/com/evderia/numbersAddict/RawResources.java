/*
 * Five named int constants, 2130968576 through 2130968580, each a literal copied into readers.
 */
package com.evderia.numbersAddict;

public final class RawResources {
	
	public static final int amazon_gc_prototype = 2130968576;
	
	public static final int drop = 2130968577;
	public static final int explosion = 2130968578;
	public static final int fusion = 2130968579;
	public static final int newline = 2130968580;
}
