/*
 * Wraps three no-argument fragment callbacks in one Function0 class. The index fixed at
 * construction picks which static method runs, and each instance forwards invoke to that method
 * with its stored fragment.
 */
package com.evdanor.scanner.ui.scanreceipt;

import kotlin.jvm.functions.Function0;

public final class ScanReceiptFragmentAction implements Function0 {
    public final int index;
    public final ScanReceiptFragment fragment;

    public ScanReceiptFragmentAction(ScanReceiptFragment scanReceiptFragment, int i) {
        this.index = i;
        this.fragment = scanReceiptFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return ScanReceiptFragment.inflatePermissionGuide(this.fragment);
            case 1:
                return ScanReceiptFragment$requestCamera$1.retryRequestCamera(this.fragment);
            // Every index other than 0 or 1 reaches showPermissionGuideDialog, including negative
            // and out-of-range values.
            default:
                return ScanReceiptFragment$requestCamera$1.showPermissionGuideDialog(this.fragment);
        }
    }
}
