/*
 * Fetches the city from the location endpoint with a blocking call, returning null when the body,
 * its data or its city is missing.
 */
package com.evdanor.scanner.ui.weather.location

import com.evdanor.scanner.network.news.NewsApi
import com.evdanor.scanner.ui.weather.model.LocationCity

class LocationRepository {

    suspend fun locationByIp(): LocationCity? {
        val locationResp = NewsApi.getApi().getLocation().execute().body()
        return locationResp?.data?.city
    }
}
