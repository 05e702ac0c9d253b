package com.evdanor.scanner;

/**
 * Holds int identifiers for text entries. The values are plain numbers with no checks here, so a
 * wrong value can only show up where it is used.
 */
public final class AppResources {

    /**
     * The nested class name is lowercase, so references read as AppResources.string.NAME. Any code
     * that uses that spelling breaks if it is renamed.
     */
    public static final class string {
        /**
         * These fields are static but not final, so they are not constant expressions. Callers
         * read them at run time instead of inlining them, they cannot serve as switch case labels,
         * and any code can reassign them. In the listed order both names and values ascend. Names
         * sort by character code, so uppercase comes before lowercase and digits come before
         * letters and '_'.
         */
        public static int App_Dialog_Notify_Guide_Second_Content = 2132017330;
        public static int App_Display_Over1 = 2132017331;
        public static int App_Display_Over2 = 2132017332;
        public static int App_Display_Over3 = 2132017333;
        public static int App_Enable_Notification_Permission = 2132017334;
        public static int App_Entering_The_App = 2132017335;
        public static int App_Exit1 = 2132017336;
        public static int App_Exit2 = 2132017337;
        public static int App_Exit3 = 2132017338;
        public static int App_ExitApp_Push_Content = 2132017339;
        public static int App_ExitApp_Push_GO = 2132017340;
        public static int App_Export_Content = 2132017341;
        public static int App_Export_Date = 2132017342;
        public static int App_Export_Format = 2132017343;
        public static int App_Facebook = 2132017344;
        public static int App_Fat = 2132017345;
        /**
         * The sort is character by character, not numeric. App_Food9 (2132017354) comes before
         * App_FoodEnergy_Push1_1 (2132017355) because '9' sorts before 'E'. App_Food_A
         * (2132017391) comes after the FoodEnergy block because '_' sorts after 'E'.
         */
        public static int App_Food1 = 2132017346;
        public static int App_Food2 = 2132017347;
        public static int App_Food3 = 2132017348;
        public static int App_Food4 = 2132017349;
        public static int App_Food5 = 2132017350;
        public static int App_Food6 = 2132017351;
        public static int App_Food7 = 2132017352;
        public static int App_Food8 = 2132017353;
        public static int App_Food9 = 2132017354;
        /**
         * The FoodEnergy entries come in three Push groups and three PushChange groups. Each group
         * has three bodies followed by three titles, in six consecutive values. For example, Push1
         * runs from 2132017355 to 2132017360.
         */
        public static int App_FoodEnergy_Push1_1 = 2132017355;
        public static int App_FoodEnergy_Push1_2 = 2132017356;
        public static int App_FoodEnergy_Push1_3 = 2132017357;
        public static int App_FoodEnergy_Push1_Title1 = 2132017358;
        public static int App_FoodEnergy_Push1_Title2 = 2132017359;
        public static int App_FoodEnergy_Push1_Title3 = 2132017360;
        public static int App_FoodEnergy_Push2_1 = 2132017361;
        public static int App_FoodEnergy_Push2_2 = 2132017362;
        public static int App_FoodEnergy_Push2_3 = 2132017363;
        public static int App_FoodEnergy_Push2_Title1 = 2132017364;
        public static int App_FoodEnergy_Push2_Title2 = 2132017365;
        public static int App_FoodEnergy_Push2_Title3 = 2132017366;
        public static int App_FoodEnergy_Push3_1 = 2132017367;
        public static int App_FoodEnergy_Push3_2 = 2132017368;
        public static int App_FoodEnergy_Push3_3 = 2132017369;
        public static int App_FoodEnergy_Push3_Title1 = 2132017370;
        public static int App_FoodEnergy_Push3_Title2 = 2132017371;
        public static int App_FoodEnergy_Push3_Title3 = 2132017372;
        public static int App_FoodEnergy_PushChange1_1 = 2132017373;
        public static int App_FoodEnergy_PushChange1_2 = 2132017374;
        public static int App_FoodEnergy_PushChange1_3 = 2132017375;
        public static int App_FoodEnergy_PushChange1_Title1 = 2132017376;
        public static int App_FoodEnergy_PushChange1_Title2 = 2132017377;
        public static int App_FoodEnergy_PushChange1_Title3 = 2132017378;
        public static int App_FoodEnergy_PushChange2_1 = 2132017379;
        public static int App_FoodEnergy_PushChange2_2 = 2132017380;
        public static int App_FoodEnergy_PushChange2_3 = 2132017381;
        public static int App_FoodEnergy_PushChange2_Title1 = 2132017382;
        public static int App_FoodEnergy_PushChange2_Title2 = 2132017383;
        public static int App_FoodEnergy_PushChange2_Title3 = 2132017384;
        public static int App_FoodEnergy_PushChange3_1 = 2132017385;
        public static int App_FoodEnergy_PushChange3_2 = 2132017386;
        public static int App_FoodEnergy_PushChange3_3 = 2132017387;
        public static int App_FoodEnergy_PushChange3_Title1 = 2132017388;
        public static int App_FoodEnergy_PushChange3_Title2 = 2132017389;
        public static int App_FoodEnergy_PushChange3_Title3 = 2132017390;
        public static int App_Food_A = 2132017391;
        public static int App_Food_B = 2132017392;
        public static int App_Food_C = 2132017393;
        public static int App_Food_D = 2132017394;
        public static int App_Food_E = 2132017395;
        public static int App_Food_Info_Loading = 2132017396;
        public static int App_Food_Information = 2132017397;
        public static int App_Food_NONE = 2132017398;
        public static int App_Food_Scan = 2132017399;
        public static int App_Food_See_More = 2132017400;
        public static int App_Food_Source = 2132017401;
        public static int App_Guide_1 = 2132017402;
        public static int App_Guide_2 = 2132017403;
        public static int App_Guide_3 = 2132017404;
        public static int App_Guide_4 = 2132017405;
        public static int App_Guide_5 = 2132017406;
        public static int App_Guide_6 = 2132017407;
        public static int App_Guide_7 = 2132017408;
        public static int App_Home_Currency_Title = 2132017409;
        public static int App_Hot_News = 2132017410;
        public static int App_Humidity = 2132017411;
        public static int App_Iknow = 2132017412;
        public static int App_Instagram = 2132017413;
        public static int App_Install = 2132017414;
        public static int App_Kcal_Name = 2132017415;
        public static int App_Kcal_Total_Label = 2132017416;
        public static int App_Kcal_Unit = 2132017417;
        public static int App_LanguageSelect = 2132017418;
        public static int App_Language_ar1 = 2132017419;
        public static int App_Language_cn = 2132017420;
        public static int App_Language_cn1 = 2132017421;
        public static int App_Language_de = 2132017422;
        public static int App_Language_de1 = 2132017423;
        public static int App_Language_en = 2132017424;
        public static int App_Language_en1 = 2132017425;
        public static int App_Language_es = 2132017426;
        public static int App_Language_es1 = 2132017427;
        public static int App_Language_fil1 = 2132017428;
        public static int App_Language_fr = 2132017429;
        public static int App_Language_fr1 = 2132017430;
        public static int App_Language_in1 = 2132017431;
        public static int App_Language_it = 2132017432;
        public static int App_Language_it1 = 2132017433;
        public static int App_Language_jp = 2132017434;
        public static int App_Language_jp1 = 2132017435;
        public static int App_Language_kr = 2132017436;
        public static int App_Language_kr1 = 2132017437;
        public static int App_Language_ms1 = 2132017438;
        public static int App_Language_pt = 2132017439;
        public static int App_Language_pt1 = 2132017440;
        public static int App_Language_ru1 = 2132017441;
        public static int App_Language_th1 = 2132017442;
        public static int App_Language_tr = 2132017443;
        public static int App_Language_tr1 = 2132017444;
        public static int App_Language_vi1 = 2132017445;
        public static int App_Loading = 2132017446;
        public static int App_LoadingAD = 2132017447;
        public static int App_Lock_Push_Coupons_Title = 2132017448;
        public static int App_MY_QR_Desc = 2132017449;
        public static int App_Maybe_Later = 2132017450;
        public static int App_Message = 2132017451;
        public static int App_More = 2132017452;
        public static int App_MoreNews = 2132017453;
        public static int App_My_QR = 2132017454;
        public static int App_My_QR_1 = 2132017455;
        public static int App_My_QR_2 = 2132017456;
        public static int App_NE_WINDS = 2132017457;
        public static int App_NW_WINDS = 2132017458;
        public static int App_News = 2132017459;
        public static int App_News_View = 2132017460;
        public static int App_NoData1 = 2132017461;
        public static int App_NoNetWork = 2132017462;
        public static int App_NoNetWorkContent = 2132017463;
        public static int App_NoNews = 2132017464;
        public static int App_No_Content = 2132017465;
        public static int App_NotNow = 2132017466;
        public static int App_Notice_Des_14 = 2132017467;
        public static int App_Notice_Des_15 = 2132017468;
        public static int App_Notice_Des_16 = 2132017469;
        public static int App_Notice_Remind_Title = 2132017470;
        public static int App_Notice_Set_Desc = 2132017471;
        /**
         * Numeric suffixes sort as text. Describe1 is 2132017472, then Describe10 to Describe13
         * take 2132017473 to 2132017476, and Describe2 follows at 2132017477.
         */
        public static int App_Notification_Describe1 = 2132017472;
        public static int App_Notification_Describe10 = 2132017473;
        public static int App_Notification_Describe11 = 2132017474;
        public static int App_Notification_Describe12 = 2132017475;
        public static int App_Notification_Describe13 = 2132017476;
        public static int App_Notification_Describe2 = 2132017477;
        public static int App_Notification_Describe3 = 2132017478;
        public static int App_Notification_Describe4 = 2132017479;
        public static int App_Notification_Describe5 = 2132017480;
        public static int App_Notification_Describe6 = 2132017481;
        public static int App_Notification_Describe7 = 2132017482;
        public static int App_Notification_Describe8 = 2132017483;
        public static int App_Notification_Describe9 = 2132017484;
        public static int App_Notification_Title = 2132017485;
        public static int App_Notify_Coin_Desc = 2132017486;
        public static int App_Nutritional_Score = 2132017487;
        public static int App_OpenNow = 2132017488;
        public static int App_Open_Camera = 2132017489;
        public static int App_Other = 2132017490;
        public static int App_Out = 2132017491;
        public static int App_Out_Cancel = 2132017492;
        public static int App_Out_Quit = 2132017493;
        public static int App_Paypal = 2132017494;
        public static int App_Permission1 = 2132017495;
        public static int App_Permission2 = 2132017496;
        public static int App_Permission3 = 2132017497;
        public static int App_Permission7 = 2132017498;
        public static int App_Pro_32 = 2132017499;
        public static int App_Pro_33 = 2132017500;
        public static int App_Protein = 2132017501;
        /**
         * The same text order puts App_Push1 at 2132017502 and App_Push10 at 2132017503. App_Push2
         * only comes at 2132017518, after Push10 to Push19_5. Adding a name between two neighbours
         * in a consecutive run leaves no unused value between them.
         */
        public static int App_Push1 = 2132017502;
        public static int App_Push10 = 2132017503;
        public static int App_Push11 = 2132017504;
        public static int App_Push12 = 2132017505;
        public static int App_Push13 = 2132017506;
        public static int App_Push14 = 2132017507;
        public static int App_Push15 = 2132017508;
        public static int App_Push16 = 2132017509;
        public static int App_Push17 = 2132017510;
        public static int App_Push18 = 2132017511;
        public static int App_Push19 = 2132017512;
        /**
         * Sub-entries such as App_Push19_1 to App_Push19_5 sort right after their base name,
         * because '_' follows the end of "App_Push19". They come before App_Push2 because '1'
         * sorts before '2'.
         */
        public static int App_Push19_1 = 2132017513;
        public static int App_Push19_2 = 2132017514;
        public static int App_Push19_3 = 2132017515;
        public static int App_Push19_4 = 2132017516;
        public static int App_Push19_5 = 2132017517;
        public static int App_Push2 = 2132017518;
        public static int App_Push20 = 2132017519;
        public static int App_Push21 = 2132017520;
        public static int App_Push22 = 2132017521;
        public static int App_Push22_1 = 2132017522;
        public static int App_Push22_2 = 2132017523;
        public static int App_Push22_3 = 2132017524;
        public static int App_Push22_4 = 2132017525;
        public static int App_Push22_5 = 2132017526;
        public static int App_Push23 = 2132017527;
        public static int App_Push24 = 2132017528;
        public static int App_Push24_1 = 2132017529;
        public static int App_Push24_2 = 2132017530;
        public static int App_Push24_3 = 2132017531;
        public static int App_Push24_4 = 2132017532;
        public static int App_Push24_5 = 2132017533;
        public static int App_Push25 = 2132017534;
        public static int App_Push26 = 2132017535;
        public static int App_Push26_1 = 2132017536;
        public static int App_Push26_2 = 2132017537;
        public static int App_Push26_3 = 2132017538;
        public static int App_Push26_4 = 2132017539;
        public static int App_Push26_5 = 2132017540;
        public static int App_Push27 = 2132017541;
        public static int App_Push28 = 2132017542;
        public static int App_Push3 = 2132017543;
        public static int App_Push4 = 2132017544;
        public static int App_Push5 = 2132017545;
        public static int App_Push6 = 2132017546;
        public static int App_Push7 = 2132017547;
        public static int App_Push8 = 2132017548;
        public static int App_Push9 = 2132017549;
        public static int App_Push_News_Recommend_Title = 2132017550;
        public static int App_Push_Update = 2132017551;
        public static int App_Push_Weather_Hour = 2132017552;
        public static int App_Push_Weather_Now = 2132017553;
        public static int App_Push_Weather_Tomorrow = 2132017554;
        /**
         * App_Rate1 to App_Rate12 follow the same rule: Rate1 is 2132017555, Rate10 to Rate12 are
         * 2132017556 to 2132017558, and Rate2 is 2132017559.
         */
        public static int App_Rate1 = 2132017555;
        public static int App_Rate10 = 2132017556;
        public static int App_Rate11 = 2132017557;
        public static int App_Rate12 = 2132017558;
        public static int App_Rate2 = 2132017559;
        public static int App_Rate3 = 2132017560;
        public static int App_Rate4 = 2132017561;
        public static int App_Rate5 = 2132017562;
        public static int App_Rate6 = 2132017563;
        public static int App_Rate7 = 2132017564;
        public static int App_Rate8 = 2132017565;
        public static int App_Rate9 = 2132017566;
        public static int App_ReadMore = 2132017567;
        public static int App_Readed_News = 2132017568;
        public static int App_Receipt_Text1 = 2132017569;
        public static int App_Receipt_Text10 = 2132017570;
        public static int App_Receipt_Text11 = 2132017571;
        public static int App_Receipt_Text12 = 2132017572;
        public static int App_Receipt_Text13 = 2132017573;
        public static int App_Receipt_Text14 = 2132017574;
        public static int App_Receipt_Text15 = 2132017575;
        public static int App_Receipt_Text16 = 2132017576;
        public static int App_Receipt_Text17 = 2132017577;
        public static int App_Receipt_Text2 = 2132017578;
        public static int App_Receipt_Text3 = 2132017579;
        public static int App_Receipt_Text4 = 2132017580;
        public static int App_Receipt_Text5 = 2132017581;
        public static int App_Receipt_Text6 = 2132017582;
        public static int App_Receipt_Text7 = 2132017583;
        public static int App_Receipt_Text8 = 2132017584;
        public static int App_Receipt_Text9 = 2132017585;
        public static int App_Refresh = 2132017586;
        public static int App_Release_All_Content = 2132017587;
        public static int App_Release_Lock_Food = 2132017588;
        public static int App_Remind_Setting = 2132017589;
        public static int App_Remind_Setting_Desc = 2132017590;
        public static int App_Result_Open = 2132017591;
        public static int App_Reward_Fail = 2132017592;
        public static int App_Reward_Retry = 2132017593;
        public static int App_Reward_Toast = 2132017594;
        public static int App_SE_WINDS = 2132017595;
        public static int App_SW_WINDS = 2132017596;
        public static int App_Scan = 2132017597;
        public static int App_ScanFood_Fail_Content = 2132017598;
        public static int App_Scan_Currency_Failed_Remind = 2132017599;
        public static int App_Scan_FAQ = 2132017600;
        public static int App_Scan_Food = 2132017601;
        public static int App_Scan_Food_Loading_Text = 2132017602;
        public static int App_Scan_History = 2132017603;
        public static int App_Scan_Result_Loading = 2132017604;
        public static int App_Scan_Tip = 2132017605;
        public static int App_Search = 2132017606;
        public static int App_See = 2132017607;
        public static int App_See_Detail = 2132017608;
        public static int App_Setting = 2132017609;
        public static int App_Share = 2132017610;
        public static int App_Share_QRB2 = 2132017611;
        public static int App_Share_QRB3 = 2132017612;
        public static int App_Share_QRS2 = 2132017613;
        public static int App_Share_QS = 2132017614;
        public static int App_Share_QS3 = 2132017615;
        public static int App_Skip = 2132017616;
        public static int App_Splash_Tips = 2132017617;
        public static int App_Spotify = 2132017618;
        public static int App_Start_Scan = 2132017619;
        public static int App_Subscribe1 = 2132017620;
        public static int App_Subscribe2 = 2132017621;
        public static int App_Subscribe_Power_Confirming = 2132017622;
        public static int App_Subscribe_Power_Restore = 2132017623;
        public static int App_Tab_Currency_Lottie = 2132017624;
        public static int App_Tab_Square = 2132017625;
        public static int App_TermOfService = 2132017626;
        public static int App_Toast = 2132017627;
        public static int App_Toast4 = 2132017628;
        public static int App_Today = 2132017629;
        public static int App_Tomorrow = 2132017630;
        public static int App_Turn_On_Notifications = 2132017631;
        public static int App_Twitter = 2132017632;
        public static int App_Unit_Gram = 2132017633;
        public static int App_Unlimited_Banknote_Scanning = 2132017634;
        public static int App_Unlimited_Coin_Scanning = 2132017635;
        public static int App_Unlimited_Plant_Scanning = 2132017636;
        public static int App_Unlock_AIFood_vip = 2132017637;
        public static int App_Unlock_Scan_Result = 2132017638;
        public static int App_Update = 2132017639;
        public static int App_VersionUpdate = 2132017640;
        public static int App_View_More = 2132017641;
        public static int App_Vip_Currency_Scan_Limit_First_Content = 2132017642;
        public static int App_Vip_Currency_Scan_Limit_Second_Content = 2132017643;
        public static int App_Weather_BrokenClouds = 2132017644;
        public static int App_Weather_Clear = 2132017645;
        public static int App_Weather_Day_Forecast = 2132017646;
        public static int App_Weather_Dust = 2132017647;
        public static int App_Weather_FewClouds = 2132017648;
        public static int App_Weather_Fog = 2132017649;
        public static int App_Weather_Haze = 2132017650;
        public static int App_Weather_Rain = 2132017651;
        public static int App_Weather_ScatteredClouds = 2132017652;
        public static int App_Weather_ShowerRain = 2132017653;
        public static int App_Weather_Snow = 2132017654;
        public static int App_Weather_Squall = 2132017655;
        public static int App_Weather_Thunderstorm = 2132017656;
        public static int App_Weather_Tornado = 2132017657;
        public static int App_Weather_Unit_C = 2132017658;
        public static int App_Weather_Unit_F = 2132017659;
        public static int App_Whatsapp = 2132017660;
        public static int App_Youtube = 2132017661;
        /**
         * Lowercase-led names like App_all_vip sort after every App_ name whose next character is
         * uppercase. That is why it follows App_Youtube here, with value 2132017662 right after
         * 2132017661.
         */
        public static int App_all_vip = 2132017662;
        public static int App_dialog_tips_loyalty = 2132017663;
        public static int App_entrance_business_card_production = 2132017664;
        public static int App_hoursago = 2132017665;
        public static int App_loyalty_card_Multiple = 2132017666;
        public static int App_loyalty_card_Successful = 2132017667;
        public static int App_loyalty_card_detail_add_photo = 2132017668;
        public static int App_loyalty_card_detail_edit = 2132017669;
        public static int App_loyalty_card_detail_photos = 2132017670;
        public static int App_loyalty_card_edit_action_card_color = 2132017671;
        public static int App_loyalty_card_edit_action_custom_logo = 2132017672;
        public static int App_loyalty_card_edit_action_delete = 2132017673;
        public static int App_loyalty_card_edit_action_search_logo = 2132017674;
        public static int App_loyalty_card_edit_field_design = 2132017675;
        public static int App_loyalty_card_edit_field_name = 2132017676;
        public static int App_loyalty_card_edit_field_number = 2132017677;
        public static int App_loyalty_card_edit_hint_name = 2132017678;
        public static int App_loyalty_card_edit_hint_number = 2132017679;
        public static int App_loyalty_card_edit_title = 2132017680;
        public static int App_loyalty_card_pack_add = 2132017681;
        public static int App_loyalty_card_pack_add2 = 2132017682;
        public static int App_loyalty_card_pack_count = 2132017683;
        public static int App_loyalty_card_pack_count2 = 2132017684;
        public static int App_loyalty_card_pack_empty = 2132017685;
        public static int App_loyalty_card_pack_subtitle = 2132017686;
        public static int App_loyalty_card_pack_title = 2132017687;
        public static int App_loyalty_card_store_list_title = 2132017688;
        public static int App_loyalty_card_store_search_hint = 2132017689;
        public static int App_photo_source_camera = 2132017690;
        public static int App_photo_source_gallery = 2132017691;
        public static int App_photo_source_title = 2132017692;
        public static int App_privacy = 2132017693;
        public static int App_restore_fail = 2132017694;
        public static int App_sub_all_hint = 2132017695;
        public static int App_sub_success = 2132017696;
        public static int App_vip_validity = 2132017697;
        /**
         * After the App_ block come the other uppercase-led names, still in consecutive values up
         * to 2132017701.
         */
        public static int Language_Indonesia = 2132017698;
        public static int Rating_Toast = 2132017699;
        public static int Report_Week = 2132017700;
        public static int RewardAD_Toast = 2132017701;
        /**
         * The lowercase-led names begin here, and the values jump from 2132017701 to 2132017729.
         * The 27 numbers in between belong to no field of this class. From here to
         * activity_scan_crop_right_rotate the values are consecutive again, 2132017729 to
         * 2132017752.
         */
        public static int activity_barcode_connecting_to_wifi = 2132017729;
        public static int activity_barcode_copied = 2132017730;
        public static int activity_barcode_delete = 2132017731;
        public static int activity_barcode_no_app = 2132017732;
        public static int activity_barcode_save_as_image = 2132017733;
        public static int activity_bottom_tabs_create_tab = 2132017734;
        public static int activity_bottom_tabs_me_tab = 2132017735;
        public static int activity_bottom_tabs_records_tab = 2132017736;
        public static int activity_bottom_tabs_scan_tab = 2132017737;
        public static int activity_create_result_title = 2132017738;
        public static int activity_export_history_exported = 2132017739;
        public static int activity_qrcodestyletemplate_confirmstyle = 2132017740;
        public static int activity_qrcodestyletemplate_title = 2132017741;
        public static int activity_save_barcode_as_image_file_name_saved = 2132017742;
        public static int activity_scan_barcode_from_file_change_image = 2132017743;
        public static int activity_scan_barcode_from_file_rotate_left = 2132017744;
        public static int activity_scan_barcode_from_file_rotate_right = 2132017745;
        public static int activity_scan_barcode_from_file_title = 2132017746;
        public static int activity_scan_crop_finish_single = 2132017747;
        public static int activity_scan_crop_left_rotate = 2132017748;
        public static int activity_scan_crop_next_img = 2132017749;
        public static int activity_scan_crop_no_crop = 2132017750;
        public static int activity_scan_crop_reset = 2132017751;
        public static int activity_scan_crop_right_rotate = 2132017752;
        /**
         * The value jumps again, from 2132017752 to 2132017946. This field stands alone; the next
         * field, barcode_schema_email, starts at 2132017962.
         */
        public static int app_name = 2132017946;
        /**
         * The barcode_schema group takes seven consecutive values, 2132017962 to 2132017968, still
         * in name order: email, geo, other, sms, url, v_event, wifi.
         */
        public static int barcode_schema_email = 2132017962;
        public static int barcode_schema_geo = 2132017963;
        public static int barcode_schema_other = 2132017964;
        public static int barcode_schema_sms = 2132017965;
        public static int barcode_schema_url = 2132017966;
        public static int barcode_schema_v_event = 2132017967;
        public static int barcode_schema_wifi = 2132017968;
        /**
         * This name sorts between the barcode and create entries, and its value, 2132018043, lies
         * between theirs, matching the order kept throughout the class.
         */
        public static int com_google_firebase_crashlytics_mapping_file_id = 2132018043;
        /**
         * The create entries take 2132018065 to 2132018068, so the gap after 2132018043 holds no
         * field of this class.
         */
        public static int create_result_barcode_had_created = 2132018065;
        public static int create_result_recreate = 2132018066;
        public static int create_result_replace_code_style = 2132018067;
        public static int create_scanwhat = 2132018068;
        /**
         * The dialog entries run from 2132018074 to 2132018082 without a gap. The four idcard
         * entries sort by their last word: confirm, doubleside, singleside, title.
         */
        public static int dialog_barcode_tips_too_bright = 2132018074;
        public static int dialog_delete_barcode_message = 2132018075;
        public static int dialog_delete_clear_history_message = 2132018076;
        public static int dialog_delete_negative_button = 2132018077;
        public static int dialog_delete_positive_button = 2132018078;
        public static int dialog_scan_idcard_select_mode_confirm = 2132018079;
        public static int dialog_scan_idcard_select_mode_doubleside = 2132018080;
        public static int dialog_scan_idcard_select_mode_singleside = 2132018081;
        public static int dialog_scan_idcard_select_mode_title = 2132018082;
    }
}
