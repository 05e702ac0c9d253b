/*
 * Holds short feature labels under Core_Fun_ names. Unlike most EventConstants entries, the values
 * are not the constant names: for example, Core_Fun_QrScan holds "QRScan".
 */
package com.evdanor.scanner.report

object EventCoreConstants {

    /***
     *
     * 功能点击事件Core_Fun_...与下列参数对应
     *
     */

    const val Core_Fun_QrScan ="QRScan"
    const val Core_Fun_Create = "Create"
    const val Core_Fun_Weather = "Weather"
    const val Core_Fun_PlantScan = "PlantScan"
    const val Core_Fun_FoodScan = "FoodScan"
    const val Core_Fun_BCScan = "BCScan"
    const val Core_Fun_ReceiptScan ="ReceiptScan"
    const val Core_Fun_Banknotes = "Banknotes"
    const val Core_Fun_CoinScan  = "CoinScan"
    const val Core_Fun_IDScan = "IDScan"
    const val Core_Fun_PassPort = "PassPort"
    const val Core_Fun_WordScan = "WordScan"

    /**
     * The value is "CreateBusinessCard", not "Create_Card".
     */
    const val Core_Fun_Create_Card = "CreateBusinessCard"


}
