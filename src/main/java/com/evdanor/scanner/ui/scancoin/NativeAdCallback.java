/*
 * Adapts a ScanCoinResultActivity to a no-argument Kotlin function, so one class can stand for two
 * actions chosen by an integer fixed at construction. invoke forwards to the matching static
 * method and returns its result unchanged.
 */
package com.evdanor.scanner.ui.scancoin;

import kotlin.jvm.functions.Function0;

public final class NativeAdCallback implements Function0 {
    public final int id;
    public final ScanCoinResultActivity activity;

    public NativeAdCallback(ScanCoinResultActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return ScanCoinResultActivity.showNativeAdIfNeeded$lambda$1(this.activity);
            default:
                return ScanCoinResultActivity.showNativeAdIfNeeded$lambda$2(this.activity);
        }
    }
}
