/*
 * Adapts a BaseScanCodeFragment to a one-argument Kotlin function for view clicks. invoke casts
 * the argument to View, passes it with the fragment to the handler chosen by the construction-time
 * id, and returns that handler's result.
 */
package com.evdanor.scanner.ui.scanning;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ScanCodeViewAction implements Function1 {
    public final int id;
    public final BaseScanCodeFragment fragment;

    public ScanCodeViewAction(BaseScanCodeFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        // Id 0 reaches the onCloseClick handler, ids 1 to 5 the matching initViews handlers, and
        // id 6 or any unmatched value initViews$lambda$6.
        switch (this.id) {
            case 0:
                return BaseScanCodeFragment.onCloseClick$lambda$20(this.fragment, (View) o);
            case 1:
                return BaseScanCodeFragment.initViews$lambda$1(this.fragment, (View) o);
            case 2:
                return BaseScanCodeFragment.initViews$lambda$2(this.fragment, (View) o);
            case 3:
                return BaseScanCodeFragment.initViews$lambda$3(this.fragment, (View) o);
            case 4:
                return BaseScanCodeFragment.initViews$lambda$4(this.fragment, (View) o);
            case 5:
                return BaseScanCodeFragment.initViews$lambda$5(this.fragment, (View) o);
            default:
                return BaseScanCodeFragment.initViews$lambda$6(this.fragment, (View) o);
        }
    }
}
