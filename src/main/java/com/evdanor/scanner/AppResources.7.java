package com.evdanor.scanner;

// Integer resource ID constants for layouts, menus, mipmaps, navigation graphs,
// raw resources and strings.
public final class AppResources {

    /**
     * Each nested class holds one kind of ID, and the groups' value ranges do not overlap in this
     * file, so one int never names both a layout and a string. Each group starts inside its own
     * 65536-wide block: menu starts at 2131689472, mipmap exactly 65536 higher at 2131755008, and
     * navigation another 65536 higher at 2131820544. Layout values run from 2131558445 to
     * 2131559344, so they stay below the menu start.
     */
    public static final class layout {
        /**
         * These fields are static but not final, so they are not constant expressions. They cannot
         * be switch case labels or annotation arguments, and every use reads the field at run
         * time, so an assignment anywhere changes the value for all readers. Within each group,
         * values rise in case-sensitive order of field name: activity_ comes before dialog_, then
         * fragment_, item_, layout_, notification_, notify_ and view_.
         */
        public static int activity_base_push_normal = 2131558445;

        public static int activity_business_card_edit = 2131558446;

        public static int activity_business_card_list = 2131558447;

        public static int activity_business_card_result = 2131558448;

        public static int activity_country_code_select = 2131558449;

        public static int activity_coupons_detail = 2131558450;

        public static int activity_create_barcode = 2131558451;

        public static int activity_create_myqra = 2131558452;

        public static int activity_create_result = 2131558453;

        public static int activity_currency_info_detail = 2131558454;

        /**
         * The value 2131558455 is skipped before this entry, so layout values are not contiguous.
         * An entry's value cannot be computed as the first value plus its position in the list.
         */
        public static int activity_float_window_set_guide = 2131558456;

        public static int activity_food_info_detail = 2131558457;

        public static int activity_full_clock_alarm = 2131558458;

        public static int activity_guide_camera = 2131558459;

        public static int activity_guide_create = 2131558460;

        public static int activity_guide_create_scan = 2131558461;

        public static int activity_guide_scan = 2131558462;

        public static int activity_history = 2131558463;

        public static int activity_hot_news = 2131558464;

        public static int activity_image_preview = 2131558465;

        public static int activity_lan_select = 2131558466;

        public static int activity_loyalty_card_detail = 2131558467;

        public static int activity_loyalty_card_edit = 2131558468;

        public static int activity_loyalty_card_pack = 2131558469;

        public static int activity_loyalty_card_store_list = 2131558470;

        public static int activity_main = 2131558471;

        public static int activity_native_ad = 2131558472;

        public static int activity_native_open_ad = 2131558473;

        public static int activity_news_details = 2131558474;

        public static int activity_news_original = 2131558475;

        public static int activity_news_read = 2131558476;

        public static int activity_notice_confirm = 2131558477;

        public static int activity_notice_set_guide_new = 2131558478;

        public static int activity_preview_img = 2131558479;

        public static int activity_privacy_web = 2131558480;

        public static int activity_qrcode_style_template = 2131558481;

        public static int activity_scan_banknotes = 2131558482;

        public static int activity_scan_banknotes_result = 2131558483;

        public static int activity_scan_code = 2131558484;

        public static int activity_scan_coin = 2131558485;

        public static int activity_scan_coin_result = 2131558486;

        public static int activity_scan_food_detail = 2131558487;

        public static int activity_scan_from_file = 2131558488;

        public static int activity_scan_loading_or_fail = 2131558489;

        public static int activity_scan_pdf_result = 2131558490;

        public static int activity_scan_receipt = 2131558491;

        public static int activity_scan_receipt_result = 2131558492;

        public static int activity_scan_result = 2131558493;

        public static int activity_scan_timeout = 2131558494;

        public static int activity_splash = 2131558495;

        public static int activity_test = 2131558496;

