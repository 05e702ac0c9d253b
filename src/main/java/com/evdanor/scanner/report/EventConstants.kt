/*
 * Declares one object of compile-time String constants, grouped by comment blocks and by shared
 * prefixes such as sm_, ls_, cj_, Business_Edit_ and FoodEnergy_. Each constant names one event
 * key. Most values repeat their constant's name exactly, but several do not. Splash_HasAd holds
 * just "Splash", and some cj_cjjgy_, Business_Edit_ and guide-timeout entries carry different
 * text, so reported data has to be matched on the value. The object holds no state and runs no
 * logic, so constants can be added or reordered freely.
 */
package com.evdanor.scanner.report

/**
 * Every member is a const val, so Kotlin inlines the string into each call site at compile time.
 * Editing a value only reaches code that is recompiled against this object. Renaming a constant
 * leaves the key that is sent unchanged; only changing the literal changes it.
 */
object EventConstants {

    /**
     * In this block each value is identical to its constant name, so the name is also the text to
     * search for in reported data.
     */
    const val sm_sxtqx_kq = "sm_sxtqx_kq"
    const val sm_sxtqx_qkq_dj = "sm_sxtqx_qkq_dj"
    const val sm_sxtqx_zs = "sm_sxtqx_zs"
    const val sm_ym_zs = "sm_ym_zs"
    const val sm_xc_dj = "sm_xc_dj"
    const val sm_fd_dj = "sm_fd_dj"
    const val sm_sop_dj = "sm_sop_dj"
    const val sm_sdt_dj = "sm_sdt_dj"

    const val sm_sb_code = "sm_sb_code"
    const val sm_sx_dj = "sm_sx_dj"

    const val sm_smjgy_bcwtp_dj = "sm_smjgy_bcwtp_dj"
    const val sm_smjgy_sb_zsyc_dj = "sm_smjgy_sb_zsyc_dj"
    const val sm_smjgy_xykgg_zs = "sm_smjgy_xykgg_zs"
    const val sm_smjgy_ckgg_dj = "sm_smjgy_ckgg_dj"
    const val sm_smjgy_fh_dj = "sm_smjgy_fh_dj"
    const val sm_smjgy_cxsm_dj = "sm_smjgy_cxsm_dj"
    const val sm_smjgy_tjkb_zs = "sm_smjgy_tjkb_zs"
    const val sm_smjgy_sc_dj = "sm_smjgy_sc_dj"
    const val sm_smjgy_fz_dj = "sm_smjgy_fz_dj"
    const val sm_smjgy_webss_dj = "sm_smjgy_webss_dj"
    const val sm_smjgy_web_zs = "sm_smjgy_web_zs"
    /**
     * A separate key from sm_smjgy_sc_dj. The trailing 1 is part of the string, so the two are
     * counted apart.
     */
    const val sm_smjgy_sc_dj1 = "sm_smjgy_sc_dj1"
    const val sm_smjgy_bcpdf_dj = "sm_smjgy_bcpdf_dj"
    const val sm_smjgy_ckgd_dj = "sm_smjgy_ckgd_dj"
    const val sm_smjgy_sb_zs = "sm_smjgy_sb_zs"
    const val sm_smjgy_vip_gmdj = "sm_smjgy_vip_gmdj"
    const val sm_smjgy_fx_dj = "sm_smjgy_fx_dj"
    const val sm_smjgy_tc_dj = "sm_smjgy_tc_dj"
    const val sm_smjgy_xykgg_fh_dj = "sm_smjgy_xykgg_fh_dj"
    const val sm_smjgy_zs = "sm_smjgy_zs"
    const val sm_smjgy_tjkb_dj = "sm_smjgy_tjkb_dj"
    const val sm_smjgy_web_back = "sm_smjgy_web_back"
    const val sm_smjgy_wlfhj_dj = "sm_smjgy_wlfhj_dj"


    const val smydy_zs = "smydy_zs"
    const val smydy_wzdl_dj = "smydy_wzdl_dj"
    /**
     * Distinct from smydy_wzdl_dj only by the trailing 1 in the value, which makes it a second,
     * independent key.
     */
    const val smydy_wzdl_dj1 = "smydy_wzdl_dj1"
    const val smydy_xyb1_dj = "smydy_xyb1_dj"
    const val smydy_xyb2_dj = "smydy_xyb2_dj"

    const val smcs_zs = "smcs_zs"
    const val ScanningTime = "ScanningTime"

    //开屏广告
    const val kp_zs = "kp_zs"


    const val smjgy_ljwl_dj = "smjgy_ljwl_dj"

