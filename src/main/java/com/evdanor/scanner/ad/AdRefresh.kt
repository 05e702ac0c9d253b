/*
 * Keeps banner placements waiting for a refresh and polls them while the app is in the foreground.
 * A placement is registered under the current activity class, and a CountDownTimer calls
 * checkRefresh about every two seconds. checkRefresh picks a per-platform interval from remote
 * config and runs onRefresh once the placement is due. A placement leaves the list when onRefresh
 * returns true or its activity is destroyed. The timer stops when the list empties or the app goes
 * to the background.
 */
package com.evdanor.scanner.ad

import kotlinx.coroutines.MainScope
import adnetwork.PlaceholderAdNetwork as AdManager
import android.os.CountDownTimer
import com.evdanor.scanner.lifecycle.CtxActivityManger
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.report.FirebaseHelper
import com.evdanor.scanner.utils.NetTime
import java.util.Vector
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import poly.ad.core.ADType
import poly.ad.model.Platform

object AdRefresh {
    private const val TAG = "AdRefresh_flavorsOut"

    /**
     * className ties the placement to the activity class that was current when it was added, so
     * only that screen refreshes it.
     */
    class Place(
        val className: String,
        val placeId: String,
        var platform: Platform,
        val showType: ADType,
        var lastRefreshTime: Long,
        val onRefresh: () -> Boolean,
    ) {
        /**
         * Starts at 0, so the first failed refresh is reported at once.
         */
        var noCacheReportTime = 0L
    }

    internal val waitList = Vector<Place>()
    fun addWaitRefresh(
        placeId: String,
        platform: Platform,
        showType: ADType,
        onRefresh: () -> Boolean,
    ) {
        // With no current activity there is nothing to tie the placement to, so the call is
        // dropped.
        val activity = CtxActivityManger.currentActivity() ?: return
        val name = activity.javaClass.name
        waitList.add(Place(name, placeId, platform, showType, NetTime.getTimeMillis(), onRefresh))
        checkTimer()
    }

    internal fun checkRefresh() {
        val currentActivity = CtxActivityManger.currentActivity()
        // Polling stops here, and onForeground is what restarts it.
        if (!CtxActivityManger.isForeground() || currentActivity == null) {
            timer?.cancel()
            timer = null
            return
        }
        // Config durations are in seconds; for example, 30 becomes 30000 ms.
        val bannerRefreshInterval = FirebaseHelper.bannerRefreshDuration * 1000L
        val bannerMetaRefreshInterval = FirebaseHelper.bannerMetaRefreshDuration * 1000L
        val bannerOtherRefreshInterval = FirebaseHelper.bannerOtherRefreshDuration * 1000L
        val timeMillis = NetTime.getTimeMillis()
        // 使用副本，onRefresh里会remove自身导致异常
        val list = ArrayList<Place>(waitList)
        val classname = currentActivity.javaClass.name
        for (place in list) {
            if (classname != place.className) continue
            var fbCacheEnoughPlatform: Platform? = null
            // The eCPM comparison runs only once the other-platform interval has passed; before
            // that, fbCacheEnoughPlatform stays null and Facebook uses the plain banner interval.
            if (timeMillis - place.lastRefreshTime >= bannerOtherRefreshInterval) {
                val instances = AdManager.adInstances
                val fbBanner =
                    AdManager.getEcpm(ADType.BANNER, null)
                val fbNa =
                    AdManager.getEcpm(ADType.NATIVE, "IAD_PUB_1004483")
                if (fbNa > fbBanner) {
                    //如果FB NA Process高于 FB banner,那么展示fb na
                    fbCacheEnoughPlatform =
                        instances[ADType.NATIVE]?.getPlatform("IAD_PUB_1004483")
                } else {
                    //否则展示FB Banner
                    fbCacheEnoughPlatform = instances[ADType.BANNER]?.getPlatform(null)
                }
            }
            // Facebook gets the Meta interval only when the higher-eCPM source also reports
            // Facebook, and every non-Facebook, non-Admob platform uses the other interval. For
            // example, an Admob place added at t=0 with banner duration 30 is due at the first
            // check where t >= 30000.
            val interval =
                if (place.platform == Platform.Facebook || place.platform == Platform.Admob) {
                    if (place.platform == Platform.Facebook && fbCacheEnoughPlatform == Platform.Facebook) {
                        bannerMetaRefreshInterval
                    } else {
                        bannerRefreshInterval
                    }
                } else {
                    bannerOtherRefreshInterval
                }
            if (timeMillis - place.lastRefreshTime >= interval) {
                // onRefresh runs later on the main thread while the loop continues over the copy.
                MainScope().launch {
                    val show = place.onRefresh()
                    if (show) {
                        waitList.remove(place)
                    } else {
                        // A failed refresh is reported and flagged at most once per banner
                        // interval per placement.
                        if (timeMillis - place.noCacheReportTime >= bannerRefreshInterval) {
                            EventReport.entryScene(ADType.BANNER, place.placeId)

                            AdManager.setShouldShow(ADType.BANNER, place.placeId)
                            place.noCacheReportTime = timeMillis
                        }
                    }
                }
            }
        }

    }

    private var timer: ADTimeCount? = null

    /**
     * 检查是否启动timer
     */
    internal fun checkTimer() {
        if (waitList.isEmpty()) {
            timer?.cancel()
            timer = null
        } else if (timer == null) {
            // A 10 s countdown ticking every 2 s; onFinish restarts it, so it works as a repeating
            // poll.
            ADTimeCount(10000L, 2000L).also { timer = it }.start()
        }
    }

    fun actDestroy(className: String) {
        // Removes every entry with that class name.
        var find = waitList.find { it.className == className }
        while (find != null) {
            waitList.remove(find)
            find = waitList.find { it.className == className }
        }
        // If the removal emptied the list, this stops the timer.
        checkTimer()
    }

    fun checkAdd(
        placeId: String,
        platform: Platform,
        showType: ADType,
        onRefresh: () -> Boolean,
    ) {
        // Deduplicates by placeId and registering activity class, whatever the platform or type.
        val name = CtxActivityManger.currentActivity()?.javaClass?.name
        // With no current activity, name is null and nothing matches, but addWaitRefresh then
        // returns early.
        if (waitList.find { (it.placeId == placeId && it.className == name) } == null)
            addWaitRefresh(placeId, platform, showType, onRefresh)
    }

    fun onBackground() {
        timer?.cancel()
        timer = null
    }

    fun onForeground() {
        MainScope().launch {
            // Waits 600 ms, then checks and restarts the timer that onBackground cancelled.
            delay(600)
            checkRefresh()
            checkTimer()
        }
    }

    /**
     * Unlike onForeground, this checks once and does not start the timer.
     */
    fun onResume() {
        MainScope().launch {
            delay(600)
            checkRefresh()
        }
    }


    class ADTimeCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(
        millisInFuture,
        countDownInterval
    ) {
        override fun onTick(millisUntilFinished: Long) {
            checkRefresh()
        }

        override fun onFinish() {
            // Clearing timer first lets checkTimer create a fresh countdown while places remain.
            timer?.cancel()
            timer = null
            checkTimer()
        }

    }
}
