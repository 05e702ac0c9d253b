/*
 * Wraps a HistoryItemFragment as a one-argument Kotlin function that routes by id: 0 handles a
 * RefreshHistory event, 1 handles a VipChange event and any other id handles a scan click on a
 * View.
 */
package com.evdanor.scanner.ui.history;

import android.view.View;

import com.evdanor.scanner.event.VipChange;
import com.evdanor.scanner.ui.bus.RefreshHistory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HistoryItemFragmentFunc implements Function1 {

    /** Selects which lambda body this instance runs. */
    public final int id;
    public final HistoryItemFragment fragment;

    public HistoryItemFragmentFunc(HistoryItemFragment historyItemFragment, int i) {
        this.id = i;
        this.fragment = historyItemFragment;
    }

    @Override
    public final Object invoke(Object p0) {
        // Each branch ignores whatever the handler yields and returns Unit.INSTANCE, so callers
        // always get Unit, and the cast fails if p0 does not match the type that branch expects.
        switch (this.id) {
            case 0: HistoryItemFragment.onRefreshHistory(this.fragment, (RefreshHistory) p0); return Unit.INSTANCE;
            case 1: HistoryItemFragment.onVipChanged(this.fragment, (VipChange) p0); return Unit.INSTANCE;
            default: HistoryItemFragment.onScanClick(this.fragment, (View) p0); return Unit.INSTANCE;
        }
    }
}
