/*
 * Packs an id and a case number into one function object so many different id-based DAO calls can
 * share a single class. The caller fixes both values at construction and later passes the database
 * handle to invoke, which routes the id and handle to exactly one static DAO method and returns
 * its result unchanged. The case number alone decides which table's DAO and which of its methods
 * run.
 */
package app.db.callbacks;

import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.evdanor.scanner.model.BarcodeDao_Impl;
import com.evdanor.scanner.model.currency.CurrencyDao_Impl;
import com.evdanor.scanner.model.idcard.IdCardDao_Impl;
import com.evdanor.scanner.model.loyaltycard.LoyaltyCardDao_Impl;
import com.evdanor.scanner.model.news.NewsDao_Impl;
import com.evdanor.scanner.model.news.NewsInfoDetailDao_Impl;
import com.evdanor.scanner.model.news.NewsPushDao_Impl;
import com.evdanor.scanner.model.news.NewsPushStatusDao_Impl;
import com.evdanor.scanner.model.pdf.PdfDao_Impl;
import com.evdanor.scanner.model.plant.PlantDao_Impl;
import com.evdanor.scanner.model.receipt.ReceiptDao_Impl;
import com.evdanor.scanner.model.scanfood.ScanFoodDao_Impl;

import kotlin.jvm.functions.Function1;

public final class DaoConnectionAction implements Function1 {

    /**
     * Case selector: 0 to 23 each map to one method, and every other value, including negative
     * ones, falls to the default branch.
     */
    public final int block;

    public final long id;


    public DaoConnectionAction(long id, int block) {
        this.block = block;
        this.id = id;
    }

    /**
     * The argument is cast per case, so passing the wrong handle type throws ClassCastException
     * before any DAO code runs.
     */
    @Override
    public final Object invoke(Object db) {
        int block = this.block;
        long id = this.id;
        switch (block) {
            case 0:
                return CurrencyDao_Impl.f(id, (SQLiteConnection) db);
            case 1:
                return CurrencyDao_Impl.g(id, (SQLiteConnection) db);
            case 2:
                return IdCardDao_Impl.e(id, (SQLiteConnection) db);
            case 3:
                return IdCardDao_Impl.f(id, (SQLiteConnection) db);
            case 4:
                return LoyaltyCardDao_Impl.b(id, (SQLiteConnection) db);
            case 5:
                return LoyaltyCardDao_Impl.e(id, (SQLiteConnection) db);
            case 6:
                return PdfDao_Impl.f(id, (SQLiteConnection) db);
            case 7:
                return PdfDao_Impl.b(id, (SQLiteConnection) db);
            case 8:
                return PlantDao_Impl.g(id, (SQLiteConnection) db);
            case 9:
                return PlantDao_Impl.h(id, (SQLiteConnection) db);
            case 10:
                return ReceiptDao_Impl.f(id, (SQLiteConnection) db);
            case 11:
                return ReceiptDao_Impl.d(id, (SQLiteConnection) db);
            case 12:
                return ScanFoodDao_Impl.d(id, (SQLiteConnection) db);
            case 13:
                return ScanFoodDao_Impl.f(id, (SQLiteConnection) db);
            // Cases 14 and 15 expect a SupportSQLiteDatabase rather than a SQLiteConnection, so
            // callers must pass the matching handle type for these two values.
            case 14:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.c(id, (SupportSQLiteDatabase) db);
            case 15:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.g(id, (SupportSQLiteDatabase) db);
            case 16:
                return BarcodeDao_Impl.c(id, (SQLiteConnection) db);
            case 17:
                return NewsDao_Impl.b(id, (SQLiteConnection) db);
            case 18:
                return NewsDao_Impl.d(id, (SQLiteConnection) db);
            case 19:
                return NewsDao_Impl.c(id, (SQLiteConnection) db);
            case 20:
                return NewsInfoDetailDao_Impl.i(id, (SQLiteConnection) db);
            case 21:
                return NewsPushDao_Impl.f(id, (SQLiteConnection) db);
            case 22:
                return NewsPushDao_Impl.b(id, (SQLiteConnection) db);
            case 23:
                return NewsPushDao_Impl.d(id, (SQLiteConnection) db);
            // Reached for 24 and for any value outside 0 to 23, so an unlisted number still runs
            // NewsPushStatusDao_Impl.a instead of failing.
            default:
                return NewsPushStatusDao_Impl.a(id, (SQLiteConnection) db);
        }
    }
}
