/*
 * Captures a dao and one Barcode so that a save or an update runs later against whatever
 * SQLiteConnection is given to invoke.
 */
package com.evdanor.scanner.model;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class BarcodeEntityAction implements Function1 {
    public final Barcode barcode;
    public final int index;
    public final BarcodeDao_Impl dao;

    public BarcodeEntityAction(BarcodeDao_Impl dao, Barcode barcode, int index) {
        this.index = index;
        this.dao = dao;
        this.barcode = barcode;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Index 0 saves. Any other value, negative included, updates the same stored Barcode.
        switch (this.index) {
            case 0:
                return BarcodeDao_Impl.saveBarcode(this.dao, this.barcode, (SQLiteConnection) obj);
            default:
                return BarcodeDao_Impl.updateBarcode(this.dao, this.barcode, (SQLiteConnection) obj);
        }
    }
}
