package com.SydeRio;

/**
 * Resource list repository
 * <p>This class contains the resources that you use in the application.
 * </p>
 * <p>Each resource is defined in an int</p>
 */
public final class R {
	/**
	 * Resource definition for attrs 
	 */
	public static final class attr {
		public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
        public static final int cameraBearing=0x7f010004;
		public static final int cameraTargetLat=0x7f010005;
		public static final int cameraTargetLng=0x7f010006;
		public static final int cameraTilt=0x7f010007;
		public static final int cameraZoom=0x7f010008;
		public static final int mapType=0x7f010003;
		public static final int uiCompass=0x7f010009;
		public static final int uiRotateGestures=0x7f01000a;
		public static final int uiScrollGestures=0x7f01000b;
		public static final int uiTiltGestures=0x7f01000c;
		public static final int uiZoomControls=0x7f01000d;
		public static final int uiZoomGestures=0x7f01000e;
		public static final int useViewLifecycle=0x7f01000f;
		public static final int zOrderOnTop=0x7f010010;
		public static final int tileSize=0x7f010011;
		public static final int backgroundColor=0x7f010012;
		public static final int primaryTextColor=0x7f010013;
		public static final int secondaryTextColor=0x7f010014;
		public static final int keywords=0x7f010015;
		public static final int refreshInterval=0x7f010016;
		public static final int textColor=0x7f010017;
		public static final int backgroundTransparent=0x7f010018;
		public static final int test_mode=0x7f010019;
		public static final int banner_type=0x7f01001a;
		public static final int animation=0x7f01001b;
		public static final int placementType=0x7f01001c;
		public static final int canShowMR=0x7f01001d;
		
	}
	 /**
     * Resource definition for colors  
	 */
	public static final class color {
		public static final int common_action_bar_splitter=0x7f050009;
		public static final int common_signin_btn_dark_text_default=0x7f050000;
		public static final int common_signin_btn_dark_text_disabled=0x7f050002;
		public static final int common_signin_btn_dark_text_focused=0x7f050003;
		public static final int common_signin_btn_dark_text_pressed=0x7f050001;
		public static final int common_signin_btn_default_background=0x7f050008;
		public static final int common_signin_btn_light_text_default=0x7f050004;
		public static final int common_signin_btn_light_text_disabled=0x7f050006;
		public static final int common_signin_btn_light_text_focused=0x7f050007;
		public static final int common_signin_btn_light_text_pressed=0x7f050005;
		public static final int common_signin_btn_text_dark=0x7f05000a;
		public static final int common_signin_btn_text_light=0x7f05000b;
		
}
	  /**
     * Resource definition for dimensions  
	 */
	public static final class dimen {
		public static final int activity_horizontal_margin=0x7f090000;
		public static final int activity_vertical_margin=0x7f090001;
	
}
	 /**
     * Resource definition for the drawables  
	 */
	public static final class drawable {
		   public static final int banner=0x7f020000;
           public static final int banner_cat=0x7f020001;
           public static final int bg_game=0x7f020002;
           public static final int btn_no=0x7f020003;
           public static final int btn_yes=0x7f020004;
           public static final int button_free=0x7f020005;
           public static final int button_no=0x7f020006;
           public static final int button_play=0x7f020007;
           public static final int cat1=0x7f020008;
           public static final int cat2=0x7f020009;
           public static final int cat3=0x7f02000a;
           public static final int cat4=0x7f02000b;
           public static final int cat5=0x7f02000c;
           public static final int cat6=0x7f02000d;
           public static final int cat7=0x7f02000e;
           public static final int cat8=0x7f02000f;
           public static final int cat_fall1=0x7f020010;
           public static final int cat_fall2=0x7f020011;
           public static final int cat_fly1=0x7f020012;
           public static final int cat_fly2=0x7f020013;
           public static final int cat_fly3=0x7f020014;
           public static final int cat_fly4=0x7f020015;
           public static final int cat_fly5=0x7f020016;
           public static final int cat_fly6=0x7f020017;
           public static final int cat_fly7=0x7f020018;
           public static final int cat_fly8=0x7f020019;
           public static final int cat_fly9=0x7f02001a;
           public static final int cat_jump=0x7f02001b;
           public static final int cat_rote=0x7f02001c;
           public static final int cat_rote1=0x7f02001d;
           public static final int cat_rote2=0x7f02001e;
           public static final int cat_rote3=0x7f02001f;
           public static final int cat_rote4=0x7f020020;
           public static final int cat_rote5=0x7f020021;
           public static final int cat_rote6=0x7f020022;
           public static final int cat_rote7=0x7f020023;
           public static final int cat_rote8=0x7f020024;
           public static final int coin_g=0x7f020025;
           public static final int coin_s=0x7f020026;
           public static final int common_signin_btn_icon_dark=0x7f020027;
           public static final int common_signin_btn_icon_disabled_dark=0x7f020028;
           public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020029;
           public static final int common_signin_btn_icon_disabled_focus_light=0x7f02002a;
           public static final int common_signin_btn_icon_disabled_light=0x7f02002b;
           public static final int common_signin_btn_icon_focus_dark=0x7f02002c;
           public static final int common_signin_btn_icon_focus_light=0x7f02002d;
           public static final int common_signin_btn_icon_light=0x7f02002e;
           public static final int common_signin_btn_icon_normal_dark=0x7f02002f;
           public static final int common_signin_btn_icon_normal_light=0x7f020030;
           public static final int common_signin_btn_icon_pressed_dark=0x7f020031;
           public static final int common_signin_btn_icon_pressed_light=0x7f020032;
           public static final int common_signin_btn_text_dark=0x7f020033;
           public static final int common_signin_btn_text_disabled_dark=0x7f020034;
           public static final int common_signin_btn_text_disabled_focus_dark=0x7f020035;
           public static final int common_signin_btn_text_disabled_focus_light=0x7f020036;
           public static final int common_signin_btn_text_disabled_light=0x7f020037;
           public static final int common_signin_btn_text_focus_dark=0x7f020038;
           public static final int common_signin_btn_text_focus_light=0x7f020039;
           public static final int common_signin_btn_text_light=0x7f02003a;
           public static final int common_signin_btn_text_normal_dark=0x7f02003b;
           public static final int common_signin_btn_text_normal_light=0x7f02003c;
           public static final int common_signin_btn_text_pressed_dark=0x7f02003d;
           public static final int common_signin_btn_text_pressed_light=0x7f02003e;
           public static final int div_pro=0x7f02003f;
           public static final int end_bg=0x7f020040;
           public static final int explote_1=0x7f020041;
           public static final int explote_2=0x7f020042;
           public static final int explote_3=0x7f020043;
           public static final int explote_4=0x7f020044;
           public static final int first_bg=0x7f020045;
           public static final int first_button_play=0x7f020046;
           public static final int fish1_resume=0x7f020047;
           public static final int fish1_retry=0x7f020048;
           public static final int fish2_retry=0x7f020049;
           public static final int high_number0=0x7f02004a;
           public static final int high_number1=0x7f02004b;
           public static final int high_number2=0x7f02004c;
           public static final int high_number3=0x7f02004d;
           public static final int high_number4=0x7f02004e;
           public static final int high_number5=0x7f02004f;
           public static final int high_number6=0x7f020050;
           public static final int high_number7=0x7f020051;
           public static final int high_number8=0x7f020052;
           public static final int high_number9=0x7f020053;
           public static final int house1=0x7f020054;
           public static final int house2=0x7f020055;
           public static final int ic_plusone_medium_off_client=0x7f020056;
           public static final int ic_plusone_small_off_client=0x7f020057;
           public static final int ic_plusone_standard_off_client=0x7f020058;
           public static final int ic_plusone_tall_off_client=0x7f020059;
           public static final int icon=0x7f02005a;
           public static final int intro=0x7f02005b;
           public static final int number0=0x7f02005c;
           public static final int number1=0x7f02005d;
           public static final int number2=0x7f02005e;
           public static final int number3=0x7f02005f;
           public static final int number4=0x7f020060;
           public static final int number5=0x7f020061;
           public static final int number6=0x7f020062;
           public static final int number7=0x7f020063;
           public static final int number8=0x7f020064;
           public static final int number9=0x7f020065;
           public static final int pause=0x7f020066;
           public static final int pichuaizi=0x7f020067;
           public static final int resume_bg=0x7f020068;
           public static final int speed_up=0x7f020069;
           public static final int star_g1=0x7f02006a;
           public static final int star_g2=0x7f02006b;
           public static final int star_g3=0x7f02006c;
           public static final int star_g4=0x7f02006d;
           public static final int star_s1=0x7f02006e;
           public static final int star_s2=0x7f02006f;
           public static final int star_s3=0x7f020070;
           public static final int star_s4=0x7f020071;
		
	}

