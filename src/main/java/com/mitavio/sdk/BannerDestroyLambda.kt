package com.mitavio.sdk

import kotlinx.coroutines.CoroutineScope

class BannerDestroyLambda(private val holder: BannerAdLoader) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The reference is cleared in finally, so a failing destroy is still not attempted
            // twice.
            holder.bannerAd?.destroy()
        } catch (t: Throwable) {
            t.printStackTrace()
        } finally {
            holder.bannerAd = null
        }
    }
}
