/*
 * Turns a ScanEntranceFragment into a one-argument Kotlin function whose handler is chosen by an
 * integer id set at construction. Click ids pass a View to the setupEntranceViews handlers, and
 * observer ids pass a String to the initObservers handlers. invoke returns whatever the chosen
 * handler returns.
 */
package com.evdanor.scanner.ui.scanentrance;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class EntranceClickAction implements Function1 {
    public final int id;
    public final ScanEntranceFragment fragment;

    public EntranceClickAction(ScanEntranceFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        // A View goes with ids 0, 1, 8, 9 and 10. A String goes with ids 2 to 7 and with every
        // unmatched id, which falls to initObservers$lambda$6, so id 11 also expects a String. The
        // id and the argument type must agree or the cast throws ClassCastException.
        switch (this.id) {
            case 0:
                return ScanEntranceFragment.setupEntranceViews$lambda$23(this.fragment, (View) o);
            case 1:
                return ScanEntranceFragment.setupEntranceViews$lambda$24(this.fragment, (View) o);
            case 2:
                return ScanEntranceFragment.initObservers$lambda$0(this.fragment, (String) o);
            case 3:
                return ScanEntranceFragment.initObservers$lambda$1(this.fragment, (String) o);
            case 4:
                return ScanEntranceFragment.initObservers$lambda$2(this.fragment, (String) o);
            case 5:
                return ScanEntranceFragment.initObservers$lambda$3(this.fragment, (String) o);
            case 6:
                return ScanEntranceFragment.initObservers$lambda$4(this.fragment, (String) o);
            case 7:
                return ScanEntranceFragment.initObservers$lambda$5(this.fragment, (String) o);
            case 8:
                return ScanEntranceFragment.setupEntranceViews$lambda$25(this.fragment, (View) o);
            case 9:
                return ScanEntranceFragment.setupEntranceViews$lambda$26(this.fragment, (View) o);
            case 10:
                return ScanEntranceFragment.setupEntranceViews$lambda$27(this.fragment, (View) o);
            default:
                return ScanEntranceFragment.initObservers$lambda$6(this.fragment, (String) o);
        }
    }
}
