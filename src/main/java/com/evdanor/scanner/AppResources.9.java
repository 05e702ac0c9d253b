package com.evdanor.scanner;

// Resource identifier constants for strings, styles, styleable attributes and XML resources.
public final class AppResources {

    /**
     * The holders in this class use public static int fields that are not final. They are
     * therefore not compile-time constants and cannot appear as case labels in a switch, so
     * comparisons against them must use if/else. The values must match the ids the packaged
     * resources were built with. Editing a number here silently points code at a different
     * resource or at one that does not exist.
     */
    public static final class string {
        public static int dialog_scan_plant_tips_finish = 2132018083;
        public static int dialog_scan_plant_tips_next = 2132018084;
        public static int dialog_tips_banknotes_multiple_banknotes = 2132018085;
        public static int dialog_tips_idcard_multiple_idcard = 2132018086;
        public static int dialog_tips_passport_multiple_passport = 2132018087;
        public static int facebook_app_id = 2132018118;
        public static int facebook_client_token = 2132018119;
        public static int fragment_barcode_history_menu_title_delete_all = 2132018125;
        public static int fragment_barcode_history_menu_title_export = 2132018126;
        public static int fragment_barcode_history_tab_titles2 = 2132018127;
        public static int fragment_create_barcode = 2132018128;
        public static int fragment_create_barcode_title = 2132018129;
        public static int fragment_create_item_contact = 2132018130;
        public static int fragment_create_qr_code_wifi_encryption_hint = 2132018131;
        public static int fragment_create_qr_code_wifi_encryption_types1 = 2132018132;
        public static int fragment_scan_idcard_backside = 2132018133;
        public static int fragment_scan_idcard_frontside = 2132018134;
        public static int fragment_settings_check_updates = 2132018135;
        public static int fragment_settings_continuous_scanning = 2132018136;
        public static int fragment_settings_continuous_scanning_hint = 2132018137;
        public static int fragment_settings_copy_to_clipboard = 2132018138;
        public static int fragment_settings_copy_to_clipboard_hint = 2132018139;
        public static int fragment_settings_flash = 2132018140;
        public static int fragment_settings_flash_hint = 2132018141;
        public static int fragment_settings_vibrate = 2132018142;
        public static int fragment_settings_vibrate_hint = 2132018143;
        public static int gcm_defaultSenderId = 2132018144;
        public static int google_api_key = 2132018145;
        public static int google_app_id = 2132018146;
        public static int google_crash_reporting_api_key = 2132018147;
        public static int google_storage_bucket = 2132018148;
        public static int guide_scan_result_swift_left_right = 2132018149;
        public static int intent_filter_create_qr_code_text = 2132018156;
        public static int intent_filter_scan_image = 2132018157;
        public static int layout_scanresult_share_first_title = 2132018161;
        public static int layout_scanresult_share_second_title = 2132018162;
        public static int network_request_failed_and_check = 2132018358;
        public static int noticepage_enable_now = 2132018363;
        public static int noticepage_first_title = 2132018364;
        public static int noticepage_second_title = 2132018365;
        public static int project_id = 2132018384;
        public static int receipt_field_subtotal = 2132018386;
        public static int receipt_field_tax = 2132018387;
        public static int receipt_field_total = 2132018388;
        public static int receipt_scan_fail_desc = 2132018389;
        public static int receipt_scan_fail_hint = 2132018390;
        public static int receipt_scan_loading = 2132018391;
        public static int receipt_scan_retry = 2132018392;
        public static int receipt_tip_percent_custom_hint = 2132018393;
        public static int save_pdf_to_local = 2132018401;
        public static int scan_VIP_Content1 = 2132018402;
        public static int scan_VIP_Content2 = 2132018403;
        public static int scan_VIP_Content3 = 2132018404;
        public static int scan_VIP_Content4 = 2132018405;
        public static int scan_VIP_Content5 = 2132018406;
        public static int scan_VIP_Content6 = 2132018407;
        public static int scan_barcode_dialog_multiple_coins = 2132018408;
        public static int scan_barcode_dialog_too_blurry = 2132018409;
        public static int scan_barcode_tips_excellent = 2132018410;
        public static int scan_camera_tips = 2132018411;
        public static int scan_coin_result_issuer = 2132018412;
        public static int scan_coin_result_range = 2132018413;
        public static int scan_coin_select_img_count = 2132018414;
        public static int scan_coin_tips_too_dark = 2132018415;
        public static int scan_currency_takepicture_remind = 2132018416;
        public static int scan_currency_takepicture_remind2 = 2132018417;
        public static int scan_currency_takepicture_remind3 = 2132018418;
        public static int scan_currency_takepicture_remind4 = 2132018419;
        public static int scan_entrance_card_banknotesscan = 2132018420;
        public static int scan_entrance_card_barcodescan = 2132018421;
        public static int scan_entrance_card_coinscan = 2132018422;
        public static int scan_entrance_card_documentscan = 2132018423;
        public static int scan_entrance_card_idcard = 2132018424;
        public static int scan_entrance_card_passport = 2132018425;
        public static int scan_entrance_card_plantscan = 2132018426;
        public static int scan_entrance_card_qrcodescan = 2132018427;
        public static int scan_entrance_create_card = 2132018428;
        public static int scan_entrance_foods_scan = 2132018429;
        public static int scan_entrance_receipt = 2132018430;
        public static int scan_idcard_result_favorite = 2132018431;
        public static int scan_idcard_result_save_into_pdf = 2132018432;
        public static int scan_idcard_save_into_album = 2132018433;
        public static int scan_loading_banknotes_remind = 2132018434;
        public static int scan_loading_coin_remind = 2132018435;
        public static int scan_loading_foods_remind = 2132018436;
        public static int scan_loading_plant_remind = 2132018437;
        public static int scan_loading_reset_scan = 2132018438;
        public static int scan_loading_scan_fail = 2132018439;
        public static int scan_page_phone_album = 2132018440;
        public static int scan_page_sop = 2132018441;
        public static int scan_pdf_result_file_not_exist = 2132018442;
        public static int scan_plant_result_common_name = 2132018443;
        public static int scan_plant_result_department = 2132018444;
        public static int scan_plant_result_exit = 2132018445;
        public static int scan_plant_result_item_belong = 2132018446;
        public static int scan_plant_result_science_author = 2132018447;
        public static int scan_plant_take_picture_remind = 2132018448;
        public static int scan_result_barcode_loading_remind = 2132018449;
        public static int scan_result_best_match = 2132018450;
        public static int scan_result_forever_release_lock = 2132018451;
        public static int scan_result_open_vip = 2132018452;
        public static int scan_result_qrcode_loading_remind = 2132018453;
        public static int scan_result_release_lock_once = 2132018454;
        public static int scan_result_release_lock_watch_content = 2132018455;
        public static int scan_result_watch_ad = 2132018456;
        public static int scan_result_watch_ad_remind = 2132018457;
        public static int scan_setting_vip_date_label = 2132018458;
        public static int scan_setting_vip_get_now = 2132018459;
        public static int svg_scan_result_header_title = 2132018471;
        public static int tips_plant_remind1 = 2132018474;
        public static int tips_plant_remind2 = 2132018475;
        public static int tips_plant_remind3 = 2132018476;
        public static int tips_plant_remind4 = 2132018477;
        public static int tips_plant_remind5 = 2132018478;
        public static int tips_plant_remind6 = 2132018479;
        public static int toast_pdf_save_success = 2132018481;
        public static int vip_pay_bottom_remind = 2132018617;
        public static int vip_pay_resume_purchase = 2132018618;