	/**
	 * Resource definition for IDs
	 */
	public static final class id {

		public static final int btnAction=0x7f06000c;
		public static final int done_game=0x7f060012;
		public static final int entryNinjaCatFlySkyView=0x7f06000e;
		public static final int entry_game=0x7f06000f;
		public static final int hybrid=0x7f060004;
		public static final int imageView=0x7f060006;
		public static final int imageView1=0x7f060008;
		public static final int imgb=0x7f06000b;
		public static final int intro_game=0x7f060015;
		public static final int intro_text=0x7f060016;
		public static final int main_lay=0x7f06000d;
		public static final int ninjaCatFlySkyView=0x7f060010;
		public static final int none=0x7f060000;
		public static final int normal=0x7f060001;
		
		public static final int pasue_Button=0x7f060011;
		public static final int playAgagin_Button=0x7f060014;
		public static final int resume_Button=0x7f060013;
		public static final int satellite=0x7f060002;
		public static final int terrain=0x7f060003;
		public static final int textView=0x7f060005;
		public static final int textView1=0x7f06000a;
	
		public static final int tlayout=0x7f060007;
        public static final int title=0x7f060009;
		

	}
	 /**
     * Resource definition for integers
	 */
	public static final class integer {
		
		public static final int google_play_services_version=0x7f080000;
	
	}
	  /**
     * Resource definition for layouts
	 */
	public static final class layout {
		    public static final int airpush_notify=0x7f030000;
            public static final int entry=0x7f030001;
            public static final int main=0x7f030002;
		
	}
	 /**
     * Resource definition for the raw file, raw files
	 */
	public static final class raw {
		    public static final int snd_allclear=0x7f040000;
            public static final int snd_best=0x7f040001;
            public static final int snd_btn=0x7f040002;
            public static final int snd_click=0x7f040003;
            public static final int snd_coinbonus=0x7f040004;
            public static final int snd_fadeinout=0x7f040005;
            public static final int snd_gamebg=0x7f040006;
            public static final int snd_gameover=0x7f040007;
            public static final int snd_gameover2=0x7f040008;
            public static final int snd_goldcoin=0x7f040009;
            public static final int snd_good=0x7f04000a;
            public static final int snd_jumpdown=0x7f04000b;
            public static final int snd_jungle=0x7f04000c;
            public static final int snd_ropecatch=0x7f04000d;
            public static final int snd_ropedown=0x7f04000e;
            public static final int snd_ropeup=0x7f04000f;
            public static final int snd_run=0x7f040010;
            public static final int snd_shoot=0x7f040011;
            public static final int snd_silvercoin=0x7f040012;
            public static final int snd_speedup=0x7f040013;
            public static final int snd_spin=0x7f040014;
            public static final int snd_titlebg=0x7f040015;
		
	}
	 /**
     * Resource definition for strings
	 */
	public static final class string {
		
