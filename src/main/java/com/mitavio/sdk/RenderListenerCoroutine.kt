/*
 * Checks whether a BannerAdLoader's listener is an OMAdRenderShowListener and, if so, reads only
 * its runtime class.
 */
package com.mitavio.sdk

import app.ads.BannerAdLoader
import com.mitavio.sdk.api.listener.OMAdRenderShowListener

internal fun BannerAdLoader.maybeFallbackOnPaidEvent() {
    if (this.listener is OMAdRenderShowListener) {
        (this.listener as OMAdRenderShowListener).javaClass
    }
}