    const val qpzzqx_zs = "qpzzqx_zs"
    const val qpzzqx_ykq = "qpzzqx_ykq"

    const val sy_sfygn_dj = "sy_sfygn_dj"
    const val sy_zs = "sy_zs"

    const val sz_yyxz_dj = "sz_yyxz_dj"
    const val sz_bb_dj = "sz_bb_dj"
    const val sz_ts_dj = "sz_ts_dj"
    const val sz_ys_dj = "sz_ys_dj"

    const val sy_cj_zs = "sy_cj_zs"
    const val sy_ls_zs = "sy_ls_zs"
    const val sy_sz_zs = "sy_sz_zs"

    const val ls_smjl_zs = "ls_smjl_zs"
    const val ls_smjl_msj_zs = "ls_smjl_msj_zs"
    const val ls_smjl_msj_ljsm_dj = "ls_smjl_msj_ljsm_dj"
    const val ls_cjjl_zs = "ls_cjjl_zs"
    const val ls_cjjl_msj_zs = "ls_cjjl_msj_zs"
    const val ls_cjjl_msj_ljcj_dj = "ls_cjjl_msj_ljcj_dj"
    const val ls_scjl_zs = "ls_scjl_zs"
    const val ls_scjl_msj_zs = "ls_scjl_msj_zs"
    const val ls_scjl_msj_ljsc_dj = "ls_scjl_msj_ljsc_dj"

    const val smjgy_tjlxr_dj = "smjgy_tjlxr_dj"


    const val xyh_yyxz_zs = "xyh_yyxz_zs"
    const val xyh_yyxz_qd_dj = "xyh_yyxz_qd_dj"
    const val xyh_jrapp = "xyh_jrapp"

    const val smjgy_dkllq_dj = "smjgy_dkllq_dj"

    const val cj_cjjgy_zdtsxs_dj = "cj_cjjgy_zdtsxs_dj"
    const val cj_cjjgy_sc_dj = "cj_cjjgy_sc_dj"
    /**
     * The trailing 2 is part of the value, so this key is counted apart from cj_cjjgy_sc_dj.
     */
    const val cj_cjjgy_sc_dj2 = "cj_cjjgy_sc_dj2"
    const val cj_cjjgy_cxcj_dj = "cj_cjjgy_cxcj_dj"
    const val cj_cjjgy_bj_dj = "cj_cjjgy_bj_dj"
    const val cj_cjjgy_bcwtp_dj = "cj_cjjgy_bcwtp_dj"
    const val cj_cjjgy_wss_dj = "cj_cjjgy_wss_dj"

    const val cj_xzys_zs = "cj_xzys_zs"
    const val cj_xzys_qrys_dj = "cj_xzys_qrys_dj"


    const val gxtc_zs = "gxtc_zs"
    const val gxtc_qx_dj = "gxtc_qx_dj"
    const val gxtc_sj_dj = "gxtc_sj_dj"

    const val sy_zjgn_dj = "sy_zjgn_dj"
    const val sy_zjgn_ps = "sy_zjgn_ps"


    const val yyxz_zdl_dj = "yyxz_zdl_dj"

    const val smjgy_fsyj_dj = "smjgy_fsyj_dj"
    const val smjgy_fxx_dj = "smjgy_fxx_dj"
    const val smjgy_gw_dj = "smjgy_gw_dj"
    const val smjgy_tjrl_dj = "smjgy_tjrl_dj"
    const val smjgy_zdtsxs_dj = "smjgy_zdtsxs_dj"


    const val cjym_jgym_zs = "cjym_jgym_zs"
    const val cjym_jgym_fxqrm_dj = "cjym_jgym_fxqrm_dj"
    const val cjym_bjym_zs = "cjym_bjym_zs"
    const val cjym_djcj = "cjym_djcj"

    const val gjmym_zs = "gjmym_zs"

    /*
    * 指南1 显示量  指南1 点击次数 跳转指南2 指南2 点击次数 扫描 新手引导页跳到扫描页*/
    const val Show_Guide_1 = "Show_Guide_1"
    const val Show_Guide_2 = "Show_Guide_2"
    const val Show_Guide_Create = "Show_Guide_Create"
    const val Click_TimeOut_Scan_Guide_Scan = "Click_TimeOut_Scan_Guide_Scan"
    /**
     * The value leaves out the Scan_ part of the constant name, so reports carry
     * Click_TimeOut_Guide_Create. Searching data by the constant name will not find it.
     */
    const val Click_TimeOut_Scan_Guide_Create = "Click_TimeOut_Guide_Create"

