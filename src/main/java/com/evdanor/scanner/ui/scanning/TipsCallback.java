/*
 * Shares one one-argument Kotlin function class among several scanning screens, so target is typed
 * Object and cast per id. Ids 0, 2 and any unmatched id expect a tips dialog target (barcode,
 * foods and QR code respectively) and a View argument. Id 1 expects a ScanCodeActivity target and
 * an OnBackPressedCallback argument.
 */
package com.evdanor.scanner.ui.scanning;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function1;

public final class TipsCallback implements Function1 {
    public final int id;
    public final Object target;

    public TipsCallback(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        switch (this.id) {
            case 0:
                return ScanBarcodeTipsDialog.initView$lambda$1((ScanBarcodeTipsDialog) this.target, (View) o);
            case 1:
                return ScanCodeActivity.initViews$lambda$4((ScanCodeActivity) this.target, (OnBackPressedCallback) o);
            case 2:
                return ScanFoodsTipsDialog.initView$lambda$1((ScanFoodsTipsDialog) this.target, (View) o);
            default:
                return ScanQrcodeTipsDialog.initView$lambda$1((ScanQrcodeTipsDialog) this.target, (View) o);
        }
    }
}
