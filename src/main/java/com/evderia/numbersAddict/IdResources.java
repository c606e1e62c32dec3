/*
 * Holds named int constants that other code uses in place of raw numbers. Most fields are set from
 * literals and so are compile-time constants that get copied into the classes reading them. Nine
 * are blank finals filled in by the static block, which makes them ordinary static reads that make
 * this class initialise first. The 132 values cover 2131165184 to 2131165315 with each number used
 * exactly once, so the run has no gaps and no duplicates. Reusing a number would break that.
 */
package com.evderia.numbersAddict;

/**
 * Final with no methods; its grouping and indentation carry no meaning to the compiler.
 */
public final class IdResources {
    /**
     * This block is in neither name nor value order: button1 and button2 take 2131165245 and
     * 2131165246, while button3 jumps to 2131165277.
     */
    public static final int button1 = 2131165245;
    public static final int button2 = 2131165246;
    public static final int button3 = 2131165277;
    public static final int button4 = 2131165278;
    public static final int button5 = 2131165279;
    public static final int button6 = 2131165280;
    public static final int buttonEasy = 2131165290;
    public static final int buttonExpert = 2131165291;
    /**
     * buttonGlobal (2131165293) is one above buttonLocal on the next line, and buttonMedium
     * (2131165289) is one below buttonEasy, so line order gives no way to predict a value.
     */
    public static final int buttonGlobal = 2131165293;
    public static final int buttonLocal = 2131165292;
    public static final int buttonMedium = 2131165289;
    public static final int buttonNext = 2131165286;
    public static final int buttonOfeintAchieve = 2131165303;
    public static final int buttonOfeintLeader = 2131165302;
    public static final int editTextPseudo = 2131165240;
    public static final int gameLayout = 2131165227;
    public static final int listViewScores = 2131165298;
    public static final int level100button = 2131165315;
    public static final int level10button = 2131165311;
    public static final int level1button = 2131165310;
    public static final int level20button = 2131165312;
    public static final int level50button = 2131165313;
    public static final int level75button = 2131165314;
    public static final int roundPanelBubble = 2131165282;
    public static final int roundPanelButtons = 2131165287;
    public static final int score_name = 2131165294;
    public static final int score_value = 2131165295;
    public static final int scoresIntroNavBar = 2131165300;
    public static final int seekBarSoundFx = 2131165309;
    public static final int settingsNavBar = 2131165305;
    public static final int spinnerRegularGoofy = 2131165306;
    public static final int textViewCongratulations = 2131165241;
    public static final int textViewLevelValue = 2131165235;
    public static final int textViewOneShotValue = 2131165238;
    public static final int textViewPseudo = 2131165239;
    public static final int textViewYourTopTen = 2131165242;

	/**
	 * These nine fields have no initialiser, so the compiler requires each to be assigned exactly
	 * once in the static block below; deleting an assignment or adding a second one is a compile
	 * error.
	 */
	public static final int adView;
	public static final int buttonBack;
	public static final int buttonFbk;
	public static final int buttonLevel;
	public static final int buttonTwitter;
	public static final int imageViewGameOver;
	public static final int navBarTitle;
	/**
	 * roundPanelSound sits among the blank finals but is set inline, so unlike its neighbours it
	 * stays a compile-time constant and may serve as a switch case label.
	 */
	public static final int roundPanelSound = 2131165308;
    public static final int scoreNavBar;
    public static final int scoresIntroMain;

    // Assigned at class initialisation, so these are not compile-time constants
    static {
        // None of the nine names assigned here can be a case label in a switch, and reading one
        // from another class first runs this block if the class is not yet initialised.
        adView = 2131165228;
        buttonBack = 2131165284;
        buttonFbk = 2131165243;
        buttonLevel = 2131165283;
        buttonTwitter = 2131165244;
        imageViewGameOver = 2131165229;
        navBarTitle = 2131165285;
        scoreNavBar = 2131165296;
        scoresIntroMain = 2131165299;
    }

