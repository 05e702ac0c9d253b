/*
 * Runs at most one city location lookup at a time, then fetches weather and tells the UI to
 * refresh through a flow bus event. startLocate checks the shared locationState, marks it as
 * locating and passes CityOrient a listener. Every listener callback records the outcome and calls
 * getWeatherFromServer, which loads forecast data on the IO dispatcher and posts
 * LocationRefreshTypeEvent(0). Both coroutines run in the caller's lifecycle scope.
 */
package com.evdanor.scanner.ui.weather.location

import androidx.lifecycle.LifecycleCoroutineScope
import com.common.android.flowbus.EventBusCore
import com.common.android.flowbus.FlowBusStoreOwner
import com.evdanor.scanner.CTX
import com.evdanor.scanner.event.LocationRefreshTypeEvent
import com.evdanor.scanner.ui.weather.model.City
import com.evdanor.scanner.ui.weather.repository.WeatherRepository
import com.evdanor.scanner.network.news.entity.WeatherInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object CityLocation {
    private val repository by lazy { WeatherRepository() }

    const val LOCATION_STATE_NONE = 0 //初始化状态
    const val LOCATION_STATE_LOCATIONING = 1 //定位中
    const val LOCATION_STATE_SUC = 2 //定位成功
    const val LOCATION_STATE_ERROR = 3 //定位失败

    /**
     * Shared by all callers of this object and changed only by startLocate and its listener; an
     * error state lets the next startLocate try again.
     */
    var locationState = LOCATION_STATE_NONE

    /**
     * Launches its own IO coroutine, so the caller returns at once; the refresh event is posted
     * only after the repository call returns.
     */
    fun getWeatherFromServer(lifecycleScope: LifecycleCoroutineScope) {
        lifecycleScope.launch(Dispatchers.IO) {
            val forecastList = ArrayList<WeatherInfo>()
            val historyWeatherList = ArrayList<WeatherInfo>()
            repository.getWeatherForcastFromNet(
                forecastList,
                historyWeatherList
            )
            val event = LocationRefreshTypeEvent(0)
            (FlowBusStoreOwner.getEventBusCore() as EventBusCore)
                .postEvent(event, LocationRefreshTypeEvent::class.java.name)//刷新界面
        }
    }

    fun startLocate(lifecycleScope: LifecycleCoroutineScope) {
        // A lookup already in flight turns away a second call, and a past success skips locating
        // and only re-posts the refresh event.
        if (locationState == LOCATION_STATE_LOCATIONING) {
            return
        } else if (locationState == LOCATION_STATE_SUC) {
            val event = LocationRefreshTypeEvent(0)
            (FlowBusStoreOwner.getEventBusCore() as EventBusCore)
                .postEvent(event, LocationRefreshTypeEvent::class.java.name)
            return
        }

        // Set before the coroutine launches, so a call arriving while it starts is already turned
        // away.
        locationState = LOCATION_STATE_LOCATIONING
        lifecycleScope.launch(Dispatchers.IO) {

            CityOrient.locate(
                CTX.getAppContext().applicationContext,
                listener = object : OnLocateListener {
                    override suspend fun onChoose(gpsCity: City, netCity: City) {
                        locationState = LOCATION_STATE_SUC
                        CityOrient.saveUserChoose(gpsCity, false)
                        getWeatherFromServer(lifecycleScope)
                    }

                    // Weather is still fetched on failure, so the UI gets its refresh event in
                    // every outcome.
                    override fun onError(code: Int, msg: String) {
                        locationState = LOCATION_STATE_ERROR
                        getWeatherFromServer(lifecycleScope)
                    }

                    override fun onSuccess(
                        geoCoderCityName: String,
                        dbCityName: String,
                        dbStateName: String,
                        lon: Double,
                        lat: Double,
                    ) {
                        locationState = LOCATION_STATE_SUC
                        getWeatherFromServer(lifecycleScope)
                    }
                }
            )

        }
    }

}