    /*create My qr click
    * */
    const val Click_Set_Create_MYQR = "Click_Set_Create_MYQR"

    /*Update My qr click*/
    const val Click_Set_Update_MYQR = "Click_Set_Update_MYQR"

    const val Click_Result_Link = "Click_Result_Link"
    const val Click_Scan_Camera = "Click_Scan_Camera"
    const val Click_Scan_Scan_Remind = "Click_Scan_Scan_Remind"

    const val Click_Scan_Permission_Guide_Open = "Click_Scan_Permission_Guide_Open"

    // 广告相关
    const val Splash_HasAd = "Splash"
    const val Splash_ShowFaied = "Splash_ShowFaied"
    const val Splash_WaitTime = "Splash_WaitTime"
    const val InterstitialAd_IsReady = "InterstitialAd_IsReady"
    const val Sum_ADBack = "Sum_ADBack"


    const val StartLoad_SplashAD = "StartLoad_SplashAD"
    const val StartLoad_IntersAD = "StartLoad_IntersAD"
    const val StartLoad_NativeAD = "StartLoad_NativeAD"
    const val Splash_Leave_Duration = "Splash_Leave_Duration"

    const val app_hxgnsy = "app_hxgnsy"

    const val Push_Show_Retention = "Push_Show_Retention"
    const val Push_Click_Retention = "Push_Click_Retention"

    const val cj_cjjgy_fx_dj = "cj_cjjgy_fx_dj"
    const val cj_cjjgy_fxx_dj = "cj_cjjgy_fxx_dj"
    /**
     * The value drops the cj_ prefix of its name and is sent as cjjgy_gw_dj. It still differs from
     * smjgy_gw_dj because that value keeps the smjgy_ stem.
     */
    const val cj_cjjgy_gw_dj = "cjjgy_gw_dj"
    const val cj_cjjgy_fz_dj = "cj_cjjgy_fz_dj"
    /**
     * Like the gw entry above, the value is cjjgy_fsyj_dj, without the cj_ prefix that the name
     * has.
     */
    const val cj_cjjgy_fsyj_dj = "cjjgy_fsyj_dj"
    const val cj_cjjgy_ljwl_dj = "cj_cjjgy_ljwl_dj"
    const val cj_cjjgy_thys_dj = "cj_cjjgy_thys_dj"
    const val cj_cjjgy_tjrl_dj = "cj_cjjgy_tjrl_dj"
    /**
     * Also sent without the cj_ prefix, as cjjgy_tjlxr_dj. The other cj_cjjgy_ values in this
     * block keep the prefix.
     */
    const val cj_cjjgy_tjlxr_dj = "cjjgy_tjlxr_dj"


    //Banknotes
    const val Scan_ScanResult_AddtoWallet_Show = "Scan_ScanResult_AddtoWallet_Show"
    /**
     * The list and detail keys below come in separate Banknotes and Coins pairs, each with its own
     * List_Show and Detail_Show string.
     */
    const val Scan_ScanResult_AddtoWallet_Click = "Scan_ScanResult_AddtoWallet_Click"
    const val BanknotesList_Show = "BanknotesList_Show"
    const val BanknotesDetail_Show = "BanknotesDetail_Show"
    const val CoinsList_Show = "CoinsList_Show"
    const val CoinsDetail_Show = "CoinsDetail_Show"

    //News

    const val Sum_NewsDetail_Show = "Sum_NewsDetail_Show"

    //Coupons
    const val Coupons_Show = "Coupons_Show"
    const val CouponsDetails_Show = "CouponsDetails_Show"
    const val CouponsDetails_Copy_Click = "CouponsDetails_Copy_Click"

    /*Card_ScanPage_Show
    名片添加页展示
        * */

    const val Card_ScanPage_Show = "Card_ScanPage_Show"

    /*Card_ScanResult_Show
    卡片扫描结果页展示
        * */
    const val Card_ScanResult_Show = "Card_ScanResult_Show"

    /*Card_ScanResult_SearchLogo_Click
    卡片扫描结果页logo搜索点击
        * */
    const val Card_ScanResult_SearchLogo_Click = "Card_ScanResult_SearchLogo_Click"

    /*Card_ScanResult_DIYLogo_Click
    * 卡片扫描结果页自定义logo点击
    * */
    const val Card_ScanResult_DIYLogo_Click = "Card_ScanResult_DIYLogo_Click"

    /*Card_ScanResult_Color_Click
    * 卡片扫描结果页自定义颜色点击
    * */
    const val Card_ScanResult_Color_Click = "Card_ScanResult_Color_Click"

