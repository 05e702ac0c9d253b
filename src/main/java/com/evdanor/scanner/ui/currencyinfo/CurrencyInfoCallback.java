/*
 * Acts as a one-argument Kotlin function whose target type depends on kind. Kind 0 treats target
 * as the detail activity and the argument as the back button's View. Other kinds treat target as
 * the fragment and the argument as a CurrencySwitchTab event. A wrong pairing throws
 * ClassCastException when invoked.
 */
package com.evdanor.scanner.ui.currencyinfo;

import android.view.View;

import com.evdanor.scanner.event.CurrencySwitchTab;

import kotlin.jvm.functions.Function1;

// kind 0 targets CurrencyInfoDetailActivity, any other kind CurrencyInfoFragment.
public final class CurrencyInfoCallback implements Function1 {
    public final Object target;
    public final int kind;

    public CurrencyInfoCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return CurrencyInfoDetailActivity.onBackClick((CurrencyInfoDetailActivity) target, (View) obj);
            default:
                return CurrencyInfoFragment.onTabSwitchEvent((CurrencyInfoFragment) target, (CurrencySwitchTab) obj);
        }
    }
}
