/*
 * Lets one cancel listener serve three owners kept in an untyped target; the action code decides
 * both the cast and the effect of cancelling.
 */
package com.evdanor.scanner.ui.result.dialog;

import android.content.DialogInterface;

import common.ActivityHolder;

/** Handles a dialog cancel for the owner selected by {@code action}. */
public final class DialogCancelAdapter implements DialogInterface.OnCancelListener {

    public final int action;

    public final Object target;

    public DialogCancelAdapter(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // A target not matching the code throws ClassCastException; only code 1 passes the
        // cancelled dialog on, and any code other than 0 or 1 finishes the holder's activity.
        switch (this.action) {
            case 0:
                ((FoodsDetailsDialog) this.target).dismissAllowingStateLoss();
                return;
            case 1:
                WebBrowserDialog.onDialogCancel((WebBrowserDialog) this.target, dialogInterface);
                return;
            default:
                ((ActivityHolder) this.target).activity.finish();
                return;
        }
    }
}
