package com.sollaza.sdk.test;

public final class R {
	public static final class anim {
		public static final int welcome_alpha = 2130968576;
	}

	public static final class attr {
	}

	public static final class dimen {
		public static final int padding_large = 2131099650;
		public static final int padding_medium = 2131099649;
		public static final int padding_small = 2131099648;
	}

	public static final class drawable {
		public static final int dialog_center_background = 2130837504;
		public static final int ic_action_search = 2130837505;
		public static final int ic_launcher = 2130837506;
		public static final int loading1 = 2130837507;
		public static final int mute = 2130837508;
		public static final int myprogress_style = 2130837509;
		public static final int sound = 2130837510;
		public static final int splash = 2130837511;
	}

	public static final class id {
		public static final int button_banner_hide = 2131296259;
		public static final int button_banner_show = 2131296258;
		public static final int button_elect = 2131296263;
		public static final int button_gift = 2131296257;
		public static final int button_inters = 2131296260;
		public static final int button_rate = 2131296256;
		public static final int button_splash = 2131296261;
		public static final int button_video = 2131296262;
		public static final int loadImage = 2131296264;
	}

	public static final class layout {
		public static final int activity_main = 2130903040;
		public static final int activity_splash = 2130903041;
		public static final int my_progress = 2130903042;
	}

	public static final class raw {
		public static final int background = 2131034112;
	}

	public static final class string {
		public static final int action_settings = 2131165194;
		public static final int app_name = 2131165184;
		public static final int hello = 2131165188;
		public static final int hello_world = 2131165185;
		public static final int loginSdk = 2131165189;
		public static final int login_title = 2131165191;
		public static final int menu_settings = 2131165186;
		public static final int paySdk = 2131165190;
		public static final int titleBar_left_button = 2131165192;
		public static final int titleBar_right_button = 2131165193;
		public static final int title_activity_main = 2131165187;
		public static final int title_activity_test = 2131165195;
	}

	public static final class style {
		public static final int AppBaseTheme = 2131230721;
		public static final int AppTheme = 2131230720;
	}
}
