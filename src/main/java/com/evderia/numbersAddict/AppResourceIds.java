/*
 * Gives the rest of the app one place to get string resource ids. Each constant copies one id from
 * the generated R.string class and holds that id, not the text. Callers resolve the id themselves.
 * For example, AdColonyContinueClickListener calls getResources().getText(id).toString(), and
 * ShowAdColonyDialogRunnable passes OK and RateNo straight to AlertDialog.Builder, which looks up
 * the text. Every constant here needs a string entry of the same name, or this file stops
 * compiling.
 */
package com.evderia.numbersAddict;

/**
 * Every member is static and final, so callers read them as AppResourceIds.Name. Because the class
 * is final, it cannot be subclassed to add or shadow ids.
 */
public final class AppResourceIds {
	
	/**
	 * Each value is copied from R.string when the class initializes. Where the R field is a
	 * compile-time constant, this copy is one too and may be inlined at its use sites.
	 */
	public final static int NewGame = R.string.NewGame;
	public final static int MainMenu = R.string.MainMenu;
	public final static int Continue = R.string.Continue;

	/**
	 * Local and Global are named like ScoreScope's kLocal and kGlobal, but they are resource ids,
	 * not enum values. A scope has to be mapped to one of them explicitly before it can be shown
	 * as text.
	 */
	public final static int GcLeaderboards = R.string.GcLeaderboards;
	public final static int GcAchievements = R.string.GcAchievements;
	public final static int LegacyScores = R.string.LegacyScores;
	public final static int Local = R.string.Local;
	public final static int Global = R.string.Global;
	
	/**
	 * Nothing relates one page id to another. Code that steps through the instruction pages must
	 * name each page's constant rather than compute one from another, for example by adding 1 to
	 * InstPage0Top.
	 */
	public final static int InstPage0Top = R.string.InstPage0Top;
	public final static int InstPage1Top = R.string.InstPage1Top;
	public final static int Good = R.string.Good;
	public final static int NotGood = R.string.NotGood;
	public final static int InstPage2Top = R.string.InstPage2Top;
	public final static int InstPage2Bottom = R.string.InstPage2Bottom;
	
	/**
	 * The third page has three separate text ids (top, middle and bottom), and each must be
	 * resolved on its own.
	 */
	public final static int InstPage3Top = R.string.InstPage3Top;
	public final static int InstPage3Middle = R.string.InstPage3Middle;
	public final static int InstPage3Bottom = R.string.InstPage3Bottom;
	
	/**
	 * These four ids are labels that share the fourth instruction page. Each is looked up by its
	 * own constant.
	 */
	public final static int InstPage4Next = R.string.InstPage4Next;
	public final static int InstPage4Drop = R.string.InstPage4Drop;
	public final static int InstPage4Max = R.string.InstPage4Max;
	public final static int InstPage4Level = R.string.InstPage4Level;
	
	/**
	 * The last page has one text per difficulty. The caller picks Easy, Medium or Expert to match
	 * the current mode.
	 */
	public final static int InstPageLastEasy = R.string.InstPageLastEasy;
	public final static int InstPageLastMedium = R.string.InstPageLastMedium;
	public final static int InstPageLastExpert = R.string.InstPageLastExpert;
	
	/**
	 * Ids for the share and congratulation texts.
	 */
	public final static int ShareScores = R.string.ShareScores;
	public final static int Congratulations = R.string.Congratulations;
	
	/**
	 * Labels used around game results and the player's name.
	 */
	public final static int OneShot = R.string.OneShot;
	public final static int UnlockText = R.string.UnlockText;
	public final static int Score = R.string.Score;
	public final static int Level = R.string.Level;
	public final static int YourName = R.string.YourName;
	public final static int YourTopTen = R.string.YourTopTen;
	public final static int Menu = R.string.Menu;
	
	/**
	 * OK is the positive button label of the continue dialog built in ShowAdColonyDialogRunnable.
	 * Changing this string therefore changes that button too.
	 */
	public final static int OK =  R.string.OK;
	public final static int ContinueVideoRewarded =  R.string.ContinueVideoRewarded;

	/**
	 * Labels for the settings screen, including the score reset action.
	 */
	public final static int ResetScores =  R.string.ResetScores;
	public final static int Scores =  R.string.Scores;
	public final static int Settings =  R.string.Settings;
	public final static int Regular =  R.string.Regular;
	public final static int Goofy =  R.string.Goofy;
	public final static int SoundFX = R.string.SoundFX;
	
	/**
	 * Difficulty labels. Easy, Medium and Expert are three separate ids, not an ordered range.
	 */
	public final static int Easy =  R.string.Easy;
	public final static int Medium =  R.string.Medium;
	public final static int Expert =  R.string.Expert;
	public final static int Instructions =  R.string.Instructions;
	
