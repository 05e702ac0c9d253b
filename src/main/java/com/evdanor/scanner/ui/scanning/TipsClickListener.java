/*
 * Provides one View.OnClickListener class for three tips dialogs and ScanTimeoutActivity, with
 * target cast according to the id chosen at construction.
 */
package com.evdanor.scanner.ui.scanning;

import android.view.View;

public final class TipsClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public TipsClickListener(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            // The barcode and foods cases report the same event key, dismiss the dialog and only
            // then run its confirm callback. The callback therefore runs after dismissal and is
            // skipped when none is set.
            case 0: {
                ScanBarcodeTipsDialog dialog = (ScanBarcodeTipsDialog) this.target;
                dialog.report("smydy_wzdl_dj");
                dialog.dismiss();
                if (dialog.getOnConfirm() != null) dialog.getOnConfirm().invoke();
                return;
            }
            case 1: {
                ScanFoodsTipsDialog dialog = (ScanFoodsTipsDialog) this.target;
                dialog.report("smydy_wzdl_dj");
                dialog.dismiss();
                if (dialog.getOnConfirm() != null) dialog.getOnConfirm().invoke();
                return;
            }
            // Id 2 delegates to the QR code dialog's own confirm handler, and every other id
            // treats target as ScanTimeoutActivity and calls its back handler.
            case 2:
                ((ScanQrcodeTipsDialog) this.target).onConfirmClicked(view);
                return;
            default:
                ((ScanTimeoutActivity) this.target).onBackClicked(view);
                return;
        }
    }
}
