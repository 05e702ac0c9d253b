/*
 * Adapts a BaseScanEntranceFragment to a one-argument Kotlin function, with the integer id given
 * at construction choosing among five static handlers and the argument type each expects. Id 0
 * takes an IntentSender for the PDF scan request and id 1 takes a View. Ids 2, 3 and the default
 * take a GotoFunction, a LocationRefreshTypeEvent and a VipChange event respectively. The
 * handler's result is returned.
 */
package com.evdanor.scanner.ui.scanentrance;

import android.content.IntentSender;
import android.view.View;

import com.evdanor.scanner.event.GotoFunction;
import com.evdanor.scanner.event.LocationRefreshTypeEvent;
import com.evdanor.scanner.event.VipChange;

import kotlin.jvm.functions.Function1;

public final class ScanCallback implements Function1 {
    public final int id;
    public final BaseScanEntranceFragment fragment;

    public ScanCallback(BaseScanEntranceFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        switch (this.id) {
            case 0:
                return BaseScanEntranceFragment.requestPdfScan$lambda$6(this.fragment, (IntentSender) o);
            case 1:
                return BaseScanEntranceFragment.initViews$lambda$0(this.fragment, (View) o);
            case 2:
                return BaseScanEntranceFragment.initObservers$lambda$0(this.fragment, (GotoFunction) o);
            case 3:
                return BaseScanEntranceFragment.initObservers$lambda$1(this.fragment, (LocationRefreshTypeEvent) o);
            default:
                return BaseScanEntranceFragment.initObservers$lambda$2(this.fragment, (VipChange) o);
        }
    }
}
