/*
 * Packs three parameterless actions from two dialogs into one Function0, casting target according
 * to kind. Kinds 0 and 1 run PhotoSourcePickDialog's denied-retry and denied-dismiss routines.
 * Other kinds hide the exit dialog's native ad through its binding. Each branch returns the
 * routine's result.
 */
package com.evdanor.scanner.ui.dialog;

import com.evdanor.scanner.databinding.DialogExitAppBinding;

import kotlin.jvm.functions.Function0;

// kinds 0 and 1 target PhotoSourcePickDialog, any other kind a DialogExitAppBinding.
public final class DialogSupplier implements Function0 {
    public final Object target;
    public final int kind;

    public DialogSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return PhotoSourcePickDialog$requestCamera$1.onDeniedRetry((PhotoSourcePickDialog) target);
            case 1:
                return PhotoSourcePickDialog$requestCamera$1.onDeniedDismiss((PhotoSourcePickDialog) target);
            default:
                return ExitAppDialog.hideNativeAd((DialogExitAppBinding) target);
        }
    }
}