    /*Card_ScanResult_SaveSuccess
    * 卡片扫描结果页保存成功
    * */
    const val Card_ScanResult_SaveSuccess = "Card_ScanResult_SaveSuccess"

    /*Card_ScanResult_Fail_Show
    * 卡片扫描结果页失败展示
    * */
    const val Card_ScanResult_Fail_Show = "Card_ScanResult_Fail_Show"

    /*Card_ScanResult_Fail_Rescan_Click
    * 卡片扫描结果页失败重新识别
    * */
    const val Card_ScanResult_Fail_Rescan_Click = "Card_ScanResult_Fail_Rescan_Click"
    const val VIP_Counts_Show = "VIP_Counts_Show"
    const val VIP_Counts_Iknow_Click = "VIP_Counts_Iknow_Click"

    // Create Business Card
    const val Create_Business_Show1 = "Create_Business_Show1"
    const val Create_Business_Show2 = "Create_Business_Show2"

    /* My Card
    * MyCard_Show
    * 卡片列表页展示*/
    const val MyCard_Show = "MyCard_Show"

    // 卡片列表页添加按钮点击
    const val MyCard_NewCard_Click = "MyCard_NewCard_Click"

    const val Card_DetailPage_Show = "Card_DetailPage_Show"
    const val Card_DetailPage_AddPhoto_Click = "Card_DetailPage_AddPhoto_Click"

    //VIP页面

    const val VIPUnlockPopup_Show = "VIPUnlockPopup_Show"
    const val VIPUnlockPopup_AdUnlock_Click = "VIPUnlockPopup_AdUnlock_Click"
    const val VIPUnlockPopup_Buy_Click = "VIPUnlockPopup_Buy_Click"
    const val VIPUnlockPopup_Buy_Success = "VIPUnlockPopup_Buy_Success"
    const val VIPUnlockPopup_Buy_Failure = "VIPUnlockPopup_Buy_Failure"
    const val VIPUnlockPopup_Close_Click = "VIPUnlockPopup_Close_Click"


    /**
     * These keys follow the same Show, Fail_Show and Fail_Rescan_Click pattern as the
     * Card_ScanResult_ keys above, under the Bill_ prefix.
     */
    const val Bill_ScanPage_Show = "Bill_ScanPage_Show"
    const val Bill_ScanPage_Capture_Click = "Bill_ScanPage_Capture_Click"
    const val Bill_ScanResult_Show = "Bill_ScanResult_Show"
    const val Bill_ScanResult_Share_Click = "Bill_ScanResult_Share_Click"
    const val Bill_ScanResult_Fail_Show = "Bill_ScanResult_Fail_Show"
    const val Bill_ScanResult_Fail_Rescan_Click = "Bill_ScanResult_Fail_Rescan_Click"

    const val Business_Edit_Show = "Business_Edit_Show"
    const val Business_Edit_Edit_Click = "Business_Edit_Edit_Click"
    const val Business_Edit_Save_Click = "Business_Edit_Save_Click"
    const val Business_Edit_Close_Click = "Business_Edit_Close_Click"
    /**
     * From here the names and values part ways. Business_Edit_Edit_Dialog_ constants hold
     * Business_Edit_EditDialoge_ strings, and Business_Edit_Result_ constants hold
     * Business_EditResult_ strings, so look for the value, not the name, in reported data.
     */
    const val Business_Edit_Edit_Dialog_Show = "Business_Edit_EditDialoge_Show"
    const val Business_Edit_Edit_Dialog_Save_Click = "Business_Edit_EditDialoge_Save_Click"
    const val Business_Edit_Edit_Dialog_Close_Click = "Business_Edit_EditDialoge_Close_Click"
    const val Business_Edit_Result_Show = "Business_EditResult_Show"
    const val Business_Edit_Result_Restart_Click = "Business_EditResult_Restart_Click"
    const val Business_Edit_Result_Delete_Click = "Business_EditResult_Delete_Click"
    const val Business_Edit_Result_Save_Click = "Business_EditResult_Save_Click"
    /**
     * This constant is named with the value's own EditResult spelling, unlike its
     * Business_Edit_Result_ neighbours, yet it belongs to the same Business_EditResult_ key
     * family.
     */
    const val Business_EditResult_SavePDF_Click = "Business_EditResult_SavePDF_Click"
    const val Business_Edit_Result_Collect_Click = "Business_EditResult_Collect_Click"
    const val Business_Edit_Result_Share_Click = "Business_EditResult_Share_Click"
    /**
     * The value nests ShareDialoge under Business_EditResult_Share_, giving
     * Business_EditResult_Share_ShareDialoge_Show.
     */
    const val Business_Edit_Result_Share_Dialog_Show = "Business_EditResult_Share_ShareDialoge_Show"
    /**
     * The value continues on the next line only for length. It is a single literal,
     * Business_EditResult_Share_ShareDialoge_Share_Click.
     */
    const val Business_Edit_Result_Share_Dialog_Share_Click =
        "Business_EditResult_Share_ShareDialoge_Share_Click"

