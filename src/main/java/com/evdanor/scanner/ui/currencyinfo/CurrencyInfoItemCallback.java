/*
 * Forwards a button click and two app events to static CurrencyInfoItemFragment handlers and
 * returns their result. Kind 0 expects the refresh button's View, kind 1 a VipChange event, and
 * every other kind a GoThroughSplashPageEvent. The argument is cast to that type, so what the
 * caller passes must match the kind.
 */
package com.evdanor.scanner.ui.currencyinfo;

import android.view.View;

import com.evdanor.scanner.event.GoThroughSplashPageEvent;
import com.evdanor.scanner.event.VipChange;

import kotlin.jvm.functions.Function1;

// Click and event handlers of CurrencyInfoItemFragment; kind selects the handler.
public final class CurrencyInfoItemCallback implements Function1 {
    public final CurrencyInfoItemFragment fragment;
    public final int kind;

    public CurrencyInfoItemCallback(CurrencyInfoItemFragment currencyInfoItemFragment, int kind) {
        this.kind = kind;
        this.fragment = currencyInfoItemFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return CurrencyInfoItemFragment.onRefreshButtonClick(this.fragment, (View) obj);
            case 1:
                return CurrencyInfoItemFragment.onVipChanged(this.fragment, (VipChange) obj);
            default:
                return CurrencyInfoItemFragment.onGoThroughSplashPage(this.fragment, (GoThroughSplashPageEvent) obj);
        }
    }
}
