/*
 * Dispatches one-argument callbacks to static BusinessCardEditActivity handlers for the held
 * activity. Kind 0 handles back press with an OnBackPressedCallback, while kinds 1, 2 and any
 * other value take a clicked View for save, recovery and revoke.
 */
package com.evdanor.scanner.ui.businesscard.edit;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function1;

public final class BusinessCardEditClickHandler implements Function1 {
    // Selects which activity method invoke() forwards to.
    public final int kind;
    public final BusinessCardEditActivity activity;

    public BusinessCardEditClickHandler(BusinessCardEditActivity businessCardEditActivity, int i) {
        this.kind = i;
        this.activity = businessCardEditActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return BusinessCardEditActivity.onBackPressedClose(activity, (OnBackPressedCallback) obj);
            case 1:
                return BusinessCardEditActivity.onSaveClick(activity, (View) obj);
            case 2:
                return BusinessCardEditActivity.onRecoveryClick(activity, (View) obj);
            default:
                return BusinessCardEditActivity.onRevokeClick(activity, (View) obj);
        }
    }
}
