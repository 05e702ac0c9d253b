/*
 * Carries a rating dialog and its binding into one of two submit-click handlers, and returns that
 * handler's result. Kind is fixed by which constructor ran, so it only ever holds 0 or 1.
 */
package com.evdanor.scanner.ui.dialog;

import android.view.View;

import com.evdanor.scanner.databinding.DialogStaringBinding;

import kotlin.jvm.functions.Function1;

// Click handlers that need both the DialogStaringBinding and the BaseStaringDialog.
// The constructor's argument order selects the handler:
//   (dialog, binding) - kind 0
//   (binding, dialog) - kind 1
public final class DialogStaringClickCallback implements Function1 {
    public final DialogStaringBinding binding;
    public final BaseStaringDialog dialog;
    public final int kind;

    public DialogStaringClickCallback(DialogStaringBinding dialogStaringBinding, BaseStaringDialog baseStaringDialog) {
        this.kind = 1;
        this.binding = dialogStaringBinding;
        this.dialog = baseStaringDialog;
    }

    public DialogStaringClickCallback(BaseStaringDialog baseStaringDialog, DialogStaringBinding dialogStaringBinding) {
        this.kind = 0;
        this.dialog = baseStaringDialog;
        this.binding = dialogStaringBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 routes to the input panel's submit handler and kind 1 to the dialog's own submit
        // handler. Both receive the same binding and dialog, differing only in argument order.
        switch (kind) {
            case 0: {
                DialogStaringBinding binding = this.binding;
                // The argument must be the clicked View, or the cast throws.
                View view = (View) obj;
                return BaseStaringDialog$complete$2.onInputSubmitClick(binding, dialog, view);
            }
            default: {
                BaseStaringDialog baseStaringDialog = this.dialog;
                View view = (View) obj;
                return BaseStaringDialog.onSubmitClick(this.binding, baseStaringDialog, view);
            }
        }
    }
}
