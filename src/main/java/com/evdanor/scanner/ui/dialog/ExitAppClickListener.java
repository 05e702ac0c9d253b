/*
 * Routes a click on the exit dialog to a static ExitAppDialog handler, passing the dialog and the
 * clicked view. Kind 0 is the confirm button and any other kind the close button. Nothing is
 * returned.
 */
package com.evdanor.scanner.ui.dialog;

import android.view.View;

// Button click listeners of ExitAppDialog; kind selects the handler.
public final class ExitAppClickListener implements View.OnClickListener {
    public final ExitAppDialog dialog;
    public final int kind;

    public ExitAppClickListener(ExitAppDialog exitAppDialog, int kind) {
        this.kind = kind;
        this.dialog = exitAppDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ExitAppDialog.onConfirmClick(dialog, view);
                return;
            default:
                ExitAppDialog.onCloseClick(dialog, view);
                return;
        }
    }
}
