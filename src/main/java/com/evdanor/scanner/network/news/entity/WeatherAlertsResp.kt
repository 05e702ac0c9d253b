/*
 * Pairs a list of Alerts with location_version and location_id, fields also found in
 * WeatherAlertsReq.
 */
package com.evdanor.scanner.network.news.entity

data class  WeatherAlertsResp(
    val location_version:Int,
    val location_id:Int,
    var alerts:List<Alerts>
)
