package com.mellefen;

public final class R {
    private R() {}
    public static final class anim {
        private anim() {}

        public static final int slide_in_left = 0x7f010031;

        public static final int slide_in_right = 0x7f010032;

        public static final int slide_in_up = 0x7f010033;

        public static final int slide_out_down = 0x7f010034;

        public static final int slide_out_left = 0x7f010035;

        public static final int slide_out_right = 0x7f010036;
    }
    public static final class array {
        private array() {}

        public static final int arr_scan_info = 0x7f030000;

        public static final int bank_acc_queries = 0x7f030001;

        public static final int bulk_pickup_queries = 0x7f030002;

        public static final int call_verification_instructions = 0x7f030003;

        public static final int card_doc_instructions = 0x7f030004;

        public static final int check_earning_queries = 0x7f030005;

        public static final int earning_queries = 0x7f030006;

        public static final int invite_driver_instructions = 0x7f030007;

        public static final int my_trip_queries = 0x7f030008;

        public static final int open_bulk_pickup_queries = 0x7f030009;

        public static final int open_mitra_queries = 0x7f03000a;

        public static final int open_scan_package_queries = 0x7f03000b;

        public static final int otp_instructions = 0x7f03000c;

        public static final int photo_doc_instructions = 0x7f03000d;

        public static final int progress_colors = 0x7f03000e;

        public static final int rc_card_doc_instructions = 0x7f03000f;

        public static final int reject_reason = 0x7f030010;

        public static final int request_fo_instructions = 0x7f030011;

        public static final int scan_package_queries = 0x7f030012;

        public static final int steps = 0x7f030013;

        public static final int support_numbers = 0x7f030014;

        public static final int themeEntryArray = 0x7f030015;

        public static final int themeListArray = 0x7f030016;

        public static final int tripSynonyms = 0x7f030017;
    }
    public static final class attr {
        private attr() {}

        public static final int alertNegativeButtonColor = 0x7f040035;

        public static final int alertPositiveButtonColor = 0x7f040036;

        public static final int appWidgetInnerRadius = 0x7f04004a;

        public static final int appWidgetPadding = 0x7f04004b;

        public static final int appWidgetRadius = 0x7f04004c;

        public static final int colorPrimary10 = 0x7f040156;

        public static final int colorPrimary20 = 0x7f040157;

        public static final int colorPrimary30 = 0x7f040158;

        public static final int colorPrimary40 = 0x7f040159;

        public static final int colorPrimary5 = 0x7f04015a;

        public static final int colorPrimary50 = 0x7f04015b;

        public static final int colorPrimary60 = 0x7f04015c;

        public static final int colorPrimary70 = 0x7f04015d;

        public static final int colorPrimary80 = 0x7f04015e;

        public static final int colorPrimary90 = 0x7f04015f;

        public static final int color_alpha_percent = 0x7f04017c;

        public static final int cornerRadius = 0x7f04019f;

        public static final int dashGap = 0x7f0401bc;

        public static final int dashLength = 0x7f0401bd;

        public static final int dashThickness = 0x7f0401be;

        public static final int divider_line_color = 0x7f0401e6;

        public static final int divider_orientation = 0x7f0401e7;

        public static final int fontBold = 0x7f040277;

        public static final int fontLight = 0x7f040279;

        public static final int fontMedium = 0x7f04027a;

        public static final int fontRegular = 0x7f040282;

        public static final int fontSemiBold = 0x7f040283;

        public static final int invert_color = 0x7f0402d5;

        public static final int materialElevatedButtonStyle = 0x7f0403bd;

        public static final int materialElevatedIconButtonStyle = 0x7f0403be;

        public static final int materialElevatedOutlineButtonStyle = 0x7f0403bf;

        public static final int materialSmallButtonStyle = 0x7f0403c9;

        public static final int materialSmallUnElevatedButtonStyle = 0x7f0403ca;

        public static final int materialTextButtonStyle = 0x7f0403cc;

        public static final int materialTextIconButtonStyle = 0x7f0403cd;

        public static final int materialUnElevatedButtonStyle = 0x7f0403d2;

        public static final int materialUnElevatedIconButtonStyle = 0x7f0403d3;

        public static final int tint = 0x7f0405cd;
    }
    public static final class bool {
        private bool() {}

        public static final int is_mellefen = 0x7f050008;

