package com.evdanor.scanner;

/**
 * Holder of int identifiers grouped by kind, with only the drawable group here. No two fields in
 * this table share a value, so looking up a name from a value yields at most one match. Every
 * member is static, so nothing here needs an instance.
 */
public final class AppResources {
    /**
     * These fields are public static but not final, so they are not constant expressions. They
     * cannot be used as switch case labels or as annotation arguments. Every read sees the field's
     * current value, so an assignment anywhere changes what all later readers get. The 424 fields
     * span 2131232317 through 2131232743. Only 2131232455, 2131232458 and 2131232459 in that range
     * are unused.
     */
    public static final class drawable {
        /**
         * The big series in this table runs from frame 00020 to 00039 on consecutive values. Frame
         * n maps to 2131232317 + (n - 20), so 00025 is 2131232322 and 00039 is 2131232336. Offset
         * arithmetic from 00020 only holds while no name is inserted into or removed from this
         * run.
         */
        public static int push_light_big_00020 = 2131232317;
        public static int push_light_big_00021 = 2131232318;
        public static int push_light_big_00022 = 2131232319;
        public static int push_light_big_00023 = 2131232320;
        public static int push_light_big_00024 = 2131232321;
        public static int push_light_big_00025 = 2131232322;
        public static int push_light_big_00026 = 2131232323;
        public static int push_light_big_00027 = 2131232324;
        public static int push_light_big_00028 = 2131232325;
        public static int push_light_big_00029 = 2131232326;
        public static int push_light_big_00030 = 2131232327;
        public static int push_light_big_00031 = 2131232328;
        public static int push_light_big_00032 = 2131232329;
        public static int push_light_big_00033 = 2131232330;
        public static int push_light_big_00034 = 2131232331;
        public static int push_light_big_00035 = 2131232332;
        public static int push_light_big_00036 = 2131232333;
        public static int push_light_big_00037 = 2131232334;
        public static int push_light_big_00038 = 2131232335;
        public static int push_light_big_00039 = 2131232336;
        /**
         * The small series starts right after the big one, with big 00039 at 2131232336 and small
         * 00000 at 2131232337. Frame n maps to 2131232337 + n, so 00020 is 2131232357 and 00039 is
         * 2131232376. Both series hold 40 names in total per kind only if the big frames below
         * 00020 are counted as well. This table itself has 20 big and 40 small frames.
         */
        public static int push_light_small_00000 = 2131232337;
        public static int push_light_small_00001 = 2131232338;
        public static int push_light_small_00002 = 2131232339;
        public static int push_light_small_00003 = 2131232340;
        public static int push_light_small_00004 = 2131232341;
        public static int push_light_small_00005 = 2131232342;
        public static int push_light_small_00006 = 2131232343;
        public static int push_light_small_00007 = 2131232344;
        public static int push_light_small_00008 = 2131232345;
        public static int push_light_small_00009 = 2131232346;
        public static int push_light_small_00010 = 2131232347;
        public static int push_light_small_00011 = 2131232348;
        public static int push_light_small_00012 = 2131232349;
        public static int push_light_small_00013 = 2131232350;
        public static int push_light_small_00014 = 2131232351;
        public static int push_light_small_00015 = 2131232352;
        public static int push_light_small_00016 = 2131232353;
        public static int push_light_small_00017 = 2131232354;
        public static int push_light_small_00018 = 2131232355;
        public static int push_light_small_00019 = 2131232356;
        public static int push_light_small_00020 = 2131232357;
        public static int push_light_small_00021 = 2131232358;
        public static int push_light_small_00022 = 2131232359;
        public static int push_light_small_00023 = 2131232360;
        public static int push_light_small_00024 = 2131232361;
        public static int push_light_small_00025 = 2131232362;
        public static int push_light_small_00026 = 2131232363;
        public static int push_light_small_00027 = 2131232364;
        public static int push_light_small_00028 = 2131232365;
        public static int push_light_small_00029 = 2131232366;
        public static int push_light_small_00030 = 2131232367;
        public static int push_light_small_00031 = 2131232368;
        public static int push_light_small_00032 = 2131232369;
        public static int push_light_small_00033 = 2131232370;
        public static int push_light_small_00034 = 2131232371;
        public static int push_light_small_00035 = 2131232372;
        public static int push_light_small_00036 = 2131232373;
        public static int push_light_small_00037 = 2131232374;
        public static int push_light_small_00038 = 2131232375;
        public static int push_light_small_00039 = 2131232376;
        /**
         * From here the values rise by one per name in declaration order up to
         * shape_bg_gradient_white_white80_r14 at 2131232454. Code that walks a range must stop
         * there, because the run breaks after it.
         */
        public static int push_recommend_bg = 2131232377;
        public static int push_update = 2131232378;
        public static int qsn_custom_indicator = 2131232379;
        public static int ripple_1affffff_mask_oval = 2131232380;
        public static int ripple_1affffff_mask_radius26 = 2131232381;
        public static int ripple_331b1254_mask_radius8 = 2131232382;
        public static int ripple_c1_mask = 2131232383;
        public static int ripple_c1_mask_radius49 = 2131232384;
        public static int ripple_c2_mask = 2131232385;
        public static int ripple_c2_mask_radius10 = 2131232386;
        public static int ripple_c2_mask_radius12 = 2131232387;
        public static int ripple_c2_mask_radius14 = 2131232388;
        public static int ripple_c2_mask_radius16 = 2131232389;
        public static int ripple_c2_mask_radius24 = 2131232390;
        public static int ripple_c3_mask = 2131232391;
        public static int ripple_c4_mask = 2131232392;
        public static int ripple_c4_mask_oval = 2131232393;
        public static int ripple_c4_mask_radius10 = 2131232394;
        public static int ripple_c4_mask_radius12 = 2131232395;
        public static int ripple_c4_mask_radius14 = 2131232396;
        public static int ripple_c4_mask_radius16 = 2131232397;
        public static int ripple_c4_mask_radius18 = 2131232398;
        public static int ripple_c4_mask_radius20 = 2131232399;
        public static int ripple_c4_mask_radius29 = 2131232400;
        public static int ripple_c4_mask_radius30 = 2131232401;
        public static int ripple_c4_mask_radius39 = 2131232402;
        public static int ripple_c4_mask_radius40 = 2131232403;
        public static int ripple_c4_mask_radius44 = 2131232404;
        public static int ripple_c4_mask_radius45 = 2131232405;
        public static int ripple_c4_mask_radius49 = 2131232406;
        public static int ripple_c4_mask_radius50 = 2131232407;
        public static int ripple_c4_mask_radius53 = 2131232408;
        public static int ripple_c4_mask_radius59 = 2131232409;
        public static int ripple_c4_mask_radius6 = 2131232410;
        public static int ripple_c4_mask_radius7 = 2131232411;
        public static int ripple_c4_mask_radius8 = 2131232412;
        public static int ripple_c4_mask_right_radius12 = 2131232413;
        public static int ripple_c5_8_mask_oval = 2131232414;
        public static int ripple_c5_8_mask_radius8 = 2131232415;
        public static int ripple_transparent_button = 2131232416;
        public static int ripple_white40_mask_oval = 2131232417;
        public static int ripple_white40_mask_radius8 = 2131232418;
        public static int scan_currency_best_match = 2131232419;
        /**
         * This entry is exactly one above scan_currency_best_match. Code that steps from one to
         * the other relies on the two staying adjacent.
         */
        public static int scan_currency_best_match2 = 2131232420;
        public static int scan_scanentrance_item_small_banknote = 2131232421;
        public static int scanning_documents_background = 2131232422;
        public static int seek_progress_drawable = 2131232423;
        public static int seek_progress_white30_c5 = 2131232424;
        public static int seekbar_thumb = 2131232425;
        public static int seekbar_thumb_white30 = 2131232426;
        public static int seekbar_voice_progress = 2131232427;
        public static int seekbar_voice_thumb = 2131232428;
        public static int sel_b1 = 2131232429;
        public static int sel_b1_1 = 2131232430;
        public static int sel_b2 = 2131232431;
        public static int sel_b2_1 = 2131232432;
        public static int sel_b3 = 2131232433;
        public static int sel_b4 = 2131232434;
        public static int sel_c5_white_oval = 2131232435;
        public static int sel_flash = 2131232436;
        public static int sel_lan = 2131232437;
        public static int sel_switch_thumb = 2131232438;
        public static int sel_switch_track = 2131232439;
        public static int sel_tab_coupons = 2131232440;
        public static int sel_tab_create = 2131232441;
        public static int sel_tab_currency = 2131232442;
        public static int sel_tab_history = 2131232443;
        public static int sel_tab_me = 2131232444;
        public static int sel_tab_scan = 2131232445;
        public static int sel_tab_scan_food = 2131232446;
        public static int sel_white_c5_oval = 2131232447;
        public static int selector_bg_radius16_c1_left = 2131232448;
        public static int selector_scan_camera_takepicture = 2131232449;
        public static int selector_scan_plant_tip_indication = 2131232450;
        public static int shape_bg_c2_18 = 2131232451;
        public static int shape_bg_c2_radius50 = 2131232452;
        public static int shape_bg_c5_29 = 2131232453;
        public static int shape_bg_gradient_white_white80_r14 = 2131232454;
        /**
         * The value 2131232455 belongs to no field in this table, so this entry is two above the
         * one before it. Any index computed across this point from an earlier entry will be off by
         * one.
         */
        public static int shape_bg_radiau12_95f7f7f7 = 2131232456;
        public static int shape_bg_radiau12_95f7f7f7_rtl = 2131232457;
        /**
         * The values 2131232458 and 2131232459 belong to no field, so this entry is three above
         * shape_bg_radiau12_95f7f7f7_rtl. From here the run is consecutive again up to
         * svg_scanenrance_item_barcode.
         */
        public static int shape_bg_white_10_radius18 = 2131232460;
        public static int shape_bg_white_10_radius9 = 2131232461;
        public static int shape_switch_common_thumb = 2131232462;
        public static int shape_switch_common_thumb_unselected = 2131232463;
        public static int shape_switch_common_track_selected = 2131232464;
        public static int shape_switch_common_track_unselected = 2131232465;
        public static int share_bg_c5_left_y8 = 2131232466;
        public static int stroke_r30_c4_1 = 2131232467;
        public static int stroke_r6_c5 = 2131232468;
        public static int stroke_r8_c3 = 2131232469;
        public static int stroke_r8_c5 = 2131232470;
        public static int svg_ad = 2131232471;
        public static int svg_ad2 = 2131232472;
        public static int svg_ad3 = 2131232473;
        public static int svg_ad4 = 2131232474;
        public static int svg_ad_video = 2131232475;
        public static int svg_add_code = 2131232476;
        public static int svg_add_desktop = 2131232477;
        public static int svg_arrow = 2131232478;
        public static int svg_arrow1 = 2131232479;
        public static int svg_audio_frequency = 2131232480;
        public static int svg_authority_notify = 2131232481;
        public static int svg_back_to_top = 2131232482;
        public static int svg_backspace = 2131232483;
        public static int svg_bill = 2131232484;
        public static int svg_bill_border = 2131232485;
        public static int svg_border = 2131232486;
        public static int svg_camera = 2131232487;
        public static int svg_card = 2131232488;
        public static int svg_card_pack = 2131232489;
        public static int svg_close = 2131232490;
        public static int svg_collect = 2131232491;
        public static int svg_collect2 = 2131232492;
        public static int svg_collect2_c5 = 2131232493;
        public static int svg_collect_c5 = 2131232494;
        public static int svg_confirm = 2131232495;
        public static int svg_correct = 2131232496;
        public static int svg_coupons_empty = 2131232497;
        public static int svg_create_business_card = 2131232498;
        public static int svg_create_icon = 2131232499;
        public static int svg_create_result_recreate = 2131232500;
        public static int svg_create_result_replace_style = 2131232501;
        public static int svg_create_scan_qc_code = 2131232502;
        public static int svg_delete_line = 2131232503;
        public static int svg_details_pause = 2131232504;
        public static int svg_details_play = 2131232505;
        public static int svg_dialog_close_gray = 2131232506;
        public static int svg_dialog_tips_idcard_close = 2131232507;
        public static int svg_discover = 2131232508;
        public static int svg_discover_empty = 2131232509;
        public static int svg_document = 2131232510;
        public static int svg_documentation = 2131232511;
        public static int svg_downloads = 2131232512;
        public static int svg_empty_newpaper = 2131232513;
        public static int svg_enlarge = 2131232514;
        public static int svg_faq_qr = 2131232515;
        public static int svg_file_copy = 2131232516;
        public static int svg_flash = 2131232517;
        public static int svg_flash_lamp = 2131232518;
        public static int svg_flash_lamp2 = 2131232519;
        public static int svg_flashlight = 2131232520;
        public static int svg_flip = 2131232521;
        public static int svg_focus = 2131232522;
        public static int svg_focus2 = 2131232523;
        public static int svg_geographical_location = 2131232524;
        public static int svg_guide_notify = 2131232525;
        public static int svg_hand_y = 2131232526;
        public static int svg_history_item_banknotes = 2131232527;
        public static int svg_history_item_barcode = 2131232528;
        public static int svg_history_item_barcode2 = 2131232529;
        public static int svg_history_item_coin = 2131232530;
        public static int svg_history_item_contact = 2131232531;
        public static int svg_history_item_contact2 = 2131232532;
        public static int svg_history_item_email = 2131232533;
        public static int svg_history_item_email2 = 2131232534;
        public static int svg_history_item_event = 2131232535;
        public static int svg_history_item_event2 = 2131232536;
        public static int svg_history_item_facebook = 2131232537;
        public static int svg_history_item_facebook2 = 2131232538;
        public static int svg_history_item_food = 2131232539;
        public static int svg_history_item_idcard = 2131232540;
        public static int svg_history_item_instagram = 2131232541;
        public static int svg_history_item_instagram2 = 2131232542;
        public static int svg_history_item_list = 2131232543;
        public static int svg_history_item_message = 2131232544;
        public static int svg_history_item_message2 = 2131232545;
        public static int svg_history_item_passport = 2131232546;
        public static int svg_history_item_paypal = 2131232547;
        public static int svg_history_item_paypal2 = 2131232548;
        public static int svg_history_item_place = 2131232549;
        public static int svg_history_item_place2 = 2131232550;
        public static int svg_history_item_plant = 2131232551;
        public static int svg_history_item_qrcode = 2131232552;
        public static int svg_history_item_spotify = 2131232553;
        public static int svg_history_item_spotify2 = 2131232554;
        public static int svg_history_item_text = 2131232555;
        public static int svg_history_item_text2 = 2131232556;
        public static int svg_history_item_website = 2131232557;
        public static int svg_history_item_website2 = 2131232558;
        public static int svg_history_item_whatsapp = 2131232559;
        public static int svg_history_item_whatsapp2 = 2131232560;
        public static int svg_history_item_wifi = 2131232561;
        public static int svg_history_item_wifi2 = 2131232562;
        public static int svg_history_item_x = 2131232563;
        public static int svg_history_item_x2 = 2131232564;
        public static int svg_history_item_youtube = 2131232565;
        public static int svg_history_item_youtube2 = 2131232566;
        public static int svg_history_more = 2131232567;
        public static int svg_holy_bible_preservation = 2131232568;
        public static int svg_home_creating = 2131232569;
        public static int svg_home_creating2 = 2131232570;
        public static int svg_home_food = 2131232571;
        public static int svg_home_vip_icon = 2131232572;
        public static int svg_icon_ad_remove = 2131232573;
        public static int svg_icon_ad_video = 2131232574;
        public static int svg_icon_add = 2131232575;
        public static int svg_icon_add2 = 2131232576;
        public static int svg_icon_close = 2131232577;
        public static int svg_icon_close_wide = 2131232578;
        public static int svg_icon_coins = 2131232579;
        public static int svg_icon_coupons = 2131232580;
        public static int svg_icon_line_add = 2131232581;
        public static int svg_icon_line_arrow_left_small = 2131232582;
        public static int svg_icon_line_arrow_lower_small = 2131232583;
        public static int svg_icon_line_arrow_lower_small_14 = 2131232584;
        public static int svg_icon_line_arrow_right_small = 2131232585;
        public static int svg_icon_line_arrow_upper = 2131232586;
        public static int svg_icon_line_arrow_upper_small = 2131232587;
        public static int svg_icon_line_arrow_upper_small_14 = 2131232588;
        public static int svg_icon_line_list = 2131232589;
        public static int svg_icon_line_lower_upper = 2131232590;
        public static int svg_icon_line_right_upper = 2131232591;
        public static int svg_icon_line_share_style = 2131232592;
        public static int svg_icon_location_hollow = 2131232593;
        public static int svg_icon_stars = 2131232594;
        public static int svg_icon_vip = 2131232595;
        public static int svg_icon_vip1 = 2131232596;
        public static int svg_language = 2131232597;
        public static int svg_lens_enlarge = 2131232598;
        public static int svg_lens_zoom_out = 2131232599;
        public static int svg_line_reduce = 2131232600;
        public static int svg_list_original = 2131232601;
        public static int svg_loading_scan_bg_banknotes = 2131232602;
        public static int svg_loading_scan_bg_barcode = 2131232603;
        public static int svg_loading_scan_bg_coin = 2131232604;
        public static int svg_loading_scan_bg_document = 2131232605;
        public static int svg_loading_scan_bg_food = 2131232606;
        public static int svg_loading_scan_bg_qrcode = 2131232607;
        public static int svg_lock = 2131232608;
        public static int svg_me = 2131232609;
        public static int svg_me1 = 2131232610;
        public static int svg_me2 = 2131232611;
        public static int svg_me_vip_crown = 2131232612;
        public static int svg_music_2 = 2131232613;
        public static int svg_newpaper = 2131232614;
        public static int svg_next = 2131232615;
        public static int svg_no_network = 2131232616;
        public static int svg_note = 2131232617;
        public static int svg_noti_coupon = 2131232618;
        public static int svg_notifications = 2131232619;
        public static int svg_notifications_active = 2131232620;
        public static int svg_notify_right_arrow = 2131232621;
        /**
         * The five nova entries are consecutive, so svg_nova_n is 2131232621 + n. For example,
         * svg_nova_1 is 2131232622 and svg_nova_5 is 2131232626.
         */
        public static int svg_nova_1 = 2131232622;
        public static int svg_nova_2 = 2131232623;
        public static int svg_nova_3 = 2131232624;
        public static int svg_nova_4 = 2131232625;
        public static int svg_nova_5 = 2131232626;
        public static int svg_null = 2131232627;
        /**
         * Grades a to e sit on consecutive values, followed directly by na. That gives a =
         * 2131232628, c = 2131232630, e = 2131232632 and na = 2131232633. Picking a grade by
         * letter offset from svg_nutri_score_a depends on this order. Inserting any name between
         * these entries would shift every later grade.
         */
        public static int svg_nutri_score_a = 2131232628;
        public static int svg_nutri_score_b = 2131232629;
        public static int svg_nutri_score_c = 2131232630;
        public static int svg_nutri_score_d = 2131232631;
        public static int svg_nutri_score_e = 2131232632;
        public static int svg_nutri_score_na = 2131232633;
        public static int svg_open = 2131232634;
        public static int svg_pdf = 2131232635;
        public static int svg_photo_album = 2131232636;
        public static int svg_play2 = 2131232637;
        public static int svg_privacy_lock = 2131232638;
        public static int svg_push_add = 2131232639;
        public static int svg_push_bill = 2131232640;
        public static int svg_push_retain = 2131232641;
        public static int svg_push_scan = 2131232642;
        public static int svg_push_scan_1 = 2131232643;
        public static int svg_qr = 2131232644;
        public static int svg_rectangle_light = 2131232645;
        public static int svg_retain_code = 2131232646;
        public static int svg_rotate_left = 2131232647;
        public static int svg_rotate_right = 2131232648;
        public static int svg_rubbish = 2131232649;
        public static int svg_save = 2131232650;
        public static int svg_save_into_album = 2131232651;
        public static int svg_scan_crop_left_rotate = 2131232652;
        public static int svg_scan_crop_next_img = 2131232653;
        public static int svg_scan_crop_no_crop = 2131232654;
        public static int svg_scan_crop_preview_img = 2131232655;
        public static int svg_scan_crop_reset_camera = 2131232656;
        public static int svg_scan_crop_right_rotate = 2131232657;
        public static int svg_scan_document_btn_icon = 2131232658;
        public static int svg_scan_icon = 2131232659;
        public static int svg_scan_loading_close = 2131232660;
        public static int svg_scan_loading_scan_fail = 2131232661;
        public static int svg_scan_page_close = 2131232662;
        public static int svg_scan_page_flash = 2131232663;
        public static int svg_scan_page_rotate_camera = 2131232664;
        public static int svg_scan_page_select_img_delete = 2131232665;
        public static int svg_scan_page_sop = 2131232666;
        public static int svg_scan_page_takepicture = 2131232667;
        public static int svg_scan_page_takepicture_disable = 2131232668;
        public static int svg_scan_photo_album = 2131232669;
        public static int svg_scan_plant_result_best_match = 2131232670;
        public static int svg_scan_plant_tips_correct = 2131232671;
        public static int svg_scan_plant_tips_mistake = 2131232672;
        public static int svg_scan_result_back = 2131232673;
        public static int svg_scan_result_lock = 2131232674;
        /**
         * Lookups by name must use this exact spelling. No field named
         * svg_scanentrance_item_barcode exists in this table; only the banner and small barcode
         * variants are declared under that prefix.
         */
        public static int svg_scanenrance_item_barcode = 2131232675;
        /**
         * The eight banner entries are consecutive, from banknotes at 2131232677 to qrcode at
         * 2131232684. Their order is banknotes, barcode, coin, document, food, passport, plant,
         * qrcode.
         */
        public static int svg_scanentrance_item_banner_banknotes = 2131232677;
        public static int svg_scanentrance_item_banner_barcode = 2131232678;
        public static int svg_scanentrance_item_banner_coin = 2131232679;
        public static int svg_scanentrance_item_banner_document = 2131232680;
        public static int svg_scanentrance_item_banner_food = 2131232681;
        public static int svg_scanentrance_item_banner_passport = 2131232682;
        public static int svg_scanentrance_item_banner_plant = 2131232683;
        public static int svg_scanentrance_item_banner_qrcode = 2131232684;
        /**
         * Declaration order differs from value order here. This value, 2131232676, lies between
         * svg_scanenrance_item_barcode (2131232675) and the first banner entry (2131232677), even
         * though it is declared after the banners. Ids must not be derived from position in this
         * file. Any per-name lookup that assumes sorted values needs to sort first.
         */
        public static int svg_scanentrance_item_banknote = 2131232676;
        /**
         * Values rise by one per name again from here, 2131232685 to 2131232743, with no further
         * gaps. The small scan entrance entries run from banknote at 2131232692 to qrcode at
         * 2131232698.
         */
        public static int svg_scanentrance_item_coin = 2131232685;
        public static int svg_scanentrance_item_document = 2131232686;
        public static int svg_scanentrance_item_id_card = 2131232687;
        public static int svg_scanentrance_item_passport = 2131232688;
        public static int svg_scanentrance_item_plant = 2131232689;
        public static int svg_scanentrance_item_qrcode = 2131232690;
        public static int svg_scanentrance_item_receipt = 2131232691;
        public static int svg_scanentrance_item_small_banknote = 2131232692;
        public static int svg_scanentrance_item_small_barcode = 2131232693;
        public static int svg_scanentrance_item_small_business_card = 2131232694;
        public static int svg_scanentrance_item_small_coin = 2131232695;
        public static int svg_scanentrance_item_small_document = 2131232696;
        public static int svg_scanentrance_item_small_food = 2131232697;
        public static int svg_scanentrance_item_small_qrcode = 2131232698;
        public static int svg_scanfood_fail = 2131232699;
        public static int svg_scanning = 2131232700;
        public static int svg_scanning_light = 2131232701;
        public static int svg_scanresult_share = 2131232702;
        public static int svg_search = 2131232703;
        public static int svg_setting = 2131232704;
        public static int svg_setting_1 = 2131232705;
        public static int svg_setting_clipboard = 2131232706;
        public static int svg_setting_earth = 2131232707;
        public static int svg_setting_flash = 2131232708;
        public static int svg_setting_notifications = 2131232709;
        public static int svg_setting_privacy = 2131232710;
        public static int svg_setting_refresh = 2131232711;
        public static int svg_setting_scan = 2131232712;
        public static int svg_setting_vibration = 2131232713;
        public static int svg_share_code = 2131232714;
        public static int svg_share_mail = 2131232715;
        public static int svg_shopping = 2131232716;
        public static int svg_show_on_map = 2131232717;
        public static int svg_star = 2131232718;
        public static int svg_tab_coupons = 2131232719;
        public static int svg_time_history = 2131232720;
        public static int svg_time_out = 2131232721;
        public static int svg_timely = 2131232722;
        public static int svg_timewithgod_tab_plan = 2131232723;
        public static int svg_to_refresh = 2131232724;
        public static int svg_undo = 2131232725;
        public static int svg_upm = 2131232726;
        public static int svg_version_update = 2131232727;
        public static int svg_vibration = 2131232728;
        public static int svg_video = 2131232729;
        public static int svg_vip_ad = 2131232730;
        public static int svg_vip_get_now = 2131232731;
        public static int svg_wallet = 2131232732;
        public static int svg_wallet_t3 = 2131232733;
        public static int svg_warn = 2131232734;
        public static int svg_weather_alert = 2131232735;
        public static int svg_weather_arrow = 2131232736;
        public static int svg_weather_big_freeze_rain = 2131232737;
        public static int svg_weather_big_hail = 2131232738;
        public static int svg_weather_big_rain = 2131232739;
        public static int svg_weather_big_snow = 2131232740;
        public static int svg_weather_clound_day = 2131232741;
        public static int svg_weather_cloundy = 2131232742;
        /**
         * This is the highest value in the table at 2131232743. A range check against the whole
         * drawable group must include it, since upper bounds taken from any other entry exclude
         * some names.
         */
        public static int svg_weather_dark_sunny = 2131232743;
    }
}
