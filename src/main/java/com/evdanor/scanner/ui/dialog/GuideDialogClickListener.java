/*
 * Handles button clicks for three bottom dialogs, casting the held fragment to the class that kind
 * names. Kind 0 dismisses NotifyConfirmGuideDialog and reports false. Kind 1 only dismisses
 * NotifyPermissionGuideDialog. Other kinds report a confirm for QsScanCommonTipsDialog and then
 * dismiss it.
 */
package com.evdanor.scanner.ui.dialog;

import android.view.View;

import com.evdanor.scanner.base.BaseBottomDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Click listeners for the dialog action buttons; kind selects the dialog type.
public final class GuideDialogClickListener implements View.OnClickListener {
    public final BaseBottomDialogFragment fragment;
    public final int kind;

    public GuideDialogClickListener(BaseBottomDialogFragment baseBottomDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = baseBottomDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                NotifyConfirmGuideDialog dialog = (NotifyConfirmGuideDialog) fragment;
                dialog.dismiss();
                // The result listener is optional. When it is unset, the dialog still closes but
                // no false result is delivered.
                Function1<Boolean, Unit> onResult = dialog.getOnResult();
                if (onResult != null) {
                    onResult.invoke(false);
                }
                return;
            }
            case 1:
                ((NotifyPermissionGuideDialog) fragment).dismiss();
                return;
            default: {
                QsScanCommonTipsDialog dialog = (QsScanCommonTipsDialog) fragment;
                // The confirm is reported with the dialog's source before dismiss is called.
                dialog.reportConfirm(dialog.getSource());
                dialog.dismiss();
                return;
            }
        }
    }
}
