/*
 * Wraps a caller's splash AdListener, forwarding each event to it and adding reporting and shared
 * state in AdControl. item.key is the ad type actually shown in the splash slot, while events are
 * reported under ADType.OPEN. Scene click and show events are skipped when that type is native.
 */
package com.evdanor.scanner.ad

import ad.callback.AdListener
import ad.callback.AdListenerAdapter
import com.evdanor.scanner.notify.RetentionPush
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.report.RevenueReport
import com.evdanor.scanner.utils.NetTime
import poly.ad.core.ADType
import poly.ad.model.Platform

class SplashAdCallback(
    private val adCallback: AdListener?,
    private val item: Map.Entry<ADType, Double>,
    private val placeId: String
) : AdListenerAdapter() {
    override fun onClick(platform: Platform) {
        super.onClick(platform)
        adCallback?.onClick(platform)
        // Native splash clicks skip the scene event but still record the click time.
        if (item.key != ADType.NATIVE) {
            EventReport.clickScene(
                ADType.OPEN,
                placeId,
                platform.name,
                item.key
            )
        }
        AdControl.clickTimeRecord(
            platform,
            placeId,
            ADType.OPEN,
            item.key,
        )
    }

    override fun onClose() {
        super.onClose()
        // Records when the splash ended and clears the showing type, since the ad is no longer on
        // screen.
        AdControl.lastSplashShowTime = NetTime.getTimeMillis()
        adCallback?.onClose()
        RetentionPush.clear()
        AdControl.currentShowADType = null
    }

    override fun onFail() {
        super.onFail()
        adCallback?.onFail()
    }

    override fun onShowFail(
        platform: Platform,
        adId: String?,
        errCode: Int?,
        errMsg: String?
    ) {
        super.onShowFail(platform, adId, errCode, errMsg)
        // The wrapped listener gets both onFail and onShowFail, so it learns of the failure
        // through either path.
        adCallback?.onFail()
        adCallback?.onShowFail(platform, adId, errCode, errMsg)
        EventReport.track(
            "Splash_ShowFaied",
            Pair("ADID", adId ?: ""), Pair("Platform", platform.name),
            Pair("Reason", "${errCode}_$errMsg")
        )
    }

    override fun onShowed(
        platform: Platform,
        adId: String?,
        revenue: Double,
        reportPingBack: Boolean,
        isReportAdImpression: Boolean
    ) {
        super.onShowed(platform, adId, revenue, reportPingBack, isReportAdImpression)
        adCallback?.onShowed(platform, adId, revenue, reportPingBack, isReportAdImpression)
        if (item.key != ADType.NATIVE) {
            EventReport.showScene(
                ADType.OPEN,
                placeId,
                platform.name,
                revenue,
                item.key
            )
        }
        // Revenue goes to RevenueReport twice: once as the bare value, and once with platform,
        // type and USD currency.
        RevenueReport.report(revenue)
        RevenueReport.reportAdShowed(
            platform,
            item.key,
            adId,
            "USD",
            revenue,
            reportPingBack,
            isReportAdImpression
        )
        AdControl.updateShowInfo(item.key)
        // Marks the splash as showing until onClose resets currentShowADType.
        RetentionPush.waitNotify(RetentionPush.Type.Ad)
        AdControl.currentShowADType = ADType.OPEN
    }
}