    //Weather
    const val Weather_Show = "Weather_Show"

    ///home
    const val Home_Bottom_Show = "Home_Bottom_Show"
    const val Home_Weather_Click = "Home_Weather_Click"
    const val Home_ScanBill_Click = "Home_ScanBill_Click"
    const val Home_ScanBill_Show = "Home_ScanBill_Show"
    const val Home_MyCard_Click = "Home_MyCard_Click"
    const val Home_MyCard_Show = "Home_MyCard_Show"
    const val Home_HotNewsList_Show = "Home_HotNewsList_Show"
    const val HotNewsList_Show = "HotNewsList_Show"


    // food
    const val FoodEnergy_ScanPage_Show = "FoodEnergy_ScanPage_Show"
    const val FoodEnergy_ScanPage_Photo_Click = "FoodEnergy_ScanPage_Photo_Click"
    const val FoodEnergy_ScanPage_Album_Click = "FoodEnergy_ScanPage_Album_Click"
    const val FoodEnergy_ScanPage_Back_Click = "FoodEnergy_ScanPage_Back_Click"

    const val FoodEnergy_Scanning_Show = "FoodEnergy_Scanning_Show"

    /**
     * The result screen has a NoVIP set and a VIP set of keys, each with its own Show and
     * Back_Click strings, so the two states are counted under different keys.
     */
    const val FoodEnergy_Result_NoVIP_Show = "FoodEnergy_Result_NoVIP_Show"
    const val FoodEnergy_Result_NoVIP_Back_Click = "FoodEnergy_Result_NoVIP_Back_Click"
    const val FoodEnergy_Result_NoVIP_Unlock1_Click = "FoodEnergy_Result_NoVIP_Unlock1_Click"
    const val FoodEnergy_Result_NoVIP_UnlockAll_Click = "FoodEnergy_Result_NoVIP_UnlockAll_Click"

    const val FoodEnergy_Result_VIP_Show = "FoodEnergy_Result_VIP_Show"
    const val FoodEnergy_Result_VIP_Back_Click = "FoodEnergy_Result_VIP_Back_Click"
    const val FoodEnergy_Result_VIP_Share_Click = "FoodEnergy_Result_VIP_Share_Click"

    const val FoodEnergy_ScanFailed_Show = "FoodEnergy_ScanFailed_Show"
    const val FoodEnergy_ScanFailed_Back_Click = "FoodEnergy_ScanFailed_Back_Click"
    /**
     * The failure screen keeps its own Back_Click, apart from the ScanPage and Result back keys,
     * so each exit point is a separate string.
     */
    const val FoodEnergy_ScanFailed_Retry_Click = "FoodEnergy_ScanFailed_Retry_Click"

    const val pxpf_zs = "pxpf_zs"
    const val pxpf_wxjg_zs = "pxpf_wxjg_zs"
    const val pxpf_wxjg_gppj_dj = "pxpf_wxjg_gppj_dj"
    const val pxpf_xywxjg_zs = "pxpf_xywxjg_zs"
    const val pxpf_xywxjg_tj_dj = "pxpf_xywxjg_tj_dj"

    /**
     * The Ms_Ss_ keys share one prefix and differ only by suffix, so each outcome listed below is
     * its own string value rather than a variant of a single key.
     */
    const val Ms_Ss_Show = "Ms_Ss_Show"
    const val Ms_Ss_C = "Ms_Ss_C" //普通 click
    const val Ms_Ss_R_Click = "Ms_Ss_R_Click" //广告 click
    const val Ms_Ss_R_S = "Ms_Ss_R_S" //广告点击 成功
    const val Ms_Ss_R_F = "Ms_Ss_R_F" //广告点击 失败
    const val Ms_Ss_R_NO = "Ms_Ss_R_NO"

    /**
     * This Pay group repeats the prefix with C, S and F suffixes. Each is a separate key from the
     * R_ group above.
     */
    const val Ms_Ss_Pay = "Ms_Ss_Pay"
    const val Ms_Ss_Pay_C = "Ms_Ss_Pay_C"
    const val Ms_Ss_Pay_S = "Ms_Ss_Pay_S"
    const val Ms_Ss_Pay_F = "Ms_Ss_Pay_F"
}