        /**
         * The deeper indentation from here on changes nothing: these fields are still direct
         * members of this class, not of a nested type.
         */
        public static final int holo_dark = 2131165189;
        public static final int strict_sandbox = 2131165193;
    	public static final int hybrid = 2131165188;
        public static final int holo_light = 2131165190;
        public static final int sandbox = 2131165192;
        public static final int production = 2131165191;
        public static final int com_facebook_usersettingsfragment_login_button = 2131165226;
        public static final int com_facebook_usersettingsfragment_logo_image = 2131165224;
        public static final int com_facebook_usersettingsfragment_profile_name = 2131165225;
        public static final int com_facebook_search_bar_view = 2131165222;
        public static final int picker_subtitle = 2131165221;
        public static final int com_facebook_picker_search_text = 2131165223;
        public static final int com_facebook_picker_title_bar = 2131165220;
        public static final int com_facebook_picker_title_bar_stub = 2131165219;
        public static final int com_facebook_picker_divider = 2131165218;
        public static final int com_facebook_picker_done_button = 2131165217;
        public static final int com_facebook_picker_top_bar = 2131165216;
        public static final int com_facebook_picker_list_section_header = 2131165215;
        public static final int com_facebook_picker_checkbox_stub = 2131165214;
        public static final int com_facebook_picker_title = 2131165213;
        public static final int com_facebook_picker_profile_pic_stub = 2131165212;
        public static final int com_facebook_picker_image = 2131165211;
        public static final int com_facebook_picker_checkbox = 2131165210;
        public static final int com_facebook_picker_row_activity_circle = 2131165209;
        public static final int com_facebook_login_activity_progress_bar = 2131165208;
        public static final int com_facebook_picker_activity_circle = 2131165207;
        public static final int large = 2131165205;
        public static final int com_facebook_picker_list_view = 2131165206;
        public static final int scoreButtons = 2131165297;
        public static final int small = 2131165204;
        public static final int monochrome = 2131165203;
        /**
         * none holds 2131165184, the lowest value in the class, and normal, two lines down, holds
         * 2131165185.
         */
        public static final int none = 2131165184;
        /**
         * The inst NavBar fields spread from 2131165248 to 2131165272, with other fields such as
         * linearLayout1 (2131165249) taking the numbers between them.
         */
        public static final int inst1NavBar = 2131165248;
        public static final int normal = 2131165185;
        public static final int inst2NavBar = 2131165251;
        public static final int inst3NavBar = 2131165257;
        public static final int inst4NavBar = 2131165259;
        public static final int inst5NavBar = 2131165263;
        public static final int inst6NavBar = 2131165272;
        public static final int scoresIntroContent = 2131165304;
        public static final int soundPanel = 2131165288;
        public static final int grayscale = 2131165202;
        public static final int selectionDetails = 2131165195;
        public static final int buyButton = 2131165194;
        public static final int buy_now = 2131165199;
        public static final int wrap_content = 2131165197;
        public static final int classic = 2131165201;
        public static final int buy_with_google = 2131165198;
        public static final int book_now = 2131165200;
        public static final int match_parent = 2131165196;
        public static final int satellite = 2131165186;
        public static final int terrain = 2131165187;     
        
        
        /**
         * The blank lines around here are only spacing; the fields from here to textViewScoreValue
         * take values between 2131165230 and 2131165276 that earlier lines skip.
         */
        public static final int linearLayout1 = 2131165249;    	

        public static final int inst2ImageView1 = 2131165253;
        public static final int inst2ImageView2 = 2131165254;
        public static final int inst2ImageView3 = 2131165256;
        
       
        
        public static final int inst3ImageView1 = 2131165258;
        
        public static final int inst4ImageView1 = 2131165260;
        public static final int inst4ImageView2 = 2131165261;
        public static final int inst4ImageView3 = 2131165262;
        public static final int inst5ImageView1 = 2131165264;
        public static final int inst5ImageView2 = 2131165265;
        public static final int inst5ImageView3 = 2131165266;
        public static final int inst5ImageView4 = 2131165268;
        public static final int inst5ImageView5 = 2131165270;
        public static final int linearLayout2 = 2131165273;
        public static final int linearLayout3 = 2131165274;
        public static final int linearLayout4 = 2131165275;        
        public static final int introView1 = 2131165276;
        public static final int tableLayout1 = 2131165252;
        public static final int tableRow1 = 2131165230;
        public static final int textView1 = 2131165231;
        public static final int textView2 = 2131165234;
        public static final int textView3 = 2131165237;
        public static final int tableRow2 = 2131165233;
        public static final int tableRow3 = 2131165236;
        public static final int imageView1 = 2131165250;
        public static final int tableRow4 = 2131165267;
        public static final int textView4 = 2131165255;
        public static final int tableRow5 = 2131165269;
        public static final int textView5 = 2131165271;
        public static final int textViewScoreValue = 2131165232;
        
        /**
         * These four take 2131165281, 2131165247, 2131165307 and 2131165301. With them every
         * number in the class's range is in use, so a new id needs a value outside 2131165184 to
         * 2131165315.
         */
        public static final int sign_in_button = 2131165281;
        public static final int imageViewGameOverContinue = 2131165247;
        public static final int buttonResetScore = 2131165307;
        public static final int buttonLocalGlobalScore = 2131165301;
}
