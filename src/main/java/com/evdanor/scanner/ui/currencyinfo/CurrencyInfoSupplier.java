/*
 * Exposes three parameterless actions as a Kotlin Function0 and returns whatever the chosen static
 * method returns. Kind 0 shows loading and kind 1 hides the native ad view, each on the detail
 * activity. Other kinds call the item fragment's createAdapter, so that branch returns whatever
 * createAdapter builds.
 */
package com.evdanor.scanner.ui.currencyinfo;

import kotlin.jvm.functions.Function0;

// kinds 0 and 1 target CurrencyInfoDetailActivity, any other kind CurrencyInfoItemFragment.
public final class CurrencyInfoSupplier implements Function0 {
    public final Object target;
    public final int kind;

    public CurrencyInfoSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return CurrencyInfoDetailActivity$onCreate$1.showLoading((CurrencyInfoDetailActivity) target);
            case 1:
                return CurrencyInfoDetailActivity.hideNativeAdView((CurrencyInfoDetailActivity) target);
            default:
                return CurrencyInfoItemFragment.createAdapter((CurrencyInfoItemFragment) target);
        }
    }
}
