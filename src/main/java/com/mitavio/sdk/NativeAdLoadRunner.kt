/*
 * Builds and starts a Google Mobile Ads native ad request for one placement, routing loaded ads
 * and ad events to the listener through callback wrappers. Videos start muted. Any exception
 * thrown while building or starting the request reaches the listener as a load failure instead of
 * propagating to the caller.
 */
package com.mitavio.sdk

import android.content.Context

import app.ads.AdMobHelper
import app.ads.NativeAdCallback
import app.ads.NativeAdListenerAdapter

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAdOptions

class NativeAdLoadRunner(
    private val placementId: String,
    private val listener: NativeAdAdapter,
    private val context: Context
) {

    fun run() {
        try {
            val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
            val nativeOptsBuilder = NativeAdOptions.Builder().setVideoOptions(videoOptions)

            val clickRectL = 1

            val nativeOptions = nativeOptsBuilder.setAdChoicesPlacement(clickRectL).build()
            val adLoaderBuilder = AdLoader.Builder(context, placementId)

            adLoaderBuilder.forNativeAd(
                NativeAdCallback(listener, placementId)
            ).withAdListener(
                NativeAdListenerAdapter(0, listener, placementId)
            ).withNativeAdOptions(nativeOptions)

            // The request is built from the listener's price string, and the loader is built only
            // after all options and listeners are set on the builder.
            val admobRequest = AdMobHelper.buildRequest(listener.priceString)
            val admobLoader = adLoaderBuilder.build()
            admobLoader.loadAd(admobRequest)
        } catch (t: Throwable) {
            listener.onLoadFailed(-10007, "ERROR_LOAD_EXCEPTION")
        }
    }
}