        public static final int light_status_bar = 0x7f050009;
    }
    public static final class color {
        private color() {}

        public static final int action_menu_item_color = 0x7f06001b;

        public static final int active_color = 0x7f06001c;

        public static final int add_parking_color = 0x7f06001e;

        public static final int add_toll_color = 0x7f06001f;

        public static final int alert_positive_btn_color = 0x7f060020;

        public static final int app_text_color = 0x7f060023;

        public static final int app_text_color_inverse = 0x7f060024;

        public static final int bg_color = 0x7f06002a;

        public static final int body_2_text_color = 0x7f06002e;

        public static final int book_now_color = 0x7f06002f;

        public static final int booking_progress_background = 0x7f060030;

        public static final int bottom_nav_divider_color = 0x7f060031;

        public static final int bottom_tint_unchecked_color = 0x7f060032;

        public static final int btn_accept_color = 0x7f06003e;

        public static final int btn_color_selector = 0x7f06003f;

        public static final int btn_default_color = 0x7f060040;

        public static final int btn_grey_color = 0x7f060041;

        public static final int btn_login_color = 0x7f060042;

        public static final int btn_negative_color = 0x7f060043;

        public static final int btn_primary_color = 0x7f060044;

        public static final int bulk_scan_color = 0x7f060045;

        public static final int call_trip_color = 0x7f06004a;

        public static final int call_window_background = 0x7f06004b;

        public static final int cancel_button_color = 0x7f06004c;

        public static final int cancel_trip_color = 0x7f06004d;

        public static final int card_view_action_background = 0x7f06004e;

        public static final int card_view_background = 0x7f06004f;

        public static final int card_view_footer = 0x7f060050;

        public static final int card_view_light_background = 0x7f060051;

        public static final int chip_background_dark = 0x7f060058;

        public static final int chip_bg_color = 0x7f060059;

        public static final int chip_stroke_color = 0x7f06005a;

        public static final int chip_tab_bg_color = 0x7f06005b;

        public static final int chip_text_color = 0x7f06005c;

        public static final int chip_text_color_dark = 0x7f06005d;

        public static final int color_6e6e6e = 0x7f06005f;

        public static final int color_FF29A875 = 0x7f060060;

        public static final int color_FF4CAF50 = 0x7f060061;

        public static final int color_FFD4D4D4 = 0x7f060062;

        public static final int color_FFF57C00 = 0x7f060063;

        public static final int complete_trip_color = 0x7f06006f;

        public static final int default_chip_on_surface_color = 0x7f060070;

        public static final int default_chip_surface_color = 0x7f060071;

        public static final int default_trip_color = 0x7f060072;

        public static final int default_trip_option_color = 0x7f060073;

        public static final int delete_color = 0x7f060074;

        public static final int delivery_hub_bg_color = 0x7f060075;

        public static final int delivery_hub_color = 0x7f060076;

        public static final int dialog_bg_color = 0x7f06009d;

        public static final int dialog_body_text_color = 0x7f06009e;

        public static final int drop_off_color = 0x7f0600a3;

        public static final int end_trip_color = 0x7f0600a5;

        public static final int error_bg_color = 0x7f0600a6;

        public static final int error_dark_bg_color = 0x7f0600a9;

        public static final int error_dark_text_color = 0x7f0600aa;

        public static final int error_light_bg_color = 0x7f0600ab;

        public static final int error_light_text_color = 0x7f0600ac;

        public static final int error_text_color = 0x7f0600ad;

        public static final int fixed_color = 0x7f0600ae;

        public static final int flash_tint_state = 0x7f0600af;

        public static final int full_green = 0x7f0600b2;

        public static final int game_grey_3 = 0x7f0600b3;

        public static final int game_text_color_dark = 0x7f0600b4;

        public static final int game_text_color_dark_grey = 0x7f0600b5;

        public static final int game_text_color_grey = 0x7f0600b6;

        public static final int gamification_bg_dark = 0x7f0600b7;

        public static final int gamification_bg_light = 0x7f0600b8;

        public static final int gamification_blue = 0x7f0600b9;

        public static final int gamification_green = 0x7f0600ba;

        public static final int gamification_orange = 0x7f0600bb;

        public static final int gradient_bg = 0x7f0600bc;

        public static final int ic_launcher_background = 0x7f0600c4;

