/*
 * Binds a dao and a BarcodeSchema to one of three schema-filtered barcode queries. The query runs
 * when invoke is called with an SQLiteConnection, and the result comes straight from the chosen
 * helper.
 */
package com.evdanor.scanner.model;

import androidx.sqlite.SQLiteConnection;

import com.evdanor.scanner.model.schema.BarcodeSchema;

import kotlin.jvm.functions.Function1;

public final class BarcodeSchemaAction implements Function1 {
    public final int index;
    public final BarcodeDao_Impl dao;
    public final BarcodeSchema schema;

    public BarcodeSchemaAction(BarcodeDao_Impl dao, BarcodeSchema schema, int index) {
        this.index = index;
        this.dao = dao;
        this.schema = schema;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int index = this.index;
        // The cast runs before the switch, so an argument of the wrong type throws
        // ClassCastException whatever the index is.
        SQLiteConnection connection = (SQLiteConnection) obj;
        // Index 0 excludes the schema from generated codes, index 1 lists business cards, and
        // every other index lists QR codes.
        switch (index) {
            case 0:
                return BarcodeDao_Impl.queryGeneratedExcludingSchema(this.dao, this.schema, connection);
            case 1:
                return BarcodeDao_Impl.queryMyBusinessCards(this.dao, this.schema, connection);
            default:
                return BarcodeDao_Impl.queryMyQrCodes(this.dao, this.schema, connection);
        }
    }
}
