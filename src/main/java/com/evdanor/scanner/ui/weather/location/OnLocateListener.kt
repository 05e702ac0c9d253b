/*
 * Callbacks a locator uses to report a located city, a failure with a code and message, or the
 * chosen GPS and network cities; only onChoose suspends.
 */
package com.evdanor.scanner.ui.weather.location

import com.evdanor.scanner.ui.weather.model.City

interface OnLocateListener {

    fun onSuccess(
        geoCoderCityName: String,
        dbCityName: String,
        dbStateName: String,
        lon: Double,
        lat: Double,
    )

    fun onError(code: Int, msg: String)

    /**
     * 上报结果
     * @param gpsCity gps定位的市
     * @param netCity 网络定位的市
     */
    suspend fun onChoose(gpsCity: City, netCity: City)
}
