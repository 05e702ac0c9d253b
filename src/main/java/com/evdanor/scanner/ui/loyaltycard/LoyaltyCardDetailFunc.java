/*
 * Wraps a LoyaltyCardDetailActivity as a one-argument Kotlin function over a View, so one class
 * can serve several click handlers: ids 0 to 3 select setupActions$lambda$0 to $3, and every other
 * id selects setupActions$lambda$4.
 */
package com.evdanor.scanner.ui.loyaltycard;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class LoyaltyCardDetailFunc implements Function1 {

    /** Selects which lambda body this instance runs. */
    public final int id;
    public final LoyaltyCardDetailActivity activity;

    public LoyaltyCardDetailFunc(LoyaltyCardDetailActivity loyaltyCardDetailActivity, int i) {
        this.id = i;
        this.activity = loyaltyCardDetailActivity;
    }

    @Override
    public final Object invoke(Object p0) {
        // For example, id 2 calls setupActions$lambda$2 with the held activity and the View, while
        // id 7 and id -1 both land on setupActions$lambda$4.
        switch (this.id) {
            case 0: return LoyaltyCardDetailActivity.setupActions$lambda$0(this.activity, (View) p0);
            case 1: return LoyaltyCardDetailActivity.setupActions$lambda$1(this.activity, (View) p0);
            case 2: return LoyaltyCardDetailActivity.setupActions$lambda$2(this.activity, (View) p0);
            case 3: return LoyaltyCardDetailActivity.setupActions$lambda$3(this.activity, (View) p0);
            default: return LoyaltyCardDetailActivity.setupActions$lambda$4(this.activity, (View) p0);
        }
    }
}
