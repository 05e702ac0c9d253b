/*
 * Carries a close callback into one of four static ScanFragment handlers when run as a no-argument
 * Kotlin function. Id 0 selects the barcode guide handler, ids 1 and 2 the first two
 * showGuideIfNeeded handlers, and every other id showGuideIfNeeded$lambda$3. No fragment instance
 * is held.
 */
package com.evdanor.scanner.ui.scanning;

import kotlin.jvm.functions.Function0;

public final class GuideCallbackAction implements Function0 {
    public final int id;
    public final Function0 closeCallback;

    public GuideCallbackAction(int id, Function0 closeCallback) {
        this.id = id;
        this.closeCallback = closeCallback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return ScanFragment.showScanBarcodeGuideIfNeeded$lambda$23(this.closeCallback);
            case 1:
                return ScanFragment.showGuideIfNeeded$lambda$1(this.closeCallback);
            case 2:
                return ScanFragment.showGuideIfNeeded$lambda$2(this.closeCallback);
            default:
                return ScanFragment.showGuideIfNeeded$lambda$3(this.closeCallback);
        }
    }
}