        public static int activity_transparent_scan_loading_or_fail = 2131558497;

        public static int activity_version_update = 2131558498;

        public static int activity_vip_pay = 2131558499;

        public static int activity_weather_particulars = 2131558500;

        /**
         * Values jump from 2131558500 to 2131558865 here. Gaps can be hundreds wide while the name
         * order still holds.
         */
        public static int dialog_ad_or_vip_guide = 2131558865;

        public static int dialog_business_card_share = 2131558866;

        public static int dialog_business_edit = 2131558867;

        public static int dialog_camera = 2131558868;

        public static int dialog_common_tips = 2131558870;

        public static int dialog_exit_app = 2131558871;

        public static int dialog_foods_details = 2131558872;

        public static int dialog_location_choose = 2131558873;

        public static int dialog_loyalty_card_color_picker_bottom = 2131558874;

        public static int dialog_notice_confirm = 2131558875;

        public static int dialog_notify_permission_guide = 2131558876;

        public static int dialog_photo_source_bottom = 2131558877;

        public static int dialog_receipt_amount_edit = 2131558878;

        public static int dialog_receipt_tip_percent = 2131558879;

        public static int dialog_scan_banknotes_tips = 2131558880;

        public static int dialog_scan_barcode_tips = 2131558881;

        public static int dialog_scan_coin_tips = 2131558882;

        public static int dialog_scan_common_tips = 2131558883;

        public static int dialog_scan_foods_tips = 2131558884;

        public static int dialog_scan_qrcode_tips = 2131558885;

        public static int dialog_staring = 2131558886;

        public static int dialog_vip_scan_currency_limit_count = 2131558887;

        public static int dialog_web_browser = 2131558888;

        public static int fragment_business_card = 2131558895;

        public static int fragment_business_card_edit = 2131558896;

        public static int fragment_business_card_list = 2131558897;

        public static int fragment_coupons = 2131558898;

        public static int fragment_coupons_item = 2131558899;

        public static int fragment_create = 2131558900;

        public static int fragment_create_event = 2131558901;

        public static int fragment_create_normal = 2131558902;

        public static int fragment_create_social = 2131558903;

        public static int fragment_create_urls = 2131558904;

        public static int fragment_create_whatsapp = 2131558905;

        public static int fragment_create_wifi = 2131558906;

        public static int fragment_currency_info = 2131558907;

        public static int fragment_currency_info_item = 2131558908;

        public static int fragment_history = 2131558909;

        public static int fragment_history_item = 2131558910;

        public static int fragment_me = 2131558911;

        public static int fragment_news = 2131558912;

        public static int fragment_scan = 2131558913;

        public static int fragment_scan_banknotes = 2131558914;

        public static int fragment_scan_coin = 2131558915;

        public static int fragment_scan_entrance = 2131558916;

        public static int fragment_scan_receipt = 2131558917;

        public static int item_alarm_news = 2131558921;

        public static int item_barcode_history = 2131558922;

        public static int item_barcode_history_ad = 2131558923;

        public static int item_barcode_history_bottom = 2131558924;

        public static int item_barcode_history_category = 2131558925;

        public static int item_barcode_history_top = 2131558926;

        public static int item_business_card = 2131558927;

        public static int item_country_code = 2131558928;

        public static int item_coupons = 2131558929;

        public static int item_create_view = 2131558930;

        public static int item_currency_info_tab = 2131558931;

        public static int item_currency_info_tab_grid = 2131558932;

        public static int item_food_info_tab = 2131558933;

        public static int item_food_info_tab_grid = 2131558934;

        public static int item_home_function = 2131558935;

        public static int item_hot_news = 2131558936;

        public static int item_hot_news_placeholder = 2131558937;

        public static int item_image_preview = 2131558938;

        public static int item_language = 2131558939;

        public static int item_loyalty_card_pack = 2131558940;

        public static int item_loyalty_card_store = 2131558941;

