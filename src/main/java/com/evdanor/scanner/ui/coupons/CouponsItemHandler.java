/*
 * Forwards one-argument callbacks to static CouponsItemFragment handlers for the held fragment.
 * Kind 0 takes the retry button's View, kind 1 a VipChange event, and any other kind an ArrayList.
 */
package com.evdanor.scanner.ui.coupons;

import android.view.View;

import com.evdanor.scanner.event.VipChange;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class CouponsItemHandler implements Function1 {
    // Selects which fragment method invoke() forwards to.
    public final int kind;
    public final CouponsItemFragment fragment;

    public CouponsItemHandler(CouponsItemFragment couponsItemFragment, int i) {
        this.kind = i;
        this.fragment = couponsItemFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return CouponsItemFragment.onRetryClick(fragment, (View) obj);
            case 1:
                return CouponsItemFragment.onVipChanged(fragment, (VipChange) obj);
            default:
                return CouponsItemFragment.onCouponsLoaded(fragment, (ArrayList) obj);
        }
    }
}
