/*
 * Holds named int constants, each set from a literal and therefore copied by the compiler into any
 * class that reads it. The 35 values run from 2130903040 to 2130903074 in declaration order, each
 * line one higher than the last.
 */
package com.evderia.numbersAddict;

public final class LayoutResources {
	/**
	 * Names are listed alphabetically and numbered in that same order. Adding a name mid-list
	 * while keeping the pattern means renumbering every later line and recompiling each class that
	 * reads them.
	 */
	public static final int com_facebook_friendpickerfragment = 2130903040;
	public static final int com_facebook_login_activity_layout = 2130903041;
	public static final int com_facebook_picker_activity_circle_row = 2130903042;
	public static final int com_facebook_picker_checkbox = 2130903043;
	public static final int com_facebook_picker_image = 2130903044;
	public static final int com_facebook_picker_list_row = 2130903045;
	public static final int com_facebook_picker_list_section_header = 2130903046;
	public static final int com_facebook_picker_search_box = 2130903047;
	public static final int com_facebook_picker_title_bar = 2130903048;
	public static final int com_facebook_picker_title_bar_stub = 2130903049;
	public static final int com_facebook_placepickerfragment = 2130903050;
	public static final int com_facebook_placepickerfragment_list_row = 2130903051;
	public static final int com_facebook_search_bar_layout = 2130903052;
	public static final int com_facebook_usersettingsfragment = 2130903053;
	/**
	 * The names without the com_facebook_ prefix start here at 2130903054, one above the last
	 * prefixed entry.
	 */
	public static final int game = 2130903054;
	public static final int gameover = 2130903055;
	public static final int gameovercontinue = 2130903056;
	public static final int instructions1 = 2130903057;
	public static final int instructions2 = 2130903058;
	public static final int instructions3 = 2130903059;
	public static final int instructions4 = 2130903060;
	public static final int instructions5 = 2130903061;
	public static final int instructions6 = 2130903062;
	public static final int intro = 2130903063;
	public static final int intro_no_gsg = 2130903064;
	public static final int levelbutton = 2130903065;
	public static final int navbar = 2130903066;
	public static final int pause = 2130903067;
	public static final int scorebuttons = 2130903068;
	public static final int scorelistitem = 2130903069;
	public static final int scores = 2130903070;
	public static final int scoresintro = 2130903071;
	public static final int settings = 2130903072;
	public static final int sounds = 2130903073;
	public static final int startlevelchoice = 2130903074;
}
