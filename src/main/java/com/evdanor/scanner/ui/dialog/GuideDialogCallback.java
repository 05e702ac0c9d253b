/*
 * Holds a DialogFragment and, on invoke, casts it to the dialog class that kind names before
 * calling that class's static click handler with the clicked View. Kind 0 expects
 * NotifyConfirmGuideDialog, 1 NotifyPermissionGuideDialog, 2 QsScanCommonTipsDialog, and any other
 * value VipScanCurrencyLimitCountDialog. A fragment of another class throws ClassCastException.
 */
package com.evdanor.scanner.ui.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.functions.Function1;

// Click handlers shared by several dialogs; kind selects the dialog type.
public final class GuideDialogCallback implements Function1 {
    public final DialogFragment fragment;
    public final int kind;

    public GuideDialogCallback(DialogFragment dialogFragment, int kind) {
        this.kind = kind;
        this.fragment = dialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return NotifyConfirmGuideDialog.onConfirmClicked((NotifyConfirmGuideDialog) fragment, (View) obj);
            case 1:
                return NotifyPermissionGuideDialog.onEnableClicked((NotifyPermissionGuideDialog) fragment, (View) obj);
            case 2:
                return QsScanCommonTipsDialog.onCloseClick((QsScanCommonTipsDialog) fragment, (View) obj);
            default:
                return VipScanCurrencyLimitCountDialog.onIknowClick((VipScanCurrencyLimitCountDialog) fragment, (View) obj);
        }
    }
}
