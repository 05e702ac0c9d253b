/*
 * Creates a fresh AdView for the owner, sizes it as an anchored adaptive banner from the screen
 * width less a per-unit margin, and attaches the unit id, the ad listener and the paid-event
 * listener. It then loads a collapsible request built from the owner's banner type and price text,
 * and any throwable becomes an owner.onLoadFailed call.
 */
package com.mitavio.sdk

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import app.ads.AdListenerAdapter
import app.ads.AdMobHelper
import app.listeners.ListenerAdapter
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

// suspend lambda: builds the AdView with an anchored adaptive size, sets the unit, wires listeners
// and loads the ad; errors are reported as a load failure.
internal class BannerLoadLambda(
    private val adUnitId: String,
    private val owner: BannerAdAdapter,
    private val context: Context,
    private val contextRef: Ref.ObjectRef<Context>,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // Resets shown before the new view replaces the old one in owner.adView.
            owner.shown = false
            owner.adView = AdView(context)
            // Units with no entry in bannerMargins get a margin of 0.
            val margin = (AppContext.bannerMargins[adUnitId] as Int?) ?: 0
            val adView = owner.adView
            if (adView != null) {
                val ctx = contextRef.element
                val windowManager = ctx.getSystemService("window") as WindowManager
                val metrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(metrics)
                // Screen width in dp, minus the margin configured for this unit.
                val size = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    ctx,
                    (metrics.widthPixels / metrics.density).toInt() - margin,
                )
                // For example, widthPixels 1080 at density 2.75 gives 392 dp, and a margin of 16
                // leaves 376 dp for the size.
                adView.setAdSize(size)
            }
            owner.adView?.setAdUnitId(adUnitId)
            owner.adView?.setAdListener(AdListenerAdapter(1, owner, adUnitId))
            owner.adView?.setOnPaidEventListener(
                ListenerAdapter(owner, adUnitId, 8),
            )
            val extras = owner.priceText
            val adRequest = AdMobHelper.buildCollapsibleRequest(owner.bannerType, extras)
            owner.adView?.loadAd(adRequest)
        } catch (ignored: Throwable) {
            // Any throwable from view creation through loadAd is reported with this code and
            // message.
            owner.onLoadFailed(-10007, "ERROR_LOAD_EXCEPTION")
        }
    }
}
