package com.evdanor.scanner.ui.scanning;

import android.view.View;

/**
 * Plain View.OnClickListener shared by several screens. The target is untyped, so the id must
 * match its class or the cast throws ClassCastException. Unlisted ids treat the target as
 * ScanTimeoutActivity.
 */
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
            case 0:
                ScanBarcodeTipsDialog.initView$lambda$0((ScanBarcodeTipsDialog) this.target, view);
                return;
            case 1:
                ScanFoodsTipsDialog.initView$lambda$0((ScanFoodsTipsDialog) this.target, view);
                return;
            case 2:
                ScanQrcodeTipsDialog.initView$lambda$0((ScanQrcodeTipsDialog) this.target, view);
                return;
            default:
                ScanTimeoutActivity.initView$lambda$4((ScanTimeoutActivity) this.target, view);
                return;
        }
    }
}
