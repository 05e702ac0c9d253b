/*
 * Listens to a native ad placed in a given view and passes each event on to the optional caller
 * listener, adding reporting and AdControl bookkeeping. A click records the place, the completion
 * state and the network time, then stores a refresh action that re-shows the native in the same
 * view, capped per activity. A show counts the place and reports the scene, plus revenue for
 * native or banner sources, then starts the next load. For the native-banner layout it also paints
 * a blurred copy of the icon behind the ad.
 */
package com.evdanor.scanner.ad

import ad.callback.AdListener
import ad.callback.AdListenerAdapter
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.evdanor.scanner.R
import com.evdanor.scanner.report.EventReport
import com.evdanor.scanner.report.RevenueReport
import com.evdanor.scanner.utils.BitmapUtils
import com.evdanor.scanner.utils.NetTime
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

/**
 * Holds every argument showNative needs, so the refresh action stored on click can rebuild the
 * same ad in the same view without going back to the caller.
 */
class AdControlNativeListener(
    private val callBack: AdListener?,
    private val placeId: String,
    private val fromType: ADType,
    private val nativeType: NativeType,
    private val view: ViewGroup,
    private val activity: Activity,
    private val isFilter: Boolean,
    private val onNotShow: () -> Unit
) : AdListenerAdapter() {
    override fun onClick(platform: Platform) {
        super.onClick(platform)
        EventReport.clickScene(fromType, placeId, platform.name, ADType.NATIVE)
        callBack?.onClick(platform)
        AdControl.apply {
            AdControl.lastClickNativePlace = placeId
            lastClickNativeComplete = isComplete(
                type = ADType.NATIVE,
                adId = "IAD_PUB_1004488",
            )
            AdControl.lastClickNativeTime = NetTime.getTimeMillis()
            // The refresh count is keyed by the activity's hashCode string and is bumped before
            // the check. The first run gives 1 and shows, the second gives 2 and shows, and the
            // third gives 3 and stops, so each activity gets at most two re-shows.
            refreshNativeAction = {
                activity.hashCode().toString().also { key ->
                    refreshCountMap[key] = refreshCountMap[key]?.plus(1) ?: 1
                    if ((refreshCountMap[key] ?: 0) < 3) {
                        showNative(
                            view,
                            nativeType,
                            placeId,
                            isFilter,
                            onNotShow,
                            fromType,
                            callBack
                        )
                    }
                }
            }
        }
        AdControl.clickTimeRecord(platform, placeId, fromType, ADType.NATIVE)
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
        AdControl.showNativeSceneCount[placeId] = AdControl.showNativeSceneCount[placeId]?.plus(1) ?: 1
        EventReport.showScene(fromType, placeId, platform.name, revenue, ADType.NATIVE)
        /**来源为原生或横幅时才上报收益*/
        if (fromType == ADType.NATIVE || fromType == ADType.BANNER) {
            RevenueReport.report(revenue)
            RevenueReport.reportAdShowed(
                platform,
                ADType.NATIVE,
                adId,
                "USD",
                revenue,
                reportPingBack,
                isReportAdImpression
            )
        }
        AdControl.load()
        try {
            when (nativeType) {
                NativeType.NativeBanner -> {
                    //用广告图标的模糊图作为背景
                    val drawableCompose =
                        BitmapUtils.convertViewToBitmap(view.findViewById<View>(R.id.ad_icon_media))
                    // The bitmap captured from the icon view is blurred with radius 16f. A missing
                    // view or a failed blur is caught and ignored, so the ad stays shown without
                    // the background.
                    view.findViewById<ImageView>(R.id.iv_bg)
                        .setImageBitmap(
                            BitmapUtils.applyGaussianBlur(
                                activity,
                                drawableCompose,
                                16f
                            )
                        )
                }

                else -> {}
            }
        } catch (e: Exception) {
        }
    }

    override fun onStartShow() {
        super.onStartShow()
        callBack?.onStartShow()
    }
}