        public static int item_news = 2131558942;

        public static int item_news_detail_content = 2131558943;

        public static int item_news_details_image = 2131558944;

        public static int item_news_details_recommend_date = 2131558945;

        public static int item_news_details_recommend_push = 2131558946;

        public static int item_news_details_recommend_title = 2131558947;

        public static int item_news_recommend = 2131558948;

        public static int item_preview_img = 2131558949;

        public static int item_qrcode_style_template = 2131558950;

        public static int item_result_action = 2131558951;

        public static int item_scan_banknotes_result = 2131558952;

        public static int item_scan_banknotes_result_night = 2131558953;

        public static int item_scan_coin_result = 2131558954;

        public static int item_scan_food_detail = 2131558955;

        public static int item_scan_plant_select_img = 2131558956;

        public static int item_scanentrance_bottom_list = 2131558957;

        public static int item_vip_pay_price = 2131558958;

        public static int item_weather_weekly_forecast = 2131558959;

        public static int item_wifi_pop = 2131558960;

        public static int layout_alarm_sleep = 2131558961;

        public static int layout_alarm_wakeup = 2131558962;

        public static int layout_alarm_weather = 2131558963;

        public static int layout_business_card_tab = 2131558964;

        public static int layout_business_card_tab2 = 2131558965;

        public static int layout_card_holder = 2131558966;

        public static int layout_common_input_view = 2131558968;

        public static int layout_coupons_tab = 2131558969;

        public static int layout_create_function = 2131558970;

        public static int layout_currency_tab = 2131558971;

        public static int layout_date_time_picker = 2131558972;

        public static int layout_empty_view = 2131558973;

        public static int layout_float_window = 2131558974;

        public static int layout_float_window_coin = 2131558975;

        public static int layout_float_window_news = 2131558976;

        public static int layout_float_window_qrcode = 2131558977;

        public static int layout_float_window_weather = 2131558978;

        public static int layout_foods_info = 2131558979;

        public static int layout_history_tab = 2131558980;

        public static int layout_home_currency_info = 2131558981;

        public static int layout_home_food_info = 2131558982;

        public static int layout_home_title = 2131558983;

        public static int layout_hot_news = 2131558984;

        public static int layout_loading_default = 2131558985;

        public static int layout_loyalty_card_store_search_overlay = 2131558986;

        public static int layout_me_my_business_card = 2131558987;

        public static int layout_me_myqr = 2131558988;

        public static int layout_myqr_head = 2131558989;

        public static int layout_native_1_1_r10_top12 = 2131558997;

        public static int layout_news = 2131559052;

        public static int layout_news_bottom_more = 2131559053;

        public static int layout_news_details_image = 2131559054;

        public static int layout_news_details_video = 2131559055;

        public static int layout_news_details_voice = 2131559056;

        public static int layout_no_net = 2131559057;

        public static int layout_notify_guide1 = 2131559058;

        public static int layout_notify_guide2 = 2131559059;

        public static int layout_permission_guide_new = 2131559060;

        public static int layout_placeholder = 2131559061;

        public static int layout_push_weather_hour = 2131559062;

        public static int layout_qsn_scanentrance_tab = 2131559063;

        public static int layout_receipt_home = 2131559064;

        public static int layout_scan_code_bottom_result = 2131559065;

        public static int layout_scan_code_top_result = 2131559066;

        public static int layout_scan_entrance_item = 2131559067;

        public static int layout_scan_error = 2131559068;

        public static int layout_scan_remind = 2131559069;

        public static int layout_scan_result_common_bottom = 2131559070;

        public static int layout_scan_result_content = 2131559071;

        public static int layout_scanentrance_top = 2131559072;

        public static int layout_scanentrance_top_item = 2131559073;

        public static int layout_setting_item = 2131559074;

        public static int layout_share_code_result = 2131559075;

        public static int layout_share_common_bottom = 2131559076;