		public static final int app_name=0x7f07001B;
		public static final int auth_client_needs_enabling_title=0x7f070015;
		public static final int auth_client_needs_installation_title=0x7f070016;
		public static final int auth_client_needs_update_title=0x7f070017;
		public static final int auth_client_play_services_err_notification_msg=0x7f070018;
		public static final int auth_client_requested_by_msg=0x7f070019;
		public static final int auth_client_using_bad_version_title=0x7f070014;
		
		
		public static final int common_google_play_services_enable_button=0x7f070006;
		public static final int common_google_play_services_enable_text=0x7f070005;
		public static final int common_google_play_services_enable_title=0x7f070004;
		public static final int common_google_play_services_install_button=0x7f070003;
		public static final int common_google_play_services_install_text_phone=0x7f070001;
		public static final int common_google_play_services_install_text_tablet=0x7f070002;
		public static final int common_google_play_services_install_title=0x7f070000;
		
		public static final int common_google_play_services_invalid_account_text=0x7f07000C;
		public static final int common_google_play_services_invalid_account_title=0x7f07000B;
		public static final int common_google_play_services_network_error_text=0x7f07000A;
		public static final int common_google_play_services_network_error_title=0x7f070009;
		public static final int common_google_play_services_unknown_issue=0x7f07000D;
		public static final int common_google_play_services_unsupported_date_text=0x7f070010;
		public static final int common_google_play_services_unsupported_text=0x7f07000F;
		public static final int common_google_play_services_unsupported_title=0x7f07000E;
		public static final int common_google_play_services_update_button=0x7f070011;
		public static final int common_google_play_services_update_text=0x7f070008;
		public static final int common_google_play_services_update_title=0x7f070007;
		public static final int common_signin_button_text=0x7f070012;
		public static final int common_signin_button_text_long=0x7f070013;
		public static final int hello=0x7f07001A;
		public static final int intro=0x7f07001C;
		
	}

