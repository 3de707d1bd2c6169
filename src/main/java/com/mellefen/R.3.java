package com.mellefen;

public final class R {

    public static final class id {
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

        private id() {
        }
    }

    public static final class integer {
        public static final int phone_number_length = 0x7f0b0045;
        public static final int post_code_length = 0x7f0b0046;

        private integer() {
        }
    }

    public static final class layout {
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

        private layout() {
        }
    }

    public static final class menu {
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

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f100001;
        public static final int ic_launcher_foreground = 0x7f100002;
        public static final int ic_launcher_round = 0x7f100003;
        public static final int ic_login_ui = 0x7f100004;
        public static final int ic_notification_logo = 0x7f100005;
        public static final int marker_delivery_map = 0x7f100006;
        public static final int marker_no_route_map = 0x7f100007;
        public static final int marker_pickup_map = 0x7f100008;
        public static final int marker_stop_map = 0x7f100009;

        private mipmap() {
        }
    }

    public static final class navigation {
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

        private navigation() {
        }
    }

    public static final class plurals {
        public static final int label_hours_minutes = 0x7f120000;
        public static final int label_stops = 0x7f120001;
        public static final int label_trips_with_value = 0x7f120002;
        public static final int label_upcoming_trip = 0x7f120003;

        private plurals() {
        }
    }

    public static final class raw {
        public static final int beep_8 = 0x7f130000;
        public static final int beep_error = 0x7f130001;

        public static final int loading = 0x7f130005;
        public static final int map_aubergine = 0x7f130006;
        public static final int map_style_night = 0x7f130007;
        public static final int ob_anim = 0x7f130008;
        public static final int order_delivery = 0x7f130009;

        public static final int tick = 0x7f13000b;
        public static final int truck_running_2 = 0x7f13000c;

        private raw() {
        }
    }

    public static final class string {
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
    }
}