        public static int layout_share_idcard_result = 2131559077;

        public static int layout_share_plant_result = 2131559078;

        public static int layout_share_receipt_result = 2131559079;

        public static int layout_template_icon = 2131559080;

        public static int layout_template_label = 2131559081;

        public static int layout_template_title = 2131559082;

        public static int layout_weather = 2131559083;

        public static int layout_weather_evening = 2131559084;

        public static int layout_weather_news = 2131559085;

        public static int layout_weather_unit_pop = 2131559086;

        public static int layout_wifi_pop = 2131559087;

        /**
         * notification_ sorts before notify_ because 'i' comes before 'y'. That is why these two
         * names sit next to each other in value order.
         */
        public static int notification_button_big_anim = 2131559228;

        public static int notification_button_small_anim = 2131559229;

        public static int notification_scan_anim = 2131559232;

        public static int notify_ad_64 = 2131559244;

        public static int notify_ad_head = 2131559245;

        public static int notify_ad_normal = 2131559246;

        public static int notify_ad_normal_31 = 2131559247;

        public static int notify_banknotes_64 = 2131559248;

        public static int notify_banknotes_head = 2131559249;

        public static int notify_banknotes_normal = 2131559250;

        public static int notify_coins_64 = 2131559251;

        public static int notify_coins_head = 2131559252;

        public static int notify_coins_normal = 2131559253;

        public static int notify_common_64 = 2131559254;

        public static int notify_common_head = 2131559255;

        public static int notify_common_normal = 2131559256;

        public static int notify_complete_64 = 2131559257;

        public static int notify_complete_head = 2131559258;

        public static int notify_complete_normal = 2131559259;

        public static int notify_complete_normal_31 = 2131559260;

        public static int notify_coupons_info_64 = 2131559261;

        public static int notify_coupons_info_head = 2131559262;

        public static int notify_coupons_info_normal = 2131559263;

        public static int notify_exitapp_64 = 2131559264;

        public static int notify_exitapp_head = 2131559265;

        public static int notify_exitapp_normal = 2131559266;

        public static int notify_exitapp_normal_31 = 2131559267;

        public static int notify_info_head = 2131559268;

        public static int notify_info_normal = 2131559269;

        public static int notify_info_normal_31 = 2131559270;

        public static int notify_info_small = 2131559271;

        public static int notify_lock_act = 2131559272;

        public static int notify_splash_64 = 2131559273;

        public static int notify_splash_head = 2131559274;

        public static int notify_splash_normal = 2131559275;

        public static int notify_splash_normal_31 = 2131559276;

        public static int notify_ver_update_64 = 2131559277;

        public static int notify_ver_update_head = 2131559278;

        public static int notify_ver_update_normal = 2131559279;

        public static int notify_ver_update_normal_31 = 2131559280;

        public static int notify_weather_evening_head = 2131559281;

        public static int notify_weather_evening_normal = 2131559282;

        public static int notify_weather_evening_small = 2131559283;

        public static int notify_weather_morning_head = 2131559284;

        public static int notify_weather_morning_nonews_normal = 2131559285;

        public static int notify_weather_morning_normal = 2131559286;

        public static int notify_weather_morning_small = 2131559287;

        public static int notify_weather_nonews_head = 2131559288;

        public static int notify_weather_nonews_small = 2131559289;

        public static int view_loyalty_card_design_preview = 2131559344;

        /**
         * The private constructor blocks instantiation from outside this holder, so it is used
         * only through its static fields.
         */
        private layout() {}
    }

    public static final class menu {
        /**
         * Menu values 2131689473 and 2131689474 are not used by any field here. menu_result
         * follows bottom_nav_menu with a gap of three.
         */
        public static int bottom_nav_menu = 2131689472;

        public static int menu_result = 2131689475;

        public static int menu_scan_from_file = 2131689476;

        public static int menu_scan_result = 2131689477;