	public static final class array {
		public static final int coinString=0x7f0a0001;
		public static final int mission=0x7f0a0000;
	}
	/**
     * Resource definition for styles
	 */
	public static final class style {
		
		public static final int AppBaseTheme=0x7f0B0000;
		public static final int AppTheme=0x7f0B0001;
	}

	/**
     * Resource definitions for the styles for styleable related
	 */
	public static final class styleable {
		
		public static final int[] MapAttrs = { R.attr.mapType, R.attr.cameraBearing,
            R.attr.cameraTargetLat, R.attr.cameraTargetLng, R.attr.cameraTilt, R.attr.cameraZoom,
            R.attr.uiCompass, R.attr.uiRotateGestures, R.attr.uiScrollGestures, R.attr.uiTiltGestures,
            R.attr.uiZoomControls, R.attr.uiZoomGestures, R.attr.useViewLifecycle, R.attr.zOrderOnTop };
		
		
		//Map

		public static final int MapAttrs_mapType=0;
		public static final int MapAttrs_cameraBearing=1;
		public static final int MapAttrs_cameraTargetLat=2;
		public static final int MapAttrs_cameraTargetLng=3;
		public static final int MapAttrs_cameraTilt=4;
		public static final int MapAttrs_cameraZoom=5;
		public static final int MapAttrs_uiCompass=6;
		public static final int MapAttrs_uiRotateGestures=7;
		public static final int MapAttrs_uiScrollGestures=8;
		public static final int MapAttrs_uiTiltGestures=9;
		public static final int MapAttrs_uiZoomControls=10;
		public static final int MapAttrs_uiZoomGestures=11;
		public static final int MapAttrs_useViewLifecycle=12;
		public static final int MapAttrs_zOrderOnTop=13;
		

		public static final int[] AdView = {
                R.attr.test_mode, R.attr.banner_type,R.attr.animation,R.attr.placementType,R.attr.canShowMR
        };
		
		public static final int AdView_canShowMR=4;
        public static final int AdView_placementType=3;
        public static final int AdView_animation=2;
        public static final int AdView_banner_type=1;
        public static final int AdView_test_mode=0;
        
        public static final int[] AdsAttrs = { R.attr.adSize, R.attr.adSizes, R.attr.adUnitId };

        public static final int AdsAttrs_adSize=0;
        public static final int AdsAttrs_adSizes=1;
        public static final int AdsAttrs_adUnitId=2;
        
        public static final int[] com_admob_android_ads_AdView = {
                R.attr.backgroundColor, R.attr.primaryTextColor, R.attr.secondaryTextColor, R.attr.keywords, R.attr.refreshInterval
        };

        public static final int com_admob_android_ads_AdView_backgroundColor=0;
        public static final int com_admob_android_ads_AdView_primaryTextColor=1;
        public static final int com_admob_android_ads_AdView_secondaryTextColor=2;
        public static final int com_admob_android_ads_AdView_keywords=3;
        public static final int com_admob_android_ads_AdView_refreshInterval=4;
        
        public static final int[] net_youmi_android_AdView = { R.attr.textColor, R.attr.backgroundTransparent };

        public static final int net_youmi_android_AdView_backgroundTransparent=0x00000001;
        public static final int net_youmi_android_AdView_textColor=0x00000000;
        
        public static final int[] TileView = { R.attr.tileSize };
        public static final int TileView_tileSize=0x00000000;
		
	}


    }