	/**
	 * RateNo also labels the negative button of the continue dialog in ShowAdColonyDialogRunnable,
	 * so its text appears in two places.
	 */
	public final static int RateTitle =  R.string.RateTitle;
	public final static int RateNow =  R.string.RateNow;
	public final static int RateRemind =  R.string.RateRemind;
	public final static int RateNo =  R.string.RateNo;
	
	/**
	 * Texts used when composing a Facebook post.
	 */
	public final static int FacebookIjustGot =  R.string.FacebookIjustGot;
	public final static int FacebookThisGameIs =  R.string.FacebookThisGameIs;
	public final static int FacebookMoreInfo =  R.string.FacebookMoreInfo;
	
	/**
	 * Ad and service identifiers stored as string resources rather than code constants. A build
	 * can change them by editing resources only. Readers must convert the resource to a String
	 * before use.
	 */
	public final static int admobUnitId = R.string.admobUnitId;
	public final static int facebookAppId = R.string.facebookAppId;
	public final static int app_id = R.string.app_id;
	public final static int app_name = R.string.app_name;
	public final static int inmobiPropertyId = R.string.inmobiPropertyId;
	
	// customization settings
	public final static int customUse = R.string.customUse;
	/**
	 * These customization values are string resources. Any color, flag or ratio among them arrives
	 * as text, and the reader must parse it; a parse that fails has to be handled there.
	 */
	public final static int customGridTopColor = R.string.customGridTopColor;
	public final static int customGridBottomColor = R.string.customGridBottomColor;
	public final static int customPanelBgColor = R.string.customPanelBgColor;
	public final static int customBgColor = R.string.customBgColor;
	public final static int customHasGrid5x9 = R.string.customHasGrid5x9;
	public final static int customGridBorderRatio = R.string.customGridBorderRatio;
	public final static int customBubbleColor = R.string.customBubbleColor;
	public final static int customUseImgPlayButton = R.string.customUseImgPlayButton;
	public final static int customSupportSocialNetwork = R.string.customSupportSocialNetwork;
	public final static int customSettingPage5FontColor = R.string.customSettingPage5FontColor;
	/**
	 * adColonyGameOverContinueZoneId is read by AdColonyContinueClickListener each time the
	 * continue button is pressed, so a changed resource takes effect without code changes.
	 */
	public final static int adColonyAppId = R.string.adColonyAppId;
	public final static int adColonyGameOverContinueZoneId = R.string.adColonyGameOverContinueZoneId;
    /**
     * More service identifiers kept as strings. Like the ones above, they must be read as text and
     * converted by whoever uses them.
     */
    public final static int facebookOriginId = R.string.facebookOriginId;
    public final static int chartboostAppId = R.string.chartboostAppId;
    public final static int chartboostAppSignature = R.string.chartboostAppSignature;

	/**
	 * The ids from here to the end refer to string entries that the bundled libraries also name.
	 * Renaming or removing one of those entries breaks this file at compile time.
	 */
	public final static int auth_client_needs_enabling_title = R.string.auth_client_needs_enabling_title;
	public final static int auth_client_needs_installation_title = R.string.auth_client_needs_installation_title;
	public final static int auth_client_needs_update_title = R.string.auth_client_needs_update_title;
	public final static int auth_client_play_services_err_notification_msg = R.string.auth_client_play_services_err_notification_msg;
	public final static int auth_client_requested_by_msg = R.string.auth_client_requested_by_msg;
	public final static int auth_client_using_bad_version_title = R.string.auth_client_using_bad_version_title;