        private menu() {}
    }

    public static final class mipmap {
        /**
         * The six mipmap values run from 2131755008 to 2131755013 with no gaps, in the same order
         * as the names.
         */
        public static int celebrate = 2131755008;

        public static int ic_amazon = 2131755009;

        public static int ic_camera_guide_bg = 2131755010;

        public static int ic_launcher = 2131755011;

        public static int ic_launcher_round = 2131755012;

        public static int pop_hand = 2131755013;

        private mipmap() {}
    }

    public static final class navigation {
        /**
         * This single value is exactly the start of its 65536-wide block.
         */
        public static int mobile_navigation = 2131820544;

        private navigation() {}
    }

    public static final class raw {
        /**
         * blur is 2131951617, one above 2131951616. That is 131072, or two blocks of 65536, above
         * the navigation value.
         */
        public static int blur = 2131951617;

        private raw() {}
    }

    public static final class string {
        /**
         * String values start exactly at 2132017152 and rise by one per field with no gaps through
         * 2132017329, which makes 178 fields. So a field's value is 2132017152 plus its index
         * here; for example, App_Ad is the fifth field, at index 4, giving 2132017156. Adding or
         * removing a field in the middle would shift the value of every later name.
         */
        public static int AllowNotice_Content = 2132017152;

        public static int AllowNotice_Content1 = 2132017153;

        public static int AllowNotice_Content2 = 2132017154;

        public static int AllowNotice_Content3 = 2132017155;

        public static int App_Ad = 2132017156;

        public static int App_Ad_Free_Experience = 2132017157;

        public static int App_Ai25 = 2132017158;

        public static int App_Alarm_Push_Sleep = 2132017159;

        public static int App_Alarm_Push_Wakeup = 2132017160;

        public static int App_Alert_Content = 2132017161;

        public static int App_All = 2132017162;

        public static int App_All_Function_Unlocked = 2132017163;

        public static int App_AppVersion_LatestVersion = 2132017164;

        public static int App_AppVersion_NewVersion = 2132017165;

        public static int App_AppVersion_UpdateNow = 2132017166;

        public static int App_Banknotes_Info_Loading = 2132017167;

        public static int App_Barcode = 2132017168;

        /**
         * Names sort as text, not as numbers, so App_Business_Card10 to Card13 sit between Card1
         * and Card2. For example, Card1 is 2132017169, Card10 is 2132017170 and Card2 is
         * 2132017174.
         */
        public static int App_Business_Card1 = 2132017169;

        public static int App_Business_Card10 = 2132017170;

        public static int App_Business_Card11 = 2132017171;

        public static int App_Business_Card12 = 2132017172;

        public static int App_Business_Card13 = 2132017173;

        public static int App_Business_Card2 = 2132017174;

        public static int App_Business_Card3 = 2132017175;

        public static int App_Business_Card4 = 2132017176;

        public static int App_Business_Card5 = 2132017177;

        public static int App_Business_Card6 = 2132017178;

        public static int App_Business_Card7 = 2132017179;

        public static int App_Business_Card8 = 2132017180;

        public static int App_Business_Card9 = 2132017181;

        public static int App_Button_Details = 2132017182;

        public static int App_Button_Go = 2132017183;

        public static int App_Button_OK = 2132017184;

        public static int App_Button_Try = 2132017185;

        /**
         * App_CMP_Options comes before App_Camera_Desc because uppercase letters come before
         * lowercase in character order. The sort is case-sensitive.
         */
        public static int App_CMP_Options = 2132017186;

        public static int App_Camera_Desc = 2132017187;

        public static int App_Cancel = 2132017188;

        public static int App_Cancel_Pay = 2132017189;

        public static int App_Carbohydrates = 2132017190;

        public static int App_Click_Star_To_Rate = 2132017191;

        public static int App_Close = 2132017192;

        public static int App_Coins_Info_Loading = 2132017193;

