/*
 * Adapts a BaseScanCoinFragment to a one-argument Kotlin function for view callbacks. The integer
 * id fixed at construction picks one of nine static handlers on the fragment, and invoke passes
 * the argument through as a View and returns the handler's result.
 */
package com.evdanor.scanner.ui.scancoin;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ScanCoinViewAction implements Function1 {
    public final int id;
    public final BaseScanCoinFragment fragment;

    public ScanCoinViewAction(BaseScanCoinFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        // Id 0 goes to the onTakePictureClick handler and ids 1 to 7 to the initViews handlers. Id
        // 8 and any other unmatched value fall through to initViews$lambda$8. A non-View argument
        // throws ClassCastException.
        switch (this.id) {
            case 0:
                return BaseScanCoinFragment.onTakePictureClick$lambda$18$lambda$9(this.fragment, (View) o);
            case 1:
                return BaseScanCoinFragment.initViews$lambda$1(this.fragment, (View) o);
            case 2:
                return BaseScanCoinFragment.initViews$lambda$2(this.fragment, (View) o);
            case 3:
                return BaseScanCoinFragment.initViews$lambda$3(this.fragment, (View) o);
            case 4:
                return BaseScanCoinFragment.initViews$lambda$4(this.fragment, (View) o);
            case 5:
                return BaseScanCoinFragment.initViews$lambda$5(this.fragment, (View) o);
            case 6:
                return BaseScanCoinFragment.initViews$lambda$6(this.fragment, (View) o);
            case 7:
                return BaseScanCoinFragment.initViews$lambda$7(this.fragment, (View) o);
            default:
                return BaseScanCoinFragment.initViews$lambda$8(this.fragment, (View) o);
        }
    }
}