        public static final int in_progress_color = 0x7f0600c6;

        public static final int info_bg_color = 0x7f0600c7;

        public static final int info_text_color = 0x7f0600c8;

        public static final int instruction_bg_color = 0x7f0600c9;

        public static final int leaderboard_card_bg = 0x7f0600ca;

        public static final int light_blue_200 = 0x7f0600cb;

        public static final int light_blue_50 = 0x7f0600cc;

        public static final int light_blue_600 = 0x7f0600cd;

        public static final int light_blue_900 = 0x7f0600ce;

        public static final int list_divider = 0x7f0600d0;

        public static final int loading_trip_color = 0x7f0600d1;

        public static final int md_theme_dark_background = 0x7f060329;

        public static final int md_theme_dark_error = 0x7f06032a;

        public static final int md_theme_dark_errorContainer = 0x7f06032b;

        public static final int md_theme_dark_inverseOnSurface = 0x7f06032c;

        public static final int md_theme_dark_inversePrimary = 0x7f06032d;

        public static final int md_theme_dark_inverseSurface = 0x7f06032e;

        public static final int md_theme_dark_onBackground = 0x7f06032f;

        public static final int md_theme_dark_onError = 0x7f060330;

        public static final int md_theme_dark_onErrorContainer = 0x7f060331;

        public static final int md_theme_dark_onPrimary = 0x7f060332;

        public static final int md_theme_dark_onPrimaryContainer = 0x7f060333;

        public static final int md_theme_dark_onSecondary = 0x7f060334;

        public static final int md_theme_dark_onSecondaryContainer = 0x7f060335;

        public static final int md_theme_dark_onSurface = 0x7f060336;

        public static final int md_theme_dark_onSurfaceVariant = 0x7f060337;

        public static final int md_theme_dark_onTertiary = 0x7f060338;

        public static final int md_theme_dark_onTertiaryContainer = 0x7f060339;

        public static final int md_theme_dark_outline = 0x7f06033a;

        public static final int md_theme_dark_primary = 0x7f06033b;

        public static final int md_theme_dark_primaryContainer = 0x7f06033c;

        public static final int md_theme_dark_secondary = 0x7f06033d;

        public static final int md_theme_dark_secondaryContainer = 0x7f06033e;

        public static final int md_theme_dark_shadow = 0x7f06033f;

        public static final int md_theme_dark_surface = 0x7f060340;

        public static final int md_theme_dark_surfaceTint = 0x7f060341;

        public static final int md_theme_dark_surfaceTintColor = 0x7f060342;

        public static final int md_theme_dark_surfaceVariant = 0x7f060343;

        public static final int md_theme_dark_tertiary = 0x7f060344;

        public static final int md_theme_dark_tertiaryContainer = 0x7f060345;

        public static final int md_theme_light_background = 0x7f060346;

        public static final int md_theme_light_error = 0x7f060347;

        public static final int md_theme_light_errorContainer = 0x7f060348;

        public static final int md_theme_light_inverseOnSurface = 0x7f060349;

        public static final int md_theme_light_inversePrimary = 0x7f06034a;

        public static final int md_theme_light_inverseSurface = 0x7f06034b;

        public static final int md_theme_light_onBackground = 0x7f06034c;

        public static final int md_theme_light_onError = 0x7f06034d;

        public static final int md_theme_light_onErrorContainer = 0x7f06034e;

        public static final int md_theme_light_onPrimary = 0x7f06034f;

        public static final int md_theme_light_onPrimaryContainer = 0x7f060350;

        public static final int md_theme_light_onSecondary = 0x7f060351;

        public static final int md_theme_light_onSecondaryContainer = 0x7f060352;

        public static final int md_theme_light_onSurface = 0x7f060353;

        public static final int md_theme_light_onSurfaceVariant = 0x7f060354;

        public static final int md_theme_light_onTertiary = 0x7f060355;

        public static final int md_theme_light_onTertiaryContainer = 0x7f060356;

        public static final int md_theme_light_outline = 0x7f060357;

        public static final int md_theme_light_primary = 0x7f060358;

        public static final int md_theme_light_primaryContainer = 0x7f060359;

        public static final int md_theme_light_secondary = 0x7f06035a;

        public static final int md_theme_light_secondaryContainer = 0x7f06035b;

        public static final int md_theme_light_shadow = 0x7f06035c;

