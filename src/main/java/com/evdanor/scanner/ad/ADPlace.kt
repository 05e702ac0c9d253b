/*
 * Declares string constants whose field names group them as ad placement keys: interstitial,
 * reward, native and banner. The object has no state and no methods, so other code only reads
 * these values by name. What a caller actually passes on is the string value, not the field name.
 * This matters because some values end in an underscore, some differ from their field names, and a
 * few fields share the same string.
 */
package com.evdanor.scanner.ad

/**
 * Every member is a const val, so its string is inlined where it is read. A change here reaches
 * each reader at compile time, and reading a key never needs the object to be initialized.
 */
object ADPlace {

    const val place_inters_New_User_Guide = "New_User_Guide"
    const val place_inters_Is_001 = "Is_001"
    /**
     * This holds "Scan_Timeout", the same string as place_native_scan_timeout further down. Any
     * map or comparison keyed by the string alone treats the two fields as one entry.
     */
    const val place_inters_scan_timeout = "Scan_Timeout"
    const val place_inters_Weather_Back = "Weather_Back"
    const val place_inters_News_Details_Back = "News_Details_Back"
    const val place_inters_Is_002 = "Is_002"
    const val place_inters_Is_003 = "Is_003"
    const val place_inters_HistoryRecord_Back = "HistoryRecord_Back"
    const val place_inters_Is_004 = "Is_004"
    const val place_inters_Is_005 = "Is_005"
    const val place_inters_Is_006 = "Is_006"
    const val place_inters_Is_007 = "Is_007"
    const val place_inters_Is_008 = "Is_008"
    const val place_inters_Is_009 = "Is_009"
    const val place_inters_Is_010 = "Is_010"
    const val place_inters_Is_011 = "Is_011"
    const val place_inters_Is_012 = "Is_012"
    const val place_inters_Is_013 = "Is_013"
    const val place_inters_Bill_Result_Back = "Bill_Result_Back"
    const val place_inters_Bill_Scan_Back = "Bill_Scan_Back"
    const val place_inters_BusinessCard_Result_Back = "BusinessCard_Result_Back"
    const val place_inters_BusinessCard_Edit_Back = "BusinessCard_Edit_Back"
    const val place_inters_BusinessCard_List_Back = "BusinessCard_List_Back"
    const val place_inters_Banknotes_Details_Back = "Banknotes_Details_Back"
    const val place_inters_Coins_Details_Back = "Coins_Details_Back"
    /**
     * The field name contains "Is_" but the value does not: the string is just
     * "CouponsDetails_Back".
     */
    const val place_inters_Is_CouponsDetails_Back = "CouponsDetails_Back"
    const val place_inters_ScannerResult_WEB_Back = "ScannerResult_WEB_Back"
    const val place_inters_News_Open = "News_Open"
    const val place_inters_Food_Details_Back = "Food_Details_Back"
    const val place_inters_Foods_Details_Back = "Foods_Details_Back"
    /**
     * Doubled suffixes such as "Is_001_001" are different strings from the single-suffix values
     * above, so "Is_001" and "Is_001_001" act as separate keys.
     */
    const val place_inters_Is_001_001 = "Is_001_001"
    const val place_inters_Is_002_002 = "Is_002_002"
    const val place_inters_Is_003_003 = "Is_003_003"
    const val place_inters_Is_004_004 = "Is_004_004"
    const val place_inters_Is_005_005 = "Is_005_005"
    const val place_inters_Is_006_006 = "Is_006_006"
    const val place_inters_Is_007_007 = "Is_007_007"
    const val place_inters_Is_008_008 = "Is_008_008"
    const val place_inters_Is_009_009 = "Is_009_009"
    const val place_inters_Is_010_010 = "Is_010_010"

//      Reward 激励
    const val place_reward_Rw_001 = "Rw_001"
    const val place_reward_Rw_002 = "Rw_002"
    const val place_reward_Rw_003 = "Rw_003"
    const val place_reward_AI_FoodScanning = "AI_FoodScanning"  // Food Scanning Reward


//      native原生
    const val place_Os_001 = "Os_001" // native_Welcome
    /**
     * The trailing underscore is part of the value. The same holds for the _XX fields and several
     * list keys below. An exact comparison with "News_Info_List" without the underscore does not
     * match this key.
     */
    const val place_native_News_Info_List = "News_Info_List_"
    const val place_native_News_List = "News_List_"
    const val place_native_News_All_List = "News_All_List_"
    const val place_native_Coins_List_XX = "Coins_List_"
    const val place_native_Banknotes_List_XX = "Banknotes_List_"
    const val place_native_Coupons_List_XX = "Coupons_List_"

    const val place_native_Nt_001 = "Nt_001" // Scanner-Scanning扫描
    const val place_native_Nt_003 = "Nt_003" // 二维码扫描产生码
    const val place_native_Nt_004 = "Nt_004" // 条形码扫描码
    const val place_native_Nt_005 = "Nt_005" // 二维码产生码
    const val place_native_Nt_006 = "Nt_006" // 条形码产生码
    const val place_native_Nt_007 = "Nt_007" // 欢迎语言、版本检测
    const val place_native_Nt_006_List_XX = "Nt_006_List_"
    const val place_native_Nt_007_List_XX = "Nt_007_List_"
     //封面原生
    const val place_native_Home = "Home"