	/**
	 * Facebook library strings, exposed here under their resource names.
	 */
	public final static int com_facebook_choose_friends = R.string.com_facebook_choose_friends;
	public final static int com_facebook_dialogloginactivity_ok_button = R.string.com_facebook_dialogloginactivity_ok_button;
	public final static int com_facebook_internet_permission_error_message = R.string.com_facebook_internet_permission_error_message;
	public final static int com_facebook_internet_permission_error_title = R.string.com_facebook_internet_permission_error_title;
	public final static int com_facebook_loading = R.string.com_facebook_loading;
	public final static int com_facebook_loginview_cancel_action = R.string.com_facebook_loginview_cancel_action;
	public final static int com_facebook_loginview_log_in_button = R.string.com_facebook_loginview_log_in_button;
	public final static int com_facebook_loginview_log_out_action = R.string.com_facebook_loginview_log_out_action;
	public final static int com_facebook_loginview_log_out_button = R.string.com_facebook_loginview_log_out_button;
	public final static int com_facebook_loginview_logged_in_as = R.string.com_facebook_loginview_logged_in_as;
	public final static int com_facebook_loginview_logged_in_using_facebook = R.string.com_facebook_loginview_logged_in_using_facebook;
	public final static int com_facebook_logo_content_description = R.string.com_facebook_logo_content_description;
	public final static int com_facebook_nearby = R.string.com_facebook_nearby;
	public final static int com_facebook_picker_done_button_text = R.string.com_facebook_picker_done_button_text;
	public final static int com_facebook_placepicker_subtitle_catetory_only_format = R.string.com_facebook_placepicker_subtitle_catetory_only_format;
	public final static int com_facebook_placepicker_subtitle_format = R.string.com_facebook_placepicker_subtitle_format;
	public final static int com_facebook_placepicker_subtitle_were_here_only_format = R.string.com_facebook_placepicker_subtitle_were_here_only_format;
	public final static int com_facebook_requesterror_password_changed = R.string.com_facebook_requesterror_password_changed;
	public final static int com_facebook_requesterror_permissions = R.string.com_facebook_requesterror_permissions;
	public final static int com_facebook_requesterror_reconnect = R.string.com_facebook_requesterror_reconnect;
	public final static int com_facebook_requesterror_relogin = R.string.com_facebook_requesterror_relogin;
	public final static int com_facebook_requesterror_web_login = R.string.com_facebook_requesterror_web_login;
	public final static int com_facebook_usersettingsfragment_log_in_button = R.string.com_facebook_usersettingsfragment_log_in_button;
	public final static int com_facebook_usersettingsfragment_logged_in = R.string.com_facebook_usersettingsfragment_logged_in;
	public final static int com_facebook_usersettingsfragment_not_logged_in = R.string.com_facebook_usersettingsfragment_not_logged_in;

	/**
	 * Google Play services strings, exposed under their resource names.
	 */
	public final static int common_google_play_services_enable_button = R.string.common_google_play_services_enable_button;
	public final static int common_google_play_services_enable_text = R.string.common_google_play_services_enable_text;
	public final static int common_google_play_services_enable_title = R.string.common_google_play_services_enable_title;
	public final static int common_google_play_services_error_notification_requested_by_msg = R.string.common_google_play_services_error_notification_requested_by_msg;
	public final static int common_google_play_services_install_button = R.string.common_google_play_services_install_button;
	public final static int common_google_play_services_install_text_phone = R.string.common_google_play_services_install_text_phone;
	public final static int common_google_play_services_install_text_tablet = R.string.common_google_play_services_install_text_tablet;
	public final static int common_google_play_services_install_title = R.string.common_google_play_services_install_title;
	public final static int common_google_play_services_invalid_account_text = R.string.common_google_play_services_invalid_account_text;
	public final static int common_google_play_services_invalid_account_title = R.string.common_google_play_services_invalid_account_title;
	public final static int common_google_play_services_needs_enabling_title = R.string.common_google_play_services_needs_enabling_title;
	public final static int common_google_play_services_network_error_text = R.string.common_google_play_services_network_error_text;
	public final static int common_google_play_services_network_error_title = R.string.common_google_play_services_network_error_title;
	public final static int common_google_play_services_notification_needs_installation_title = R.string.common_google_play_services_notification_needs_installation_title;
	public final static int common_google_play_services_notification_needs_update_title = R.string.common_google_play_services_notification_needs_update_title;
	public final static int common_google_play_services_notification_ticker = R.string.common_google_play_services_notification_ticker;
	public final static int common_google_play_services_unknown_issue = R.string.common_google_play_services_unknown_issue;
	public final static int common_google_play_services_unsupported_date_text = R.string.common_google_play_services_unsupported_date_text;
	public final static int common_google_play_services_unsupported_text = R.string.common_google_play_services_unsupported_text;
	public final static int common_google_play_services_unsupported_title = R.string.common_google_play_services_unsupported_title;
	public final static int common_google_play_services_update_button = R.string.common_google_play_services_update_button;
	public final static int common_google_play_services_update_text = R.string.common_google_play_services_update_text;
	public final static int common_google_play_services_update_title = R.string.common_google_play_services_update_title;
	public final static int common_signin_button_text = R.string.common_signin_button_text;
	public final static int common_signin_button_text_long = R.string.common_signin_button_text_long;

	/**
	 * Game helper error messages, exposed under their resource names.
	 */
	public final static int gamehelper_app_misconfigured = R.string.gamehelper_app_misconfigured;
	public final static int gamehelper_license_failed = R.string.gamehelper_license_failed;
	public final static int gamehelper_sign_in_failed = R.string.gamehelper_sign_in_failed;
	public final static int gamehelper_unknown_error = R.string.gamehelper_unknown_error;

	/**
	 * One wallet string, kept with the other library strings.
	 */
	public final static int wallet_buy_button_place_holder = R.string.wallet_buy_button_place_holder;
}
