/*
 * Builds and posts the evening weather push. Once the base checks pass, it takes today's weather
 * from local storage or else the network and puts it ahead of the fetched forecast list. On a
 * locked screen it also chooses whether the notification carries news or coupons. The notification
 * is built and shown on the main dispatcher, and after that the push time is saved.
 */
package com.evdanor.scanner.notify.impl

import android.app.Activity
import android.content.Intent
import com.evdanor.scanner.CTX
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.network.entity.resp.PloyEntity
import com.evdanor.scanner.network.news.entity.WeatherInfo
import com.evdanor.scanner.notify.item.WeatherEveningPush
import com.evdanor.scanner.notify.model.PushType
import com.evdanor.scanner.notify.model.Source
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.report.FirebaseHelper
import com.evdanor.scanner.ui.coupons.CouponsRepository
import com.evdanor.scanner.network.entity.resp.CouponsItem
import com.evdanor.scanner.ui.news.NewsRepository
import com.evdanor.scanner.ui.news.NewsShowSource
import com.evdanor.scanner.ui.weather.WeatherParticularsActivity
import com.evdanor.scanner.ui.weather.location.CityOrient
import com.evdanor.scanner.ui.weather.repository.WeatherRepository
import com.evdanor.scanner.utils.DeviceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 晚间天气推送
 */
class WeatherEveningImpl : BaseImpl() {
    override val pushType: PushType
        get() = PushType.WEATHER_EVENING

    /**
     * Returns the base result unchanged on success. A failure after the base checks returns false
     * with the same entity.
     */
    override suspend fun execute(source: Source, lastPushTime: Long): Pair<Boolean, PloyEntity?> {
        val executeResult = super.execute(source, lastPushTime)
        if (!executeResult.first)
            return executeResult
        // A null entity returns the base result as it is, so nothing is shown even when first is
        // true.
        val entity = executeResult.second ?: return executeResult

        val weatherRepository = WeatherRepository()
        val todayWeather = weatherRepository.getCurWeatherFromLocal() ?: weatherRepository.getCurWeatherFromNet()
        if (null == todayWeather) {
            EventReport.track("Push_Weather_Evening_Fail")
            return Pair(false, executeResult.second)
        }
        val weatherFuture3List = ArrayList<WeatherInfo>()
        val forecastFuture3List = ArrayList<WeatherInfo>()
        // The call fills both lists in place, and only weatherFuture3List is read afterwards.
        weatherRepository.getWeatherForcastFromNet(forecastFuture3List, weatherFuture3List)
        weatherFuture3List.add(0, todayWeather) //添加今天的天气数据
        // Today's entry sits at index 0, so a size below 2 means no forecast day came back. For
        // example, an empty forecast gives size 1 and aborts.
        if (weatherFuture3List.size < 2)
            return Pair(false, executeResult.second)

        var showNews = false
        var showCoupons = false
        //熄屏情况下 需要加入 新闻 或 优惠券
        if (DeviceUtils.isLock(CTX.appContext)) {
            val couponsList = ArrayList<CouponsItem>()
            // A value of 0 puts news first with coupons as the fallback, and any other value puts
            // coupons first with news as the fallback. At most one of showNews and showCoupons
            // ends up true.
            if (CacheControl.pushWeatherEveningShowContent == 0) {
                //展示 "新闻 > 优惠券" 的规则
                if (FirebaseHelper.isShowNews) {
                    // Only whether the returned list is non-empty is kept.
                    showNews = NewsRepository.getPushData(NewsShowSource.PushSleep, 3).isNotEmpty()
                    if (!showNews) {
                        CouponsRepository.getPushCouponsList(couponsList, false)
                        showCoupons = couponsList.isNotEmpty()
                    }
                } else {
                    //代表不展示新闻,展示优惠券新
                    CouponsRepository.getPushCouponsList(couponsList, false)
                    showCoupons = couponsList.isNotEmpty()
                }
            } else {
                //展示 "优惠券 > 新闻" 的规则
                CouponsRepository.getPushCouponsList(couponsList, false)
                showCoupons = couponsList.isNotEmpty()
                if (!showCoupons && FirebaseHelper.isShowNews) {
                    showNews = NewsRepository.getPushData(NewsShowSource.PushSleep, 3).isNotEmpty()
                }
            }
        }

        val cityName = CityOrient.getCurrentCityDisplayName()
        // The block's push value is discarded.
        withContext(Dispatchers.Main) {
            val push = WeatherEveningPush(
                CTX.appContext, todayWeather, weatherFuture3List,
                cityName, showNews, showCoupons
            )
            push.showNotification(pushType, true, channelId(entity), entity)
            EventReport.trackFirebase("Push_Weather_Evening_Success")
            push
        }
        // The id falls back to 0 only when it is missing, since entity is non-null at this point.
        savePushTime(executeResult.second?.id ?: 0, isMute = false)
        return executeResult
    }

    /**
     * A tap opens WeatherParticularsActivity and passes "Push".
     */
    override fun onClick(activity: Activity, intent: Intent) {
        WeatherParticularsActivity.start(activity, "Push")
    }
}
