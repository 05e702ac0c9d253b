/*
 * Wraps one of three BarcodeDao_Impl read helpers as a Function1. invoke passes the stored dao and
 * the SQLiteConnection it receives to the helper chosen by index.
 */
package com.evdanor.scanner.model;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class BarcodeDaoAction implements Function1 {
    public final int index;
    public final BarcodeDao_Impl dao;

    public BarcodeDaoAction(BarcodeDao_Impl dao, int index) {
        this.index = index;
        this.dao = dao;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Index 0 selects favorites and index 1 selects all barcodes. Every other value runs
        // queryScanList. A non-SQLiteConnection argument throws ClassCastException when the chosen
        // case casts it.
        switch (this.index) {
            case 0:
                return BarcodeDao_Impl.queryFavorites(this.dao, (SQLiteConnection) obj);
            case 1:
                return BarcodeDao_Impl.queryAllBarcodes(this.dao, (SQLiteConnection) obj);
            default:
                return BarcodeDao_Impl.queryScanList(this.dao, (SQLiteConnection) obj);
        }
    }
}