        /**
         * This private constructor means the holder only groups static fields and is never
         * instantiated. The same applies to the other holders.
         */
        private string() {}
    }

    /**
     * Style ids are passed wherever a theme or style resource is expected. A number from the
     * string or xml holders would resolve to a resource of the wrong type.
     */
    public static final class style {
        public static int ActivityFullDialogTheme = 2132082688;
        public static int BottomSheetStyle = 2132082996;
        public static int C5_14 = 2132082997;
        public static int C6_14 = 2132082998;
        public static int C6_20_bold = 2132082999;
        public static int C6_24 = 2132083000;
        public static int C6_38_bold_barlow = 2132083001;
        public static int C6_7_14_bold = 2132083002;
        public static int CommonBottomDialogStyle = 2132083006;
        public static int CommonDialogAnimation = 2132083007;
        public static int CommonDialogStyle = 2132083008;
        public static int CreatePrefixBtn = 2132083009;
        public static int DialogAnimation = 2132083019;
        public static int EditTextStyle = 2132083029;
        public static int FgRipple = 2132083030;
        public static int Ripple = 2132083115;
        public static int SeekBarTheme = 2132083133;
        public static int ShapeableImageview_Circle_Style = 2132083196;
        public static int ShapeableImageview_bottom_corner_10dp_Style = 2132083197;
        public static int ShapeableImageview_bottom_left_corner_12dp_Style = 2132083198;
        public static int ShapeableImageview_corner_10dp_Style = 2132083199;
        public static int ShapeableImageview_corner_12dp_Style = 2132083200;
        public static int ShapeableImageview_corner_14dp_Style = 2132083201;
        public static int ShapeableImageview_corner_16dp_Style = 2132083202;
        public static int ShapeableImageview_corner_18dp_Style = 2132083203;
        public static int ShapeableImageview_corner_20dp_Style = 2132083204;
        public static int ShapeableImageview_corner_24dp_Style = 2132083205;
        public static int ShapeableImageview_corner_26dp_Style = 2132083206;
        public static int ShapeableImageview_corner_2dp_Style = 2132083207;
        public static int ShapeableImageview_corner_4dp_Style = 2132083208;
        public static int ShapeableImageview_corner_6dp_Style = 2132083209;
        public static int ShapeableImageview_corner_8dp_Style = 2132083210;
        public static int ShapeableImageview_corner_9dp_Style = 2132083211;
        public static int ShapeableImageview_corner_bottom_right_18dp_Style = 2132083212;
        public static int ShapeableImageview_corner_top_12dp_Style = 2132083213;
        public static int ShapeableImageview_corner_top_16dp_Style = 2132083214;
        public static int ShapeableImageview_corner_top_18dp_Style = 2132083215;
        public static int ShapeableImageview_corner_top_left_10dp_Style = 2132083216;
        public static int ShapeableImageview_corner_top_right_16dp_Style = 2132083217;
        public static int ShapeableImageview_right_corner_31dp_Style = 2132083218;
        public static int ShapeableImageview_righttop_leftbottom_corner_20dp_Style = 2132083219;
        public static int ShapeableImageview_top_corner_20dp_Style = 2132083220;
        public static int SplashTheme = 2132083222;
        public static int StaringStyle = 2132083223;
        public static int T1_10 = 2132083224;
        public static int T1_12 = 2132083225;
        public static int T1_13 = 2132083226;
        public static int T1_14 = 2132083227;
        public static int T1_15 = 2132083228;
        public static int T1_16 = 2132083229;
        public static int T1_18 = 2132083230;
        public static int T1_20 = 2132083231;
        public static int T1_22 = 2132083232;
        public static int T1_24 = 2132083233;
        public static int T1_26 = 2132083234;
        public static int T1_28 = 2132083235;
        public static int T1_40 = 2132083236;
        public static int T1_8 = 2132083237;
        public static int T2_10 = 2132083238;
        public static int T2_12 = 2132083239;
        public static int T2_14 = 2132083240;
        public static int T2_16 = 2132083241;
        public static int T2_18 = 2132083242;
        public static int T2_20 = 2132083243;
        public static int T2_22 = 2132083244;
        public static int T2_24 = 2132083245;
        public static int T3_10 = 2132083246;
        public static int T3_11 = 2132083247;
        public static int T3_12 = 2132083248;
        public static int T3_13 = 2132083249;
        public static int T3_14 = 2132083250;
        public static int T3_16 = 2132083251;
        public static int T3_18 = 2132083252;
        public static int T4_10 = 2132083253;
        public static int T4_14 = 2132083254;
        public static int T4_16 = 2132083255;
        public static int T4_24 = 2132083256;
        public static int T4_28 = 2132083257;
        public static int T4_32 = 2132083258;
        public static int T4_40 = 2132083259;
        public static int T5_12 = 2132083260;
        public static int T5_14 = 2132083261;
        public static int T5_16 = 2132083262;
        public static int T5_20 = 2132083263;
        public static int T5_40 = 2132083264;
        public static int T6_12 = 2132083265;
        public static int T6_14 = 2132083266;
        public static int T6_20 = 2132083267;
        public static int TabTextAppearance = 2132083268;
        public static int TextInputLayoutStyle = 2132083394;
        public static int Theme_Quickscan = 2132083502;
        public static int Theme_Quickscan_AppBarOverlay = 2132083503;
        public static int Theme_Quickscan_NoActionBar = 2132083504;
        public static int Theme_Quickscan_PopupOverlay = 2132083505;
        public static int ToolbarStyle = 2132083620;
        public static int ToolbarTitle = 2132083622;
        public static int ToolbarWithBackButtonStyle = 2132083623;
        public static int TransparentTheme = 2132083625;
        public static int b1 = 2132084026;
        public static int b1_1 = 2132084027;
        public static int b2 = 2132084028;
        public static int b2_1 = 2132084029;
        public static int b3 = 2132084030;
        public static int b4 = 2132084031;
        public static int bottom_tab_title_active = 2132084032;
        public static int bottom_tab_title_inactive = 2132084033;
        public static int red_bubble = 2132084067;
        public static int switchStyle_c5_4 = 2132084068;
        public static int white_11 = 2132084081;
        public static int white_12 = 2132084082;
        public static int white_13 = 2132084083;
        public static int white_30 = 2132084084;

