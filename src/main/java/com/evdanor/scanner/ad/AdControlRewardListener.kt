/*
 * Wraps the caller's listener for a reward placement, forwarding each callback and adding
 * reporting. The map entry's key is the ad type actually used, which can be an interstitial
 * standing in for the reward ad. On show it reports the scene and revenue, records the place as
 * shown, clears its failed mark and starts a retention notification wait, which a close clears.
 */
package com.evdanor.scanner.ad

import ad.callback.AdListener
import ad.callback.AdListenerAdapter
import com.evdanor.scanner.ScanApp
import com.evdanor.scanner.notify.RetentionPush
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.report.RevenueReport
import poly.ad.core.ADType
import poly.ad.model.Platform

class AdControlRewardListener(
    private val callBack: AdListener?,
    private val placeId: String,
    private val item: Map.Entry<ADType, Double>
) : AdListenerAdapter() {
    override fun onClick(platform: Platform) {
        super.onClick(platform)
        ScanApp.setFilterToForegroundSplash(true)
        callBack?.onClick(platform)
        EventReport.clickScene(
            ADType.REWARD, placeId, platform.name, item.key
        )
    }

    override fun onClose() {
        super.onClose()
        callBack?.onClose()
        RetentionPush.clear()
    }

    override fun onFail() {
        super.onFail()
        callBack?.onFail()
    }

    override fun onReward() {
        super.onReward()
        callBack?.onReward()
    }

    /**
     * Callers receive onFail and then onShowFail for the same failure, so code that reacts to
     * onFail alone still learns of it.
     */
    override fun onShowFail(platform: Platform, adId: String?, errCode: Int?, errMsg: String?) {
        super.onShowFail(platform, adId, errCode, errMsg)
        callBack?.onFail()
        callBack?.onShowFail(platform, adId, errCode, errMsg)
    }

    override fun onShowed(
        platform: Platform,
        adId: String?,
        revenue: Double,
        reportPingBack: Boolean,
        isReportAdImpression: Boolean
    ) {
        super.onShowed(platform, adId, revenue, reportPingBack, isReportAdImpression)
        callBack?.onShowed(platform, adId, revenue, reportPingBack, isReportAdImpression)

        EventReport.showScene(
            ADType.REWARD,
            placeId, platform.name, revenue, item.key
        ).also { RevenueReport.report(revenue) }

        RevenueReport.reportAdShowed(
            platform,
            item.key,
            adId,
            "USD",
            revenue,
            reportPingBack,
            isReportAdImpression
        )

        // Marks the place as shown and bumps its count, starting at 1 when absent. It also drops
        // the place from the failed set, so later checks treat it as served.
        AdControl.showSceneRecord.add(placeId)
        AdControl.showSceneCount[placeId] = AdControl.showSceneCount[placeId]?.plus(1) ?: 1
        AdControl.showFailScene.remove(placeId)
        // When the entry's type is INTER, the caller's onReward is fired here on show rather than
        // being left to the onReward callback.
        if (item.key == ADType.INTER){
            callBack?.onReward()
        }
        ScanApp.setFilterToForegroundSplash(true)
        RetentionPush.waitNotify(type = RetentionPush.Type.Ad)
    }
}
