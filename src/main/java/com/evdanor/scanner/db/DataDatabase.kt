/*
 * Room database holding twelve entity tables in a file named "codes", at schema version 7. Devices
 * on versions 1 to 6 are upgraded step by step by the chained auto-migrations. The exported
 * schemas let Room compare adjacent versions. getInstance lazily builds one shared instance from
 * the application context, and callers reach each table through the abstract DAO accessors, which
 * Room's generated subclass implements.
 */
package com.evdanor.scanner.db

import android.content.Context
import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.evdanor.scanner.model.Barcode
import com.evdanor.scanner.model.BarcodeDao
import com.evdanor.scanner.model.currency.Currency
import com.evdanor.scanner.model.currency.CurrencyDao
import com.evdanor.scanner.model.idcard.IdCard
import com.evdanor.scanner.model.idcard.IdCardDao
import com.evdanor.scanner.model.loyaltycard.LoyaltyCardDao
import com.evdanor.scanner.model.loyaltycard.LoyaltyCardEntity
import com.evdanor.scanner.model.news.NewsDao
import com.evdanor.scanner.model.news.NewsEntity
import com.evdanor.scanner.model.news.NewsInfoDetailDao
import com.evdanor.scanner.model.news.NewsInfoDetailEntity
import com.evdanor.scanner.model.news.NewsPushDao
import com.evdanor.scanner.model.news.NewsPushEntity
import com.evdanor.scanner.model.news.NewsPushStatusDao
import com.evdanor.scanner.model.news.NewsPushStatusEntity
import com.evdanor.scanner.model.pdf.PdfDao
import com.evdanor.scanner.model.pdf.PdfDoc
import com.evdanor.scanner.model.plant.Plant
import com.evdanor.scanner.model.plant.PlantDao
import com.evdanor.scanner.model.receipt.ReceiptDao
import com.evdanor.scanner.model.receipt.ReceiptEntity
import com.evdanor.scanner.model.scanfood.ScanFood
import com.evdanor.scanner.model.scanfood.ScanFoodDao
import com.evdanor.scanner.CTX as ApplicationContextProvider

/**
 * Adding or changing an entity means raising version and appending the next AutoMigration step.
 * Each step needs the exported schema of both versions, which is why exportSchema is true.
 */
@Database(
    entities = [
        Barcode::class,
        Plant::class,
        PdfDoc::class,
        Currency::class,
        IdCard::class,
        NewsEntity::class,
        NewsPushEntity::class,
        NewsInfoDetailEntity::class,
        NewsPushStatusEntity::class,
        ScanFood::class,
        ReceiptEntity::class,
        LoyaltyCardEntity::class
    ],
    version = 7,
    autoMigrations = [
        AutoMigration(from = 1, to = 2),
        AutoMigration(from = 2, to = 3),
        AutoMigration(from = 3, to = 4),
        AutoMigration(from = 4, to = 5),
        AutoMigration(from = 5, to = 6),
        AutoMigration(from = 6, to = 7)
    ],
    exportSchema = true
)
abstract class DataDatabase : RoomDatabase() {
    companion object {
        /**
         * Makes a newly set INSTANCE visible to other threads.
         */
        @Volatile
        private var INSTANCE: DataDatabase? = null

        /**
         * No fallback or manual migrations are added, so upgrades rely only on the autoMigrations
         * listed above.
         */
        private fun create(contex: Context, name: String): DataDatabase {
            return Room.databaseBuilder(contex, DataDatabase::class.java, name)
                .build()
        }

        /**
         * Synchronized on the companion, so concurrent first calls create only one database.
         * INSTANCE is set under the same lock before !!, so the assertion cannot fail.
         */
        @Synchronized
        fun getInstance(): DataDatabase {
            if (INSTANCE == null) {
                INSTANCE = create(ApplicationContextProvider.getContext(), "codes")
            }
            return INSTANCE!!
        }
    }


    /**
     * DAO accessors, one per entity group.
     */
    abstract fun barcodeDao(): BarcodeDao

    abstract fun plantDao(): PlantDao

    abstract fun pdfDao(): PdfDao

    abstract fun currencyDao(): CurrencyDao

    abstract fun idCardDao(): IdCardDao

    abstract fun newsDao(): NewsDao

    abstract fun newsPushDao(): NewsPushDao

    abstract fun newsInfoDetailDao(): NewsInfoDetailDao

    abstract fun newPushStatusDao(): NewsPushStatusDao

    abstract fun scanFoodDao(): ScanFoodDao

    abstract fun receiptDao(): ReceiptDao

    abstract fun loyaltyCardDao(): LoyaltyCardDao
}
