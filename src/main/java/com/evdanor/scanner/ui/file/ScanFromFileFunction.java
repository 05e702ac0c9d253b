/*
 * Exposes three ScanFromFileActivity callbacks through a single Function1 type. The kind picks the
 * barcode-result, view-click or touch handler. invoke casts its argument to Barcode, View or
 * MotionEvent to match, and returns whatever that handler returns.
 */
package com.evdanor.scanner.ui.file;

import android.view.MotionEvent;
import android.view.View;

import com.evdanor.scanner.model.Barcode;

import kotlin.jvm.functions.Function1;

public final class ScanFromFileFunction implements Function1 {

    public final int kind;
    public final ScanFromFileActivity activity;

    public ScanFromFileFunction(ScanFromFileActivity scanFromFileActivity, int i) {
        this.kind = i;
        this.activity = scanFromFileActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any kind other than 0 or 1 is treated as a touch, so the argument must then be a
        // MotionEvent or the cast throws.
        switch (this.kind) {
            case 0:
                return ScanFromFileActivity.onBarcodeResult(this.activity, (Barcode) obj);
            case 1:
                return ScanFromFileActivity.onViewClick(this.activity, (View) obj);
            default:
                return ScanFromFileActivity.handleTouch(this.activity, (MotionEvent) obj);
        }
    }
}
