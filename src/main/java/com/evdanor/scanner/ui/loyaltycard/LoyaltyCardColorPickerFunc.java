/*
 * Wraps a LoyaltyCardColorPickerDialog as a one-argument Kotlin function over a View: id 0 runs
 * bindViews$lambda$0, any other id runs bindViews$lambda$1, and the handler's return value is
 * passed back unchanged.
 */
package com.evdanor.scanner.ui.loyaltycard;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class LoyaltyCardColorPickerFunc implements Function1 {

    /** Selects which lambda body this instance runs. */
    public final int id;
    public final LoyaltyCardColorPickerDialog dialog;

    public LoyaltyCardColorPickerFunc(LoyaltyCardColorPickerDialog loyaltyCardColorPickerDialog, int i) {
        this.id = i;
        this.dialog = loyaltyCardColorPickerDialog;
    }

    @Override
    public final Object invoke(Object p0) {
        // A non-View argument makes the cast throw ClassCastException before either handler runs.
        switch (this.id) {
            case 0: return LoyaltyCardColorPickerDialog.bindViews$lambda$0(this.dialog, (View) p0);
            default: return LoyaltyCardColorPickerDialog.bindViews$lambda$1(this.dialog, (View) p0);
        }
    }
}