        public static final int md_theme_light_surface = 0x7f06035d;

        public static final int md_theme_light_surfaceTint = 0x7f06035e;

        public static final int md_theme_light_surfaceTintColor = 0x7f06035f;

        public static final int md_theme_light_surfaceVariant = 0x7f060360;

        public static final int md_theme_light_tertiary = 0x7f060361;

        public static final int md_theme_light_tertiaryContainer = 0x7f060362;

        public static final int minus_color = 0x7f060363;

        public static final int new_status_color = 0x7f06039b;

        public static final int onPrimaryLightColor = 0x7f0603a0;

        public static final int on_dialog_cv_bg_color = 0x7f0603a1;

        public static final int order_delivered = 0x7f0603a2;

        public static final int order_returned = 0x7f0603a3;

        public static final int order_status_selector = 0x7f0603a4;

        public static final int order_unable_to_deliver = 0x7f0603a5;

        public static final int otp_box_bg_color = 0x7f0603a6;

        public static final int outline_color = 0x7f0603a7;

        public static final int payment_btn_color = 0x7f0603a8;

        public static final int pending_color = 0x7f0603ab;

        public static final int plus_color = 0x7f0603ac;

        public static final int price_text_color = 0x7f0603ae;

        public static final int primaryColor = 0x7f0603af;

        public static final int primaryColor10 = 0x7f0603b0;

        public static final int primaryColor20 = 0x7f0603b1;

        public static final int primaryColor30 = 0x7f0603b2;

        public static final int primaryColor40 = 0x7f0603b3;

        public static final int primaryColor5 = 0x7f0603b4;

        public static final int primaryColor50 = 0x7f0603b5;

        public static final int primaryColor60 = 0x7f0603b6;

        public static final int primaryColor70 = 0x7f0603b7;

        public static final int primaryColor80 = 0x7f0603b8;

        public static final int primaryColor90 = 0x7f0603b9;

        public static final int primaryDarkColor = 0x7f0603ba;

        public static final int primaryLightColor = 0x7f0603bb;

        public static final int primaryTextColor = 0x7f0603bc;

        public static final int primary_state_enable = 0x7f0603c1;

        public static final int progress_color = 0x7f0603c6;

        public static final int promotion_light_gray = 0x7f0603c7;

        public static final int refresh_trip_color = 0x7f0603c9;

        public static final int reject_reason_text_color = 0x7f0603ca;

        public static final int rejected_color = 0x7f0603cb;

        public static final int scan_color = 0x7f0603ce;

        public static final int search_bg_color = 0x7f0603cf;

        public static final int secondaryColor = 0x7f0603d0;

        public static final int secondaryColorVariant = 0x7f0603d1;

        public static final int secondaryDarkColor = 0x7f0603d2;

        public static final int secondaryLightColor = 0x7f0603d3;

        public static final int secondaryTextColor = 0x7f0603d4;

        public static final int section_title_color = 0x7f0603d9;

        public static final int seed = 0x7f0603da;

        public static final int shadow_color = 0x7f0603db;

        public static final int start_trip_color = 0x7f0603dc;

        public static final int status_green_bg = 0x7f0603dd;

        public static final int status_green_on_surface = 0x7f0603de;

        public static final int status_light_red_bg = 0x7f0603df;

        public static final int status_orange_bg = 0x7f0603e0;

        public static final int status_red_bg = 0x7f0603e1;

        public static final int stick_color = 0x7f0603e2;

        public static final int stop_in_progress = 0x7f0603e3;

        public static final int stop_new = 0x7f0603e4;

        public static final int stop_not_optimized_color = 0x7f0603e5;

        public static final int subtitle_2_text_color = 0x7f0603e7;

        public static final int successDarkColor = 0x7f0603e8;

        public static final int successLightColor = 0x7f0603e9;

        public static final int success_color = 0x7f0603ea;

        public static final int surface_color = 0x7f0603eb;

        public static final int tab_badge_text_selector = 0x7f0603f2;

        public static final int tab_text_selector = 0x7f0603f3;

        public static final int text_field_box_outline_color = 0x7f0603f4;

        public static final int text_field_box_stroke_color = 0x7f0603f5;

        public static final int trip_accepted = 0x7f0603fa;

        public static final int trip_all_stops_done = 0x7f0603fb;

