/*
 * Holds named int constants that other code can use in place of the raw numbers. Each field is a
 * public static final int set from a literal, so it is a compile-time constant that the Java
 * compiler copies into every class that reads it. Changing a value here has no effect on such a
 * class until that class is recompiled too. The 86 values run from 2130837504 to 2130837589 and
 * use each number exactly once, though the declaration order does not follow the numbers.
 */
package com.evderia.numbersAddict;

/**
 * Final, with no methods or state beyond its constants; reading a field does not initialise the
 * class, because the value is already copied in where it is read.
 */
public final class DrawableResources {
	/**
	 * The first field carries the highest value, 2130837589, and btn_black below carries the
	 * lowest, 2130837504. A new entry needs a number not used yet, since two names with one value
	 * could not be told apart by code that compares them.
	 */
	public static final int com_facebook_picker_default_separator_color = 2130837589;
	/**
	 * btn_black (2130837504) and btn_red (2130837506) come before btn_black_rect (2130837505), so
	 * values interleave rather than follow line order.
	 */
	public static final int btn_black = 2130837504;	
	public static final int btn_red = 2130837506;	
	public static final int btn_black_rect = 2130837505;
	public static final int btn_red_rect = 2130837507;
	/**
	 * From here through common_signin_btn_text_pressed_light the values rise by exactly one per
	 * line, 2130837508 to 2130837565, so that stretch can be checked for gaps by counting lines.
	 */
	public static final int button_left = 2130837508;
	public static final int button_right = 2130837509;
	public static final int com_facebook_button_blue = 2130837510;
	public static final int com_facebook_button_blue_focused = 2130837511;
	public static final int com_facebook_button_blue_normal = 2130837512;
	public static final int com_facebook_button_blue_pressed = 2130837513;
	public static final int com_facebook_button_check = 2130837514;
	public static final int com_facebook_button_check_off = 2130837515;
	public static final int com_facebook_button_check_on = 2130837516;
	public static final int com_facebook_button_grey_focused = 2130837517;
	public static final int com_facebook_button_grey_normal = 2130837518;
	public static final int com_facebook_button_grey_pressed = 2130837519;
	public static final int com_facebook_close = 2130837520;
	public static final int com_facebook_inverse_icon = 2130837521;
	public static final int com_facebook_list_divider = 2130837522;
	public static final int com_facebook_list_section_header_background = 2130837523;
	public static final int com_facebook_loginbutton_silver = 2130837524;
	public static final int com_facebook_logo = 2130837525;
	public static final int com_facebook_picker_item_background = 2130837526;
	public static final int com_facebook_picker_list_focused = 2130837527;
	public static final int com_facebook_picker_list_longpressed = 2130837528;
	public static final int com_facebook_picker_list_pressed = 2130837529;
	public static final int com_facebook_picker_list_selector = 2130837530;
	public static final int com_facebook_picker_list_selector_background_transition = 2130837531;
	public static final int com_facebook_picker_list_selector_disabled = 2130837532;
	public static final int com_facebook_picker_magnifier = 2130837533;
	public static final int com_facebook_picker_top_button = 2130837534;
	public static final int com_facebook_place_default_icon = 2130837535;
	public static final int com_facebook_profile_default_icon = 2130837536;
	public static final int com_facebook_profile_picture_blank_portrait = 2130837537;
	public static final int com_facebook_profile_picture_blank_square = 2130837538;
	public static final int com_facebook_top_background = 2130837539;
	public static final int com_facebook_top_button = 2130837540;
	public static final int com_facebook_usersettingsfragment_background_gradient = 2130837541;
	public static final int common_signin_btn_icon_dark = 2130837542;
	public static final int common_signin_btn_icon_disabled_dark = 2130837543;
	public static final int common_signin_btn_icon_disabled_focus_dark = 2130837544;
	public static final int common_signin_btn_icon_disabled_focus_light = 2130837545;
	public static final int common_signin_btn_icon_disabled_light = 2130837546;
	public static final int common_signin_btn_icon_focus_dark = 2130837547;
	public static final int common_signin_btn_icon_focus_light = 2130837548;
	public static final int common_signin_btn_icon_light = 2130837549;
	public static final int common_signin_btn_icon_normal_dark = 2130837550;
	public static final int common_signin_btn_icon_normal_light = 2130837551;
	public static final int common_signin_btn_icon_pressed_dark = 2130837552;
	public static final int common_signin_btn_icon_pressed_light = 2130837553;
	public static final int common_signin_btn_text_dark = 2130837554;
	public static final int common_signin_btn_text_disabled_dark = 2130837555;
	public static final int common_signin_btn_text_disabled_focus_dark = 2130837556;
	public static final int common_signin_btn_text_disabled_focus_light = 2130837557;
	public static final int common_signin_btn_text_disabled_light = 2130837558;
	public static final int common_signin_btn_text_focus_dark = 2130837559;
	public static final int common_signin_btn_text_focus_light = 2130837560;
	public static final int common_signin_btn_text_light = 2130837561;
	public static final int common_signin_btn_text_normal_dark = 2130837562;
	public static final int common_signin_btn_text_normal_light = 2130837563;
	public static final int common_signin_btn_text_pressed_dark = 2130837564;
	public static final int common_signin_btn_text_pressed_light = 2130837565;
	/**
	 * These three break the sequence: fbklike and fbklikesmall take 2130837567 and 2130837568,
	 * while facebook, declared after them, takes 2130837566.
	 */
	public static final int fbklike = 2130837567;
	public static final int fbklikesmall = 2130837568;
	public static final int facebook = 2130837566;
	/**
	 * The five twitter fields take 2130837584 to 2130837588, the numbers between
	 * powered_by_google_light at 2130837583 and the first field at 2130837589.
	 */
	public static final int twitter = 2130837584;	
	public static final int twitter_check = 2130837585;
	public static final int twitter_check_off = 2130837586;
	public static final int twitter_check_on = 2130837587;
	public static final int twitter_icon = 2130837588;
	/**
	 * gameover (2130837571) is declared before gamecircle (2130837570), so sorting by name and
	 * sorting by value give different orders.
	 */
	public static final int game_over_continue = 2130837569;
	public static final int gameover = 2130837571;
	public static final int gamecircle = 2130837570;
	public static final int gpslogo = 2130837572;
	/**
	 * From ic_launcher to powered_by_google_light the values rise by one per line, 2130837573
	 * through 2130837583.
	 */
	public static final int ic_launcher = 2130837573;
	public static final int ic_plusone_medium_off_client = 2130837574;
	public static final int ic_plusone_small_off_client = 2130837575;
	public static final int ic_plusone_standard_off_client = 2130837576;
	public static final int ic_plusone_tall_off_client = 2130837577;
	public static final int instruction = 2130837578;
	public static final int logo = 2130837579;
	public static final int navbar_background = 2130837580;
	public static final int paused = 2130837581;
	public static final int powered_by_google_dark = 2130837582;
	public static final int powered_by_google_light = 2130837583;
}
