/*
 * Runnable that carries an owner and one argument so a step can run later with both at hand: id 0
 * runs a color-picker panel step with the dialog and its binding, and any other id runs a
 * store-search panel step with the overlay and a View.
 */
package com.evdanor.scanner.ui.loyaltycard;

import android.view.View;

import com.evdanor.scanner.databinding.DialogLoyaltyCardColorPickerBottomBinding;

public final class LoyaltyCardPickerRunnable implements Runnable {

    /** Selects which lambda body this instance runs. */
    public final int id;
    /**
     * Typed as Object because the two branches need different owner types, and run() casts it,
     * together with argument, according to id.
     */
    public final Object owner;
    public final Object argument;

    public LoyaltyCardPickerRunnable(int i, Object obj, Object obj2) {
        this.id = i;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0: LoyaltyCardColorPickerDialog.setupPureColorPanelTouch$lambda$13$lambda$12((LoyaltyCardColorPickerDialog) this.owner, (DialogLoyaltyCardColorPickerBottomBinding) this.argument); break;
            default: LoyaltyCardStoreSearchOverlayView.showPanel$lambda$6$lambda$5((LoyaltyCardStoreSearchOverlayView) this.owner, (View) this.argument);
        }
    }
}
