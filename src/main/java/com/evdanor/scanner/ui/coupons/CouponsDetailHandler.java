/*
 * Dispatches one-argument callbacks to static CouponsDetailActivity handlers for the held
 * activity, chosen by kind. Kind 0 takes an ArrayList, kinds 2 and 3 take the clicked View for
 * copy and back, and kind 1 and any kind above 3 take a List.
 */
package com.evdanor.scanner.ui.coupons;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CouponsDetailHandler implements Function1 {
    // Selects which activity method invoke() forwards to.
    public final int kind;
    public final CouponsDetailActivity activity;

    public CouponsDetailHandler(CouponsDetailActivity couponsDetailActivity, int i) {
        this.kind = i;
        this.activity = couponsDetailActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return CouponsDetailActivity.onCouponsLoaded(activity, (ArrayList) obj);
            case 1:
                return CouponsDetailActivity.onTypesLoadedForShow(activity, (List) obj);
            case 2:
                return CouponsDetailActivity.onCopyButtonClick(activity, (View) obj);
            case 3:
                return CouponsDetailActivity.onBackButtonClick(activity, (View) obj);
            default:
                return CouponsDetailActivity.onCopyTypesLoaded(activity, (List) obj);
        }
    }
}
