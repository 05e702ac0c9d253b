/*
 * Banner ad listener that forwards click, show and start-show events to an optional outer
 * AdListener and reports clicks, scenes and revenue. After a banner shown from a banner slot, it
 * registers a refresh check with AdRefresh. That check shows a banner into the same view with the
 * same callback and origin.
 */
package com.evdanor.scanner.ad

import ad.callback.AdListener
import ad.callback.AdListenerAdapter
import android.view.ViewGroup
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.report.RevenueReport
import poly.ad.core.ADType
import poly.ad.model.Platform

/**
 * banner 加载回调-控制刷新。
 */
class AdControlBannerListener(
    private val callBack: AdListener?,
    private val fromType: ADType,
    private val placeId: String,
    private val view: ViewGroup
) : AdListenerAdapter() {

    override fun onClick(platform: Platform) {
        super.onClick(platform)
        // The click time is recorded first, keyed by platform, placeId and the origin type
        // fromType, before the click is reported or forwarded.
        AdControl.clickTimeRecord(platform,this.placeId, fromType,ADType.BANNER);
        EventReport.clickScene(fromType,this.placeId,platform.name,ADType.BANNER)
        callBack?.onClick(platform);
    }

    override fun onRefresh(
        platform: Platform,
        adId: String?,
        revenue: Double,
        reportPingBack: Boolean,
        isReportAdImpression: Boolean
    ) {
        // A refresh only reports revenue and the impression; the outer callBack is not told about
        // it.
        super.onRefresh(platform, adId, revenue, reportPingBack, isReportAdImpression)
        RevenueReport.report(revenue);
        RevenueReport.reportAdShowed(
            platform,
            ADType.BANNER,
            adId,
            "USD",
            revenue,
            reportPingBack,
            isReportAdImpression
        );
    }

    override fun onShowed(
        platform: Platform,
        adId: String?,
        revenue: Double,
        reportPingBack: Boolean,
        isReportAdImpression: Boolean
    ) {
        super.onShowed(platform, adId, revenue, reportPingBack, isReportAdImpression)
        callBack?.onShowed(platform, adId, revenue, reportPingBack, isReportAdImpression);
        EventReport.showScene(fromType, this.placeId, platform.name, revenue, ADType.BANNER)
        RevenueReport.reportAdShowed(
            platform,
            ADType.BANNER,
            adId,
            "USD",
            revenue,
            reportPingBack,
            isReportAdImpression
        )
        RevenueReport.report(revenue);
        // Only banners that came from a banner slot get a refresh check; banners shown for any
        // other fromType register none here.
        if (fromType == ADType.BANNER) {
            AdRefresh.checkAdd(this.placeId, platform, ADType.BANNER, check@{
                // The check returns true only when a banner is ready and showBanner returns
                // without throwing; a banner that is not ready, or any Exception, gives false.
                return@check try {
                    if (AdControl.isReady(ADType.BANNER)) {
                        AdControl.showBanner(
                            view,
                            this.placeId,
                            fromType,
                            callBack
                        );
                        true;
                    } else false;
                } catch (e: java.lang.Exception) {
                    false;
                }
            })
        }
    }

    override fun onStartShow() {
        super.onStartShow()
        callBack?.onStartShow();
    }


}
