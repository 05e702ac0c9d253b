/*
 * Lists push types, each pairing a distinct numeric id with a name string; the name can differ
 * from the constant, as with ExitApp.
 */
package com.evdanor.scanner.notify.model

/**
 * functionName is a var, so a change by any caller holds for the whole process.
 */
enum class PushType(val id: Int, var functionName: String) {
    RetentionSplash(100,"RetentionSplash"),
    RetentionComplete(200,"RetentionComplete"),
    RetentionAd(400,"RetentionAd"),
    LockAct(1,"LockAct"),
    Update(300,"Update"),
    WakeUp(3,"WakeUp"),
    Recommend(4,"Recommend"),
    //天气推送
    WEATHER_MORNING(5,"WeatherMorning"),
    WEATHER_EVENING(6,"WeatherEvening"),
    COIN_INFO(7,"CoinInfo"),
    BANKNOTES_INFO(8,"BanknotesInfo"),
    COUPONS_INFO(9,"CouponsInfo"),

    //食物
    Scan_Food_Morning(10,"FoodEnergy1"),
    Scan_Food_Noon(11,"FoodEnergy2"),
    Scan_Food_Night(12,"FoodEnergy3"),


    None(1000,"None"),
    ExitApp(1001,"ScanEntrance")

}
