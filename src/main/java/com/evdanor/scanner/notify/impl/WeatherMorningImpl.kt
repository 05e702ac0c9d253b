/*
 * Sends the morning weather notification once the base push checks pass. execute gets the current
 * weather, draws the hourly forecast chart off-screen into a bitmap and decides whether to attach
 * news or a coupon. It then shows one of two notification layouts, chosen by whether NewsPushData
 * has push info, and records the push time. Views are built on Main, the bitmap is made on IO, and
 * onClick opens the weather details screen.
 */
package com.evdanor.scanner.notify.impl

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View

import com.evdanor.scanner.CTX
import com.evdanor.scanner.R
import com.evdanor.scanner.cache.CacheControl
import com.evdanor.scanner.network.entity.resp.PloyEntity
import com.evdanor.scanner.network.news.entity.WeatherInfo
import com.evdanor.scanner.notify.item.WeatherMorningNoNewsPush
import com.evdanor.scanner.notify.item.WeatherMorningPush
import com.evdanor.scanner.notify.model.PushType
import com.evdanor.scanner.notify.model.Source
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.report.FirebaseHelper
import com.evdanor.scanner.ui.coupons.CouponsRepository
import com.evdanor.scanner.network.entity.resp.CouponsItem
import com.evdanor.scanner.ui.news.NewsPushData
import com.evdanor.scanner.ui.news.NewsRepository
import com.evdanor.scanner.ui.news.NewsShowSource
import com.evdanor.scanner.ui.weather.WeatherParticularsActivity
import com.evdanor.scanner.ui.weather.location.CityOrient
import com.evdanor.scanner.ui.weather.repository.WeatherRepository
import com.evdanor.scanner.ui.weather.widget.WeatherLineChartView
import com.evdanor.scanner.utils.BitmapUtils
import com.evdanor.scanner.utils.DeviceUtils
import com.evdanor.scanner.utils.DisplayUtil
import com.evdanor.scanner.utils.dp2px

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class WeatherMorningImpl : BaseImpl() {
    override suspend fun execute(
        source: Source,
        lastPushTime: Long
    ): Pair<Boolean, PloyEntity?> {
        // The base class decides whether this push may run. If it refuses, or allows it without a
        // ploy, its result is returned unchanged and nothing else happens.
        val originResult = super.execute(source, lastPushTime)
        if (!originResult.first) return originResult
        val ploy = originResult.second ?: return originResult
        val repository = WeatherRepository()
        // The network value is used first and the stored local value is the fallback. If both are
        // null, a failure event is tracked and false is returned with the ploy.
        val weather = repository.getCurWeatherFromNet()
            ?: (repository.getCurWeatherFromLocal())
        if (weather == null) {
            EventReport.track("Push_Weather_Morning_Fail")
            return false to ploy
        }
        val hourWeatherList = ArrayList<WeatherInfo>()
        val dayWeatherList = ArrayList<WeatherInfo>()
        // The repository fills both lists in place. Only the hourly list feeds the chart below.
        repository.getWeatherForcastFromNet(hourWeatherList, dayWeatherList)
        // Whether this is null chooses the chart height and the notification class further down.
        val pushInfo = NewsPushData.getPushInfo()
        // Inflating and laying out the chart runs on the main thread. The view is never attached
        // to a window, so it is measured and laid out by hand before it can be drawn.
        val chart = withContext(Dispatchers.Main) {
            val rootView = LayoutInflater
                .from(CTX.getAppContext())
                .inflate(R.layout.layout_push_weather_hour, null, false)
            val lineChart = rootView.findViewById<WeatherLineChartView>(R.id.weather_line_chart)
            lineChart.measure(
                View.MeasureSpec.makeMeasureSpec(
                    lineChart.width,
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(lineChart.height, View.MeasureSpec.EXACTLY)
            )
            // The chart spans the full screen width. It is 160dp high when there is no push info
            // and 125dp high when there is.
            lineChart.layout(0, 0, com.blankj.utilcode.util.ScreenUtils.getScreenWidth(), if (pushInfo == null) lineChart.dp2px(160) else DisplayUtil.dp2px(125f))
            lineChart.initData(hourWeatherList, false)
            return@withContext lineChart
        }
        delay(300)
        val chartBitmap = withContext(Dispatchers.IO) {
            // A null chart or a failed conversion leaves bitmap null, and null is passed on to the
            // notification.
            var bitmap = chart?.let { BitmapUtils.convertViewToBitmap(it) }
            // API 31 scales to 200dp wide, and every other level to 300dp, keeping the chart's proportions.
            if (Build.VERSION.SDK_INT == 31) {
                bitmap = bitmap?.let { BitmapUtils.scaleBitmap(it, DisplayUtil.dp2px(200f), DisplayUtil.dp2px(200f) * it.height / it.width) }
            } else {
                // For example, at 3 px per dp a 1080×400 chart becomes 900 px wide and about 333
                // px high.
                bitmap = bitmap?.let { BitmapUtils.scaleBitmap(it, DisplayUtil.dp2px(300f), DisplayUtil.dp2px(300f) * it.height / it.width) }
            }
            return@withContext bitmap
        }

        // Both flags stay false when the device is unlocked. In each locked branch at most one
        // flag ends up true.
        var needNews = false
        var needCoupon = false
        // 仅在锁屏时判断是否附带新闻或优惠券
        if (DeviceUtils.isLock(CTX.getAppContext())) {
            // A non-zero setting tries coupons first and checks news only when there are no
            // coupons and news is enabled. Zero tries news first, if enabled, and falls back to
            // coupons.
            if (CacheControl.pushWeatherMorningShowContent != 0) {
                val pushList = mutableListOf<CouponsItem>()
                CouponsRepository.getPushCouponsList(pushList, false)
                needCoupon = !pushList.isEmpty()

                if (pushList.isEmpty() && FirebaseHelper.isShowNews) {
                    val pushNews = NewsRepository.getPushData(NewsShowSource.PushWakeUp, 3)
                    needNews = !pushNews.isEmpty()
                }
            } else {
                if (FirebaseHelper.isShowNews) {
                    val pushNews = NewsRepository.getPushData(NewsShowSource.PushWakeUp, 3)
                    needNews = !pushNews.isEmpty()

                    // 没有新闻 再去拿优惠券push
                    if (!needNews) {
                        val pushList = mutableListOf<CouponsItem>()
                        CouponsRepository.getPushCouponsList(pushList, false)
                        needCoupon = !pushList.isEmpty()
                    }
                } else {
                    val pushList = mutableListOf<CouponsItem>()
                    CouponsRepository.getPushCouponsList(pushList, false)
                    needCoupon = !pushList.isEmpty()
                }
            }
        }
        // This variant has no push info, so it gets the taller chart and the layout without news
        // push data.
        if (pushInfo == null) {
            withContext(Dispatchers.Main) {
                //执行推送
                val push = WeatherMorningNoNewsPush(CTX.getAppContext(), weather, chartBitmap, needNews, needCoupon)
                push.showNotification(
                    pushType,
                    true,
                    channelId(ploy),
                    ploy
                )
                EventReport.trackFirebase("Push_Weather_Morning_Success")
                push
            }
            // ploy is non-null at this point, so the push time is stored under its id.
            savePushTime(originResult.second?.id ?: 0, false)
            return originResult
        }
        // The city name is needed only by the layout that carries push info.
        val cityOrient = CityOrient.getCurrentCityDisplayName()
        withContext(Dispatchers.Main) {
            //执行推送
            val push = WeatherMorningPush(CTX.getAppContext(), weather, chartBitmap, cityOrient, pushInfo, needNews, needCoupon)
            push.showNotification(
                pushType,
                true,
                channelId(ploy),
                ploy
            )
            EventReport.trackFirebase("Push_Weather_Morning_Success")
            push
        }
        savePushTime(originResult.second?.id ?: 0, false)
        return originResult
    } //天气预报

    /**
     * Passed to showNotification in both branches as this push's type.
     */
    override val pushType: PushType
        get() = PushType.WEATHER_MORNING

    override fun onClick(activity: Activity, intent: Intent) {
        // A tap on the notification opens the weather details screen with "Push" as its source
        // tag.
        WeatherParticularsActivity.start(activity, "Push")
    }
}
