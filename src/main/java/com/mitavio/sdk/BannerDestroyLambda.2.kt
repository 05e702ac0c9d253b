package com.mitavio.sdk

import android.view.ViewGroup

// suspend lambda: removes the AdView from its parent ViewGroup, destroys it and clears the reference.
internal class BannerDestroyLambda(private val owner: BannerAdAdapter) {
    suspend operator fun invoke() {
        // This removes every child of the parent, not only the AdView.
        if (owner.adView?.parent is ViewGroup) {
            (owner.adView?.parent as ViewGroup).removeAllViews()
        }
        owner.adView?.destroy()
        // Cleared so later calls see no view.
        owner.adView = null
    }
}
