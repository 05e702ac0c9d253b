/*
 * Runs one of three screen tasks as a plain Runnable, choosing by kind how to cast target. Kind 0
 * checks the recommendation ad and kind 1 scrolls to the top, both on a detail-activity binding.
 * Other kinds refresh the item fragment's native ads. The caller must supply a target that matches
 * the kind.
 */
package com.evdanor.scanner.ui.currencyinfo;

import com.evdanor.scanner.databinding.ActivityCurrencyInfoDetailBinding;

// kinds 0 and 1 run on an ActivityCurrencyInfoDetailBinding, any other kind
// on a CurrencyInfoItemFragment.
public final class CurrencyInfoRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public CurrencyInfoRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                CurrencyInfoDetailActivity.checkRecommendAd((ActivityCurrencyInfoDetailBinding) target);
                return;
            case 1:
                CurrencyInfoDetailActivity.scrollToTop((ActivityCurrencyInfoDetailBinding) target);
                return;
            default:
                CurrencyInfoItemFragment$refreshData$1$1.refreshNativeAds((CurrencyInfoItemFragment) target);
                return;
        }
    }
}