        public static int App_Confirm = 2132017194;

        public static int App_Continue = 2132017195;

        public static int App_Coupons = 2132017196;

        /**
         * App_Create suffixes also sort as text: 1, 10, 100 to 104, 11 and so on, so App_Create2
         * only comes at 2132017213. The suffixes are not consecutive either; there is no
         * App_Create28, 48, 66 or 70. A name built as "App_Create" plus a number will not always
         * match a field.
         */
        public static int App_Create1 = 2132017197;

        public static int App_Create10 = 2132017198;

        public static int App_Create100 = 2132017199;

        public static int App_Create101 = 2132017200;

        public static int App_Create102 = 2132017201;

        public static int App_Create103 = 2132017202;

        public static int App_Create104 = 2132017203;

        public static int App_Create11 = 2132017204;

        public static int App_Create12 = 2132017205;

        public static int App_Create13 = 2132017206;

        public static int App_Create14 = 2132017207;

        public static int App_Create15 = 2132017208;

        public static int App_Create16 = 2132017209;

        public static int App_Create17 = 2132017210;

        public static int App_Create18 = 2132017211;

        public static int App_Create19 = 2132017212;

        public static int App_Create2 = 2132017213;

        public static int App_Create20 = 2132017214;

        public static int App_Create21 = 2132017215;

        public static int App_Create22 = 2132017216;

        public static int App_Create23 = 2132017217;

        public static int App_Create24 = 2132017218;

        public static int App_Create25 = 2132017219;

        public static int App_Create26 = 2132017220;

        public static int App_Create27 = 2132017221;

        public static int App_Create29 = 2132017222;

        public static int App_Create3 = 2132017223;

        public static int App_Create30 = 2132017224;

        public static int App_Create31 = 2132017225;

        public static int App_Create32 = 2132017226;

        public static int App_Create33 = 2132017227;

        public static int App_Create34 = 2132017228;

        public static int App_Create35 = 2132017229;

        public static int App_Create36 = 2132017230;

        public static int App_Create37 = 2132017231;

        public static int App_Create38 = 2132017232;

        public static int App_Create39 = 2132017233;

        public static int App_Create4 = 2132017234;

        public static int App_Create40 = 2132017235;

        public static int App_Create41 = 2132017236;

        public static int App_Create42 = 2132017237;

        public static int App_Create43 = 2132017238;

        public static int App_Create44 = 2132017239;

        public static int App_Create45 = 2132017240;

        public static int App_Create46 = 2132017241;

        public static int App_Create47 = 2132017242;

        public static int App_Create49 = 2132017243;

        public static int App_Create5 = 2132017244;

        public static int App_Create50 = 2132017245;

        public static int App_Create51 = 2132017246;

        public static int App_Create52 = 2132017247;

        public static int App_Create53 = 2132017248;

        public static int App_Create54 = 2132017249;

        public static int App_Create55 = 2132017250;

        public static int App_Create56 = 2132017251;

        public static int App_Create57 = 2132017252;

        public static int App_Create58 = 2132017253;

        public static int App_Create59 = 2132017254;

        public static int App_Create6 = 2132017255;

        public static int App_Create60 = 2132017256;

        public static int App_Create61 = 2132017257;

        public static int App_Create62 = 2132017258;

        public static int App_Create63 = 2132017259;

        public static int App_Create64 = 2132017260;

        public static int App_Create65 = 2132017261;

        public static int App_Create67 = 2132017262;

        public static int App_Create68 = 2132017263;

        public static int App_Create69 = 2132017264;

        public static int App_Create7 = 2132017265;

        public static int App_Create71 = 2132017266;

        public static int App_Create72 = 2132017267;

        public static int App_Create73 = 2132017268;

        public static int App_Create74 = 2132017269;

        public static int App_Create75 = 2132017270;

        public static int App_Create76 = 2132017271;

        public static int App_Create77 = 2132017272;

