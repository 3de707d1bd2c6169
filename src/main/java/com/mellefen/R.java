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
    public static final class drawable {
        private drawable() {}

        public static final int app_widget_background = 0x7f080083;

        public static final int app_widget_inner_view_background = 0x7f080084;

        public static final int badge_background = 0x7f080089;

        public static final int bottom_model_rounded_shape = 0x7f08008e;

        public static final int bottom_nav_top_rounded_shape = 0x7f08008f;

        public static final int bottom_nav_zero_shape = 0x7f080090;

        public static final int custom_popup_background = 0x7f0800c2;

        public static final int document_background = 0x7f0800c8;

        public static final int end_trip_swipe_button_shape = 0x7f0800cc;

        public static final int grid_bottom_shadow = 0x7f0800d0;

        public static final int hide_pin_bg = 0x7f0800d1;

        public static final int ic_accounts_24dp = 0x7f0800d2;

        public static final int ic_add_driver = 0x7f0800d3;

        public static final int ic_add_vehicle = 0x7f0800d4;

        public static final int ic_avatar = 0x7f0800dc;

        public static final int ic_bank_account = 0x7f0800dd;

        public static final int ic_barcode = 0x7f0800de;

        public static final int ic_barcode_scan = 0x7f0800df;

        public static final int ic_baseline_flash_auto_24 = 0x7f0800e0;

        public static final int ic_baseline_flash_off_24 = 0x7f0800e1;

        public static final int ic_baseline_flash_on_24 = 0x7f0800e2;

        public static final int ic_baseline_flip_camera_android_24 = 0x7f0800e3;

        public static final int ic_baseline_radio_button_unchecked_24 = 0x7f0800e4;

        public static final int ic_bh_logo = 0x7f0800e5;

        public static final int ic_call_verification = 0x7f0800ec;

        public static final int ic_cash = 0x7f0800ed;

        public static final int ic_check = 0x7f0800ef;

        public static final int ic_check_selector = 0x7f0800f2;

        public static final int ic_clipboard = 0x7f0800f6;

        public static final int ic_credit_card = 0x7f0800fb;

        public static final int ic_crown_transparent_blue = 0x7f0800fc;

        public static final int ic_delete_vehicle = 0x7f0800fd;

        public static final int ic_dial = 0x7f0800fe;

        public static final int ic_document_clear = 0x7f0800ff;

        public static final int ic_driver = 0x7f080100;

        public static final int ic_driver_2 = 0x7f080101;

        public static final int ic_earnings_3 = 0x7f080102;

        public static final int ic_empty_cart = 0x7f080103;

        public static final int ic_eta = 0x7f080104;

        public static final int ic_fleet_owner = 0x7f080105;

        public static final int ic_fo_avatar = 0x7f080106;

        public static final int ic_forgot_pin = 0x7f080107;

        public static final int ic_gallery = 0x7f080108;

        public static final int ic_gamification_points = 0x7f080109;

        public static final int ic_home_24dp = 0x7f08010b;

        public static final int ic_items = 0x7f08010c;

        public static final int ic_labour = 0x7f08010e;

        public static final int ic_launcher_foreground = 0x7f08010f;

        public static final int ic_leaderboard_24 = 0x7f080110;

        public static final int ic_leaderboard_24dp_2 = 0x7f080111;

        public static final int ic_location_on = 0x7f080115;

        public static final int ic_logo_light = 0x7f080116;

        public static final int ic_menu_driver = 0x7f08011a;

        public static final int ic_minus_red = 0x7f08011b;

        public static final int ic_mitra = 0x7f08011c;

        public static final int ic_money_transfer = 0x7f08011d;

        public static final int ic_my_document = 0x7f080122;

        public static final int ic_order_history = 0x7f080123;

        public static final int ic_order_history_2 = 0x7f080124;

        public static final int ic_order_status_selector = 0x7f080125;

        public static final int ic_otp_verification = 0x7f080126;

        public static final int ic_outer_circle = 0x7f080127;

        public static final int ic_outline_article_24 = 0x7f080128;

        public static final int ic_outline_dark_mode_24 = 0x7f080129;

        public static final int ic_outline_directions_car_24 = 0x7f08012a;

        public static final int ic_outline_edit_24 = 0x7f08012b;

        public static final int ic_outline_group_add_24 = 0x7f08012c;

        public static final int ic_outline_info_24 = 0x7f08012d;

        public static final int ic_outline_local_gas_station_24 = 0x7f08012e;

        public static final int ic_outline_local_shipping_24 = 0x7f08012f;

        public static final int ic_outline_logout_24 = 0x7f080130;

        public static final int ic_outline_notifications_24 = 0x7f080131;

        public static final int ic_outline_photo_camera_24 = 0x7f080132;

        public static final int ic_outline_privacy_tip_24 = 0x7f080133;

        public static final int ic_outline_settings_24 = 0x7f080134;

        public static final int ic_outline_support_agent_24 = 0x7f080135;

        public static final int ic_outline_translate_24 = 0x7f080136;

        public static final int ic_outline_upload_file_24 = 0x7f080137;

        public static final int ic_package = 0x7f080138;

        public static final int ic_package_cancel = 0x7f080139;

        public static final int ic_package_deliver = 0x7f08013a;

        public static final int ic_package_utd = 0x7f08013b;

        public static final int ic_partner_avatar = 0x7f08013c;

        public static final int ic_payment_selector = 0x7f08013e;

        public static final int ic_paytm = 0x7f08013f;

        public static final int ic_photo_camera = 0x7f080142;

        public static final int ic_pin_logo = 0x7f080143;

        public static final int ic_points_reward_bp = 0x7f080144;

        public static final int ic_qr = 0x7f080145;

        public static final int ic_razorpay = 0x7f080149;

        public static final int ic_refer_24dp = 0x7f08014a;

        public static final int ic_referral = 0x7f08014b;

        public static final int ic_requested = 0x7f08014c;

        public static final int ic_round_access_time_24 = 0x7f08014d;

        public static final int ic_round_add_24 = 0x7f08014e;

        public static final int ic_round_add_circle_24 = 0x7f08014f;

        public static final int ic_round_alt_route_24 = 0x7f080150;

        public static final int ic_round_arrow_back_24 = 0x7f080151;

        public static final int ic_round_arrow_back_ios_24 = 0x7f080152;

        public static final int ic_round_arrow_downward_24 = 0x7f080153;

        public static final int ic_round_broken_image_24 = 0x7f080154;

        public static final int ic_round_cancel_24 = 0x7f080155;

        public static final int ic_round_cancel_presentation_24 = 0x7f080156;

        public static final int ic_round_check_circle_24 = 0x7f080157;

        public static final int ic_round_check_circle_green_24 = 0x7f080158;

        public static final int ic_round_checklist_24 = 0x7f080159;

        public static final int ic_round_close_24 = 0x7f08015a;

        public static final int ic_round_content_copy_24 = 0x7f08015b;

        public static final int ic_round_credit_card_24 = 0x7f08015c;

        public static final int ic_round_delete_24 = 0x7f08015d;

        public static final int ic_round_done_24 = 0x7f08015e;

        public static final int ic_round_error_24 = 0x7f08015f;

        public static final int ic_round_event_24 = 0x7f080160;

        public static final int ic_round_fingerprint_24 = 0x7f080161;

        public static final int ic_round_flashlight_off_24 = 0x7f080162;

        public static final int ic_round_flashlight_on_24 = 0x7f080163;

        public static final int ic_round_help_outline_24 = 0x7f080164;

        public static final int ic_round_image_24 = 0x7f080165;

        public static final int ic_round_keyboard_arrow_down_24 = 0x7f080166;

        public static final int ic_round_keyboard_arrow_right_24 = 0x7f080167;

        public static final int ic_round_keyboard_arrow_up_24 = 0x7f080168;

        public static final int ic_round_keyboard_voice_24 = 0x7f080169;

        public static final int ic_round_link_24 = 0x7f08016a;

        public static final int ic_round_list_alt_24 = 0x7f08016b;

        public static final int ic_round_local_parking_24 = 0x7f08016c;

        public static final int ic_round_location_on_24 = 0x7f08016d;

        public static final int ic_round_map_24 = 0x7f08016e;

        public static final int ic_round_more_vert_24 = 0x7f08016f;

        public static final int ic_round_my_location_24 = 0x7f080170;

        public static final int ic_round_navigation_24 = 0x7f080171;

        public static final int ic_round_pending_actions_24 = 0x7f080172;

        public static final int ic_round_phone_in_talk_24 = 0x7f080173;

        public static final int ic_round_photo_camera_24 = 0x7f080174;

        public static final int ic_round_receipt_long_24 = 0x7f080175;

        public static final int ic_round_refresh_24 = 0x7f080176;

        public static final int ic_round_remove_24 = 0x7f080177;

        public static final int ic_round_remove_circle_24 = 0x7f080178;

        public static final int ic_round_search_24 = 0x7f080179;

        public static final int ic_round_signal_wifi_off_24 = 0x7f08017a;

        public static final int ic_round_speed_24 = 0x7f08017b;

        public static final int ic_round_switch_camera_24 = 0x7f08017c;

        public static final int ic_round_sync_24 = 0x7f08017d;

        public static final int ic_round_timelapse_24 = 0x7f08017e;

        public static final int ic_round_transit_enterexit_24 = 0x7f08017f;

        public static final int ic_round_undo_24 = 0x7f080180;

        public static final int ic_selfie = 0x7f080182;

        public static final int ic_settings = 0x7f080183;

        public static final int ic_share_location = 0x7f080184;

        public static final int ic_shipped = 0x7f080185;

        public static final int ic_shopping_cart = 0x7f080186;

        public static final int ic_shortcut_bulk_pickup = 0x7f080187;

        public static final int ic_shortcut_mitra = 0x7f080188;

        public static final int ic_shortcut_scan_pkg = 0x7f080189;

        public static final int ic_shutter = 0x7f08018b;

        public static final int ic_shutter_focused = 0x7f08018c;

        public static final int ic_shutter_normal = 0x7f08018d;

        public static final int ic_shutter_pressed = 0x7f08018e;

        public static final int ic_swipe = 0x7f080191;

        public static final int ic_swipe_arrow = 0x7f080192;

        public static final int ic_timelapse_white = 0x7f080194;

        public static final int ic_trip_alert = 0x7f080195;

        public static final int ic_trips = 0x7f080196;

        public static final int ic_trips_24dp = 0x7f080197;

        public static final int ic_trophies_24 = 0x7f080198;

        public static final int ic_trophy_24 = 0x7f080199;

        public static final int ic_truck_top = 0x7f08019a;

        public static final int ic_upload_document = 0x7f08019b;

        public static final int ic_upload_file_white_24 = 0x7f08019c;

        public static final int ic_user = 0x7f08019d;

        public static final int ic_vehicle = 0x7f08019e;

        public static final int instruction_background = 0x7f0801a0;

        public static final int login_chip_bg = 0x7f0801a3;

        public static final int login_gradient_bg = 0x7f0801a4;

        public static final int no_img_placeholder = 0x7f0801e0;

        public static final int otp_box_bg = 0x7f0801ee;

        public static final int otp_box_bg_active = 0x7f0801ef;

        public static final int otp_box_bg_error = 0x7f0801f0;

        public static final int otp_box_bg_in_active = 0x7f0801f1;

        public static final int otp_box_bg_success = 0x7f0801f2;

        public static final int outline_badge_24 = 0x7f0801f3;

        public static final int outline_box = 0x7f0801f4;

        public static final int payment_child_view_bg = 0x7f0801f6;

        public static final int payment_type_shape = 0x7f0801f7;

        public static final int primary_rounded_corner = 0x7f0801fc;

        public static final int product_offer_bg = 0x7f0801fd;

        public static final int rounded_corner = 0x7f0801ff;

        public static final int rounded_outline_box = 0x7f080200;

        public static final int search_input_end_icon = 0x7f08020a;

        public static final int secondary_badge_count = 0x7f08020b;

        public static final int shape_bullet_point = 0x7f08020c;

        public static final int shape_error = 0x7f08020e;

        public static final int shape_hexagon = 0x7f08020f;

        public static final int shape_info = 0x7f080210;

        public static final int shape_or_rounded = 0x7f080211;

        public static final int shape_secondary = 0x7f080213;

        public static final int stick_shape = 0x7f080216;

        public static final int stop_type_bg = 0x7f080217;

        public static final int swipe_button_open = 0x7f080218;

        public static final int swipe_shape_rounded = 0x7f080219;

        public static final int tab_count_badge = 0x7f08021a;

        public static final int tab_gradient_bg = 0x7f08021b;

        public static final int tab_item_indicator = 0x7f08021c;

        public static final int template_header_line = 0x7f08021d;

        public static final int toggle_flash = 0x7f08021f;

        public static final int transparent_primary_rounded = 0x7f080224;

        public static final int truck_weight = 0x7f080225;
    }
    public static final class font {
        private font() {}

        public static final int heebo_bold = 0x7f090000;

        public static final int heebo_family = 0x7f090001;

        public static final int heebo_light = 0x7f090002;

        public static final int heebo_medium = 0x7f090003;

        public static final int heebo_regular = 0x7f090004;

        public static final int heebo_semibold = 0x7f090005;

        public static final int heebo_thin = 0x7f090006;

        public static final int poppins = 0x7f090007;
    }
    public static final class id {
        private id() {}

        public static final int ac_city = 0x7f0a0017;

        public static final int ac_state = 0x7f0a0018;

        public static final int ac_supply_source = 0x7f0a0019;

        public static final int ac_vehicle_container = 0x7f0a001a;

        public static final int ac_vehicle_fuel_type = 0x7f0a001b;

        public static final int ac_vehicle_model = 0x7f0a001c;

        public static final int ac_vehicle_year = 0x7f0a001d;

        public static final int acc_subtext = 0x7f0a001e;

        public static final int acceptBtn = 0x7f0a0020;

        public static final int action_camera_to_permissions = 0x7f0a004d;

        public static final int action_dialog_role_selector_to_login = 0x7f0a0050;

        public static final int action_dialog_role_selector_to_pin_login = 0x7f0a0051;

        public static final int action_dialog_shipment_to_code_scan = 0x7f0a0052;

        public static final int action_dialog_shipment_to_package_scan = 0x7f0a0053;

        public static final int action_dialog_shipment_to_qc = 0x7f0a0054;

        public static final int action_dialog_shipment_to_un_delivery_option = 0x7f0a0055;

        public static final int action_exo_verification_to_create_pin = 0x7f0a0057;

        public static final int action_exo_verification_to_otp = 0x7f0a0058;

        public static final int action_exo_verification_to_signup = 0x7f0a0059;

        public static final int action_fleetOwner_to_add_driver = 0x7f0a005a;

        public static final int action_fragment_asset_capture_to_code_scan = 0x7f0a005b;

        public static final int action_fragment_auth_to_role_selector_dialog = 0x7f0a005c;

        public static final int action_fragment_bank_account_to_add_account = 0x7f0a005d;

        public static final int action_fragment_barcode_scan_to_order_paging = 0x7f0a005e;

        public static final int action_fragment_barcode_scan_to_summary = 0x7f0a005f;

        public static final int action_fragment_cart_to_checkout = 0x7f0a0060;

        public static final int action_fragment_create_pin_to_sign_up = 0x7f0a0061;

        public static final int action_fragment_create_pin_to_signup = 0x7f0a0062;

        public static final int action_fragment_exo_verification_to_login = 0x7f0a0063;

        public static final int action_fragment_exo_verification_to_otp_login = 0x7f0a0064;

        public static final int action_fragment_finish_loading_to_asset_capture = 0x7f0a0065;

        public static final int action_fragment_finish_loading_to_order_lines = 0x7f0a0066;

        public static final int action_fragment_finish_loading_to_trip = 0x7f0a0067;

        public static final int action_fragment_form_to_finish_loading = 0x7f0a0068;

        public static final int action_fragment_form_to_fragment_trip_end = 0x7f0a0069;

        public static final int action_fragment_form_to_route = 0x7f0a006a;

        public static final int action_fragment_form_to_trip = 0x7f0a006b;

        public static final int action_fragment_fragment_route_to_asset_capture = 0x7f0a006c;

        public static final int action_fragment_home_to_fo_request = 0x7f0a006d;

        public static final int action_fragment_home_to_fragment_trip_info = 0x7f0a006e;

        public static final int action_fragment_home_to_rc_document = 0x7f0a006f;

        public static final int action_fragment_item_list_to_return_item = 0x7f0a0070;

        public static final int action_fragment_item_list_to_shipment_payment = 0x7f0a0071;

        public static final int action_fragment_leaderboards_to_fragment_game_profile = 0x7f0a0072;

        public static final int action_fragment_login_to_exo_verification = 0x7f0a0073;

        public static final int action_fragment_my_drivers_to_dialog_vehicle_list = 0x7f0a0074;

        public static final int action_fragment_my_vehicles_to_add_vehicle = 0x7f0a0075;

        public static final int action_fragment_new_password_to_reset = 0x7f0a0076;

        public static final int action_fragment_order_lines_to_asset_capture = 0x7f0a0077;

        public static final int action_fragment_order_scan_to_fragment_barcode_scan = 0x7f0a0078;

        public static final int action_fragment_order_scan_to_order_paging = 0x7f0a0079;

        public static final int action_fragment_order_scan_to_summary = 0x7f0a007a;

        public static final int action_fragment_otp_to_create_pin = 0x7f0a007b;

        public static final int action_fragment_otp_to_login = 0x7f0a007c;

        public static final int action_fragment_otp_to_signup = 0x7f0a007d;

        public static final int action_fragment_package_list_to_fragment_barcode_scan = 0x7f0a007e;

        public static final int action_fragment_package_scan_to_list = 0x7f0a007f;

        public static final int action_fragment_pan_view_to_bank_account = 0x7f0a0080;

        public static final int action_fragment_partners_to_fragment_loan_details = 0x7f0a0081;

        public static final int action_fragment_partners_to_product_list = 0x7f0a0082;

        public static final int action_fragment_product_list_to_product_details = 0x7f0a0083;

        public static final int action_fragment_product_service_to_partners = 0x7f0a0084;

        public static final int action_fragment_reset_otp_to_new_password = 0x7f0a0085;

        public static final int action_fragment_reset_to_otp = 0x7f0a0086;

        public static final int action_fragment_route_to_order_lines = 0x7f0a0087;

        public static final int action_fragment_route_to_package_scan = 0x7f0a0088;

        public static final int action_fragment_route_to_summary = 0x7f0a0089;

        public static final int action_fragment_route_to_trip = 0x7f0a008a;

        public static final int action_fragment_summary_to_dialog_hub = 0x7f0a008b;

        public static final int action_fragment_to_add_pan_document = 0x7f0a008c;

        public static final int action_fragment_trip_end_to_form = 0x7f0a008d;

        public static final int action_fragment_trip_end_to_payment = 0x7f0a008e;

        public static final int action_fragment_trip_to_barcode_scan = 0x7f0a008f;

        public static final int action_fragment_trip_to_finish_loading = 0x7f0a0090;

        public static final int action_fragment_trip_to_form = 0x7f0a0091;

        public static final int action_fragment_trip_to_fragment_pod = 0x7f0a0092;

        public static final int action_fragment_trip_to_fragment_trip_end = 0x7f0a0093;

        public static final int action_fragment_trip_to_item_list = 0x7f0a0094;

        public static final int action_fragment_trip_to_payment = 0x7f0a0095;

        public static final int action_fragment_trip_to_pick_return = 0x7f0a0096;

        public static final int action_fragment_trip_to_qc = 0x7f0a0097;

        public static final int action_fragment_trip_to_shipment_payment = 0x7f0a0098;

        public static final int action_fragment_trip_to_shipment_start_up = 0x7f0a0099;

        public static final int action_fragment_trip_to_signature = 0x7f0a009a;

        public static final int action_fragment_trips_to_add_driver = 0x7f0a009b;

        public static final int action_fragment_trips_to_drivers = 0x7f0a009c;

        public static final int action_from_customer_selection_to_package_list = 0x7f0a009d;

        public static final int action_global_dialog_call_bottom = 0x7f0a009e;

        public static final int action_global_dialog_driver_qr = 0x7f0a009f;

        public static final int action_global_fragment_cart = 0x7f0a00a0;

        public static final int action_global_fragment_charges = 0x7f0a00a1;

        public static final int action_global_fragment_map_stops = 0x7f0a00a2;

        public static final int action_global_fragment_order_history = 0x7f0a00a3;

        public static final int action_global_fragment_trip_info = 0x7f0a00a4;

        public static final int action_navigate_to_document = 0x7f0a00ab;

        public static final int action_navigate_to_photo = 0x7f0a00ac;

        public static final int action_navigate_to_rc_document = 0x7f0a00ad;

        public static final int action_navigate_to_upload_other_document = 0x7f0a00ae;

        public static final int action_navigate_to_view_document = 0x7f0a00af;

        public static final int action_navigation_customer_to_order_scan = 0x7f0a00b0;

        public static final int action_order_lines_to_dialog_return_item = 0x7f0a00b1;

        public static final int action_permissions_to_barcode = 0x7f0a00b2;

        public static final int action_permissions_to_camera = 0x7f0a00b3;

        public static final int action_permissions_to_doc_capture = 0x7f0a00b4;

        public static final int action_permissions_to_take_photo = 0x7f0a00b5;

        public static final int action_signup_to_exo_verification = 0x7f0a00b6;

        public static final int action_signup_to_otp_verification = 0x7f0a00b7;

        public static final int action_to_fragment_document = 0x7f0a00b9;

        public static final int action_to_fragment_photo = 0x7f0a00ba;

        public static final int action_to_fragment_rc_document = 0x7f0a00bb;

        public static final int action_to_fragment_up_other_doc = 0x7f0a00bc;

        public static final int action_to_legacy_login = 0x7f0a00bd;

        public static final int activityRoot = 0x7f0a00bf;

        public static final int activity_about = 0x7f0a00c0;

        public static final int activity_bank_account = 0x7f0a00c1;

        public static final int activity_edit_profile = 0x7f0a00c3;

        public static final int activity_gamification = 0x7f0a00c4;

        public static final int activity_mitra_home = 0x7f0a00c5;

        public static final int activity_my_document = 0x7f0a00c6;

        public static final int activity_pod = 0x7f0a00c7;

        public static final int activity_refer_driver = 0x7f0a00c8;

        public static final int activity_setting = 0x7f0a00c9;

        public static final int addressDialog = 0x7f0a00cb;

        public static final int addressTextView = 0x7f0a00cc;

        public static final int adhoc = 0x7f0a00cd;

        public static final int all_stop_map_view = 0x7f0a00d5;

        public static final int app_toolbar = 0x7f0a00e4;

        public static final int app_version = 0x7f0a00e5;

        public static final int appbar = 0x7f0a00e6;

        public static final int appbar_header = 0x7f0a00e7;

        public static final int appbar_title = 0x7f0a00e8;

        public static final int appwidget_amount = 0x7f0a00e9;

        public static final int appwidget_date_range = 0x7f0a00ea;

        public static final int appwidget_title = 0x7f0a00eb;

        public static final int badge = 0x7f0a00f6;

        public static final int barcode_fragment = 0x7f0a00f7;

        public static final int barrier2 = 0x7f0a00f9;

        public static final int barrier3 = 0x7f0a00fa;

        public static final int barrier4 = 0x7f0a00fb;

        public static final int barrier5 = 0x7f0a00fc;

        public static final int barrierHeader = 0x7f0a00fd;

        public static final int bottomNavRoute = 0x7f0a0107;

        public static final int bottomNavigationView = 0x7f0a0108;

        public static final int bottom_bar = 0x7f0a010a;

        public static final int bottom_drawer_2 = 0x7f0a010b;

        public static final int bottom_sheet = 0x7f0a010c;

        public static final int btnAccept = 0x7f0a0116;

        public static final int btnAdd = 0x7f0a0117;

        public static final int btnAddBank = 0x7f0a0118;

        public static final int btnAddMore = 0x7f0a0119;

        public static final int btnBack = 0x7f0a011a;

        public static final int btnCallMasking = 0x7f0a011b;

        public static final int btnCamera = 0x7f0a011c;

        public static final int btnCancel = 0x7f0a011d;

        public static final int btnCaptureAssets = 0x7f0a011e;

        public static final int btnCaptureProof = 0x7f0a011f;

        public static final int btnCard = 0x7f0a0120;

        public static final int btnCash = 0x7f0a0121;

        public static final int btnCheckStatus = 0x7f0a0122;

        public static final int btnClear = 0x7f0a0123;

        public static final int btnConfirm = 0x7f0a0124;

        public static final int btnContinue = 0x7f0a0125;

        public static final int btnCopyAddress = 0x7f0a0126;

        public static final int btnCustomerNumber = 0x7f0a0127;

        public static final int btnDone = 0x7f0a0128;

        public static final int btnDriver = 0x7f0a0129;

        public static final int btnFleetOwner = 0x7f0a012a;

        public static final int btnGallery = 0x7f0a012b;

        public static final int btnGrpUser = 0x7f0a012c;

        public static final int btnLogin = 0x7f0a012d;

        public static final int btnMinus = 0x7f0a012e;

        public static final int btnNavigate = 0x7f0a012f;

        public static final int btnNo = 0x7f0a0130;

        public static final int btnOption = 0x7f0a0131;

        public static final int btnPaymentType = 0x7f0a0132;

        public static final int btnPlus = 0x7f0a0133;

        public static final int btnQcFailed = 0x7f0a0134;

        public static final int btnQcPassed = 0x7f0a0135;

        public static final int btnRefresh = 0x7f0a0136;

        public static final int btnReject = 0x7f0a0137;

        public static final int btnRemove = 0x7f0a0138;

        public static final int btnRouteOptimize = 0x7f0a0139;

        public static final int btnSendOtp = 0x7f0a013a;

        public static final int btnSubmit = 0x7f0a013b;

        public static final int btnSwipe = 0x7f0a013c;

        public static final int btnTripInfo = 0x7f0a013d;

        public static final int tv_description = 0x7f0a07a7;

        public static final int tv_name = 0x7f0a07af;

        public static final int tv_no_of_trips = 0x7f0a07b0;

        public static final int tv_rank = 0x7f0a07b4;

        public static final int tv_rank2 = 0x7f0a07b5;

        public static final int tv_rank_3 = 0x7f0a07b6;

        public static final int tv_search = 0x7f0a07b7;

        public static final int tv_title = 0x7f0a07bd;

        public static final int tv_total_amt = 0x7f0a07be;

        public static final int tv_trophy_points = 0x7f0a07bf;

        public static final int txtDate = 0x7f0a07c3;

        public static final int unableTV = 0x7f0a07c7;

        public static final int undeliverButtonLayout = 0x7f0a07c9;

        public static final int user_pin_view = 0x7f0a07cf;

        public static final int topLineView = 0x7f0a077e;

        public static final int total_amount = 0x7f0a0781;

        public static final int toolbar_sub_title = 0x7f0a077b;

        public static final int toolbar_title = 0x7f0a077c;

        public static final int tripId = 0x7f0a078e;

        public static final int tripNumberText = 0x7f0a078f;

        public static final int trip_can_cancel = 0x7f0a0790;

        public static final int trip_can_complete = 0x7f0a0791;

        public static final int trip_guide_end = 0x7f0a0792;

        public static final int trip_guide_start = 0x7f0a0793;

        public static final int trip_info_container = 0x7f0a0794;

        public static final int trip_option_call = 0x7f0a0795;

        public static final int trip_option_parking = 0x7f0a0796;

        public static final int trip_option_qr = 0x7f0a0797;

        public static final int trip_option_refresh = 0x7f0a0798;

        public static final int trip_option_scan = 0x7f0a0799;

        public static final int trip_option_toll = 0x7f0a079a;

        public static final int trip_option_tonnage = 0x7f0a079b;

        public static final int trip_option_upload = 0x7f0a079c;

        public static final int valueEdit = 0x7f0a07d0;

        public static final int valueEditTv = 0x7f0a07d1;

        public static final int valueText = 0x7f0a07d2;

        public static final int valueTv = 0x7f0a07d3;

        public static final int vehicle_info_container = 0x7f0a07d4;

        public static final int verify = 0x7f0a07d5;

        public static final int vertical = 0x7f0a07d6;

        public static final int view = 0x7f0a07d9;

        public static final int view2 = 0x7f0a07da;

        public static final int view3 = 0x7f0a07db;

        public static final int view4 = 0x7f0a07dc;

        public static final int viewPager = 0x7f0a07de;

        public static final int viewSpace = 0x7f0a07e0;

        public static final int view_cash_div = 0x7f0a07e1;

        public static final int view_circle = 0x7f0a07e2;

        public static final int view_div = 0x7f0a07e3;

        public static final int view_divider = 0x7f0a07e4;

        public static final int view_drop = 0x7f0a07e5;

        public static final int view_drop2 = 0x7f0a07e6;

        public static final int view_finder = 0x7f0a07e7;

        public static final int view_pager = 0x7f0a07ea;

        public static final int view_pickup = 0x7f0a07eb;

        public static final int view_pickup2 = 0x7f0a07ec;

        public static final int view_stick = 0x7f0a07ed;

        public static final int view_total_separator = 0x7f0a07ee;

        public static final int viewpager = 0x7f0a07f4;

        public static final int vs_empty_state = 0x7f0a07f7;

        public static final int web_progress_bar = 0x7f0a07f8;

        public static final int web_toolbar = 0x7f0a07f9;

        public static final int web_view = 0x7f0a07fa;

        public static final int web_view_container = 0x7f0a07fb;

        public static final int widgetCustomerName = 0x7f0a07ff;

        public static final int widgetTripDistance = 0x7f0a0800;

        public static final int widgetTripDuration = 0x7f0a0801;

        public static final int widgetTripNumber = 0x7f0a0802;

        public static final int widgetTripStatus = 0x7f0a0803;

        public static final int zxing_barcode_scanner = 0x7f0a0815;

        public static final int zxing_barcode_surface = 0x7f0a0816;

        public static final int zxing_status_view = 0x7f0a081f;

        public static final int zxing_viewfinder_view = 0x7f0a0820;
    }
    public static final class integer {
        private integer() {}

        public static final int phone_number_length = 0x7f0b0045;

        public static final int post_code_length = 0x7f0b0046;
    }
    public static final class layout {
        private layout() {}

        public static final int accounts_menu_list_item = 0x7f0d001c;

        public static final int activity_about = 0x7f0d001d;

        public static final int activity_bank_account = 0x7f0d001f;

        public static final int activity_barcode = 0x7f0d0020;

        public static final int activity_booking_request = 0x7f0d0021;

        public static final int activity_bulk_pickup = 0x7f0d0022;

        public static final int activity_camera = 0x7f0d0023;

        public static final int activity_document = 0x7f0d0027;

        public static final int activity_driver_home = 0x7f0d0028;

        public static final int activity_edit_profile = 0x7f0d0029;

        public static final int activity_fo_home = 0x7f0d002a;

        public static final int activity_force_update = 0x7f0d002b;

        public static final int activity_gamification = 0x7f0d002c;

        public static final int activity_mitra_home = 0x7f0d002d;

        public static final int activity_my_document = 0x7f0d002e;

        public static final int activity_notification_details = 0x7f0d002f;

        public static final int activity_offline_pod = 0x7f0d0030;

        public static final int activity_otp_login = 0x7f0d0031;

        public static final int activity_package_scan = 0x7f0d0032;

        public static final int activity_reset_password = 0x7f0d0033;

        public static final int activity_settings = 0x7f0d0034;

        public static final int activity_sign_up = 0x7f0d0035;

        public static final int activity_splash_screen = 0x7f0d0036;

        public static final int activity_trip = 0x7f0d0038;

        public static final int activity_vendor_driver = 0x7f0d0039;

        public static final int activity_welcome = 0x7f0d003a;

        public static final int asset_capture_list_item = 0x7f0d003e;

        public static final int asset_info_list_item = 0x7f0d003f;

        public static final int bottomsheet_trip_options = 0x7f0d0040;

        public static final int bullet_point_list_item = 0x7f0d0043;

        public static final int call_list_item = 0x7f0d0044;

        public static final int camera_ui_container = 0x7f0d0045;

        public static final int cart_list_item = 0x7f0d0046;

        public static final int client_pkg_count_list_item = 0x7f0d0047;

        public static final int custom_barcode_scanner = 0x7f0d0048;

        public static final int custom_chip_tab_item = 0x7f0d0049;

        public static final int custom_info_contents = 0x7f0d004b;

        public static final int custom_info_window = 0x7f0d004c;

        public static final int customer_selection_checked_item = 0x7f0d004e;

        public static final int dialog_call_bottom = 0x7f0d005e;

        public static final int dialog_configuration_bottom = 0x7f0d005f;

        public static final int dialog_driver_list = 0x7f0d0060;

        public static final int dialog_driver_qr = 0x7f0d0061;

        public static final int dialog_force_update = 0x7f0d0062;

        public static final int dialog_hub_selection = 0x7f0d0063;

        public static final int dialog_image_preview = 0x7f0d0064;

        public static final int dialog_in_app_form = 0x7f0d0065;

        public static final int dialog_instructions = 0x7f0d0066;

        public static final int dialog_languange_selection = 0x7f0d0067;

        public static final int dialog_package_list = 0x7f0d0068;

        public static final int dialog_pod_capture = 0x7f0d0069;

        public static final int dialog_return_item = 0x7f0d006a;

        public static final int dialog_role_selector = 0x7f0d006b;

        public static final int dialog_shipment_option = 0x7f0d006c;

        public static final int dialog_signature_delivery_v2 = 0x7f0d006d;

        public static final int dialog_submit_trip = 0x7f0d006e;

        public static final int dialog_terms = 0x7f0d006f;

        public static final int dialog_trip_create = 0x7f0d0070;

        public static final int driver_request_list_item = 0x7f0d0072;

        public static final int drivers_list_item = 0x7f0d0073;

        public static final int earning_widget = 0x7f0d0074;

        public static final int filter_chip = 0x7f0d0078;

        public static final int fo_driver_list_item = 0x7f0d0079;

        public static final int fo_invited_list_item = 0x7f0d007a;

        public static final int fo_trip_list_item = 0x7f0d007b;

        public static final int fo_type_list_item = 0x7f0d007c;

        public static final int fo_vehicle_list_item = 0x7f0d007d;

        public static final int fragment_accounts = 0x7f0d007e;

        public static final int fragment_add_bank_account = 0x7f0d007f;

        public static final int fragment_all_stop_map = 0x7f0d0080;

        public static final int fragment_asset_capture = 0x7f0d0081;

        public static final int fragment_bank_account = 0x7f0d0082;

        public static final int fragment_barcode = 0x7f0d0083;

        public static final int fragment_bp_barcode_scan = 0x7f0d0084;

        public static final int fragment_bp_hub_dashboard = 0x7f0d0085;

        public static final int fragment_bp_order_paging = 0x7f0d0086;

        public static final int fragment_bp_summary = 0x7f0d0087;

        public static final int fragment_call_verification = 0x7f0d0088;

        public static final int fragment_camera = 0x7f0d0089;

        public static final int fragment_cart = 0x7f0d008a;

        public static final int fragment_checkout = 0x7f0d008b;

        public static final int fragment_code_scan = 0x7f0d008c;

        public static final int fragment_customer_multi_selection = 0x7f0d008d;

        public static final int fragment_document = 0x7f0d008e;

        public static final int fragment_document_capture = 0x7f0d008f;

        public static final int fragment_document_page = 0x7f0d0090;

        public static final int fragment_earnings_page = 0x7f0d0091;

        public static final int fragment_edit_profile = 0x7f0d0092;

        public static final int fragment_finish_loading = 0x7f0d0093;

        public static final int fragment_fo_add_vehicle = 0x7f0d0094;

        public static final int fragment_fo_driver_list = 0x7f0d0095;

        public static final int fragment_fo_drivers = 0x7f0d0096;

        public static final int fragment_fo_edit_profile = 0x7f0d0097;

        public static final int fragment_fo_me = 0x7f0d0098;

        public static final int fragment_gamification_profile = 0x7f0d0099;

        public static final int fragment_home = 0x7f0d009a;

        public static final int fragment_hub_selection = 0x7f0d009b;

        public static final int fragment_image_gallery = 0x7f0d009c;

        public static final int fragment_invite_driver = 0x7f0d009d;

        public static final int fragment_item_list = 0x7f0d009e;

        public static final int fragment_item_verification = 0x7f0d009f;

        public static final int fragment_leader_boards = 0x7f0d00a0;

        public static final int fragment_legacy_login = 0x7f0d00a1;

        public static final int fragment_legal_terms = 0x7f0d00a2;

        public static final int fragment_loan_detail = 0x7f0d00a3;

        public static final int fragment_login_startup = 0x7f0d00a4;

        public static final int fragment_mobile_login = 0x7f0d00a5;

        public static final int fragment_mobile_signup = 0x7f0d00a6;

        public static final int fragment_my_docuemnt_list = 0x7f0d00a7;

        public static final int fragment_my_document = 0x7f0d00a8;

        public static final int fragment_my_trip_page = 0x7f0d00a9;

        public static final int fragment_my_vehicles = 0x7f0d00aa;

        public static final int fragment_notification_list = 0x7f0d00ab;

        public static final int fragment_ob_documents = 0x7f0d00ac;

        public static final int fragment_order_history = 0x7f0d00ad;

        public static final int fragment_otp = 0x7f0d00ae;

        public static final int fragment_otp_login = 0x7f0d00af;

        public static final int fragment_package_list = 0x7f0d00b0;

        public static final int fragment_package_scan = 0x7f0d00b1;

        public static final int fragment_package_scanning = 0x7f0d00b2;

        public static final int fragment_pan_view = 0x7f0d00b3;

        public static final int fragment_parking_charges = 0x7f0d00b4;

        public static final int fragment_partners = 0x7f0d00b5;

        public static final int fragment_payment = 0x7f0d00b6;

        public static final int fragment_photo = 0x7f0d00b7;

        public static final int fragment_photo_take = 0x7f0d00b8;

        public static final int fragment_pin_create = 0x7f0d00b9;

        public static final int fragment_pin_login = 0x7f0d00ba;

        public static final int fragment_pin_set = 0x7f0d00bb;

        public static final int fragment_product_detail = 0x7f0d00bc;

        public static final int fragment_product_list = 0x7f0d00bd;

        public static final int fragment_product_service = 0x7f0d00be;

        public static final int fragment_qc = 0x7f0d00bf;

        public static final int fragment_rc_document = 0x7f0d00c0;

        public static final int fragment_request_fo = 0x7f0d00c1;

        public static final int fragment_reset_pin = 0x7f0d00c2;

        public static final int fragment_shipment_option = 0x7f0d00c3;

        public static final int fragment_shipment_payment = 0x7f0d00c4;

        public static final int fragment_stop_page_view = 0x7f0d00c5;

        public static final int fragment_summary_deliver = 0x7f0d00c6;

        public static final int fragment_to_do = 0x7f0d00c8;

        public static final int fragment_trip = 0x7f0d00c9;

        public static final int fragment_trip_end = 0x7f0d00ca;

        public static final int fragment_trip_form = 0x7f0d00cb;

        public static final int fragment_trip_info = 0x7f0d00cc;

        public static final int fragment_trips = 0x7f0d00cd;

        public static final int fragment_upload_other_document = 0x7f0d00ce;

        public static final int fragment_vehicle_list = 0x7f0d00cf;

        public static final int fragment_view_document = 0x7f0d00d0;

        public static final int gamification_info = 0x7f0d00d1;

        public static final int image_item = 0x7f0d00d3;

        public static final int in_app_grid_list_item = 0x7f0d00d6;

        public static final int lang_selection_list_item = 0x7f0d00ea;

        public static final int last_scanned_order_card = 0x7f0d00eb;

        public static final int layout_attr_row_item = 0x7f0d00ec;

        public static final int layout_call_verification_dialog = 0x7f0d00ed;

        public static final int layout_cart_menu_item = 0x7f0d00ee;

        public static final int layout_child_pkg_list_item = 0x7f0d00ef;

        public static final int layout_custom_dialog = 0x7f0d00f0;

        public static final int layout_custom_input_dialog = 0x7f0d00f1;

        public static final int layout_document_dialog = 0x7f0d00f2;

        public static final int layout_empty_state_ph = 0x7f0d00f3;

        public static final int layout_field_check_box = 0x7f0d00f4;

        public static final int layout_field_image = 0x7f0d00f5;

        public static final int layout_field_radio_buttons = 0x7f0d00f6;

        public static final int layout_field_text = 0x7f0d00f7;

        public static final int layout_handover = 0x7f0d00f8;

        public static final int layout_hub_selection_item = 0x7f0d00f9;

        public static final int layout_loading = 0x7f0d00fa;

        public static final int layout_on_going_trip = 0x7f0d00fb;

        public static final int layout_payment_cost = 0x7f0d00fd;

        public static final int layout_payment_mode = 0x7f0d00fe;

        public static final int layout_permission_dialog = 0x7f0d00ff;

        public static final int layout_search_list = 0x7f0d0100;

        public static final int layout_sku_input_field = 0x7f0d0101;

        public static final int layout_trip_display_field = 0x7f0d0102;

        public static final int layout_trip_input_field = 0x7f0d0103;

        public static final int leader_board_rank_list_item = 0x7f0d0104;

        public static final int load_state_footer_view_item = 0x7f0d010b;

        public static final int multi_profile = 0x7f0d013f;

        public static final int my_document_list_item = 0x7f0d0140;

        public static final int notification_list_item = 0x7f0d0144;

        public static final int ob_doc_list_item = 0x7f0d0152;

        public static final int offline_pod_list_item = 0x7f0d0153;

        public static final int order_history_list_item = 0x7f0d0154;

        public static final int order_shipment_list_item = 0x7f0d0155;

        public static final int page_in_app_form = 0x7f0d0156;

        public static final int page_in_app_web_form = 0x7f0d0157;

        public static final int payment_done_info = 0x7f0d0158;

        public static final int pod_grid_list_item = 0x7f0d0159;

        public static final int product_list_item = 0x7f0d016a;

        public static final int product_service_list_item = 0x7f0d016b;

        public static final int refer_driver_list_item = 0x7f0d016e;

        public static final int scanned_pkg_list_item = 0x7f0d0171;

        public static final int simple_list_item = 0x7f0d0176;

        public static final int sku_list_item = 0x7f0d0178;

        public static final int stop_order_list_item_v2 = 0x7f0d017a;

        public static final int trip_create_list_item = 0x7f0d0180;

        public static final int trip_end_points_popup = 0x7f0d0181;

        public static final int trip_info_stop_list_item = 0x7f0d0182;

        public static final int trip_items_list_item = 0x7f0d0183;

        public static final int trip_menu_list_item = 0x7f0d0184;

        public static final int trip_order_list_item = 0x7f0d0185;

        public static final int trip_order_list_item_v2 = 0x7f0d0186;

        public static final int trip_stats_widget = 0x7f0d0187;

        public static final int upcoming_trip_list_item = 0x7f0d018f;

        public static final int vehicle_list_item_2 = 0x7f0d0190;
    }
    public static final class menu {
        private menu() {}

        public static final int bottom_fo_home_menu = 0x7f0f0000;

        public static final int bottom_nav_menu = 0x7f0f0001;

        public static final int bottom_nav_route = 0x7f0f0002;

        public static final int menu_doc_verification = 0x7f0f0003;

        public static final int menu_document = 0x7f0f0004;

        public static final int menu_done = 0x7f0f0005;

        public static final int menu_faq = 0x7f0f0006;

        public static final int menu_finish_loading = 0x7f0f0007;

        public static final int menu_flash_options = 0x7f0f0008;

        public static final int menu_fo_driver_options = 0x7f0f0009;

        public static final int menu_fo_trip_options = 0x7f0f000a;

        public static final int menu_fo_vehicle_options = 0x7f0f000b;

        public static final int menu_mitra = 0x7f0f000c;

        public static final int menu_package_scan = 0x7f0f000d;

        public static final int menu_route = 0x7f0f000e;

        public static final int menu_signup = 0x7f0f000f;

        public static final int menu_trip_form = 0x7f0f0010;

        public static final int vendor_driver_menu = 0x7f0f0012;
    }
    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 0x7f100001;

        public static final int ic_launcher_foreground = 0x7f100002;

        public static final int ic_launcher_round = 0x7f100003;

        public static final int ic_login_ui = 0x7f100004;

        public static final int ic_notification_logo = 0x7f100005;

        public static final int marker_delivery_map = 0x7f100006;

        public static final int marker_no_route_map = 0x7f100007;

        public static final int marker_pickup_map = 0x7f100008;

        public static final int marker_stop_map = 0x7f100009;
    }
    public static final class navigation {
        private navigation() {}

        public static final int navigation_bank_account = 0x7f110000;

        public static final int navigation_barcode = 0x7f110001;

        public static final int navigation_bulk_pickup = 0x7f110002;

        public static final int navigation_camera = 0x7f110003;

        public static final int navigation_document = 0x7f110004;

        public static final int navigation_driver_home = 0x7f110005;

        public static final int navigation_edit_profile = 0x7f110006;

        public static final int navigation_fo_home = 0x7f110007;

        public static final int navigation_gamification = 0x7f110008;

        public static final int navigation_login = 0x7f110009;

        public static final int navigation_mitra = 0x7f11000a;

        public static final int navigation_my_document = 0x7f11000b;

        public static final int navigation_reset = 0x7f11000c;

        public static final int navigation_route = 0x7f11000d;

        public static final int navigation_scan_packages = 0x7f11000e;

        public static final int navigation_sign_up = 0x7f11000f;

        public static final int navigation_trip = 0x7f110010;

        public static final int navigation_vendor_driver = 0x7f110011;
    }
    public static final class plurals {
        private plurals() {}

        public static final int label_hours_minutes = 0x7f120000;

        public static final int label_stops = 0x7f120001;

        public static final int label_trips_with_value = 0x7f120002;

        public static final int label_upcoming_trip = 0x7f120003;
    }
    public static final class raw {
        private raw() {}

        public static final int beep_8 = 0x7f130000;

        public static final int beep_error = 0x7f130001;

        public static final int loading = 0x7f130005;

        public static final int map_aubergine = 0x7f130006;

        public static final int map_style_night = 0x7f130007;

        public static final int ob_anim = 0x7f130008;

        public static final int order_delivery = 0x7f130009;

        public static final int tick = 0x7f13000b;

        public static final int truck_running_2 = 0x7f13000c;
    }
    public static final class string {
        private string() {}

        public static final int NotpAppId = 0x7f140000;

        public static final int about_role_driver = 0x7f14001c;

        public static final int about_role_select = 0x7f14001d;

        public static final int about_vendor_role = 0x7f14001e;

        public static final int acc_create_subtext = 0x7f14001f;

        public static final int accept = 0x7f140020;

        public static final int accountSid = 0x7f140021;

        public static final int account_create = 0x7f140022;

        public static final int action_manual_verification = 0x7f140023;

        public static final int action_recapture = 0x7f140024;

        public static final int action_resume = 0x7f140025;

        public static final int activation_info = 0x7f140026;

        public static final int activity_unknown = 0x7f140027;

        public static final int add_More = 0x7f140028;

        public static final int add_assets = 0x7f140029;

        public static final int add_bank_acc_terms = 0x7f14002a;

        public static final int add_driver_subtitle = 0x7f14002b;

        public static final int add_photo = 0x7f14002c;

        public static final int add_to_cart = 0x7f14002d;

        public static final int address_copied = 0x7f14002e;

        public static final int agentAlias = 0x7f14002f;

        public static final int appSecret = 0x7f140031;

        public static final int app_id = 0x7f140032;

        public static final int app_name = 0x7f140033;

        public static final int apply_now = 0x7f140036;

        public static final int asset_app_logo = 0x7f140037;

        public static final int assigned_package = 0x7f140038;

        public static final int assigned_package_allowed_only_3_digit = 0x7f140039;

        public static final int attempted = 0x7f14003c;

        public static final int back_account_terms = 0x7f14003d;

        public static final int base_url = 0x7f14003e;

        public static final int booking_request = 0x7f14003f;

        public static final int btn_check_status = 0x7f140046;

        public static final int buy_now = 0x7f140047;

        public static final int camera_permission = 0x7f14004f;

        public static final int cancel = 0x7f140050;

        public static final int cant_be_empty = 0x7f140051;

        public static final int caption_cannot_logout = 0x7f140052;

        public static final int caption_duty_status = 0x7f140053;

        public static final int caption_invite_driver = 0x7f140054;

        public static final int capture_signature = 0x7f140055;

        public static final int cash = 0x7f140056;

        public static final int cash_collected = 0x7f140057;

        public static final int cash_on_delivery_text = 0x7f140058;

        public static final int cashfree_id = 0x7f140059;

        public static final int change_payment_mode = 0x7f14005a;

        public static final int check_payment_status = 0x7f14005e;

        public static final int check_status = 0x7f14005f;

        public static final int checking = 0x7f140060;

        public static final int choose_from_library = 0x7f140061;

        public static final int cleverTap_id = 0x7f140064;

        public static final int cleverTap_token = 0x7f140065;

        public static final int collect_card = 0x7f140068;

        public static final int collect_cash = 0x7f140069;

        public static final int collect_with_upi = 0x7f14006a;

        public static final int collect_with_upi_online = 0x7f14006b;

        public static final int collected_card = 0x7f14006c;

        public static final int collected_cash = 0x7f14006d;

        public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f14006e;

        public static final int concat_packages = 0x7f140081;

        public static final int confirm = 0x7f140082;

        public static final int confirm_action = 0x7f140083;

        public static final int confirm_amp_proceed = 0x7f140084;

        public static final int confirm_return = 0x7f140085;

        public static final int content_privacy_policy = 0x7f140086;

        public static final int copy_error = 0x7f140088;

        public static final int country_code = 0x7f14008a;

        public static final int crop_photo = 0x7f14008b;

        public static final int currency_code = 0x7f140091;

        public static final int customers_done = 0x7f140092;

        public static final int default_notification_channel_id = 0x7f140094;

        public static final int default_web_client_id = 0x7f140096;

        public static final int deliver_msg = 0x7f140098;

        public static final int delivered = 0x7f140099;

        public static final int delivery = 0x7f14009a;

        public static final int delivery_option_title = 0x7f14009b;

        public static final int deny = 0x7f14009c;

        public static final int desc_add_a_vehicle = 0x7f14009d;

        public static final int desc_bulk_pickup = 0x7f14009e;

        public static final int desc_near_cities = 0x7f14009f;

        public static final int desc_route_optimize = 0x7f1400a0;

        public static final int desc_route_optimized = 0x7f1400a1;

        public static final int desc_scan_packages = 0x7f1400a2;

        public static final int details = 0x7f1400a4;

        public static final int directory_not_found = 0x7f1400a5;

        public static final int do_you_really_want_to_cancel_the_trip = 0x7f1400a7;

        public static final int do_you_really_want_to_complete_the_trip = 0x7f1400a8;

        public static final int do_you_want_clear_assets = 0x7f1400a9;

        public static final int do_you_want_return = 0x7f1400aa;

        public static final int download_amp_install_apk = 0x7f1400ab;

        public static final int dpi_value = 0x7f1400ac;

        public static final int driver_line1 = 0x7f1400ad;

        public static final int driver_line2 = 0x7f1400ae;

        public static final int drop_off_address = 0x7f1400af;

        public static final int due_for_payment = 0x7f1400b1;

        public static final int duty_status = 0x7f1400b3;

        public static final int earning_widget_description = 0x7f1400b4;

        public static final int empty_string = 0x7f1400bc;

        public static final int enter_a_driver_mobile_number = 0x7f1400bd;

        public static final int enter_a_new_pin_for_your_mellefen_account = 0x7f1400be;

        public static final int enter_associate_phone = 0x7f1400bf;

        public static final int enter_fleet_number = 0x7f1400c0;

        public static final int enter_mobile_number = 0x7f1400c1;

        public static final int enter_otp = 0x7f1400c3;

        public static final int enter_otp_sent = 0x7f1400c4;

        public static final int enter_your_pin = 0x7f1400c5;

        public static final int err_all_stops_done_permission_denied = 0x7f1400c6;

        public static final int err_bank_details_not_found = 0x7f1400c7;

        public static final int err_can_scan_order_permission_denied = 0x7f1400c8;

        public static final int err_cannot_logout = 0x7f1400c9;

        public static final int err_cannot_offline = 0x7f1400ca;

        public static final int err_cannot_reach_stop = 0x7f1400cb;

        public static final int err_capture_picture = 0x7f1400cc;

        public static final int err_click_checkbox = 0x7f1400cd;

        public static final int err_doc_num = 0x7f1400ce;

        public static final int err_driver_city = 0x7f1400cf;

        public static final int err_driver_mob_num = 0x7f1400d0;

        public static final int err_driver_name = 0x7f1400d1;

        public static final int err_enter_name = 0x7f1400d2;

        public static final int err_enter_name_doc = 0x7f1400d3;

        public static final int err_failed_to_upload = 0x7f1400d4;

        public static final int err_incomplete_package = 0x7f1400d5;

        public static final int err_invalid_package = 0x7f1400d6;

        public static final int err_msg_ocr_verify_failed = 0x7f1400d7;

        public static final int err_neighbour_name = 0x7f1400d8;

        public static final int err_packages_not_scanned = 0x7f1400d9;

        public static final int err_pin_mismatched = 0x7f1400da;

        public static final int err_proof_amount = 0x7f1400db;

        public static final int err_proof_weight = 0x7f1400dc;

        public static final int err_scan_packages = 0x7f1400dd;

        public static final int err_screen_not_found = 0x7f1400de;

        public static final int err_state = 0x7f1400df;

        public static final int err_valid_acc_num = 0x7f1400e0;

        public static final int err_valid_doc_num = 0x7f1400e1;

        public static final int err_valid_ifsc_code = 0x7f1400e2;

        public static final int err_verification_failed = 0x7f1400e3;

        public static final int obronex_app_key = 0x7f1400e9;

        public static final int obronex_app_mode = 0x7f1400ea;

        public static final int obronex_username = 0x7f1400eb;

        public static final int fetch_vendor_details = 0x7f1400f3;

        public static final int fill_the_form = 0x7f1400f4;

        public static final int final_amt_may_vary = 0x7f1400f5;

        public static final int firebase_database_url = 0x7f1400f6;

        public static final int forgot_login = 0x7f1400f7;

        public static final int fuel_type = 0x7f1400f8;

        public static final int gcm_defaultSenderId = 0x7f1400f9;

        public static final int geofence_not_available = 0x7f1400fa;

        public static final int geofence_too_many_geofences = 0x7f1400fb;

        public static final int geofence_too_many_pending_intents = 0x7f1400fc;

        public static final int geofence_unknown_error = 0x7f1400fd;

        public static final int get_start = 0x7f1400fe;

        public static final int go_online_to_scan = 0x7f1400ff;

        public static final int google_api_key = 0x7f140100;

        public static final int google_app_id = 0x7f140101;

        public static final int google_crash_reporting_api_key = 0x7f140102;

        public static final int google_maps_key = 0x7f140103;

        public static final int google_storage_bucket = 0x7f140104;

        public static final int helper_fo_invite_code = 0x7f140106;

        public static final int hint_acc_holder_name = 0x7f140109;

        public static final int hint_acc_num = 0x7f14010a;

        public static final int hint_acc_number = 0x7f14010b;

        public static final int hint_amount_mand = 0x7f14010c;

        public static final int hint_bank_name = 0x7f14010d;

        public static final int hint_change_pin = 0x7f14010e;

        public static final int hint_check_payment_status = 0x7f14010f;

        public static final int hint_city = 0x7f140110;

        public static final int hint_city_mandatory = 0x7f140111;

        public static final int hint_confirm_acc_num = 0x7f140112;

        public static final int hint_date_of_birth_mand = 0x7f140113;

        public static final int hint_doc_number = 0x7f140114;

        public static final int hint_doc_number_mandatory = 0x7f140115;

        public static final int hint_driver_name_mand = 0x7f140116;

        public static final int hint_enter_name = 0x7f140117;

        public static final int hint_father_name_mand = 0x7f140118;

        public static final int hint_fo_type_mandatory = 0x7f140119;

        public static final int hint_ifsc_code = 0x7f14011a;

        public static final int hint_info_new_mobile_number = 0x7f14011b;

        public static final int hint_info_old_mobile_number = 0x7f14011c;

        public static final int hint_invite_code_opt = 0x7f14011d;

        public static final int hint_mobile_number = 0x7f14011e;

        public static final int hint_msg_acc_name = 0x7f14011f;

        public static final int hint_msg_confirm_acc_num = 0x7f140120;

        public static final int hint_msg_yard_check_in = 0x7f140121;

        public static final int hint_name = 0x7f140122;

        public static final int hint_name_mandatory = 0x7f140123;

        public static final int hint_new_mobile_number = 0x7f140124;

        public static final int hint_old_mobile_number = 0x7f140125;

        public static final int hint_operating_city_mand = 0x7f140126;

        public static final int hint_pin = 0x7f140127;

        public static final int hint_postal_code = 0x7f140128;

        public static final int hint_registered_mob_num = 0x7f140129;

        public static final int hint_request_otp = 0x7f14012a;

        public static final int hint_search_city = 0x7f14012b;

        public static final int hint_search_customer = 0x7f14012c;

        public static final int hint_search_driver = 0x7f14012d;

        public static final int hint_search_hub = 0x7f14012e;

        public static final int hint_search_orders = 0x7f14012f;

        public static final int hint_search_state = 0x7f140130;

        public static final int hint_search_vehicles = 0x7f140131;

        public static final int hint_state = 0x7f140132;

        public static final int hint_state_mandatory = 0x7f140133;

        public static final int hint_vehicle_container = 0x7f140134;

        public static final int hint_vehicle_model = 0x7f140135;

        public static final int hint_vehicle_reg_num = 0x7f140136;

        public static final int hint_vehicle_year = 0x7f140137;

        public static final int hint_weight = 0x7f140138;

        public static final int host_name = 0x7f140139;

        public static final int hour = 0x7f14013a;

        public static final int hours = 0x7f14013b;

        public static final int imageContentDesc = 0x7f14013d;

        public static final int incoming_channel_description = 0x7f14013f;

        public static final int info_about_change_number = 0x7f140141;

        public static final int info_bank_acc_for_payment = 0x7f140142;

        public static final int info_non_registered_vendor = 0x7f140143;

        public static final int info_registered_vendor = 0x7f140144;

        public static final int invalid_otp = 0x7f140145;

        public static final int invalid_phone = 0x7f140146;

        public static final int invalid_qr_code_try_again = 0x7f140147;

        public static final int invitation_has_been_sent = 0x7f140148;

        public static final int invite_request_new_driver = 0x7f140149;

        public static final int isd_code = 0x7f14014a;

        public static final int item_price = 0x7f14014b;

        public static final int items = 0x7f14014d;

        public static final int labe_confirm_password = 0x7f14014e;

        public static final int labelPickupTime = 0x7f14014f;

        public static final int labelQC = 0x7f140150;

        public static final int label_accepted_time = 0x7f140151;

        public static final int label_add = 0x7f140152;

        public static final int label_add_more = 0x7f140153;

        public static final int label_add_more_orders = 0x7f140154;

        public static final int label_address_line1 = 0x7f140155;

        public static final int label_all_india = 0x7f140156;

        public static final int label_all_stops = 0x7f140157;

        public static final int label_all_time = 0x7f140158;

        public static final int label_approved = 0x7f140159;

        public static final int label_asset_info = 0x7f14015a;

        public static final int label_back = 0x7f14015b;

        public static final int label_back_side = 0x7f14015c;

        public static final int label_bank_details = 0x7f14015d;

        public static final int label_mellefen_pin = 0x7f14015e;

        public static final int label_call = 0x7f14015f;

        public static final int label_camera = 0x7f140160;

        public static final int label_cancel = 0x7f140161;

        public static final int label_capture = 0x7f140162;

        public static final int label_card = 0x7f140163;

        public static final int label_cash = 0x7f140164;

        public static final int label_change_account = 0x7f140165;

        public static final int label_change_driver = 0x7f140166;

        public static final int label_clear = 0x7f140167;

        public static final int label_close = 0x7f140168;

        public static final int label_cod_amount = 0x7f140169;

        public static final int label_collect_payment = 0x7f14016a;

        public static final int label_completed = 0x7f14016b;

        public static final int label_completed_orders = 0x7f14016c;

        public static final int label_confirm = 0x7f14016d;

        public static final int label_continue = 0x7f14016e;

        public static final int label_continue_shopping = 0x7f14016f;

        public static final int label_current_address = 0x7f140170;

        public static final int label_customer = 0x7f140171;

        public static final int label_date = 0x7f140172;

        public static final int label_date_time = 0x7f140173;

        public static final int label_delete = 0x7f140174;

        public static final int label_delivery = 0x7f140175;

        public static final int label_delivery_hub = 0x7f140176;

        public static final int label_delivery_instruction = 0x7f140177;

        public static final int label_destination = 0x7f140178;

        public static final int label_distance = 0x7f140179;

        public static final int label_distance_km = 0x7f14017a;

        public static final int label_done = 0x7f14017b;

        public static final int label_driver = 0x7f14017c;

        public static final int label_driver_doc = 0x7f14017d;

        public static final int label_driver_qr_code = 0x7f14017e;

        public static final int label_driver_requests = 0x7f14017f;

        public static final int label_duration = 0x7f140180;

        public static final int label_edit_profile = 0x7f140181;

        public static final int label_end_trip = 0x7f140182;

        public static final int label_error = 0x7f140183;

        public static final int label_faq = 0x7f140184;

        public static final int label_force_update_desc = 0x7f140185;

        public static final int label_forgot_pin = 0x7f140186;

        public static final int label_front = 0x7f140187;

        public static final int label_front_side = 0x7f140188;

        public static final int label_gallery = 0x7f140189;

        public static final int label_gender = 0x7f14018a;

        public static final int label_go_to_cart = 0x7f14018b;

        public static final int label_have_on_going_trip = 0x7f14018c;

        public static final int label_hello = 0x7f14018d;

        public static final int label_hub = 0x7f14018e;

        public static final int label_ifsc_code = 0x7f14018f;

        public static final int label_in_progress = 0x7f140190;

        public static final int label_incomplete_orders = 0x7f140191;

        public static final int label_interested_in = 0x7f140192;

        public static final int label_invite = 0x7f140193;

        public static final int label_invited_drivers = 0x7f140194;

        public static final int label_items = 0x7f140195;

        public static final int label_join_fleet = 0x7f140196;

        public static final int label_labour_details = 0x7f140197;

        public static final int label_languages_known = 0x7f140198;

        public static final int label_loading = 0x7f140199;

        public static final int label_login_history = 0x7f14019a;

        public static final int label_mandatory = 0x7f14019b;

        public static final int label_minutes = 0x7f14019c;

        public static final int label_mob_number_verification = 0x7f14019d;

        public static final int label_name = 0x7f14019e;

        public static final int label_neighbour_name = 0x7f14019f;

        public static final int label_new_user = 0x7f1401a0;

        public static final int label_next = 0x7f1401a1;

        public static final int label_no_data = 0x7f1401a2;

        public static final int label_no_permission_to_check = 0x7f1401a3;

        public static final int label_no_vehicle = 0x7f1401a4;

        public static final int label_no_vehicles = 0x7f1401a5;

        public static final int label_not_verified = 0x7f1401a6;

        public static final int label_on_going_trip = 0x7f1401a7;

        public static final int label_online = 0x7f1401a8;

        public static final int label_optimize = 0x7f1401a9;

        public static final int label_optimized = 0x7f1401aa;

        public static final int label_optimizing_routes = 0x7f1401ab;

        public static final int label_or = 0x7f1401ac;

        public static final int label_order_history = 0x7f1401ad;

        public static final int label_order_id = 0x7f1401ae;

        public static final int label_paid = 0x7f1401af;

        public static final int label_pan = 0x7f1401b0;

        public static final int label_pay = 0x7f1401b1;

        public static final int label_payment_info = 0x7f1401b2;

        public static final int label_pending = 0x7f1401b3;

        public static final int label_percentage = 0x7f1401b4;

        public static final int label_permanent_address = 0x7f1401b5;

        public static final int label_personal_info = 0x7f1401b6;

        public static final int label_pick_up = 0x7f1401b7;

        public static final int label_pickup_hub = 0x7f1401b8;

        public static final int label_prefer_near_cities = 0x7f1401b9;

        public static final int label_prepaid = 0x7f1401ba;

        public static final int label_previously_scanned_orders = 0x7f1401bb;

        public static final int label_price = 0x7f1401bc;

        public static final int label_proceed = 0x7f1401bd;

        public static final int label_quantity = 0x7f1401be;

        public static final int label_referral_code = 0x7f1401bf;

        public static final int label_refresh = 0x7f1401c0;

        public static final int label_refreshing = 0x7f1401c1;

        public static final int label_reject_reason = 0x7f1401c2;

        public static final int label_rejected = 0x7f1401c3;

        public static final int label_remove = 0x7f1401c4;

        public static final int label_request_otp = 0x7f1401c5;

        public static final int label_requested = 0x7f1401c6;

        public static final int label_reset = 0x7f1401c7;

        public static final int label_reset_pin = 0x7f1401c8;

        public static final int label_retake = 0x7f1401c9;

        public static final int label_return = 0x7f1401ca;

        public static final int label_route = 0x7f1401cb;

        public static final int label_route_not_optimized = 0x7f1401cc;

        public static final int label_route_optimize = 0x7f1401cd;

        public static final int label_scan = 0x7f1401ce;

        public static final int label_scan_info = 0x7f1401cf;

        public static final int label_scan_orders = 0x7f1401d0;

        public static final int label_scan_packages = 0x7f1401d1;

        public static final int label_scanned_count = 0x7f1401d2;

        public static final int label_select_delivery_hub = 0x7f1401d3;

        public static final int label_select_state = 0x7f1401d4;

        public static final int label_select_supply_source = 0x7f1401d5;

        public static final int label_start_time = 0x7f1401d6;

        public static final int label_start_trip = 0x7f1401d7;

        public static final int label_status = 0x7f1401d8;

        public static final int label_status_not_found = 0x7f1401d9;

        public static final int label_stop_count = 0x7f1401da;

        public static final int label_stop_optimized = 0x7f1401db;

        public static final int label_stop_seq = 0x7f1401dc;

        public static final int label_stops = 0x7f1401dd;

        public static final int label_submit = 0x7f1401de;

        public static final int label_supply_source = 0x7f1401df;

        public static final int label_take_photo = 0x7f1401e0;

        public static final int label_this_month = 0x7f1401e1;

        public static final int label_this_week = 0x7f1401e2;

        public static final int label_to_hub = 0x7f1401e3;

        public static final int label_total_amount = 0x7f1401e4;

        public static final int label_total_item_amount = 0x7f1401e5;

        public static final int label_total_kms = 0x7f1401e6;

        public static final int label_total_time = 0x7f1401e7;

        public static final int label_total_trips = 0x7f1401e8;

        public static final int label_trip_distance = 0x7f1401e9;

        public static final int label_trip_duration = 0x7f1401ea;

        public static final int label_trip_number = 0x7f1401eb;

        public static final int label_trips = 0x7f1401ec;

        public static final int label_unapproved = 0x7f1401ed;

        public static final int label_unlink = 0x7f1401ee;

        public static final int label_update = 0x7f1401ef;

        public static final int label_update_account = 0x7f1401f0;

        public static final int label_update_desc = 0x7f1401f1;

        public static final int label_update_is_available = 0x7f1401f2;

        public static final int label_upload = 0x7f1401f3;

        public static final int label_uploaded_doc = 0x7f1401f4;

        public static final int label_vehicle_doc = 0x7f1401f5;

        public static final int label_verified = 0x7f1401f6;

        public static final int label_verify = 0x7f1401f7;

        public static final int label_view_all = 0x7f1401f8;

        public static final int label_view_qr_code = 0x7f1401f9;

        public static final int label_with_total_amount = 0x7f1401fa;

        public static final int label_work_preferences = 0x7f1401fb;

        public static final int lable_gamification_info_description = 0x7f1401fc;

        public static final int language_name = 0x7f1401fd;

        public static final int load_msg = 0x7f14020b;

        public static final int loading_data = 0x7f14020c;

        public static final int location = 0x7f14020d;

        public static final int location_permission = 0x7f14020e;

        public static final int location_permission_required = 0x7f14020f;

        public static final int logging_in = 0x7f140211;

        public static final int login = 0x7f140212;

        public static final int login_to_your_account = 0x7f140213;

        public static final int login_with_fingerprint = 0x7f140214;

        public static final int manual_pan_entry1 = 0x7f14025e;

        public static final int map = 0x7f14025f;

        public static final int menu_blh_mitra = 0x7f140276;

        public static final int menu_bulk_scan_packages = 0x7f140277;

        public static final int menu_change_number = 0x7f140278;

        public static final int menu_help_support = 0x7f140279;

        public static final int menu_my_document = 0x7f14027a;

        public static final int menu_my_trips = 0x7f14027b;

        public static final int menu_offline_pod = 0x7f14027c;

        public static final int menu_refer_driver = 0x7f14027d;

        public static final int menu_scan_packages = 0x7f14027e;

        public static final int menu_settings = 0x7f14027f;

        public static final int menu_short_mitra = 0x7f140280;

        public static final int menu_sign_out = 0x7f140281;

        public static final int menu_tds = 0x7f140282;

        public static final int menu_tnc = 0x7f140283;

        public static final int menu_trips = 0x7f140284;

        public static final int minutes = 0x7f140287;

        public static final int missed_call_permission_info = 0x7f140288;

        public static final int mqtt_url = 0x7f140289;

        public static final int msg_about_trip_hours = 0x7f14028a;

        public static final int msg_accept_fo_request = 0x7f14028b;

        public static final int msg_accepting = 0x7f14028c;

        public static final int msg_access_bg_permission_require = 0x7f14028d;

        public static final int msg_add_bank_acc_terms = 0x7f14028e;

        public static final int msg_add_package_on_trip = 0x7f14028f;

        public static final int msg_app_background_running = 0x7f140290;

        public static final int msg_applied_success = 0x7f140291;

        public static final int msg_assign_order_on_trip = 0x7f140292;

        public static final int msg_assign_package_on_trip = 0x7f140293;

        public static final int msg_bank_acc_non_edit_with_date = 0x7f140294;

        public static final int msg_bank_acc_non_edit_without_date = 0x7f140295;

        public static final int msg_bank_acc_pending = 0x7f140296;

        public static final int msg_bank_acc_rejected = 0x7f140297;

        public static final int msg_booking_request = 0x7f140298;

        public static final int msg_call_verification = 0x7f140299;

        public static final int msg_call_verification_learn = 0x7f14029a;

        public static final int msg_call_verification_learn1 = 0x7f14029b;

        public static final int msg_call_verification_learn2 = 0x7f14029c;

        public static final int msg_cancel_create_pwd = 0x7f14029d;

        public static final int msg_cancel_reset_pwd = 0x7f14029e;

        public static final int msg_cancel_scan_order = 0x7f14029f;

        public static final int msg_cancel_scanning = 0x7f1402a0;

        public static final int msg_cancelling = 0x7f1402a1;

        public static final int msg_cant_complete = 0x7f1402a2;

        public static final int msg_checked_in_success = 0x7f1402a3;

        public static final int msg_checked_out_success = 0x7f1402a4;

        public static final int msg_checked_out_success_with_trip = 0x7f1402a5;

        public static final int msg_clear_scan_order = 0x7f1402a6;

        public static final int msg_confirm_reject_the_trip = 0x7f1402a7;

        public static final int msg_confirm_sign_out = 0x7f1402a8;

        public static final int msg_confirm_start_the_trip = 0x7f1402a9;

        public static final int msg_create_trip = 0x7f1402aa;

        public static final int msg_delete_invitation = 0x7f1402ab;

        public static final int msg_delete_request = 0x7f1402ac;

        public static final int msg_delete_vehicle = 0x7f1402ad;

        public static final int msg_doc_hint = 0x7f1402ae;

        public static final int msg_doc_not_found = 0x7f1402af;

        public static final int msg_doc_story_desc = 0x7f1402b0;

        public static final int msg_doc_verify_details = 0x7f1402b1;

        public static final int msg_empty_cart_sub_title = 0x7f1402b2;

        public static final int msg_empty_cart_title = 0x7f1402b3;

        public static final int msg_enter_valid_otp = 0x7f1402b4;

        public static final int msg_fetching_documents = 0x7f1402b5;

        public static final int msg_geofence_end_trip = 0x7f1402b6;

        public static final int msg_geofence_reach_stop = 0x7f1402b7;

        public static final int msg_geofence_reached = 0x7f1402b8;

        public static final int msg_geofence_start_trip = 0x7f1402b9;

        public static final int msg_handover_to_associate_hub = 0x7f1402ba;

        public static final int msg_ifsc_format = 0x7f1402bb;

        public static final int msg_inviting = 0x7f1402bc;

        public static final int msg_loc_permission_require = 0x7f1402bd;

        public static final int msg_make_done = 0x7f1402be;

        public static final int msg_make_done_learn = 0x7f1402bf;

        public static final int msg_notify_end_trip = 0x7f1402c0;

        public static final int msg_notify_start_trip = 0x7f1402c1;

        public static final int msg_ob_story_desc = 0x7f1402c2;

        public static final int msg_order_placed = 0x7f1402c3;

        public static final int msg_otp_require_for_deliver = 0x7f1402c4;

        public static final int msg_otp_require_for_reject = 0x7f1402c5;

        public static final int msg_passcode = 0x7f1402c6;

        public static final int msg_press_search_icon = 0x7f1402c7;

        public static final int msg_processing = 0x7f1402c8;

        public static final int msg_profile_photo_success = 0x7f1402c9;

        public static final int msg_reject_fo_request = 0x7f1402ca;

        public static final int msg_rejecting = 0x7f1402cb;

        public static final int msg_remove_driver = 0x7f1402cc;

        public static final int msg_remove_from_cart = 0x7f1402cd;

        public static final int msg_reordering = 0x7f1402ce;

        public static final int msg_requesting = 0x7f1402cf;

        public static final int msg_retake_alert = 0x7f1402d0;

        public static final int msg_search_fleet_desc = 0x7f1402d1;

        public static final int msg_searching = 0x7f1402d2;

        public static final int msg_sign_out = 0x7f1402d3;

        public static final int msg_signing_out = 0x7f1402d4;

        public static final int msg_signing_up = 0x7f1402d5;

        public static final int msg_signup_welcome = 0x7f1402d6;

        public static final int msg_submited_success = 0x7f1402d7;

        public static final int msg_success_rating = 0x7f1402d8;

        public static final int msg_switching_off = 0x7f1402d9;

        public static final int msg_switching_on = 0x7f1402da;

        public static final int msg_title_confirmation = 0x7f1402db;

        public static final int msg_unmap_vehicle = 0x7f1402dc;

        public static final int msg_updating = 0x7f1402dd;

        public static final int msg_utd_call_confirm = 0x7f1402de;

        public static final int msg_verifying = 0x7f1402df;

        public static final int no = 0x7f140322;

        public static final int no_delivered = 0x7f140323;

        public static final int no_drivers = 0x7f140324;

        public static final int no_files_to_upload = 0x7f140325;

        public static final int no_new_notifications = 0x7f140328;

        public static final int no_packages = 0x7f140329;

        public static final int no_payment = 0x7f14032a;

        public static final int no_referral = 0x7f14032b;

        public static final int no_reject = 0x7f14032c;

        public static final int no_statements = 0x7f14032d;

        public static final int no_trip = 0x7f14032e;

        public static final int no_trips = 0x7f14032f;

        public static final int no_undelivered = 0x7f140330;

        public static final int not_received_call = 0x7f140331;

        public static final int not_received_otp = 0x7f140332;

        public static final int not_started = 0x7f140335;

        public static final int notification_label_route_updated = 0x7f140336;

        public static final int notification_label_sync_trip = 0x7f140337;

        public static final int notification_permission = 0x7f140338;

        public static final int odo_meter_proof_missing = 0x7f14033d;

        public static final int ok_common = 0x7f14033e;

        public static final int online = 0x7f14033f;

        public static final int online_payment = 0x7f140340;

        public static final int opt_no_available = 0x7f140341;

        public static final int opt_no_available_retry = 0x7f140342;

        public static final int optimize_route = 0x7f140343;

        public static final int paid_amount = 0x7f140347;

        public static final int pay_canceled = 0x7f14034e;

        public static final int pay_failed = 0x7f14034f;

        public static final int payment_auth_failed = 0x7f140350;

        public static final int payment_mode = 0x7f140351;

        public static final int payment_pending_pls_try_again = 0x7f140352;

        public static final int payment_received = 0x7f140353;

        public static final int paytm_callback_url = 0x7f140354;

        public static final int paytm_channel_id = 0x7f140355;

        public static final int paytm_client_id = 0x7f140356;

        public static final int paytm_industry_type_id = 0x7f140357;

        public static final int paytm_merchant_key = 0x7f140358;

        public static final int paytm_mid = 0x7f140359;

        public static final int paytm_secret_id = 0x7f14035a;

        public static final int paytm_website = 0x7f14035b;

        public static final int permission_alert = 0x7f14035c;

        public static final int permission_location_rationale = 0x7f14035d;

        public static final int permission_rationale = 0x7f14035e;

        public static final int permission_required_to_access_the_app = 0x7f14035f;

        public static final int permission_required_to_access_the_app_redirecting_to_settings = 0x7f140360;

        public static final int phone_number_not_available = 0x7f140361;

        public static final int phone_permission = 0x7f140362;

        public static final int phone_verify = 0x7f140363;

        public static final int pick_delivery1 = 0x7f140364;

        public static final int pick_delivery2 = 0x7f140365;

        public static final int pick_delivery3 = 0x7f140366;

        public static final int pick_delivery_title = 0x7f140367;

        public static final int picked = 0x7f140368;
    }
}
