/*
 * Wraps a LoyaltyCardEditActivity as a one-argument Kotlin function whose argument type depends on
 * id: ids 0 to 4 take a View for the setupClicks lambdas, 5 takes a
 * LoyaltyCardEditViewModel.UiState, and 6 a Boolean and any other id a StoreDefinition, both going
 * to collectSearchStoreResults lambdas.
 */
package com.evdanor.scanner.ui.loyaltycard;

import android.view.View;

import com.evdanor.scanner.loyaltycard.StoreDefinition;
import com.evdanor.scanner.ui.loyaltycard.viewmodel.LoyaltyCardEditViewModel;

import kotlin.jvm.functions.Function1;

public final class LoyaltyCardEditFunc implements Function1 {

    /** Selects which lambda body this instance runs. */
    public final int id;
    public final LoyaltyCardEditActivity activity;

    public LoyaltyCardEditFunc(LoyaltyCardEditActivity loyaltyCardEditActivity, int i) {
        this.id = i;
        this.activity = loyaltyCardEditActivity;
    }

    @Override
    public final Object invoke(Object p0) {
        // The caller must pass the type the id expects: id 6 with a View throws
        // ClassCastException, while a null p0 passes every cast and reaches the handler as null.
        switch (this.id) {
            case 0: return LoyaltyCardEditActivity.setupClicks$lambda$0(this.activity, (View) p0);
            case 1: return LoyaltyCardEditActivity.setupClicks$lambda$1(this.activity, (View) p0);
            case 2: return LoyaltyCardEditActivity.setupClicks$lambda$2(this.activity, (View) p0);
            case 3: return LoyaltyCardEditActivity.setupClicks$lambda$3(this.activity, (View) p0);
            case 4: return LoyaltyCardEditActivity.setupClicks$lambda$4(this.activity, (View) p0);
            case 5: return LoyaltyCardEditActivity.onBackPressedCallback$lambda$14(this.activity, (LoyaltyCardEditViewModel.UiState) p0);
            case 6: return LoyaltyCardEditActivity.collectSearchStoreResults$lambda$17(this.activity, (Boolean) p0);
            default: return LoyaltyCardEditActivity.collectSearchStoreResults$lambda$18(this.activity, (StoreDefinition) p0);
        }
    }
}