        public static int App_Create78 = 2132017273;

        public static int App_Create79 = 2132017274;

        public static int App_Create8 = 2132017275;

        public static int App_Create80 = 2132017276;

        public static int App_Create81 = 2132017277;

        public static int App_Create82 = 2132017278;

        public static int App_Create85 = 2132017279;

        public static int App_Create87 = 2132017280;

        public static int App_Create88 = 2132017281;

        public static int App_Create89 = 2132017282;

        public static int App_Create9 = 2132017283;

        public static int App_Create93 = 2132017284;

        public static int App_Create94 = 2132017285;

        public static int App_Create95 = 2132017286;

        public static int App_Create98 = 2132017287;

        public static int App_Create99 = 2132017288;

        /**
         * The App_Create_Desc_ entries follow App_Create99 because '_' sorts after every digit.
         * Their own suffixes are ordered as text too, with 10 to 16 before 2.
         */
        public static int App_Create_Desc_1 = 2132017289;

        public static int App_Create_Desc_10 = 2132017290;

        public static int App_Create_Desc_11 = 2132017291;

        public static int App_Create_Desc_12 = 2132017292;

        public static int App_Create_Desc_13 = 2132017293;

        public static int App_Create_Desc_14 = 2132017294;

        public static int App_Create_Desc_15 = 2132017295;

        public static int App_Create_Desc_16 = 2132017296;

        public static int App_Create_Desc_2 = 2132017297;

        public static int App_Create_Desc_3 = 2132017298;

        public static int App_Create_Desc_4 = 2132017299;

        public static int App_Create_Desc_5 = 2132017300;

        public static int App_Create_Desc_6 = 2132017301;

        public static int App_Create_Desc_7 = 2132017302;

        public static int App_Create_Desc_8 = 2132017303;

        public static int App_Create_Desc_9 = 2132017304;

        /**
         * App_Create_FAQ comes before App_Create_FAQ_1 because a name sorts before any longer name
         * that starts with it.
         */
        public static int App_Create_FAQ = 2132017305;

        public static int App_Create_FAQ_1 = 2132017306;

        public static int App_Create_FAQ_2 = 2132017307;

        public static int App_Create_FAQ_3 = 2132017308;

        public static int App_Create_FAQ_4 = 2132017309;

        /**
         * App_Currency_ names follow all App_Create names because "Cu" sorts after "Cr". That
         * places them at 2132017310 onward, directly after App_Create_FAQ_4 at 2132017309.
         */
        public static int App_Currency_Banknot = 2132017310;

        public static int App_Currency_Banknotes_Detail = 2132017311;

        public static int App_Currency_Coin = 2132017312;

        public static int App_Currency_Coin_Detail = 2132017313;

        public static int App_Currency_Diameter = 2132017314;

        public static int App_Currency_Material = 2132017315;

        public static int App_Currency_Tab_Title_Banknotes = 2132017316;

        public static int App_Currency_Tab_Title_Coins = 2132017317;

        public static int App_Currency_Tab_Title_Food = 2132017318;

        public static int App_Currency_Thickness = 2132017319;

        public static int App_Currency_Unit_Gram = 2132017320;

        public static int App_Currency_Unit_Mm = 2132017321;

        public static int App_Currency_Weight = 2132017322;

        public static int App_Currency_Years = 2132017323;

        /**
         * App_Date_Now comes before App_Day_Weather because 't' sorts before 'y'.
         * App_DeleteDialoge then follows because 'a' sorts before 'e'.
         */
        public static int App_Date_Now = 2132017324;

        public static int App_Date_Tomorrow_Full = 2132017325;

        public static int App_Day_Weather = 2132017326;

        public static int App_DeleteDialoge_Content = 2132017327;

        public static int App_DeleteDialoge_Content2 = 2132017328;

        public static int App_Dialog_Notify_Guide_First_Content = 2132017329;
    }
}
