/*
 * Wraps a HistoryFragment as a one-argument Kotlin function whose id picks the handler: 0 runs the
 * back-button click and any other id runs the menu-button click.
 */
package com.evdanor.scanner.ui.history;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class HistoryFragmentFunc implements Function1 {

    /** Selects which lambda body this instance runs. */
    public final int id;
    public final HistoryFragment fragment;

    public HistoryFragmentFunc(HistoryFragment historyFragment, int i) {
        this.id = i;
        this.fragment = historyFragment;
    }

    @Override
    public final Object invoke(Object p0) {
        // The argument is cast to View, so anything else throws ClassCastException, and the
        // handler's return value is passed back unchanged.
        switch (this.id) {
            case 0: return HistoryFragment.onBackButtonClick(this.fragment, (View) p0);
            default: return HistoryFragment.onMenuButtonClick(this.fragment, (View) p0);
        }
    }
}