        private style() {}
    }

    /**
     * Each view below has an int[] of attribute ids plus a set of ViewName_attr ints. The ints are
     * array positions, not resource ids. For example, CustomEmptyView_empty_image is 1, the second
     * slot of a two-entry array. Passing one of these small indices where a resource id is
     * expected finds no resource.
     */
    public static final class styleable {
        /**
         * Each styleable array keeps its attribute ids in ascending order, and its index constants
         * give positions in that order. Here cp_animation is 0 and cp_startAngle is 12, the last
         * of the 13 entries. Keep the ids sorted when adding one and renumber the indices to
         * follow it.
         */
        public static int[] CircleProgressView = new int[]{2130968987, 2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999};
        public static int CircleProgressView_cp_animation = 0;
        public static int CircleProgressView_cp_backgroundColor = 1;
        public static int CircleProgressView_cp_dotColor = 2;
        public static int CircleProgressView_cp_dotCount = 3;
        public static int CircleProgressView_cp_dotDistanceRatio = 4;
        public static int CircleProgressView_cp_dotRadius = 5;
        public static int CircleProgressView_cp_duration = 6;
        public static int CircleProgressView_cp_endAngle = 7;
        public static int CircleProgressView_cp_progressColor = 8;
        public static int CircleProgressView_cp_progressType = 9;
        public static int CircleProgressView_cp_progressWidth = 10;
        public static int CircleProgressView_cp_showDots = 11;
        public static int CircleProgressView_cp_startAngle = 12;
        /**
         * The index names keep the exact capitalisation of their attributes, such as
         * b11_1_Select_color next to b11_1_unSelect_color. Code must use the names exactly as
         * declared here.
         */
        public static int[] CommonB11_1 = new int[]{2130968667, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672};
        public static int CommonB11_1_b11_1_Select_color = 0;
        public static int CommonB11_1_b11_1_check_color = 1;
        public static int CommonB11_1_b11_1_round = 2;
        public static int CommonB11_1_b11_1_select = 3;
        public static int CommonB11_1_b11_1_unSelect_color = 4;
        public static int CommonB11_1_b11_1_unSelect_stroke = 5;
        /**
         * This is a two-entry array, so only indices 0 and 1 are valid.
         */
        public static int[] CustomEmptyView = new int[]{2130969114, 2130969115};
        public static int CustomEmptyView_empty_content = 0;
        public static int CustomEmptyView_empty_image = 1;
        /**
         * This follows the same two-entry layout as CustomEmptyView but holds different attribute
         * ids. The two sets of indices are not interchangeable, even though both run from 0 to 1.
         */
        public static int[] CustomNetErrorView = new int[]{2130969143, 2130969144};
        public static int CustomNetErrorView_error_content = 0;
        public static int CustomNetErrorView_error_image = 1;
        public static int[] CustomRoundedImageView = new int[]{2130968746, 2130968748, 2130970178, 2130970179};
        public static int CustomRoundedImageView_bottomLeftRadius = 0;
        public static int CustomRoundedImageView_bottomRightRadius = 1;
        public static int CustomRoundedImageView_topLeftRadius = 2;
        public static int CustomRoundedImageView_topRightRadius = 3;
        /**
         * This is a single-attribute array, so hint is always index 0.
         */
        public static int[] DateTimePickerView = new int[]{2130969256};
        public static int DateTimePickerView_hint = 0;
        /**
         * The eight indices 0 to 7 cover this array. selectedColor, selectedDot and
         * unselectedColor sit after the five dot attributes because their ids are larger, not
         * because of any grouping by meaning.
         */
        public static int[] IndicatorView = new int[]{2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969871, 2130969872, 2130970207};
        public static int IndicatorView_dotCount = 0;
        public static int IndicatorView_dotSize = 1;
        public static int IndicatorView_dotSpacing = 2;
        public static int IndicatorView_dotType = 3;
        public static int IndicatorView_dotWidth = 4;
        public static int IndicatorView_selectedColor = 5;
        public static int IndicatorView_selectedDot = 6;
        public static int IndicatorView_unselectedColor = 7;
        /**
         * This array is a prefix of the ViewfinderView array. An index above 3 is out of range
         * here.
         */
        public static int[] InsetViewfinderView = new int[]{2130969297, 2130969298, 2130969299, 2130969300};
        public static int InsetViewfinderView_inner_corner_color = 0;
        public static int InsetViewfinderView_inner_corner_length_horizontal = 1;
        public static int InsetViewfinderView_inner_corner_length_vertical = 2;
        public static int InsetViewfinderView_inner_corner_width = 3;
        public static int[] ItemSettingView = new int[]{2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345};
        public static int ItemSettingView_item_arrow_show = 0;
        public static int ItemSettingView_item_desc = 1;
        public static int ItemSettingView_item_icon = 2;
        public static int ItemSettingView_item_line = 3;
        public static int ItemSettingView_item_name = 4;
        public static int ItemSettingView_item_switch_show = 5;
        public static int ItemSettingView_item_switch_style = 6;
        /**
         * LiveLineChartView_* indices 0 to 21 address the 22 ids in this array one to one. Adding,
         * removing or reordering an id shifts every later index, so the constants and the array
         * must change together.
         */
        public static int[] LiveLineChartView = new int[]{2130969074, 2130969435, 2130969436, 2130969437, 2130969438, 2130969439, 2130969440, 2130969441, 2130969443, 2130969445, 2130969757, 2130969928, 2130969929, 2130969930, 2130970244, 2130970245, 2130970246, 2130970247, 2130970248, 2130970249, 2130970250, 2130970251};
        public static int LiveLineChartView_drawCurve = 0;
        public static int LiveLineChartView_limitLineColor = 1;
        public static int LiveLineChartView_limitLineCount = 2;
        public static int LiveLineChartView_limitLineLength = 3;
        public static int LiveLineChartView_limitLineSpace = 4;
        public static int LiveLineChartView_limitLineWidth = 5;
        public static int LiveLineChartView_lineChartBgColor = 6;
        public static int LiveLineChartView_lineChartColor = 7;
        public static int LiveLineChartView_lineChartPaddingStart = 8;
        public static int LiveLineChartView_lineChartWidth = 9;
        public static int LiveLineChartView_pointSpace = 10;
        public static int LiveLineChartView_showYAxis = 11;
        public static int LiveLineChartView_showYScaleLine = 12;
        public static int LiveLineChartView_showYText = 13;
        public static int LiveLineChartView_yAxisColor = 14;
        public static int LiveLineChartView_yAxisWidth = 15;
        public static int LiveLineChartView_yScaleLineColor = 16;
        public static int LiveLineChartView_yScaleLineLength = 17;
        public static int LiveLineChartView_yScaleLineWidth = 18;
        public static int LiveLineChartView_yTextAlign = 19;
        public static int LiveLineChartView_yTextColor = 20;
        public static int LiveLineChartView_yTextSize = 21;
        /**
         * These nine ids map to indices 0 to 8, ordered by id and not by how the rating bar uses
         * them.
         */
        public static int[] NiceRatingBar = new int[]{2130969691, 2130969692, 2130969693, 2130969694, 2130969695, 2130969696, 2130969697, 2130969698, 2130969699};
        public static int NiceRatingBar_nrb_rating = 0;
        public static int NiceRatingBar_nrb_ratingStatus = 1;
        public static int NiceRatingBar_nrb_starEmptyResource = 2;
        public static int NiceRatingBar_nrb_starFullResource = 3;
        public static int NiceRatingBar_nrb_starHalfResource = 4;
        public static int NiceRatingBar_nrb_starImageHeight = 5;
        public static int NiceRatingBar_nrb_starImagePadding = 6;
        public static int NiceRatingBar_nrb_starImageWidth = 7;
        public static int NiceRatingBar_nrb_starTotal = 8;
        /**
         * The index names end in "Radiu" exactly as declared. Code must use them as spelled.
         */
        public static int[] RadiusCardView = new int[]{2130969812, 2130969813, 2130969814, 2130969815};
        public static int RadiusCardView_rcv_bottomLeftRadiu = 0;
        public static int RadiusCardView_rcv_bottomRightRadiu = 1;
        public static int RadiusCardView_rcv_topLeftRadiu = 2;
        public static int RadiusCardView_rcv_topRightRadiu = 3;
        /**
         * This is a single-attribute array, so cornerRadius is always index 0.
         */
        public static int[] RoundedImageView = new int[]{2130968975};
        public static int RoundedImageView_cornerRadius = 0;
        /**
         * The first four ids and indices 0 to 3 are the same as in InsetViewfinderView, so those
         * corner attributes can be read with either set of constants. Only this array adds
         * inner_height (4) and inner_width (5), so those two indices must not be used against the
         * four-entry InsetViewfinderView array.
         */
        public static int[] ViewfinderView = new int[]{2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302};
        public static int ViewfinderView_inner_corner_color = 0;
        public static int ViewfinderView_inner_corner_length_horizontal = 1;
        public static int ViewfinderView_inner_corner_length_vertical = 2;
        public static int ViewfinderView_inner_corner_width = 3;
        public static int ViewfinderView_inner_height = 4;
        public static int ViewfinderView_inner_width = 5;
        /**
         * The 28 ids here are the attribute array read by this view, and every
         * WeatherLineChartView_* index below points into it, from 0 to 27. Several ids also appear
         * in LiveLineChartView at other positions. For example, 2130969445 is index 9 there
         * (lineChartWidth) and index 10 here. Always read a view's attributes with that view's own
         * index constants, never with the index constants of a view that shares the attribute.
         */
        public static int[] WeatherLineChartView = new int[]{2130969074, 2130969182, 2130969183, 2130969184, 2130969185, 2130969440, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969749, 2130969750, 2130969751, 2130969752, 2130969753, 2130969754, 2130969755, 2130969756, 2130969758, 2130969759, 2130969760, 2130969761, 2130969918, 2130969919, 2130969923, 2130969927, 2130970243};
        public static int WeatherLineChartView_floatBoxColor = 1;
        public static int WeatherLineChartView_floatBoxPadding = 2;
        public static int WeatherLineChartView_floatBoxTextColor = 3;
        public static int WeatherLineChartView_floatBoxTextSize = 4;
        /**
         * drawCurve is declared after the floatBox entries, but its value 0 still matches the
         * first id of the array. Only the numeric value ties a constant to its slot, so moving
         * declarations around has no effect.
         */
        public static int WeatherLineChartView_drawCurve = 0;
        public static int WeatherLineChartView_lineChartBgColor = 5;
        public static int WeatherLineChartView_lineChartColor = 6;
        public static int WeatherLineChartView_lineChartPaddingBottom = 7;
        public static int WeatherLineChartView_lineChartPaddingStart = 8;
        public static int WeatherLineChartView_lineChartPaddingTop = 9;
        public static int WeatherLineChartView_lineChartWidth = 10;
        public static int WeatherLineChartView_pointColor = 11;
        public static int WeatherLineChartView_pointRadius = 12;
        public static int WeatherLineChartView_pointSelectedColor = 13;
        public static int WeatherLineChartView_pointSelectedOutStrokeColor = 14;
        public static int WeatherLineChartView_pointSelectedOutStrokeWidth = 15;
        public static int WeatherLineChartView_pointSelectedRadius = 16;
        public static int WeatherLineChartView_pointSelectedStrokeColor = 17;
        public static int WeatherLineChartView_pointSelectedStrokeWidth = 18;
        public static int WeatherLineChartView_pointStrokeColor = 19;
        public static int WeatherLineChartView_pointStrokeWidth = 20;
        public static int WeatherLineChartView_pointXEnd = 21;
        public static int WeatherLineChartView_pointXStart = 22;
        public static int WeatherLineChartView_showLineChartAnim = 23;
        public static int WeatherLineChartView_showLineChartPoint = 24;
        public static int WeatherLineChartView_showPointFloatBox = 25;
        public static int WeatherLineChartView_showXText = 26;
        public static int WeatherLineChartView_xTextColor = 27;

        private styleable() {}
    }

    /**
     * These ids refer to XML resources and are looked up through the XML resource APIs, not as
     * strings or styles.
     */
    public static final class xml {
        public static int backup_rules = 2132213762;
        public static int data_extraction_rules = 2132213763;
        public static int file_paths = 2132213765;
        public static int gma_ad_services_config = 2132213767;
        public static int network_config = 2132213769;
        public static int network_config_in = 2132213770;

        private xml() {}
    }
}
