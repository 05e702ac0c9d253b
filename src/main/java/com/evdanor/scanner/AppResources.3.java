package com.evdanor.scanner;

/**
 * Generated resource identifiers.
 */
public final class AppResources {
    /**
     * Each field holds one drawable's integer identifier. The fields are public static but not
     * final, so any code can reassign them at runtime, and every reader sees the change. They are
     * also not compile-time constants, so they cannot be used as case labels in a switch. Compare
     * them with if/else or look them up in a map instead.
     */
    public static final class drawable {
        /**
         * Names run in ASCII order, not human order: '_' sorts after the digits. So
         * bg_radius200_c3 comes before bg_radius20_c1, and bg_radius48_t2 comes before
         * bg_radius4_c2. Values rise with that order. Keep both orders together when adding an
         * entry by hand, or the numeric ranges below stop matching the names.
         */
        public static int bg_home_receipt = 2131231344;
        public static int bg_lefttopradius16_rightbottom12_c5 = 2131231345;
        public static int bg_lefttopradius16_rightbottom12_red = 2131231346;
        public static int bg_loyalty_logo_slot = 2131231347;
        public static int bg_loyalty_new_badge = 2131231348;
        public static int bg_loyalty_search_clear = 2131231349;
        public static int bg_loyalty_store_search_field = 2131231350;
        public static int bg_loyalty_store_search_field2 = 2131231351;
        public static int bg_me_top_bg = 2131231352;
        /**
         * bg_oval_20_black and bg_oval_black20 are separate entries with different values. Passing
         * one where the other is expected does not fail; it just shows the other drawable.
         */
        public static int bg_oval_20_black = 2131231353;
        public static int bg_oval_black20 = 2131231354;
        public static int bg_oval_black30 = 2131231355;
        public static int bg_oval_c1 = 2131231356;
        public static int bg_oval_c1_stroke_c1_1 = 2131231357;
        public static int bg_oval_c2 = 2131231358;
        public static int bg_oval_c2_dark = 2131231359;
        public static int bg_oval_c3 = 2131231360;
        public static int bg_oval_c4 = 2131231361;
        public static int bg_oval_c5 = 2131231362;
        public static int bg_oval_c6 = 2131231363;
        public static int bg_oval_red = 2131231364;
        public static int bg_oval_size_8_blue = 2131231365;
        public static int bg_oval_size_8_gray = 2131231366;
        public static int bg_oval_stroke1_c5 = 2131231367;
        public static int bg_oval_t7 = 2131231368;
        public static int bg_oval_t7_stroke_4dp = 2131231369;
        public static int bg_oval_trans30 = 2131231370;
        public static int bg_oval_trans60 = 2131231371;
        public static int bg_oval_white = 2131231372;
        public static int bg_oval_white10 = 2131231373;
        public static int bg_oval_white20 = 2131231374;
        public static int bg_pay_vip_confirm = 2131231375;
        public static int bg_radius10_ad = 2131231376;
        public static int bg_radius10_border_dottedline_white_50 = 2131231377;
        public static int bg_radius10_border_white_50 = 2131231378;
        public static int bg_radius10_bottom4_c2 = 2131231379;
        public static int bg_radius10_c1 = 2131231380;
        public static int bg_radius10_c1_1 = 2131231381;
        public static int bg_radius10_c2 = 2131231382;
        public static int bg_radius10_c2_borders = 2131231383;
        public static int bg_radius10_c5 = 2131231384;
        public static int bg_radius10_c5_6 = 2131231385;
        public static int bg_radius10_c5_7 = 2131231386;
        public static int bg_radius10_c7_3 = 2131231387;
        public static int bg_radius10_stroke1_c5 = 2131231388;
        public static int bg_radius10_top4_c2 = 2131231389;
        public static int bg_radius10_white3 = 2131231390;
        public static int bg_radius10_white_20 = 2131231391;
        public static int bg_radius12_border3_vip = 2131231392;
        public static int bg_radius12_border_blue_2 = 2131231393;
        public static int bg_radius12_border_red_2 = 2131231394;
        public static int bg_radius12_c1 = 2131231395;
        public static int bg_radius12_c1_1 = 2131231396;
        public static int bg_radius12_c1_left = 2131231397;
        public static int bg_radius12_c1_top = 2131231398;
        public static int bg_radius12_c2 = 2131231399;
        public static int bg_radius12_c3 = 2131231400;
        public static int bg_radius12_c5 = 2131231401;
        public static int bg_radius12_c5_4 = 2131231402;
        public static int bg_radius12_c5_6 = 2131231403;
        public static int bg_radius12_c5_right = 2131231404;
        public static int bg_radius12_c7_3 = 2131231405;
        public static int bg_radius12_c8_1 = 2131231406;
        public static int bg_radius12_gray = 2131231407;
        public static int bg_radius12_stroke1_c2 = 2131231408;
        public static int bg_radius12_stroke2_c3 = 2131231409;
        public static int bg_radius12_stroke2_c5 = 2131231410;
        public static int bg_radius12_stroke2_c5_nocolor = 2131231411;
        public static int bg_radius12_stroke2_red = 2131231412;
        public static int bg_radius12_white10 = 2131231413;
        public static int bg_radius13_c1_1 = 2131231414;
        public static int bg_radius13_c5 = 2131231415;
        public static int bg_radius13_c5_6 = 2131231416;
        public static int bg_radius13_tip_red = 2131231417;
        public static int bg_radius14_c1 = 2131231418;
        public static int bg_radius14_c1_bottom = 2131231419;
        public static int bg_radius14_c1_top = 2131231420;
        public static int bg_radius14_white_griengent_100_to_80 = 2131231421;
        public static int bg_radius15_t7 = 2131231422;
        public static int bg_radius16_c1 = 2131231423;
        public static int bg_radius16_c1_1 = 2131231424;
        public static int bg_radius16_c1_1_top = 2131231425;
        public static int bg_radius16_c1_left = 2131231426;
        public static int bg_radius16_c1_top = 2131231427;
        public static int bg_radius16_c2 = 2131231428;
        public static int bg_radius16_c5 = 2131231429;
        public static int bg_radius16_c6_5_border1 = 2131231430;
        public static int bg_radius16_white = 2131231431;
        public static int bg_radius16_white20 = 2131231432;
        public static int bg_radius18_c1 = 2131231433;
        public static int bg_radius18_c1_1 = 2131231434;
        public static int bg_radius18_c1_1_top = 2131231435;
        public static int bg_radius18_c1_border_c2 = 2131231436;
        public static int bg_radius18_c2 = 2131231437;
        public static int bg_radius18_c5 = 2131231438;
        public static int bg_radius18_c8_1 = 2131231439;
        public static int bg_radius18_trans30 = 2131231440;
        public static int bg_radius200_c3 = 2131231441;
        public static int bg_radius200_white_10 = 2131231442;
        public static int bg_radius20_c1 = 2131231443;
        public static int bg_radius20_white80 = 2131231444;
        public static int bg_radius22_c1 = 2131231445;
        public static int bg_radius24_c1 = 2131231446;
        public static int bg_radius24_c1_1 = 2131231447;
        public static int bg_radius24_c1_1_start = 2131231448;
        public static int bg_radius24_c2 = 2131231449;
        public static int bg_radius24_c2_borders = 2131231450;
        public static int bg_radius24_red = 2131231451;
        public static int bg_radius24_white = 2131231452;
        public static int bg_radius24_white_1 = 2131231453;
        /**
         * The name is used exactly as it stands. The value follows from sort position only, not
         * from the name's characters.
         */
        public static int bg_radius30_479dff = 2131231454;
        public static int bg_radius30_black40 = 2131231455;
        public static int bg_radius30_c1 = 2131231456;
        public static int bg_radius30_c10 = 2131231457;
        public static int bg_radius30_c1_1 = 2131231458;
        public static int bg_radius30_c2 = 2131231459;
        public static int bg_radius30_c5 = 2131231460;
        public static int bg_radius30_c5_6 = 2131231461;
        public static int bg_radius30_trans5 = 2131231462;
        public static int bg_radius30_white = 2131231463;
        public static int bg_radius30_white20 = 2131231464;
        public static int bg_radius30_white30 = 2131231465;
        public static int bg_radius39_solid_c2 = 2131231466;
        public static int bg_radius39_solid_c5 = 2131231467;
        public static int bg_radius40_black20 = 2131231468;
        public static int bg_radius40_c5_2 = 2131231469;
        public static int bg_radius40_c5_3 = 2131231470;
        public static int bg_radius40_white10 = 2131231471;
        public static int bg_radius44_c10 = 2131231472;
        public static int bg_radius48_t2 = 2131231473;
        public static int bg_radius48_t2_no_night = 2131231474;
        public static int bg_radius48_trans40 = 2131231475;
        public static int bg_radius4_c2 = 2131231476;
        public static int bg_radius50_c2 = 2131231477;
        public static int bg_radius50_c5 = 2131231478;
        public static int bg_radius53_blue = 2131231479;
        public static int bg_radius59_c10 = 2131231480;
        public static int bg_radius59_c5 = 2131231481;
        public static int bg_radius59_vip_btn = 2131231482;
        public static int bg_radius59_white = 2131231483;
        public static int bg_radius6_c1 = 2131231484;
        public static int bg_radius6_c3_border_1 = 2131231485;
        public static int bg_radius6_c5 = 2131231486;
        public static int bg_radius6_stroke1_white50 = 2131231487;
        public static int bg_radius7_c1 = 2131231488;
        public static int bg_radius8_c1 = 2131231489;
        public static int bg_radius8_c1_1 = 2131231490;
        public static int bg_radius8_c2 = 2131231491;
        public static int bg_radius8_c3 = 2131231492;
        public static int bg_radius8_c3_border_1 = 2131231493;
        public static int bg_radius8_c4 = 2131231494;
        public static int bg_radius8_c5 = 2131231495;
        public static int bg_radius8_c5_5 = 2131231496;
        public static int bg_radius8_push_weater = 2131231497;
        public static int bg_radius8_stroke1_c3 = 2131231498;
        public static int bg_radius9_c1_1 = 2131231499;
        public static int bg_radius_30_black_20 = 2131231500;
        public static int bg_radius_30_white_20 = 2131231501;
        public static int bg_receipt_amount_dash = 2131231502;
        public static int bg_red_radius30_stroke4 = 2131231503;
        public static int bg_red_radius8_stroke4 = 2131231504;
        public static int bg_red_stroke_4dp = 2131231505;
        public static int bg_scanfood_detail_carbohydrate_ratio = 2131231506;
        public static int bg_scanfood_detail_fat_ratio = 2131231507;
        public static int bg_scanfood_detail_protein_ratio = 2131231508;
        public static int bg_setting_btn_vip = 2131231509;
        public static int bg_setting_vip = 2131231510;
        public static int bg_setting_vip_get_now = 2131231511;
        public static int bg_stroke1_c3 = 2131231512;
        public static int bg_stroke1_c3_dark = 2131231513;
        public static int bg_stroke1_c5 = 2131231514;
        public static int bg_t2_dot_2dp = 2131231515;
        public static int bg_top_radius10_bottom_radius4_c3 = 2131231516;
        public static int bg_top_radius10_c2 = 2131231517;
        public static int bg_top_radius10_c3 = 2131231518;
        public static int bg_top_radius12_c1 = 2131231519;
        public static int bg_top_radius14_c1 = 2131231520;
        public static int bg_top_radius20_c1 = 2131231521;
        public static int bg_top_radius20_c1_1 = 2131231522;
        public static int bg_top_radius30_c1_1 = 2131231523;
        public static int bg_wakeup = 2131231524;
        public static int bg_weather_broken_cloud = 2131231525;
        public static int bg_weather_clear = 2131231526;
        public static int bg_weather_dust = 2131231527;
        public static int bg_weather_few_cloud = 2131231528;
        public static int bg_weather_fog = 2131231529;
        public static int bg_weather_haze = 2131231530;
        public static int bg_weather_moon_clear = 2131231531;
        public static int bg_weather_moon_few_cloud = 2131231532;
        public static int bg_weather_moon_fog = 2131231533;
        public static int bg_weather_moon_shower_rain = 2131231534;
        public static int bg_weather_push = 2131231535;
        public static int bg_weather_rain = 2131231536;
        public static int bg_weather_scattered_cloud = 2131231537;
        public static int bg_weather_shower_rain = 2131231538;
        public static int bg_weather_snow = 2131231539;
        public static int bg_weather_squall = 2131231540;
        public static int bg_weather_thunderstorm = 2131231541;
        /**
         * Values are consecutive up to here, from 2131231344 to 2131231542. The next entry,
         * coupons_amazon, jumps to 2131231714, a gap of 172. The whole class is not one dense
         * range. Code that walks from the first value to the last would hit values that no field
         * here holds.
         */
        public static int bg_weather_tornado = 2131231542;
        /**
         * This is the start of a short consecutive run, 2131231714 to 2131231718, five entries.
         * The runs that follow each begin after another gap, for example 2131231744, 2131231765
         * and 2131231786.
         */
        public static int coupons_amazon = 2131231714;
        public static int coupons_ebay = 2131231715;
        public static int coupons_target = 2131231716;
        public static int coupons_tjmaxx = 2131231717;
        public static int coupons_walmarrt = 2131231718;
        /**
         * This entry stands alone between gaps: 2131231718 comes before it and 2131231765 after
         * it. Nothing can be derived from its neighbours.
         */
        public static int currency_tab_unselected_bg = 2131231744;
        public static int food_barcode_1 = 2131231765;
        public static int food_barcode_2 = 2131231766;
        public static int food_barcode_3 = 2131231767;
        public static int gradient_bg = 2131231770;
        public static int history_tab_selected_bg = 2131231771;
        public static int home_business_card = 2131231772;
        public static int ic_launcher_background = 2131231786;
        public static int ic_launcher_foreground = 2131231787;
        public static int ic_launcher_placeholder = 2131231788;
        public static int ic_logo = 2131231789;
        public static int ic_notice = 2131231798;
        public static int ic_notify_bell_bg = 2131231799;
        public static int icon_close = 2131231801;
        /**
         * The iv_*_excellent, iv_*_multiple_coins, iv_*_too_blurry and iv_*_too_dark entries come
         * in groups of four, one group per prefix, each group consecutive. For example,
         * iv_coin_excellent is 2131231819 and iv_coin_too_dark is 2131231822. Choosing an image by
         * offset from a group's first value works only while each group keeps exactly these four
         * names in this order.
         */
        public static int iv_banknotes_excellent = 2131231803;
        public static int iv_banknotes_multiple_coins = 2131231804;
        public static int iv_banknotes_too_blurry = 2131231805;
        public static int iv_banknotes_too_dark = 2131231806;
        public static int iv_barcode_excellent = 2131231807;
        public static int iv_barcode_multiple_coins = 2131231808;
        public static int iv_barcode_too_blurry = 2131231809;
        public static int iv_barcode_too_dark = 2131231810;
        public static int iv_bill_excellent = 2131231811;
        public static int iv_bill_multiple_coins = 2131231812;
        public static int iv_bill_too_blurry = 2131231813;
        public static int iv_bill_too_dark = 2131231814;
        public static int iv_card_excellent = 2131231815;
        public static int iv_card_multiple_coins = 2131231816;
        public static int iv_card_too_blurry = 2131231817;
        public static int iv_card_too_dark = 2131231818;
        public static int iv_coin_excellent = 2131231819;
        public static int iv_coin_multiple_coins = 2131231820;
        public static int iv_coin_too_blurry = 2131231821;
        public static int iv_coin_too_dark = 2131231822;
        public static int iv_common_header_close = 2131231823;
        public static int iv_coupons_item_img = 2131231824;
        public static int iv_create_card_bg = 2131231825;
        public static int iv_currency_default_icon = 2131231826;
        public static int iv_currency_default_icon_2 = 2131231827;
        public static int iv_currency_default_icon_3 = 2131231828;
        /**
         * This group of four is followed straight away by iv_food_vip_bg_left at 2131231833. Any
         * offset past 3 from iv_food_excellent leaves the group.
         */
        public static int iv_food_excellent = 2131231829;
        public static int iv_food_multiple_coins = 2131231830;
        public static int iv_food_too_blurry = 2131231831;
        public static int iv_food_too_dark = 2131231832;
        public static int iv_food_vip_bg_left = 2131231833;
        public static int iv_food_vip_bg_right = 2131231834;
        public static int iv_foodinfo_default_icon = 2131231835;
        public static int iv_home_notify_bg = 2131231836;
        public static int iv_home_scan_bg = 2131231837;
        public static int iv_home_top_bg = 2131231838;
        public static int iv_liftime_member2 = 2131231839;
        public static int iv_news_lock_bg1 = 2131231840;
        public static int iv_news_lock_bg2 = 2131231841;
        public static int iv_news_lock_bg3 = 2131231842;
        public static int iv_notify_hand = 2131231843;
        public static int iv_notify_set_guide_bg = 2131231844;
        public static int iv_permission_camera = 2131231845;
        public static int iv_qr_excellent = 2131231846;
        public static int iv_qr_multiple_coins = 2131231847;
        public static int iv_qr_too_blurry = 2131231848;
        public static int iv_qr_too_dark = 2131231849;
        public static int iv_scan_no_banknotes = 2131231850;
        public static int iv_scan_no_coin = 2131231851;
        public static int iv_scan_page_picture = 2131231852;
        public static int iv_scanentrance_vip_symbol = 2131231853;
        public static int iv_setting_vip_img1 = 2131231854;
        public static int iv_setting_vip_img2 = 2131231855;
        public static int iv_splash_screen_top_bg = 2131231856;
        /**
         * The tips entries are numbered from 1, and the group sizes differ: banknotes 4, barcode
         * 3, coin 4, idcard 5, passport 4, qrcode 3. Code stepping through them needs a per-group
         * count; one shared count will not do.
         */
        public static int iv_tips_banknotes_bg1 = 2131231857;
        public static int iv_tips_banknotes_bg2 = 2131231858;
        public static int iv_tips_banknotes_bg3 = 2131231859;
        public static int iv_tips_banknotes_bg4 = 2131231860;
        public static int iv_tips_barcode_bg1 = 2131231861;
        public static int iv_tips_barcode_bg2 = 2131231862;
        public static int iv_tips_barcode_bg3 = 2131231863;
        public static int iv_tips_coin_bg1 = 2131231864;
        public static int iv_tips_coin_bg2 = 2131231865;
        public static int iv_tips_coin_bg3 = 2131231866;
        public static int iv_tips_coin_bg4 = 2131231867;
        public static int iv_tips_idcard_bg1 = 2131231868;
        public static int iv_tips_idcard_bg2 = 2131231869;
        public static int iv_tips_idcard_bg3 = 2131231870;
        public static int iv_tips_idcard_bg4 = 2131231871;
        public static int iv_tips_idcard_bg5 = 2131231872;
        public static int iv_tips_passport_bg1 = 2131231873;
        public static int iv_tips_passport_bg2 = 2131231874;
        public static int iv_tips_passport_bg3 = 2131231875;
        public static int iv_tips_passport_bg4 = 2131231876;
        public static int iv_tips_qrcode_bg1 = 2131231877;
        public static int iv_tips_qrcode_bg2 = 2131231878;
        public static int iv_tips_qrcode_bg3 = 2131231879;
        public static int iv_version_update_top_bg = 2131231880;
        public static int iv_vip_bg = 2131231881;
        public static int iv_vip_func_finish = 2131231882;
        public static int iv_vip_pay_ads_bg2 = 2131231883;
        public static int iv_vip_pay_price_select_topright_bg = 2131231884;
        public static int iv_vip_pay_price_select_topright_check = 2131231885;
        public static int lan_select = 2131231886;
        public static int layer_splash = 2131231887;
        public static int layer_splash_progress = 2131231888;
        public static int layer_web_progress = 2131231889;
        /**
         * news_text_bg_1 starts a new run at 2131232199, after a gap of 310 from
         * layer_web_progress at 2131231889.
         */
        public static int news_text_bg_1 = 2131232199;
        public static int news_text_bg_2 = 2131232200;
        public static int news_text_bg_3 = 2131232201;
        public static int notify_bell = 2131232214;
        public static int notify_bell_bg2 = 2131232215;
        public static int notify_bg = 2131232216;
        public static int notify_bg_big = 2131232217;
        public static int notify_image = 2131232218;
        public static int notify_image2 = 2131232219;
        public static int push_banknotes = 2131232226;
        public static int push_banknotes_bg = 2131232227;
        public static int push_bg = 2131232228;
        public static int push_coin = 2131232229;
        /**
         * These are 61 frames, 00000 through 00060, with consecutive values. Frame n is
         * push_coin_scan_00000 plus n. For example, frame 10 is 2131232230 + 10 = 2131232240,
         * which matches push_coin_scan_00010. The five-digit zero padding keeps ASCII order equal
         * to frame order. Without it, "10" would sort before "2" and the values would no longer
         * rise with the frame number.
         */
        public static int push_coin_scan_00000 = 2131232230;
        public static int push_coin_scan_00001 = 2131232231;
        public static int push_coin_scan_00002 = 2131232232;
        public static int push_coin_scan_00003 = 2131232233;
        public static int push_coin_scan_00004 = 2131232234;
        public static int push_coin_scan_00005 = 2131232235;
        public static int push_coin_scan_00006 = 2131232236;
        public static int push_coin_scan_00007 = 2131232237;
        public static int push_coin_scan_00008 = 2131232238;
        public static int push_coin_scan_00009 = 2131232239;
        public static int push_coin_scan_00010 = 2131232240;
        public static int push_coin_scan_00011 = 2131232241;
        public static int push_coin_scan_00012 = 2131232242;
        public static int push_coin_scan_00013 = 2131232243;
        public static int push_coin_scan_00014 = 2131232244;
        public static int push_coin_scan_00015 = 2131232245;
        public static int push_coin_scan_00016 = 2131232246;
        public static int push_coin_scan_00017 = 2131232247;
        public static int push_coin_scan_00018 = 2131232248;
        public static int push_coin_scan_00019 = 2131232249;
        public static int push_coin_scan_00020 = 2131232250;
        public static int push_coin_scan_00021 = 2131232251;
        public static int push_coin_scan_00022 = 2131232252;
        public static int push_coin_scan_00023 = 2131232253;
        public static int push_coin_scan_00024 = 2131232254;
        public static int push_coin_scan_00025 = 2131232255;
        public static int push_coin_scan_00026 = 2131232256;
        public static int push_coin_scan_00027 = 2131232257;
        public static int push_coin_scan_00028 = 2131232258;
        public static int push_coin_scan_00029 = 2131232259;
        public static int push_coin_scan_00030 = 2131232260;
        public static int push_coin_scan_00031 = 2131232261;
        public static int push_coin_scan_00032 = 2131232262;
        public static int push_coin_scan_00033 = 2131232263;
        public static int push_coin_scan_00034 = 2131232264;
        public static int push_coin_scan_00035 = 2131232265;
        public static int push_coin_scan_00036 = 2131232266;
        public static int push_coin_scan_00037 = 2131232267;
        public static int push_coin_scan_00038 = 2131232268;
        public static int push_coin_scan_00039 = 2131232269;
        public static int push_coin_scan_00040 = 2131232270;
        public static int push_coin_scan_00041 = 2131232271;
        public static int push_coin_scan_00042 = 2131232272;
        public static int push_coin_scan_00043 = 2131232273;
        public static int push_coin_scan_00044 = 2131232274;
        public static int push_coin_scan_00045 = 2131232275;
        public static int push_coin_scan_00046 = 2131232276;
        public static int push_coin_scan_00047 = 2131232277;
        public static int push_coin_scan_00048 = 2131232278;
        public static int push_coin_scan_00049 = 2131232279;
        public static int push_coin_scan_00050 = 2131232280;
        public static int push_coin_scan_00051 = 2131232281;
        public static int push_coin_scan_00052 = 2131232282;
        public static int push_coin_scan_00053 = 2131232283;
        public static int push_coin_scan_00054 = 2131232284;
        public static int push_coin_scan_00055 = 2131232285;
        public static int push_coin_scan_00056 = 2131232286;
        public static int push_coin_scan_00057 = 2131232287;
        public static int push_coin_scan_00058 = 2131232288;
        public static int push_coin_scan_00059 = 2131232289;
        public static int push_coin_scan_00060 = 2131232290;
        /**
         * The backdrop sorts after the last frame because 'b' comes after '0'. Its value,
         * 2131232291, is push_coin_scan_00000 + 61. A loop over frames that runs one step too far
         * therefore loads this background instead of failing.
         */
        public static int push_coin_scan_bg = 2131232291;
        public static int push_coupons = 2131232292;
        public static int push_coupous_bg = 2131232293;
        public static int push_food = 2131232294;
        public static int push_food_ai = 2131232295;
        public static int push_food_bg = 2131232296;
        /**
         * This is the second frame run, with 20 frames shown here, 00000 through 00019. Frame n is
         * 2131232297 + n. For example, frame 19 is 2131232297 + 19 = 2131232316.
         */
        public static int push_light_big_00000 = 2131232297;
        public static int push_light_big_00001 = 2131232298;
        public static int push_light_big_00002 = 2131232299;
        public static int push_light_big_00003 = 2131232300;
        public static int push_light_big_00004 = 2131232301;
        public static int push_light_big_00005 = 2131232302;
        public static int push_light_big_00006 = 2131232303;
        public static int push_light_big_00007 = 2131232304;
        public static int push_light_big_00008 = 2131232305;
        public static int push_light_big_00009 = 2131232306;
        public static int push_light_big_00010 = 2131232307;
        public static int push_light_big_00011 = 2131232308;
        public static int push_light_big_00012 = 2131232309;
        public static int push_light_big_00013 = 2131232310;
        public static int push_light_big_00014 = 2131232311;
        public static int push_light_big_00015 = 2131232312;
        public static int push_light_big_00016 = 2131232313;
        public static int push_light_big_00017 = 2131232314;
        public static int push_light_big_00018 = 2131232315;
        /**
         * This is the last value in the class. The next value, 2131232317, is not held by any
         * field here, so a frame loop for this run must stop at 19.
         */
        public static int push_light_big_00019 = 2131232316;
    }
}
