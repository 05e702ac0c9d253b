/*
 * Wraps four argument-free camera steps for a BaseScanBanknotesFragment as Function0 values:
 * starting the camera, showing the permission-denied state, and the grant and deny callbacks of
 * the requestCamera helper class.
 */
package com.evdanor.scanner.ui.scanbanknotes;

import kotlin.jvm.functions.Function0;

/** Runs the camera callback of {@link BaseScanBanknotesFragment} selected by {@code action}. */
public final class BaseScanBanknotesStateAction implements Function0 {

    public final int action;

    public final BaseScanBanknotesFragment fragment;

    public BaseScanBanknotesStateAction(BaseScanBanknotesFragment baseScanBanknotesFragment, int i) {
        this.action = i;
        this.fragment = baseScanBanknotesFragment;
    }

    @Override
    public final Object invoke() {
        // Codes 2 and 3 call into BaseScanBanknotesFragment$requestCamera$1 rather than the
        // fragment class; 3 and any unmatched code take the deny path.
        switch (this.action) {
            case 0:
                return BaseScanBanknotesFragment.startCamera(this.fragment);
            case 1:
                return BaseScanBanknotesFragment.showPermissionDenied(this.fragment);
            case 2:
                return BaseScanBanknotesFragment$requestCamera$1.onPermissionGranted(this.fragment);
            default:
                return BaseScanBanknotesFragment$requestCamera$1.onPermissionDenied(this.fragment);
        }
    }
}
