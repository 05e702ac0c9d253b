/*
 * Shows the better-paying full-screen ad for a place, choosing between an interstitial and a
 * native unit by ecpm. It can first poll for the interstitial to become ready, reloading it now
 * and then, and then reads both ecpm values and takes the larger. It then either runs the failure
 * path or builds one listener and hands it to the native or the interstitial display block on the
 * main dispatcher. The listener and the activity's resume hook share a flag, so the caller's
 * onClose fires at most once per show.
 */
package com.evdanor.scanner.ad

import ad.callback.AdListener
import ad.callback.AdListenerAdapter
import adnetwork.PlaceholderAdNetwork as AdManager
import android.app.Activity
import com.lxj.xpopup.core.BasePopupView
import com.evdanor.scanner.base.BaseActivity
import com.evdanor.scanner.notify.RetentionPush
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.report.FirebaseHelper
import com.evdanor.scanner.report.RevenueReport
import com.evdanor.scanner.utils.NetTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import poly.ad.core.ADType
import poly.ad.model.Platform

/**
 * 展示插屏：等待插屏就绪后，在插屏和原生中选 ecpm 最高的一个展示
 */
internal suspend fun CoroutineScope.showInter(
    isNeedWait: Boolean,
    subtractDuration: Long,
    placeId: String,
    adCallback: AdListener?,
    loading: BasePopupView,
    activity: Activity
) {
    /**插屏还没准备好时先等待，每等 5 次重新加载一次插屏*/
    if (!AdControl.isReady(ADType.INTER) && isNeedWait) {
        (3000 - subtractDuration).div(100).also { dd ->
            var index = 0
            // The budget is (3000 - subtractDuration)/100 ticks of 100 ms. With subtractDuration
            // 1000 that is 20, so the loop runs at most 21 ticks (about 2.1 s) and reloads at
            // index 0, 5, 10, 15 and 20. Readiness is read before each delay, so one more tick
            // passes after the ad turns ready, and a budget of 0 or less still runs one tick.
            do {
                val isReady = AdControl.isReady(ADType.INTER)
                delay(100)
                if (!isReady && index % 5 == 0) {
                    AdControl.load(ADType.INTER)
                }
                index++
            } while (!isReady && index <= dd)
        }
    }

    val interAdId = "IAD_PUB_1004481"
    val interEcpm = AdManager.getEcpm(
        adType = ADType.INTER,
        adUnitId = interAdId
    )
    // The native unit id depends on FirebaseHelper.isUseSpecialIad for this place, and the same
    // choice is made again when picking actualAdId below.
    val nativeEcpm = AdManager.getEcpm(
        adType = ADType.NATIVE,
        adUnitId = if (FirebaseHelper.isUseSpecialIad(placeId)) "IAD_PUB_1004488" else "IAD_PUB_1004483"
    )
    val rankInfo = mapOf(
        ADType.INTER to interEcpm,
        ADType.NATIVE to nativeEcpm,
    )


    if (rankInfo.isNotEmpty()) rankInfo.toString()
    // maxBy keeps the first of equal values and mapOf keeps insertion order, so a tie goes to
    // INTER. With 2.5 for INTER and 3.1 for NATIVE, the native unit wins.
    rankInfo.entries.maxBy { it.value }.run {
        // A top value of -1.0 means neither type had more than the not-ready value. In that case
        // the caller gets onFail, the place is marked failed, and the loading block runs on the
        // main thread.
        if (value == -1.00) {
            //都没有准备好
            AdManager.setShouldShow(ADType.INTER, placeId)
            adCallback?.onFail()
            AdControl.setShowFailScene(placeId)
            withContext(Dispatchers.Main) {
                showInterLoadingBlock(loading)()
            }
        } else {
            var actualAdId = interAdId
            when (key) {
                ADType.INTER -> {
                }

                ADType.NATIVE -> actualAdId = if (FirebaseHelper.isUseSpecialIad(placeId)) {
                    "IAD_PUB_1004488"
                } else {
                    "IAD_PUB_1004483"
                }

                else -> {}
            }
            /**防止重复调用*/
            var isCalledClose = false

            val callBack = object : AdListenerAdapter() {
                override fun onClick(platform: Platform) {
                    super.onClick(platform)
                    adCallback?.onClick(platform)
                    if (this@run.key != ADType.NATIVE) {
                        EventReport.clickScene(
                            ADType.INTER,
                            placeId,
                            platform.name,
                            this@run.key
                        )
                    }

                    AdControl.clickTimeRecord(platform, placeId, ADType.INTER, ADType.INTER)
                }

                override fun onClose() {
                    super.onClose()
                    RetentionPush.clear()
                    // The flag is set only after onClose returns without throwing, so a failed
                    // close leaves the resume hook free to call it again.
                    if (!isCalledClose) {
                        try {
                            AdControl.lastIntersShowTime = NetTime.getTimeMillis()
                            adCallback?.onClose()
                            isCalledClose = true
                        } catch (e: Exception) {
                        }
                    }
                    AdControl.currentShowADType = null
                }

                override fun onFail() {
                    super.onFail()
                    AdControl.setShowFailScene(placeId)
                    adCallback?.onFail()
                }

                override fun onShowFail(
                    platform: Platform,
                    adId: String?,
                    errCode: Int?,
                    errMsg: String?
                ) {
                    super.onShowFail(platform, adId, errCode, errMsg)
                    adCallback?.onFail()
                    adCallback?.onShowFail(platform, adId, errCode, errMsg)
                }

                override fun onShowed(
                    platform: Platform,
                    adId: String?,
                    revenue: Double,
                    reportPingBack: Boolean,
                    isReportAdImpression: Boolean
                ) {
                    super.onShowed(platform, adId, revenue, reportPingBack, isReportAdImpression)
                    adCallback?.onShowed(
                        platform,
                        adId,
                        revenue,
                        reportPingBack,
                        isReportAdImpression
                    )
                    if (this@run.key != ADType.NATIVE) {
                        EventReport.showScene(
                            ADType.INTER,
                            placeId,
                            platform.name,
                            revenue,
                            this@run.key
                        )
                    }
                    RevenueReport.report(revenue)
                    RevenueReport.reportAdShowed(
                        platform,
                        this@run.key,
                        adId,
                        "USD",
                        revenue,
                        reportPingBack,
                        isReportAdImpression
                    )
                    AdControl.showSceneRecord.add(placeId)
                    AdControl.showSceneCount[placeId] =
                        AdControl.showSceneCount[placeId]?.plus(1) ?: 1
                    AdControl.showFailScene.remove(placeId)
                    // Besides this place, each place listed under it in needSupplementScene is
                    // also cleared from the failed set.
                    AdControl.needSupplementScene[placeId]?.forEach {
                        AdControl.showFailScene.remove(it)
                    }
                    AdControl.load()
                    AdControl.updateShowInfo(ADType.INTER)
                    RetentionPush.waitNotify(type = RetentionPush.Type.Ad)

                    // If the activity resumes before the ad reports closing, this hook records the
                    // show time and closes once, using the same flag as onClose.
                    if (activity is BaseActivity) {
                        activity.apply {
                            /**onResume 时若还没回调关闭，则补调一次*/
                            callResume = {
                                if (!isCalledClose) {
                                    AdControl.lastIntersShowTime = NetTime.getTimeMillis()
                                    adCallback?.onClose()
                                    RetentionPush.clear()
                                    isCalledClose = true
                                }
                            }
                        }
                    }
                    // currentShowADType stays INTER from this show until the matching onClose
                    // resets it to null.
                    AdControl.currentShowADType = ADType.INTER
                }
            }
            "从 ${this.key} ${this.key.name} 最终展示广告 $value $actualAdId".toString()

            // A fixed 1 s pause comes before display, and each display block is built and invoked
            // at once on the main dispatcher.
            delay(1000)
            when (key) {
                ADType.NATIVE -> {
                    withContext(Dispatchers.Main) {
                        showInterNativeBlock(loading, activity, placeId, callBack)()
                    }
                }

                else -> {
                    withContext(Dispatchers.Main) {
                        showInterShowBlock(loading, activity, actualAdId, this@run, placeId, callBack)()
                    }
                }
            }
        }
    }
}