        public static final int trip_completed = 0x7f0603fc;

        public static final int trip_finish_loading = 0x7f0603fd;

        public static final int trip_in_progress = 0x7f0603fe;

        public static final int window_bg_color = 0x7f06042b;
    }
    public static final class dimen {
        private dimen() {}

        public static final int account_avatar_small_wh = 0x7f070051;

        public static final int account_avatar_wh = 0x7f070052;

        public static final int activity_footer_horizontal_margin = 0x7f070053;

        public static final int activity_form_vertical_margin = 0x7f070054;

        public static final int activity_horizontal_margin = 0x7f070055;

        public static final int activity_horizontal_margin_2x = 0x7f070056;

        public static final int activity_horizontal_margin_3x = 0x7f070057;

        public static final int activity_vertical_margin = 0x7f070058;

        public static final int app_header_logo_wh = 0x7f070059;

        public static final int badge_small_wh = 0x7f07005b;

        public static final int badge_wh = 0x7f07005c;

        public static final int card_day_night_elevation = 0x7f07005f;

        public static final int card_day_night_stroke_width = 0x7f070060;

        public static final int card_stop_page_height = 0x7f070061;

        public static final int custom_profile_image = 0x7f07006d;

        public static final int custom_profile_padding = 0x7f07006e;

        public static final int footer_btn_text_size = 0x7f0700c8;

        public static final int home_avatar_wh = 0x7f0700d0;

        public static final int img_category_wh = 0x7f0700d1;

        public static final int img_document_wh = 0x7f0700d2;

        public static final int img_login_startup = 0x7f0700d3;

        public static final int img_msg_otp = 0x7f0700d4;

        public static final int img_phone_verification = 0x7f0700d5;

        public static final int img_pin_lock = 0x7f0700d6;

        public static final int img_selfie_wh = 0x7f0700d7;

        public static final int img_user_create = 0x7f0700d8;

        public static final int in_app_grid_item_h = 0x7f0700d9;

        public static final int in_app_grid_item_w = 0x7f0700da;

        public static final int margin_large = 0x7f070263;

        public static final int margin_medium = 0x7f070264;

        public static final int margin_small = 0x7f070265;

        public static final int margin_xlarge = 0x7f070266;

        public static final int margin_xsmall = 0x7f070267;

        public static final int mdc_text_body1 = 0x7f07028d;

        public static final int mdc_text_body2 = 0x7f07028e;

        public static final int mdc_text_button = 0x7f07028f;

        public static final int mdc_text_caption = 0x7f070290;

        public static final int mdc_text_headline1 = 0x7f070291;

        public static final int mdc_text_headline2 = 0x7f070292;

        public static final int mdc_text_headline3 = 0x7f070293;

        public static final int mdc_text_headline4 = 0x7f070294;

        public static final int mdc_text_headline5 = 0x7f070295;

        public static final int mdc_text_headline6 = 0x7f070296;

        public static final int mdc_text_over_line = 0x7f070297;

        public static final int mdc_text_subtitle1 = 0x7f070298;

        public static final int mdc_text_subtitle2 = 0x7f070299;

        public static final int mdc_toolbar_title = 0x7f07029a;

        public static final int rect_button_height = 0x7f070377;

        public static final int rect_button_margin = 0x7f070378;

        public static final int rect_button_width = 0x7f070379;

        public static final int round_button_large = 0x7f07037a;

        public static final int round_button_medium = 0x7f07037b;

        public static final int round_button_small = 0x7f07037c;

        public static final int shape_large = 0x7f07037d;

        public static final int shape_medium = 0x7f07037e;

        public static final int shape_small = 0x7f07037f;

        public static final int shutter_button_margin = 0x7f070380;

        public static final int small_btn_height = 0x7f070382;

        public static final int spacing_large = 0x7f070383;

        public static final int spacing_medium = 0x7f070384;

        public static final int spacing_small = 0x7f070385;

        public static final int stops_page_height = 0x7f070386;

        public static final int stroke_large = 0x7f070387;

        public static final int stroke_medium = 0x7f070388;

        public static final int stroke_small = 0x7f070389;

        public static final int viewpager_current_item_horizontal_margin = 0x7f0703b5;

        public static final int viewpager_next_item_visible = 0x7f0703b6;

        public static final int widget_margin = 0x7f0703b7;
    }
}
