/*
 * Adapts a ScanPdfResultActivity to a one-argument Kotlin function. Id 0 treats the argument as an
 * IntentSender and hands it to the startPdfScan handler, while any other id treats it as a clicked
 * View for the initViews handler.
 */
package com.evdanor.scanner.ui.scannerpdf;

import android.content.IntentSender;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ScanPdfCallback implements Function1 {
    public final int id;
    public final ScanPdfResultActivity activity;

    public ScanPdfCallback(ScanPdfResultActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        switch (this.id) {
            case 0:
                return ScanPdfResultActivity.startPdfScan$lambda$3(this.activity, (IntentSender) o);
            default:
                return ScanPdfResultActivity.initViews$lambda$0(this.activity, (View) o);
        }
    }
}
