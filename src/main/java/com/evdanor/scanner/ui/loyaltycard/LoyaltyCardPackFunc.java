/*
 * Wraps a LoyaltyCardPackActivity as a one-argument Kotlin function: id 0 passes a
 * LoyaltyCardEntity to adapter_delegate$lambda$0, and any other id passes a View to
 * setupAdd$lambda$6.
 */
package com.evdanor.scanner.ui.loyaltycard;

import android.view.View;

import com.evdanor.scanner.model.loyaltycard.LoyaltyCardEntity;

import kotlin.jvm.functions.Function1;

public final class LoyaltyCardPackFunc implements Function1 {

    /** Selects which lambda body this instance runs. */
    public final int id;
    public final LoyaltyCardPackActivity activity;

    public LoyaltyCardPackFunc(LoyaltyCardPackActivity loyaltyCardPackActivity, int i) {
        this.id = i;
        this.activity = loyaltyCardPackActivity;
    }

    @Override
    public final Object invoke(Object p0) {
        // The caller must match the argument to the id, since each branch casts to a different
        // type, and a mismatch throws ClassCastException.
        switch (this.id) {
            case 0: return LoyaltyCardPackActivity.adapter_delegate$lambda$0(this.activity, (LoyaltyCardEntity) p0);
            default: return LoyaltyCardPackActivity.setupAdd$lambda$6(this.activity, (View) p0);
        }
    }
}
