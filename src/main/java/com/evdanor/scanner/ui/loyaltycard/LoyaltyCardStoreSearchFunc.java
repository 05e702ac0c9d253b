/*
 * Wraps a LoyaltyCardStoreSearchOverlayView as a one-argument Kotlin function over a View: id 0
 * runs setupClicks$lambda$4 and any other id runs setupClicks$lambda$5, and that method's result
 * is returned.
 */
package com.evdanor.scanner.ui.loyaltycard;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class LoyaltyCardStoreSearchFunc implements Function1 {

    /** Selects which lambda body this instance runs. */
    public final int id;
    public final LoyaltyCardStoreSearchOverlayView overlayView;

    public LoyaltyCardStoreSearchFunc(LoyaltyCardStoreSearchOverlayView loyaltyCardStoreSearchOverlayView, int i) {
        this.id = i;
        this.overlayView = loyaltyCardStoreSearchOverlayView;
    }

    @Override
    public final Object invoke(Object p0) {
        // Only 0 is matched explicitly, so ids such as 1, 2 or a negative value all behave the
        // same.
        switch (this.id) {
            case 0: return LoyaltyCardStoreSearchOverlayView.setupClicks$lambda$4(this.overlayView, (View) p0);
            default: return LoyaltyCardStoreSearchOverlayView.setupClicks$lambda$5(this.overlayView, (View) p0);
        }
    }
}
