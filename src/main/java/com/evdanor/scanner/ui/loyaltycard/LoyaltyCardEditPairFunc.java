/*
 * Wraps a LoyaltyCardEditActivity as a two-argument Kotlin function: id 0 expects two Integers and
 * any other id expects a Uri and a PhotoPickSource, and each pair is forwarded to a setupClicks
 * lambda.
 */
package com.evdanor.scanner.ui.loyaltycard;

import android.net.Uri;

import com.evdanor.scanner.ui.dialog.PhotoPickSource;

import kotlin.jvm.functions.Function2;

public final class LoyaltyCardEditPairFunc implements Function2 {

    /** Selects which lambda body this instance runs. */
    public final int id;
    public final LoyaltyCardEditActivity activity;

    public LoyaltyCardEditPairFunc(LoyaltyCardEditActivity loyaltyCardEditActivity, int i) {
        this.id = i;
        this.activity = loyaltyCardEditActivity;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.id) {
            // intValue() unboxes both Integers, so a null p0 or p1 throws NullPointerException
            // here.
            case 0: return LoyaltyCardEditActivity.setupClicks$lambda$7(this.activity, ((Integer) p0).intValue(), ((Integer) p1).intValue());
            default: return LoyaltyCardEditActivity.setupClicks$lambda$9(this.activity, (Uri) p0, (PhotoPickSource) p1);
        }
    }
}
