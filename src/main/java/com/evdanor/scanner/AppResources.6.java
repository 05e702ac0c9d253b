package com.evdanor.scanner;

/*
 * Generated resource constants. The nested id class maps view names such as
 * layout containers, text views and recycler views to their numeric IDs.
 */
public final class AppResources {

    /**
     * Holds one int per view name, looked up by that name. The fields are static but not final, so
     * they are not compile-time constants. They cannot be used as case labels in a switch, and
     * each use reads the field at run time. Any assignment to one of them changes the result for
     * every caller that reads it afterwards.
     */
    public static final class id {
        /**
         * Values strictly increase in the order the names are listed, so no two names in this
         * class share a value. All are positive and below Integer.MAX_VALUE (2147483647), so a
         * caller using 0 or -1 to mean "no view" never matches one of them.
         */
        public static int rl_ad = 2131363772;
        public static int rl_bottom_container = 2131363773;
        public static int rl_bottom_second_entrance = 2131363774;
        public static int rl_code_style = 2131363775;
        public static int rl_collect = 2131363776;
        public static int rl_container = 2131363777;
        public static int rl_content = 2131363778;
        public static int rl_content_container = 2131363779;
        public static int rl_delete = 2131363780;
        public static int rl_header = 2131363781;
        public static int rl_images = 2131363782;
        public static int rl_img_food = 2131363783;
        public static int rl_imgs_banknotes = 2131363784;
        public static int rl_imgs_coin = 2131363785;
        public static int rl_lifetime_container = 2131363786;
        public static int rl_lifetime_header = 2131363787;
        public static int rl_lifetime_member = 2131363788;
        public static int rl_loading_container = 2131363789;
        public static int rl_no_lifetime_container = 2131363790;
        public static int rl_open_vip = 2131363791;
        public static int rl_reset_camera = 2131363792;
        public static int rl_select = 2131363793;
        public static int rl_top_container = 2131363794;
        public static int rl_top_opt_container = 2131363795;
        public static int rl_vip_container = 2131363796;
        public static int rl_watch_ad = 2131363797;
        /**
         * root, root_code, root_content and root_view are four separate IDs. A lookup with root
         * finds only the view declared under that exact name, not one declared as root_view.
         */
        public static int root = 2131363798;
        public static int root_code = 2131363799;
        public static int root_content = 2131363800;
        public static int root_view = 2131363801;
        /**
         * Values are not contiguous. root_view is 2131363801 and rowOptions is 2131363803, a gap
         * of 2. Code must take each ID from its own field rather than add an offset to a
         * neighbouring one. rowOptions sorts before row_card_color because 'O' (0x4F) comes before
         * '_' (0x5F) in character order.
         */
        public static int rowOptions = 2131363803;
        public static int row_card_color = 2131363804;
        public static int row_custom_logo = 2131363805;
        public static int row_delete_card = 2131363806;
        public static int row_overlay_search = 2131363808;
        public static int row_search_logo = 2131363809;
        public static int rv_content = 2131363811;
        public static int rv_data = 2131363812;
        public static int rv_imgs = 2131363813;
        public static int rv_list = 2131363814;
        public static int rv_news = 2131363815;
        public static int rv_price_list = 2131363816;
        public static int rv_recommend = 2131363817;
        public static int rv_result = 2131363818;
        public static int rv_select_imgs = 2131363819;
        public static int rv_weekly_forecast = 2131363820;
        public static int scroll = 2131363826;
        public static int scroll_barcode_content = 2131363830;
        public static int scroll_container = 2131363831;
        public static int scroll_content = 2131363832;
        public static int scroll_ll_bottom_barcode = 2131363833;
        public static int scroll_qrcode_content = 2131363834;
        public static int scroll_view = 2131363835;
        public static int search_bar_container = 2131363839;
        public static int seek_bar = 2131363849;
        public static int seek_bar_zoom = 2131363850;
        public static int space = 2131363882;
        public static int space2 = 2131363883;
        public static int statusBar = 2131363912;
        public static int store_search_overlay = 2131363916;
        public static int swipe_refresh = 2131363921;
        public static int switchRoundTip = 2131363922;
        public static int tab_layout = 2131363926;
        public static int tab_text = 2131363928;
        public static int text_input_edit = 2131363955;
        public static int text_input_layout = 2131363958;
        public static int text_view_date = 2131363960;
        public static int text_view_format = 2131363961;
        public static int text_view_text = 2131363962;
        public static int til_encryption = 2131363969;
        public static int til_hide_network = 2131363970;
        public static int toolbar = 2131363978;
        public static int top_entrance_view = 2131363984;
        /**
         * The camel-case tv names sort ahead of the underscore ones, again because uppercase
         * letters precede '_'. The jump here is 2131364099 - 2131363984 = 115, so neighbours in
         * this list can be far apart in value.
         */
        public static int tvAmount = 2131364099;
        public static int tvAmountPerPersonResult = 2131364100;
        public static int tvBarcodeNumber = 2131364101;
        public static int tvDone = 2131364102;
        public static int tvEdit = 2131364103;
        public static int tvFinalAmountResult = 2131364104;
        public static int tvInvalid = 2131364105;
        /**
         * tvKey0 to tvKey9 happen to run 2131364106 to 2131364115 with no gaps, and tvKeyDot
         * follows at 2131364116. Nothing in this class keeps them adjacent, so reaching a key as
         * tvKey0 + n works only while that layout holds. Listing the fields by name stays correct
         * if it changes.
         */
        public static int tvKey0 = 2131364106;
        public static int tvKey1 = 2131364107;
        public static int tvKey2 = 2131364108;
        public static int tvKey3 = 2131364109;
        public static int tvKey4 = 2131364110;
        public static int tvKey5 = 2131364111;
        public static int tvKey6 = 2131364112;
        public static int tvKey7 = 2131364113;
        public static int tvKey8 = 2131364114;
        public static int tvKey9 = 2131364115;
        public static int tvKeyDot = 2131364116;
        public static int tvMaybeLater = 2131364117;
        /**
         * tvNew (2131364118) and tv_new (2131364240) are different IDs. The same applies to
         * tvEdit/tv_edit, tvSave/tv_save, tvInvalid/tv_invalid and tvOk/tv_ok. Using the wrong
         * spelling of the pair finds nothing, or a different view, rather than failing at compile
         * time.
         */
        public static int tvNew = 2131364118;
        public static int tvOk = 2131364119;
        public static int tvOnSubtotal = 2131364120;
        public static int tvOnTotal = 2131364121;
        /**
         * The digits in tvPreset18, tvPreset20 and tvPreset22 are part of the names only. Their
         * values are 2131364122 to 2131364124 and carry no relation to those digits.
         */
        public static int tvPreset18 = 2131364122;
        public static int tvPreset20 = 2131364123;
        public static int tvPreset22 = 2131364124;
        public static int tvRetry = 2131364125;
        public static int tvSave = 2131364126;
        public static int tvShareDesc = 2131364127;
        public static int tvSplitCount = 2131364128;
        public static int tvSplitDecrease = 2131364129;
        public static int tvSplitIncrease = 2131364130;
        public static int tvSubtotal = 2131364131;
        public static int tvTax = 2131364132;
        public static int tvTipPerPersonResult = 2131364133;
        public static int tvTipPercentValue = 2131364134;
        public static int tvTipResultTitle = 2131364135;
        public static int tvTipTotalResult = 2131364136;
        public static int tvTipWarning = 2131364137;
        public static int tvTips = 2131364138;
        public static int tvTitle = 2131364139;
        public static int tvTotal = 2131364140;
        public static int tvUrl = 2131364141;
        /**
         * tv_1 through tv_6 are not all consecutive. tv_1_tip, tv_2_tip and tv_3_tip sit between
         * them, so tv_2 is tv_1 + 2, not tv_1 + 1.
         */
        public static int tv_1 = 2131364142;
        public static int tv_1_tip = 2131364143;
        public static int tv_2 = 2131364144;
        public static int tv_2_tip = 2131364145;
        public static int tv_3 = 2131364146;
        public static int tv_3_tip = 2131364147;
        public static int tv_4 = 2131364148;
        public static int tv_5 = 2131364149;
        public static int tv_6 = 2131364150;
        public static int tv_alert = 2131364151;
        public static int tv_best_match = 2131364152;
        public static int tv_bottom_remind = 2131364153;
        public static int tv_btn = 2131364154;
        public static int tv_cancel = 2131364155;
        public static int tv_carbohydrate_label = 2131364156;
        public static int tv_carbohydrate_scale = 2131364157;
        public static int tv_carbohydrate_value = 2131364158;
        public static int tv_carbohydrateratio = 2131364159;
        public static int tv_category = 2131364160;
        public static int tv_city = 2131364162;
        public static int tv_click_start_hint = 2131364163;
        public static int tv_clock = 2131364164;
        public static int tv_close = 2131364165;
        public static int tv_code = 2131364166;
        public static int tv_coin_name = 2131364167;
        public static int tv_collect = 2131364168;
        public static int tv_confirm = 2131364169;
        public static int tv_confirm_pay = 2131364170;
        public static int tv_content = 2131364171;
        public static int tv_copy = 2131364172;
        public static int tv_count = 2131364173;
        public static int tv_coupon_name = 2131364174;
        public static int tv_coupons_code = 2131364175;
        public static int tv_coupons_title = 2131364176;
        public static int tv_create = 2131364177;
        public static int tv_create_desc = 2131364178;
        public static int tv_cur_temp_type = 2131364179;
        public static int tv_cur_temperature = 2131364180;
        public static int tv_cur_temperature_rang = 2131364181;
        public static int tv_cur_temperature_unit = 2131364182;
        public static int tv_cur_weather = 2131364183;
        public static int tv_currency_name = 2131364184;
        public static int tv_data_source = 2131364185;
        public static int tv_datasource_desc = 2131364186;
        public static int tv_datasource_label = 2131364187;
        public static int tv_date = 2131364188;
        public static int tv_date_today = 2131364189;
        public static int tv_day = 2131364190;
        public static int tv_desc = 2131364191;
        public static int tv_design_name = 2131364193;
        public static int tv_diameter = 2131364195;
        public static int tv_edit = 2131364196;
        public static int tv_element = 2131364197;
        public static int tv_element_desc = 2131364198;
        public static int tv_element_label = 2131364199;
        public static int tv_enable_now = 2131364200;
        public static int tv_entering_the_app = 2131364201;
        public static int tv_entrance_name = 2131364202;
        public static int tv_fail = 2131364203;
        public static int tv_fat_label = 2131364204;
        public static int tv_fat_ratio = 2131364205;
        public static int tv_fat_scale = 2131364206;
        public static int tv_fat_value = 2131364207;
        public static int tv_first = 2131364208;
        public static int tv_first_content = 2131364209;
        public static int tv_food_name = 2131364210;
        public static int tv_food_processing_desc = 2131364211;
        public static int tv_fourth = 2131364212;
        public static int tv_get = 2131364213;
        public static int tv_goto = 2131364215;
        public static int tv_guide_ok = 2131364217;
        public static int tv_hint = 2131364218;
        public static int tv_hourly_tip = 2131364219;
        public static int tv_humidity = 2131364220;
        public static int tv_ingredients = 2131364221;
        public static int tv_invalid = 2131364222;
        public static int tv_issuer = 2131364223;
        public static int tv_issuer_country = 2131364224;
        public static int tv_issuer_time = 2131364225;
        public static int tv_item = 2131364226;
        public static int tv_kcal_label = 2131364227;
        public static int tv_kcal_value = 2131364228;
        public static int tv_left_title = 2131364229;
        public static int tv_loading = 2131364230;
        public static int tv_location = 2131364231;
        public static int tv_logo_name = 2131364232;
        public static int tv_logo_title = 2131364233;
        public static int tv_material = 2131364234;
        public static int tv_media_url = 2131364235;
        public static int tv_more = 2131364236;
        public static int tv_my_qr = 2131364237;
        public static int tv_name = 2131364238;
        public static int tv_name2 = 2131364239;
        public static int tv_new = 2131364240;
        public static int tv_news = 2131364241;
        public static int tv_next = 2131364242;
        /**
         * tv_next0_temperature to tv_next3_temperature are consecutive (2131364243 to 2131364246),
         * as are tv_time_next0 to tv_time_next3 (2131364322 to 2131364325). The two series are 79
         * apart, so pairing a time with its temperature by shared offset holds only for this exact
         * layout.
         */
        public static int tv_next0_temperature = 2131364243;
        public static int tv_next1_temperature = 2131364244;
        public static int tv_next2_temperature = 2131364245;
        public static int tv_next3_temperature = 2131364246;
        public static int tv_no_more = 2131364247;
        public static int tv_notice_allow = 2131364248;
        public static int tv_notice_desc = 2131364249;
        public static int tv_notify_first_content = 2131364250;
        public static int tv_notify_second_content = 2131364251;
        public static int tv_notify_third_content = 2131364252;
        public static int tv_number = 2131364253;
        public static int tv_nutritional_desc = 2131364254;
        public static int tv_nutritional_grade = 2131364255;
        public static int tv_nutritional_score = 2131364256;
        public static int tv_ok = 2131364257;
        public static int tv_open = 2131364258;
        public static int tv_open_vip_first = 2131364259;
        public static int tv_page_index = 2131364260;
        public static int tv_page_num = 2131364261;
        public static int tv_parse = 2131364263;
        public static int tv_path_name = 2131364264;
        public static int tv_platform_name = 2131364265;
        public static int tv_position = 2131364266;
        public static int tv_prefix = 2131364267;
        public static int tv_prefix_1 = 2131364268;
        public static int tv_prefix_2 = 2131364269;
        public static int tv_prefix_3 = 2131364270;
        public static int tv_present_temperature = 2131364271;
        public static int tv_present_time = 2131364272;
        public static int tv_price = 2131364273;
        public static int tv_price_type = 2131364274;
        public static int tv_price_value = 2131364275;
        public static int tv_privacy = 2131364276;
        public static int tv_progress_value = 2131364277;
        public static int tv_protein_label = 2131364279;
        public static int tv_protein_ratio = 2131364280;
        public static int tv_protein_scale = 2131364281;
        public static int tv_protein_value = 2131364282;
        public static int tv_quality_desc = 2131364283;
        public static int tv_quality_label = 2131364284;
        public static int tv_range = 2131364285;
        public static int tv_recognition_select_img_remind = 2131364286;
        public static int tv_recommend_title = 2131364287;
        public static int tv_refresh = 2131364288;
        public static int tv_requesting_content = 2131364289;
        public static int tv_reset_scan = 2131364290;
        public static int tv_resume_purchase = 2131364291;
        public static int tv_save = 2131364292;
        public static int tv_save_album = 2131364293;
        public static int tv_save_into_album = 2131364294;
        public static int tv_save_pdf = 2131364295;
        public static int tv_scan = 2131364296;
        public static int tv_scan_title = 2131364297;
        public static int tv_score_name = 2131364298;
        public static int tv_search_logo_label = 2131364299;
        public static int tv_second = 2131364300;
        public static int tv_second_content = 2131364301;
        public static int tv_see = 2131364302;
        public static int tv_select_img_count = 2131364303;
        public static int tv_setting_title = 2131364304;
        public static int tv_share = 2131364305;
        public static int tv_skip = 2131364306;
        public static int tv_source = 2131364307;
        public static int tv_source_noimg = 2131364308;
        public static int tv_start_scan = 2131364309;
        public static int tv_store_name = 2131364310;
        public static int tv_submit = 2131364311;
        public static int tv_subtitle = 2131364312;
        public static int tv_suffix_1 = 2131364313;
        public static int tv_sunrise = 2131364314;
        public static int tv_temp = 2131364315;
        public static int tv_temperature = 2131364316;
        public static int tv_term_of_service = 2131364317;
        public static int tv_text = 2131364318;
        public static int tv_thickness = 2131364319;
        public static int tv_third = 2131364320;
        public static int tv_time = 2131364321;
        public static int tv_time_next0 = 2131364322;
        public static int tv_time_next1 = 2131364323;
        public static int tv_time_next2 = 2131364324;
        public static int tv_time_next3 = 2131364325;
        public static int tv_time_range = 2131364326;
        public static int tv_tip = 2131364327;
        public static int tv_title = 2131364328;
        public static int tv_title2 = 2131364329;
        public static int tv_tomorrow_temperature = 2131364330;
        public static int tv_tomorrow_weather = 2131364331;
        public static int tv_toolbar_title = 2131364332;
        public static int tv_total_kcal = 2131364333;
        public static int tv_type_name = 2131364334;
        public static int tv_unit = 2131364335;
        public static int tv_unit_c = 2131364336;
        public static int tv_unit_f = 2131364337;
        public static int tv_update = 2131364338;
        public static int tv_version = 2131364339;
        public static int tv_view_all = 2131364340;
        public static int tv_view_close = 2131364341;
        public static int tv_view_desc = 2131364342;
        public static int tv_vip_date = 2131364343;
        public static int tv_vip_desc = 2131364344;
        public static int tv_vip_hint = 2131364345;
        public static int tv_weather = 2131364346;
        public static int tv_weight = 2131364347;
        public static int tv_wind = 2131364348;
        public static int tv_year = 2131364349;
        public static int tv_years = 2131364350;
        public static int v_bottom = 2131364361;
        public static int v_guide_bg = 2131364362;
        public static int v_guide_btn_bg = 2131364363;
        public static int v_top = 2131364364;
        /**
         * viewData through viewWakeup are distinct from the view_ names that follow.
         * viewLoading/view_loading, viewLottie/view_lottie, viewPager/view_pager,
         * viewScroll/view_scroll and viewShareBottom/view_share_bottom each name two different
         * IDs.
         */
        public static int viewData = 2131364376;
        /**
         * viewFinder (2131364377) and view_finder (2131364408) are separate IDs, so each layout
         * must be searched with the spelling it declares.
         */
        public static int viewFinder = 2131364377;
        public static int viewLoading = 2131364378;
        public static int viewLottie = 2131364379;
        public static int viewPager = 2131364380;
        public static int viewScroll = 2131364381;
        public static int viewShareBottom = 2131364382;
        public static int viewSleep = 2131364383;
        public static int viewTipOperation = 2131364384;
        public static int viewTipPerPersonDivider = 2131364385;
        public static int viewWakeup = 2131364386;
        public static int view_ad = 2131364387;
        public static int view_ad1 = 2131364388;
        public static int view_ad_bottom = 2131364389;
        public static int view_anima = 2131364390;
        public static int view_banner = 2131364391;
        public static int view_bar = 2131364392;
        public static int view_bg = 2131364393;
        public static int view_bottom_container = 2131364394;
        public static int view_bottom_more = 2131364395;
        public static int view_check = 2131364396;
        public static int view_circle_frame = 2131364397;
        public static int view_color_dot = 2131364398;
        public static int view_contacts = 2131364399;
        public static int view_content = 2131364400;
        public static int view_content_divider = 2131364401;
        public static int view_currency_info = 2131364402;
        public static int view_currency_recommend = 2131364403;
        public static int view_dashedline = 2131364404;
        public static int view_data_empty = 2131364405;
        public static int view_dim = 2131364406;
        public static int view_fifth = 2131364407;
        public static int view_finder = 2131364408;
        public static int view_first = 2131364409;
        public static int view_flipper = 2131364410;
        public static int view_food_info = 2131364411;
        public static int view_food_recommend = 2131364412;
        public static int view_fourth = 2131364413;
        public static int view_hot_news = 2131364414;
        public static int view_indicator = 2131364415;
        public static int view_input = 2131364416;
        public static int view_input_organizer = 2131364417;
        public static int view_input_title = 2131364418;
        public static int view_line = 2131364419;
        public static int view_loading = 2131364420;
        public static int view_lottie = 2131364421;
        public static int view_my_qr = 2131364423;
        public static int view_net_error = 2131364424;
        public static int view_news_list = 2131364425;
        public static int view_other = 2131364427;
        public static int view_overlay = 2131364428;
        public static int view_page2 = 2131364429;
        public static int view_pager = 2131364430;
        public static int view_permission_guide = 2131364431;
        public static int view_root = 2131364432;
        public static int view_scroll = 2131364433;
        public static int view_second = 2131364434;
        public static int view_selected = 2131364435;
        public static int view_share_bottom = 2131364436;
        public static int view_sixth = 2131364437;
        public static int view_sleep_weather = 2131364438;
        public static int view_success_bg = 2131364439;
        public static int view_switch = 2131364440;
        public static int view_third = 2131364441;
        public static int view_title = 2131364442;
        public static int view_top_placeholder = 2131364443;
        public static int view_unselect = 2131364450;
        public static int view_weather = 2131364451;
        public static int vip_top_bg = 2131364452;
        public static int vs_image = 2131364455;
        public static int vs_notify_guide_container = 2131364456;
        public static int vs_notify_guide_container1 = 2131364457;
        public static int vs_video = 2131364458;
        public static int vs_voice = 2131364459;
        public static int warning = 2131364461;
        public static int weather_line_chart = 2131364462;
        public static int weather_view = 2131364463;
        /**
         * web_view (2131364464) and webview (2131364465) are adjacent but different IDs. Swapping
         * one for the other still compiles, but the lookup does not find the same view.
         */
        public static int web_view = 2131364464;
        public static int webview = 2131364465;

        /**
         * The private constructor keeps the class from being instantiated. Everything in it is
         * reached through the static fields.
         */
        private id() {}
    }
}
