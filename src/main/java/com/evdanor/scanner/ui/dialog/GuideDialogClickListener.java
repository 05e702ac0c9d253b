package com.evdanor.scanner.ui.dialog;

import android.view.View;

import com.evdanor.scanner.base.BaseBottomDialogFragment;

// Click listeners for the dialog action buttons; kind selects the dialog type.
public final class GuideDialogClickListener implements View.OnClickListener {
    public final BaseBottomDialogFragment fragment;
    public final int kind;

    /**
     * The fragment's class must match kind: NotifyConfirmGuideDialog for 0,
     * NotifyPermissionGuideDialog for 1, and QsScanCommonTipsDialog otherwise. A mismatch throws
     * ClassCastException on click.
     */
    public GuideDialogClickListener(BaseBottomDialogFragment baseBottomDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = baseBottomDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                NotifyConfirmGuideDialog.onCancelClicked((NotifyConfirmGuideDialog) fragment, view);
                return;
            case 1:
                NotifyPermissionGuideDialog.onLaterClicked((NotifyPermissionGuideDialog) fragment, view);
                return;
            default:
                QsScanCommonTipsDialog.onConfirmClick((QsScanCommonTipsDialog) fragment, view);
                return;
        }
    }
}
