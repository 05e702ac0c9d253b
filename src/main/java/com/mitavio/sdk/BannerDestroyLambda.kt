/*
 * Releases a banner ad held by whichever owner this was built with. Invoked with a scope, it
 * destroys the loader's bannerAd, printing any error, and clears the field even if destroy throws.
 * Invoked with no arguments, it removes every view from the adapter's adView parent, destroys the
 * view and clears it.
 */
package com.mitavio.sdk

import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope

class BannerDestroyLambda private constructor(
    private val holder: BannerAdLoader?,
    private val owner: BannerAdAdapter?
) : suspend (CoroutineScope) -> Unit {
    constructor(holder: BannerAdLoader) : this(holder, null)

    internal constructor(owner: BannerAdAdapter) : this(null, owner)

    override suspend fun invoke(scope: CoroutineScope) {
        val holder = holder ?: return
        try {
            holder.bannerAd?.destroy()
        } catch (t: Throwable) {
            t.printStackTrace()
        } finally {
            holder.bannerAd = null
        }
    }

    // suspend lambda: removes the AdView from its parent ViewGroup, destroys it and clears the reference.
    suspend operator fun invoke() {
        val owner = owner ?: return
        if (owner.adView?.parent is ViewGroup) {
            (owner.adView?.parent as ViewGroup).removeAllViews()
        }
        owner.adView?.destroy()
        owner.adView = null
    }
}
