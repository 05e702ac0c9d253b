package com.evdanor.scanner.db;

import kotlin.jvm.functions.Function0;

/**
 * One factory for every DAO of DataDatabase_Impl; index picks which DAO invoke() creates. Index
 * values must stay in step with the code that builds these accessors.
 */
public final class DataDatabaseAccessor implements Function0 {
    public final int index;
    public final DataDatabase_Impl database;

    public DataDatabaseAccessor(DataDatabase_Impl database, int index) {
        this.index = index;
        this.database = database;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return DataDatabase_Impl.createReceiptDao(this.database);
            case 1:
                return DataDatabase_Impl.createNewsPushDao(this.database);
            case 2:
                return DataDatabase_Impl.createNewsInfoDetailDao(this.database);
            case 3:
                return DataDatabase_Impl.createNewsPushStatusDao(this.database);
            case 4:
                return DataDatabase_Impl.createScanFoodDao(this.database);
            case 5:
                return DataDatabase_Impl.createLoyaltyCardDao(this.database);
            case 6:
                return DataDatabase_Impl.createBarcodeDao(this.database);
            case 7:
                return DataDatabase_Impl.createPlantDao(this.database);
            case 8:
                return DataDatabase_Impl.createPdfDao(this.database);
            case 9:
                return DataDatabase_Impl.createCurrencyDao(this.database);
            case 10:
                return DataDatabase_Impl.createIdCardDao(this.database);
            // Any index outside 0–10, including negative ones, yields the news DAO.
            default:
                return DataDatabase_Impl.createNewsDao(this.database);
        }
    }
}
