/*
 * Supplies one DAO from the database object on demand: invoke calls the accessor chosen by the
 * index fixed at construction. A single Function0 class covers twelve different DAO getters, so
 * callers can hold the Function0 and fetch the DAO later.
 */
package com.evdanor.scanner.db;

import kotlin.jvm.functions.Function0;

public final class DataDatabaseAccessor implements Function0 {
    public final int index;
    public final DataDatabase_Impl database;

    public DataDatabaseAccessor(DataDatabase_Impl database, int index) {
        this.index = index;
        this.database = database;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 to 10 select a specific DAO. Any other index, including negative numbers and 11
        // or above, falls through to default and returns newsDao.
        switch (this.index) {
            case 0:
                return this.database.receiptDao();
            case 1:
                return this.database.newsPushDao();
            case 2:
                return this.database.newsInfoDetailDao();
            case 3:
                return this.database.newPushStatusDao();
            case 4:
                return this.database.scanFoodDao();
            case 5:
                return this.database.loyaltyCardDao();
            case 6:
                return this.database.barcodeDao();
            case 7:
                return this.database.plantDao();
            case 8:
                return this.database.pdfDao();
            case 9:
                return this.database.currencyDao();
            case 10:
                return this.database.idCardDao();
            default:
                return this.database.newsDao();
        }
    }
}
