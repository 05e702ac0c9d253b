/*
 * Dispatches one-argument callbacks to static BusinessCardResultActivity handlers for the held
 * activity, chosen by kind. Kind 0 takes an OnBackPressedCallback. Kinds 1 to 5 take the clicked
 * View for save PDF, delete, edit, share and save. Any other kind takes a Bitmap for the share
 * dialog.
 */
package com.evdanor.scanner.ui.businesscard;

import android.graphics.Bitmap;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function1;

public final class BusinessCardResultHandler implements Function1 {
    // Selects which activity method invoke() forwards to.
    public final int kind;
    public final BusinessCardResultActivity activity;

    public BusinessCardResultHandler(BusinessCardResultActivity businessCardResultActivity, int i) {
        this.kind = i;
        this.activity = businessCardResultActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return BusinessCardResultActivity.onBackPressedShowInter(activity, (OnBackPressedCallback) obj);
            case 1:
                return BusinessCardResultActivity.onSavePdfClick(activity, (View) obj);
            case 2:
                return BusinessCardResultActivity.onDeleteClick(activity, (View) obj);
            case 3:
                return BusinessCardResultActivity.onEditClick(activity, (View) obj);
            case 4:
                return BusinessCardResultActivity.onShareClick(activity, (View) obj);
            case 5:
                return BusinessCardResultActivity.onSaveClick(activity, (View) obj);
            default:
                return BusinessCardResultActivity.onShareDialogShareClick(activity, (Bitmap) obj);
        }
    }
}
