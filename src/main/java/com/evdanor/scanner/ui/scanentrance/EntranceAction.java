/*
 * Captures the arguments for one call to BaseScanEntranceFragment.onClickEntrance$lambda$36 so it
 * can run later as a no-argument Kotlin function. The entrance string and the two flags are stored
 * at construction and passed, in the same order, on every invoke.
 */
package com.evdanor.scanner.ui.scanentrance;

import kotlin.jvm.functions.Function0;

public final class EntranceAction implements Function0 {
    public final String entrance;
    public final BaseScanEntranceFragment fragment;
    public final boolean needSingleBill;
    public final boolean needSerialScan;

    public EntranceAction(String entrance, BaseScanEntranceFragment fragment, boolean needSingleBill, boolean needSerialScan) {
        this.entrance = entrance;
        this.fragment = fragment;
        this.needSingleBill = needSingleBill;
        this.needSerialScan = needSerialScan;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return BaseScanEntranceFragment.onClickEntrance$lambda$36(this.entrance, this.fragment, this.needSingleBill, this.needSerialScan);
    }
}
