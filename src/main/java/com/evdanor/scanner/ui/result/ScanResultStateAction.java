/*
 * Binds a ScanResultActivity to one of four argument-free callbacks so they can be passed where a
 * Function0 is expected.
 */
package com.evdanor.scanner.ui.result;

import kotlin.jvm.functions.Function0;

/** Runs the {@link ScanResultActivity} callback selected by {@code action}. */
public final class ScanResultStateAction implements Function0 {

    public final int action;

    public final ScanResultActivity activity;

    public ScanResultStateAction(ScanResultActivity scanResultActivity, int i) {
        this.action = i;
        this.activity = scanResultActivity;
    }

    @Override
    public final Object invoke() {
        // 0 loads the foods details, 1 handles a granted reward and 2 a VIP check; 3 and every
        // unmatched code run the dialog-closed handler.
        switch (this.action) {
            case 0:
                return ScanResultActivity.loadFoodsDetails(this.activity);
            case 1:
                return ScanResultActivity.onRewardGranted(this.activity);
            case 2:
                return ScanResultActivity.onVipChecked(this.activity);
            default:
                return ScanResultActivity.onDialogClosed(this.activity);
        }
    }
}
