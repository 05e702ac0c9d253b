/*
 * Tears down a banner adapter by destroying its strategy if one is set, then clearing both its
 * strategy and listener.
 */
package com.mitavio.sdk

import app.ads.BannerAdapterBase

class BannerDestroyRunner(
    private val targetObj: BannerAdapterBase
) : Runnable {

    override fun run() {
        val bidAdapterStrategy = targetObj.strategy
        if (bidAdapterStrategy != null) bidAdapterStrategy.destroy()
        targetObj.strategy = null
        targetObj.listener = null
    }
}