     //最新
    const val place_native_Nt_008 = "Nt_008"
     //纸币识别
    const val place_native_Nt_009 = "Nt_009"
     //硬币
    const val place_native_Nt_010 = "Nt_010"
     //优惠卷
    const val place_native_Nt_011 = "Nt_011_"
     //名片
    const val place_native_Nt_012 = "Nt_012_"
     //条形码妙用
    const val place_native_Nt_013 = "Nt_013_"
     //扫描或生成成功
    const val place_native_Nt_014 = "Nt_014"
     //webextract
    const val place_native_Nt_015 = "Nt_015"
     //weatherDetail
    const val place_native_Nt_016 = "Nt_016"
    const val place_native_Nt_017 = "Nt_017"
     //翻译
    const val place_native_Nt_018 = "Nt_018"
     //identify
    const val place_native_Nt_019 = "Nt_019"
     //推荐列表道
    const val place_native_Nt_020 = "Nt_020"
    /**
     * "Nt_020_OLD" is a distinct string from "Nt_020", so both can be used as separate keys at the
     * same time.
     */
    const val place_native_Nt_020_OLD = "Nt_020_OLD"
     //made in
    const val place_native_Nt_021 = "Nt_021"

    /**
     * The banner keys skip some numbers. Only Bn_001, 002, 003, 005, 006, 008 and 011 exist here,
     * so a key built from any other number has no constant to match.
     */
    const val place_banner_Bn_001 = "Bn_001"
    const val place_banner_Bn_002 = "Bn_002"
    const val place_banner_Bn_003 = "Bn_003"
    const val place_banner_Bn_005 = "Bn_005"
    const val place_banner_Bn_006 = "Bn_006"
    const val place_banner_Bn_008 = "Bn_008"
    const val place_banner_Bn_011 = "Bn_011"
    const val place_native_Food_List_XX = "Food_List_"
    const val place_native_FoodsScannerResult_List_XX = "FoodsScannerResult_List_"
    const val place_native_Coins_Details_List_XX = "Coins_Details_List_"
    const val place_native_Coins_Details = "Coins_Details"
    const val place_native_BankNote_Identification_Failed = "BankNote_Identification_Failed"
     //纸币详情列表
    const val place_native_Banknotes_Details_List_XX = "Banknotes_Details_List_"
    const val place_native_Banknotes_Details = "Banknotes_Details"
    const val place_native_BusinessCard_List_XX = "BusinessCard_List_"
    const val place_native_BusinessCard_Result = "BusinessCard_Result"
    const val place_native_CouponsDetails_List_XX = "CouponsDetails_List_"
    const val place_native_CouponsDetails = "CouponsDetails"
    const val place_native_Coin_Identification_Failed = "Coin_Identification_Failed"
     //orc识别结果
    const val place_banner_BusinessCard_Edit = "BusinessCard_Edit"
     //weather recommend
    const val place_native_Weather_News = "Weather_News_"
    const val place_native_News_12lines = "News_12lines"
    const val place_native_News_20lines = "News_20lines"
     //news home recommend
    const val place_native_News_Home_List = "News_Home_List_"
     //news read history
    const val place_native_News_Read_List = "News_Read_List_"
     //news history
    const val place_native_News_Details_Recommend = "News_Details_Recommend_"
    const val place_native_Food_Details_Top = "Food_Details_Top"
    const val place_native_Food_Details_List_XX = "Food_Details_List_"
     //今日热点 hot list
    const val place_native_TodayHotNews_List_XX = "TodayHotNews_List_"
    const val place_native_Home_Food_List_XX = "Home_Food_List_"
    const val place_native_Home_News_List_XX = "Home_News_List_"
    const val place_native_Home_Coins_List_XX = "Home_Coins_List_"
    /**
     * The field is named Weather_Details, but its value is "Weather_Recommend". The banner field
     * just below it holds "Weather_Detail", so the two do not share a string.
     */
    const val place_native_Weather_Details = "Weather_Recommend"
    const val place_banner_Weather_Details = "Weather_Detail"
    const val place_banner_News_Details = "News_Details"
    /**
     * This shares "Scan_Timeout" with the interstitial field place_inters_scan_timeout, so the
     * string alone does not say which of the two was meant.
     */
    const val place_native_scan_timeout = "Scan_Timeout"

    const val place_native_NewsDetail_Recommend = "NewsDetail_Recommend"
    /**
     * Unlike the other _XX fields, this value contains the literal text "XX" and has no trailing
     * underscore.
     */
    const val place_native_NewsDetail_List_XX = "NewsDetail_List_XX"

    const val place_native_guide_new_user_1 = "Guide_New_User_1"
    const val place_native_guide_new_user_2 = "Guide_New_User_2"
    const val place_native_guide_new_user_3 = "Guide_New_User_3"
    /**
     * There is a Guide_Scan_2 key but no Guide_Scan_1 constant in this object.
     */
    const val place_native_guide_scan_2 = "Guide_Scan_2"
    const val place_native_guide_create = "Guide_Create"

    /**
     * This field and place_native_Weather_NewsDetail_Recommend_List_xx below hold the identical
     * string, so they are interchangeable. The field between them lacks the trailing underscore
     * and is therefore a different key.
     */
    const val place_native_Weather_NewsDetail_Recommend_List = "Weather_NewsDetail_Recommend_List_"
    const val place_native_Weather_NewsDetail_Recommend = "Weather_NewsDetail_Recommend"
    const val place_native_Weather_NewsDetail_Recommend_List_xx = "Weather_NewsDetail_Recommend_List_"

}
