package com.evdanor.scanner;

/**
 * Resource-constant holder. This section contains the nested drawable, font
 * and id classes, which map resource names to their numeric identifiers.
 */
public final class AppResources {

    /**
     * Nested class names are lowercase and match the resource type names, so references read as
     * AppResources.drawable.name, AppResources.font.name and AppResources.id.name. Each class
     * holds its own numeric band: drawable values lie between 2131232744 and 2131232932, font
     * values between 2131296265 and 2131296268, and id values between 2131361800 and 2131363771.
     * The bands do not overlap, so a value never appears in two classes.
     */
    public static final class drawable {
        /**
         * The private constructor stops instances from being made. The class exists only for its
         * static fields.
         */
        private drawable() {}
        /**
         * These fields are static but not final, so they are not compile-time constants. Code
         * elsewhere reads the current value at run time rather than having it inlined. For the
         * same reason, none of these fields can be used as a case label in a switch statement; use
         * if/else comparisons instead. Each field name is the resource name it maps to, spelling
         * included, so renaming a field breaks that mapping even though the code still compiles.
         */
        public static int svg_weather_dark_sunny_clound = 2131232744;
        public static int svg_weather_fierce_wind = 2131232745;
        public static int svg_weather_hurricane = 2131232746;
        public static int svg_weather_light_sunny = 2131232747;
        public static int svg_weather_light_sunny_clound = 2131232748;
        public static int svg_weather_location = 2131232749;
        public static int svg_weather_location_icon = 2131232750;
        public static int svg_weather_location_select = 2131232751;
        public static int svg_weather_mid_fog = 2131232752;
        public static int svg_weather_mid_freeze_rain = 2131232753;
        public static int svg_weather_mid_hail = 2131232754;
        public static int svg_weather_mid_rain = 2131232755;
        public static int svg_weather_mid_snow = 2131232756;
        /**
         * This entry sorts after svg_weather_mid_snow because "mu" follows "mi". Entries stay in
         * name order, and their values rise in that same order.
         */
        public static int svg_weather_mul_clound = 2131232757;
        public static int svg_weather_sandstorm = 2131232758;
        /**
         * This name sorts before svg_weather_small_fog because 'i' comes before 'l'. It is a
         * separate resource from the svg_weather_small_* entries and has its own value.
         */
        public static int svg_weather_smail_rain = 2131232759;
        public static int svg_weather_small_fog = 2131232760;
        public static int svg_weather_small_freeze_rain = 2131232761;
        public static int svg_weather_small_hail = 2131232762;
        public static int svg_weather_small_pieces_freeze_rain = 2131232763;
        public static int svg_weather_small_snow = 2131232764;
        public static int svg_weather_snowstorm = 2131232765;
        public static int svg_weather_sunrise = 2131232766;
        public static int svg_weather_thunderstorm = 2131232767;
        public static int svg_weather_tornado = 2131232768;
        public static int svg_web_search = 2131232769;
        public static int svg_wifi = 2131232770;
        public static int svg_write = 2131232771;
        public static int svg_zoom_out = 2131232772;
        public static int tab_indicator_selector = 2131232773;
        /**
         * Values are not contiguous. This entry jumps from 2131232773 to 2131232913, a gap of 140.
         * Because of gaps like this, the next integer after a neighbour is not a valid value for a
         * new name.
         */
        public static int weather_bg_dark_clouds = 2131232913;
        public static int weather_bg_dark_cloudy = 2131232914;
        public static int weather_bg_dark_fog = 2131232915;
        public static int weather_bg_dark_hail = 2131232916;
        public static int weather_bg_dark_rain = 2131232917;
        public static int weather_bg_dark_sandstorm = 2131232918;
        public static int weather_bg_dark_snow = 2131232919;
        public static int weather_bg_dark_sunny = 2131232920;
        public static int weather_bg_dark_thunderstorm = 2131232921;
        public static int weather_bg_dark_tornado = 2131232922;
        public static int weather_bg_light_clouds = 2131232923;
        public static int weather_bg_light_cloudy = 2131232924;
        public static int weather_bg_light_fog = 2131232925;
        public static int weather_bg_light_hail = 2131232926;
        public static int weather_bg_light_rain = 2131232927;
        public static int weather_bg_light_sandstorm = 2131232928;
        public static int weather_bg_light_snow = 2131232929;
        public static int weather_bg_light_sunny = 2131232930;
        public static int weather_bg_light_thunderstorm = 2131232931;
        public static int weather_bg_light_tornado = 2131232932;
    }
    public static final class font {
        /**
         * Same pattern as drawable: the private constructor means no instances, only static
         * fields.
         */
        private font() {}
        /**
         * The four font entries run in name order with consecutive values, 2131296265 through
         * 2131296268.
         */
        public static int outfit_400 = 2131296265;
        public static int outfit_700 = 2131296266;
        public static int rubik_regular = 2131296267;
        public static int rubik_semibold = 2131296268;
    }
    /**
     * Entries sort by raw character code. Uppercase letters (65 to 90) come before '_' (95), which
     * comes before lowercase letters (97 to 122). Digits (48 to 57) come before all of these.
     * Values rise with that order, so a new entry's value has to fall between those of its
     * alphabetical neighbours.
     */
    public static final class id {
        /**
         * Capitalised names sort ahead of every lowercase name. That is why this group of entries,
         * from Center_Vertical through Top, comes before ad_icon_media.
         */
        public static int Center_Vertical = 2131361800;
        public static int Circle = 2131361801;
        public static int Disable = 2131361802;
        public static int Enable = 2131361803;
        /**
         * The jump from 2131361803 to 2131361812 is another gap in the sequence. Ids are not
         * assigned one after another.
         */
        public static int Square = 2131361812;
        public static int Top = 2131361815;
        public static int ad_icon_media = 2131361880;
        /**
         * bannerAd and banner_ad are two different ids with two different values. 'A' (65) sorts
         * before '_' (95), which fixes their order. Code that finds a view by one of them will not
         * find a view declared with the other.
         */
        public static int bannerAd = 2131362345;
        public static int banner_ad = 2131362346;
        public static int barrier = 2131362352;
        public static int bottom_bar = 2131362418;
        public static int brightnessSlide = 2131362424;
        public static int btnClose = 2131362432;
        public static int btnDelete1 = 2131362433;
        public static int btnDelete2 = 2131362434;
        public static int btnDone = 2131362435;
        public static int btn_add = 2131362437;
        public static int btn_clear_search = 2131362440;
        public static int btn_overlay_clear_search = 2131362448;
        public static int btn_save = 2131362452;
        /**
         * cardHolderView and cardTipResult sort before card_bg for the same reason: an uppercase
         * letter comes before '_'.
         */
        public static int cardHolderView = 2131362466;
        public static int cardTipResult = 2131362467;
        public static int card_bg = 2131362469;
        public static int center = 2131362471;
        public static int city_name_1 = 2131362487;
        public static int city_name_2 = 2131362488;
        public static int civ_password = 2131362489;
        public static int civ_wifi = 2131362490;
        public static int clCurrency = 2131362491;
        public static int clIcon = 2131362492;
        public static int clPhoto = 2131362493;
        public static int cl_ad_container = 2131362495;
        public static int cl_background = 2131362496;
        public static int cl_bottom_menu = 2131362498;
        public static int cl_close = 2131362499;
        public static int cl_container = 2131362500;
        public static int cl_content = 2131362501;
        public static int cl_create = 2131362502;
        public static int cl_first = 2131362503;
        public static int cl_head = 2131362504;
        public static int cl_header = 2131362505;
        public static int cl_image = 2131362506;
        public static int cl_input = 2131362507;
        public static int cl_item = 2131362508;
        public static int cl_lock = 2131362509;
        public static int cl_ok = 2131362510;
        public static int cl_part_1 = 2131362511;
        public static int cl_request_invalid = 2131362512;
        public static int cl_result = 2131362513;
        public static int cl_root = 2131362514;
        public static int cl_scan = 2131362515;
        public static int cl_second = 2131362516;
        public static int cl_star = 2131362517;
        public static int cl_title = 2131362518;
        public static int cl_weather = 2131362519;
        public static int cl_weather_bg = 2131362520;
        public static int colorPickerView = 2131362532;
        public static int container = 2131362538;
        /**
         * designPreview (2131362594) and design_preview (2131362600) are distinct ids. Swapping
         * one for the other points at a different view.
         */
        public static int designPreview = 2131362594;
        public static int design_preview = 2131362600;
        public static int div1 = 2131362614;
        public static int div2 = 2131362615;
        public static int dpv_from = 2131362639;
        public static int dpv_to = 2131362640;
        public static int empty_view = 2131362662;
        public static int etCustom = 2131362670;
        public static int et_card_name = 2131362671;
        public static int et_card_number = 2131362672;
        public static int et_encryption = 2131362673;
        public static int et_hide_network = 2131362674;
        public static int et_overlay_store_search = 2131362676;
        public static int et_search = 2131362677;
        public static int et_summary = 2131362678;
        public static int flFoldUp = 2131362701;
        public static int flViewpager = 2131362702;
        public static int fl_back_first_sign = 2131362703;
        public static int fl_back_second_sign = 2131362704;
        public static int fl_bottom_container = 2131362705;
        public static int fl_code_bottom = 2131362706;
        public static int fl_code_top_container = 2131362707;
        public static int fl_container = 2131362708;
        public static int fl_content = 2131362709;
        public static int fl_custom = 2131362710;
        public static int fl_entrance_bg = 2131362711;
        public static int fl_first_container = 2131362712;
        public static int fl_food_bottom = 2131362713;
        public static int fl_fourth_container = 2131362714;
        public static int fl_front_first_sign = 2131362715;
        public static int fl_front_second_sign = 2131362716;
        public static int fl_icon = 2131362717;
        public static int fl_image = 2131362718;
        public static int fl_media = 2131362719;
        public static int fl_net_error = 2131362721;
        public static int fl_outer_container = 2131362722;
        public static int fl_refresh = 2131362723;
        public static int fl_right = 2131362724;
        public static int fl_second_container = 2131362725;
        public static int fl_select_first = 2131362726;
        public static int fl_select_sign = 2131362727;
        public static int fl_share = 2131362728;
        public static int fl_tab_container = 2131362729;
        public static int fl_third_container = 2131362730;
        public static int fl_top = 2131362731;
        /**
         * floating_panel sorts after every fl_ entry because 'o' (111) comes after '_' (95).
         */
        public static int floating_panel = 2131362734;
        /**
         * flyColorDot comes before fly_content because 'C' sorts before '_'. Both sort after
         * floating_panel because 'y' comes after 'o'.
         */
        public static int flyColorDot = 2131362735;
        public static int fly_content = 2131362736;
        public static int fly_start_1 = 2131362738;
        public static int fly_start_2 = 2131362739;
        public static int fly_start_3 = 2131362740;
        public static int fly_start_4 = 2131362741;
        public static int fly_start_5 = 2131362742;
        public static int fragment_container = 2131362744;
        public static int gp_image = 2131362755;
        public static int gp_no_image = 2131362756;
        public static int group_create = 2131362759;
        public static int group_guide = 2131362761;
        public static int group_hor = 2131362762;
        public static int group_select = 2131362763;
        public static int group_update = 2131362764;
        public static int group_ver = 2131362765;
        public static int hs_action = 2131362779;
        public static int humidity = 2131362780;
        public static int icReceipt = 2131362781;
        public static int ic_humidity = 2131362782;
        public static int ic_wind = 2131362783;
        /**
         * icon_1 sorts after ic_humidity and ic_wind because 'o' comes after '_'.
         */
        public static int icon_1 = 2131362785;
        public static int icon_2 = 2131362786;
        /**
         * imageView sorts before img_next0 because 'a' comes before 'g'.
         */
        public static int imageView = 2131362799;
        public static int img_next0 = 2131362803;
        public static int img_next1 = 2131362804;
        public static int img_next2 = 2131362805;
        public static int img_next3 = 2131362806;
        public static int img_present = 2131362807;
        public static int item_card_pack = 2131363031;
        public static int item_change_image = 2131363032;
        public static int item_check = 2131363033;
        public static int item_city_1 = 2131363034;
        public static int item_city_2 = 2131363035;
        public static int item_cmp = 2131363036;
        public static int item_collect = 2131363037;
        public static int item_continuous_scanning = 2131363038;
        public static int item_copy = 2131363039;
        public static int item_delete = 2131363040;
        public static int item_flash = 2131363042;
        public static int item_history = 2131363043;
        public static int item_privacy = 2131363050;
        public static int item_read_news = 2131363051;
        public static int item_remind_set = 2131363052;
        public static int item_root = 2131363053;
        public static int item_rotate_left = 2131363054;
        public static int item_rotate_right = 2131363055;
        public static int item_select_language = 2131363056;
        public static int item_service = 2131363057;
        public static int item_share = 2131363058;
        public static int item_vibrate = 2131363064;
        /**
         * This camel-case group, from ivArrow through ivWeather, sorts before every iv_ entry.
         * Several names have an underscore twin further down with a different value. For example,
         * ivBack is 2131363067 while iv_back is 2131363105, and ivClose is 2131363073 while
         * iv_close is 2131363118.
         */
        public static int ivArrow = 2131363066;
        public static int ivBack = 2131363067;
        public static int ivBarcode = 2131363068;
        public static int ivBg = 2131363069;
        public static int ivBg2 = 2131363070;
        public static int ivBgFoldUp = 2131363071;
        public static int ivBorder = 2131363072;
        public static int ivClose = 2131363073;
        public static int ivCover = 2131363074;
        public static int ivCoverBg = 2131363075;
        public static int ivDelete = 2131363076;
        public static int ivFoldUp = 2131363077;
        public static int ivHeader = 2131363078;
        public static int ivOnSubtotalCorrect = 2131363079;
        public static int ivOnTotalCorrect = 2131363080;
        public static int ivPhoto1 = 2131363081;
        public static int ivPhoto2 = 2131363082;
        public static int ivQRCode = 2131363083;
        public static int ivReceiptPreview = 2131363084;
        public static int ivRed = 2131363085;
        public static int ivShare = 2131363086;
        public static int ivSubtotalEdit = 2131363087;
        public static int ivTaxEdit = 2131363088;
        public static int ivTipPercentEdit = 2131363089;
        public static int ivTopBg = 2131363090;
        public static int ivTotalEdit = 2131363091;
        public static int ivWeather = 2131363092;
        /**
         * iv_1 comes before iv_add because digits sort before letters.
         */
        public static int iv_1 = 2131363093;
        public static int iv_add = 2131363100;
        public static int iv_add_icon = 2131363101;
        public static int iv_alert = 2131363102;
        public static int iv_allow_bg = 2131363103;
        public static int iv_arrow = 2131363104;
        public static int iv_back = 2131363105;
        public static int iv_back_1 = 2131363106;
        public static int iv_back_2 = 2131363107;
        public static int iv_barcode = 2131363108;
        /**
         * Values skip 2131363110 and 2131363111 between iv_bg and iv_blur_mask_left.
         */
        public static int iv_bg = 2131363109;
        public static int iv_blur_mask_left = 2131363112;
        public static int iv_blur_mask_right = 2131363113;
        public static int iv_camera = 2131363114;
        public static int iv_carbohydrate_dot = 2131363115;
        public static int iv_carbohydrate_ratio = 2131363116;
        public static int iv_check = 2131363117;
        public static int iv_close = 2131363118;
        public static int iv_close_2 = 2131363119;
        public static int iv_code = 2131363120;
        public static int iv_code_style = 2131363121;
        public static int iv_collect = 2131363122;
        public static int iv_confirm = 2131363123;
        public static int iv_content = 2131363124;
        public static int iv_content_bg = 2131363125;
        public static int iv_coupon_desc = 2131363126;
        public static int iv_coupon_img = 2131363127;
        public static int iv_coupons_icon = 2131363128;
        public static int iv_cover = 2131363129;
        public static int iv_create = 2131363130;
        public static int iv_crop_view = 2131363131;
        public static int iv_cur_weather = 2131363132;
        public static int iv_cur_weather_arrow = 2131363133;
        public static int iv_currency_desc = 2131363134;
        public static int iv_currency_img = 2131363135;
        public static int iv_decrease_zoom = 2131363136;
        public static int iv_default_icon = 2131363137;
        public static int iv_delete = 2131363138;
        public static int iv_design_blur_bg = 2131363139;
        public static int iv_design_blur_bg_black = 2131363140;
        public static int iv_design_image = 2131363141;
        public static int iv_design_image_bg = 2131363142;
        public static int iv_dot = 2131363143;
        public static int iv_download = 2131363144;
        public static int iv_empty_icon = 2131363145;
        public static int iv_entrance_icon = 2131363146;
        public static int iv_fat_dot = 2131363147;
        public static int iv_fat_ratio = 2131363148;
        public static int iv_file = 2131363149;
        public static int iv_first = 2131363150;
        public static int iv_flash = 2131363151;
        public static int iv_food_bg = 2131363152;
        public static int iv_food_img = 2131363153;
        public static int iv_fourth = 2131363154;
        public static int iv_front_1 = 2131363155;
        public static int iv_front_2 = 2131363156;
        public static int iv_get_now = 2131363157;
        public static int iv_grade = 2131363159;
        public static int iv_hand = 2131363160;
        public static int iv_header_icon = 2131363161;
        public static int iv_icon = 2131363162;
        public static int iv_image = 2131363163;
        public static int iv_increase_zoom = 2131363164;
        public static int iv_invalid_img = 2131363165;
        public static int iv_item = 2131363166;
        public static int iv_item_icon = 2131363167;
        public static int iv_left_img = 2131363168;
        public static int iv_lifetime_close = 2131363169;
        public static int iv_lifetime_member = 2131363170;
        public static int iv_line = 2131363171;
        public static int iv_line_bottom = 2131363172;
        public static int iv_line_top = 2131363173;
        public static int iv_location_select_1 = 2131363174;
        public static int iv_location_select_2 = 2131363175;
        public static int iv_logo = 2131363176;
        public static int iv_logo2 = 2131363177;
        public static int iv_marker_second = 2131363178;
        public static int iv_menu = 2131363182;
        public static int iv_news = 2131363183;
        public static int iv_notice_icon = 2131363184;
        public static int iv_notify_bg = 2131363185;
        public static int iv_observe_img = 2131363186;
        public static int iv_observe_img2 = 2131363187;
        public static int iv_origin_img = 2131363188;
        public static int iv_pack = 2131363189;
        public static int iv_permission_guide_close = 2131363190;
        public static int iv_placeholder = 2131363191;
        public static int iv_placeholder_bg = 2131363192;
        public static int iv_platform_icon = 2131363193;
        public static int iv_play = 2131363194;
        public static int iv_process_grade = 2131363195;
        public static int iv_protein_dot = 2131363196;
        public static int iv_protein_ratio = 2131363197;
        public static int iv_recovery = 2131363198;
        public static int iv_reset_camera = 2131363199;
        public static int iv_reset_scan = 2131363200;
        public static int iv_reverse_img = 2131363201;
        public static int iv_reverse_img2 = 2131363202;
        public static int iv_revoke = 2131363203;
        public static int iv_right = 2131363204;
        public static int iv_save_into_album = 2131363205;
        public static int iv_save_pdf = 2131363206;
        public static int iv_scan = 2131363207;
        public static int iv_scan_fail = 2131363208;
        public static int iv_scan_icon = 2131363209;
        public static int iv_scan_top_bg = 2131363210;
        public static int iv_scanning = 2131363211;
        public static int iv_score = 2131363212;
        public static int iv_second = 2131363213;
        public static int iv_select = 2131363214;
        public static int iv_set = 2131363215;
        public static int iv_share = 2131363216;
        public static int iv_share_code = 2131363217;
        public static int iv_skip = 2131363218;
        public static int iv_sop = 2131363219;
        public static int iv_source = 2131363220;
        public static int iv_source_noimg = 2131363221;
        public static int iv_star_1 = 2131363222;
        public static int iv_star_2 = 2131363223;
        public static int iv_star_3 = 2131363224;
        public static int iv_star_4 = 2131363225;
        public static int iv_star_5 = 2131363226;
        public static int iv_take_picture = 2131363227;
        public static int iv_third = 2131363228;
        public static int iv_to_top = 2131363229;
        public static int iv_toolbar_back = 2131363230;
        public static int iv_toolbar_bg = 2131363231;
        public static int iv_top = 2131363232;
        public static int iv_top_bg = 2131363233;
        public static int iv_top_img = 2131363234;
        public static int iv_trend = 2131363235;
        public static int iv_vip_bg = 2131363236;
        public static int iv_vip_img1 = 2131363237;
        public static int iv_vip_symbol = 2131363238;
        public static int iv_voice = 2131363239;
        public static int iv_weather = 2131363240;
        public static int iv_weather_back = 2131363241;
        public static int iv_weather_bg = 2131363242;
        public static int layoutTipResult = 2131363248;
        public static int layout_ad_container = 2131363250;
        public static int left = 2131363254;
        /**
         * ll1 through ll5 come before llAmountPerPerson because digits sort before uppercase
         * letters. The camel-case ll entries in turn come before every ll_ entry.
         */
        public static int ll1 = 2131363270;
        public static int ll2 = 2131363271;
        public static int ll3 = 2131363272;
        public static int ll4 = 2131363273;
        public static int ll5 = 2131363274;
        public static int llAmountPerPerson = 2131363275;
        public static int llLoading = 2131363276;
        public static int llNotifyGuide = 2131363277;
        public static int llOnSubtotal = 2131363278;
        public static int llOnTotal = 2131363279;
        public static int llSubtotal = 2131363280;
        public static int llTipPerPerson = 2131363281;
        public static int ll_action = 2131363282;
        public static int ll_add = 2131363283;
        public static int ll_back = 2131363284;
        public static int ll_barcode_content = 2131363285;
        public static int ll_barcode_loading = 2131363286;
        public static int ll_bottom_confirm = 2131363287;
        public static int ll_bottom_menu = 2131363288;
        public static int ll_bottom_opt = 2131363289;
        public static int ll_bottom_qrcode = 2131363290;
        public static int ll_collect = 2131363291;
        public static int ll_container = 2131363292;
        public static int ll_content = 2131363293;
        public static int ll_content_container = 2131363294;
        public static int ll_cover = 2131363295;
        public static int ll_create = 2131363296;
        public static int ll_delete = 2131363297;
        public static int ll_empty = 2131363298;
        public static int ll_entrance = 2131363299;
        public static int ll_fail = 2131363300;
        public static int ll_fail_container = 2131363301;
        public static int ll_favorite = 2131363302;
        public static int ll_food_processing = 2131363303;
        public static int ll_food_top_container = 2131363304;
        public static int ll_foodcode_loading = 2131363305;
        public static int ll_header = 2131363306;
        public static int ll_icon = 2131363307;
        public static int ll_lock = 2131363308;
        public static int ll_logo = 2131363309;
        public static int ll_menu_first = 2131363310;
        public static int ll_menu_second = 2131363311;
        public static int ll_nutritional_score = 2131363313;
        public static int ll_open = 2131363314;
        public static int ll_open_vip = 2131363315;
        public static int ll_qrcode_content = 2131363316;
        public static int ll_qrcode_loading = 2131363317;
        public static int ll_re_edit = 2131363318;
        public static int ll_reset_scan = 2131363319;
        public static int ll_save_img = 2131363320;
        public static int ll_save_pdf = 2131363321;
        public static int ll_scan_banknotes = 2131363322;
        public static int ll_scan_coin = 2131363323;
        public static int ll_scan_fail = 2131363324;
        public static int ll_scan_foods = 2131363325;
        public static int ll_scan_requesting = 2131363326;
        public static int ll_scan_requesting_fail = 2131363327;
        public static int ll_scroll_container = 2131363328;
        public static int ll_second_container = 2131363329;
        public static int ll_star = 2131363330;
        public static int ll_tax = 2131363331;
        public static int ll_third_container = 2131363332;
        public static int ll_tip = 2131363333;
        public static int ll_title = 2131363334;
        public static int ll_total = 2131363335;
        public static int ll_watch_ad = 2131363336;
        public static int ll_weather = 2131363337;
        /**
         * lllBottom sorts after all the ll_ names because its third character, 'l' (108), comes
         * after '_' (95). The lly_ names follow it.
         */
        public static int lllBottom = 2131363338;
        public static int lly_cur_temp = 2131363339;
        public static int lly_hourly_forecast = 2131363340;
        public static int lly_location = 2131363341;
        public static int lly_weather_info = 2131363342;
        public static int lly_weekly_forecast = 2131363343;
        public static int loadingPro = 2131363350;
        /**
         * lottieView comes before lottie_anim_scan because 'V' sorts before '_'.
         */
        public static int lottieView = 2131363356;
        public static int lottie_anim_scan = 2131363357;
        public static int lottie_scan_banknotes = 2131363359;
        public static int lottie_scan_barcode = 2131363360;
        public static int lottie_scan_coin = 2131363361;
        public static int lottie_scan_foodcode = 2131363362;
        public static int lottie_scan_foods = 2131363363;
        public static int lottie_scan_qrcode = 2131363364;
        public static int lottie_scan_requesting = 2131363365;
        public static int mobile_navigation = 2131363587;
        /**
         * nav_host_fragment_activity_main and nav_view sort before navigationBar because '_' (95)
         * comes before 'i' (105).
         */
        public static int nav_host_fragment_activity_main = 2131363632;
        public static int nav_view = 2131363634;
        /**
         * navigationBar and navigation_bar are two different ids, 2131363635 and 2131363636.
         */
        public static int navigationBar = 2131363635;
        public static int navigation_bar = 2131363636;
        public static int navigation_coupons = 2131363643;
        public static int navigation_create = 2131363644;
        public static int navigation_currency = 2131363645;
        public static int navigation_me = 2131363648;
        public static int navigation_scanning = 2131363649;
        public static int nsv_content = 2131363671;
        public static int optionCamera = 2131363692;
        public static int optionGallery = 2131363693;
        public static int overlay_qrcode_content = 2131363697;
        public static int pdfView = 2131363709;
        /**
         * photo1Container through photo2Placeholder sort before photoView because digits come
         * before 'V'.
         */
        public static int photo1Container = 2131363713;
        public static int photo1Placeholder = 2131363714;
        public static int photo2Container = 2131363715;
        public static int photo2Placeholder = 2131363716;
        public static int photoView = 2131363717;
        public static int previewView = 2131363729;
        public static int progress_bar_loading = 2131363731;
        public static int progress_loading = 2131363734;
        public static int rb_1 = 2131363745;
        public static int rb_2 = 2131363746;
        public static int rb_3 = 2131363747;
        /**
         * recyclerView (2131363749) and recycler_view (2131363753) are separate ids. The
         * recycler_contacts, recycler_lan and recycler_stores entries fall between them.
         */
        public static int recyclerView = 2131363749;
        public static int recycler_contacts = 2131363750;
        public static int recycler_lan = 2131363751;
        public static int recycler_stores = 2131363752;
        public static int recycler_view = 2131363753;
        public static int rg = 2131363762;
        /**
         * right and rightSpace are separate ids. Because "right" is a prefix of "rightSpace", it
         * sorts first.
         */
        public static int right = 2131363763;
        public static int rightSpace = 2131363764;
        public static int rlBottomContainer = 2131363770;
        public static int rlTopOptContainer = 2131363771;
    }
}
