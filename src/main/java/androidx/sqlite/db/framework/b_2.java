/*
 * Adapts FrameworkSQLiteDatabase.i to the four-argument o_2 callback shape. It prepends the
 * captured SupportSQLiteQuery to the database, cursor driver, SQL text and SQLiteQuery that arrive
 * with each call.
 */
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

import v6.o_2;

public final class b_2 implements o_2 {
    public final SupportSQLiteQuery query;

    public b_2(SupportSQLiteQuery query) {
        this.query = query;
    }

    @Override
    public final Object invoke(Object databaseObj, Object driverObj, Object sqlObj, Object queryObj) {
        SQLiteDatabase database = (SQLiteDatabase) databaseObj;
        SQLiteCursorDriver driver = (SQLiteCursorDriver) driverObj;
        String sql = (String) sqlObj;
        SQLiteQuery sqliteQuery = (SQLiteQuery) queryObj;
        return FrameworkSQLiteDatabase.i(query, database, driver, sql, sqliteQuery);
    }
}
