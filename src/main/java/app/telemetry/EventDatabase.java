/*
 * SQLite helper for a single event table with an autoincrement id, two integer columns defaulting
 * to 0 and two text columns, one of which is event_eid. onCreate creates the table. query, insert
 * and delete each open the database through the base helper and do nothing when it is unavailable
 * or closed; in that case query returns null. EventStore uses these methods to read, add and
 * remove queued events.
 */
package app.telemetry;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Locale;

public final class EventDatabase extends SQLiteOpenHelper {
    /**
     * EventStore writes the priority to rb5h_dUQ, an int code to vm37DZWk, JSON text to AAN55Xm9
     * and the event id to event_eid. IF NOT EXISTS keeps execSQL from failing when the table
     * already exists.
     */
    public static final String CREATE_TABLE_SQL = String.format(
            Locale.ENGLISH,
            "CREATE TABLE IF NOT EXISTS %s "
                    + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "%s INTEGER NOT NULL DEFAULT 0, "
                    + "%s INTEGER NOT NULL DEFAULT 0, "
                    + "%s TEXT, "
                    + "%s TEXT);",
            "B4qno2lBm", "vm37DZWk", "rb5h_dUQ", "AAN55Xm9",
            "event_eid"
    );

    public EventDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * orderBy and limit are passed straight into the SQL as fragments. The caller must close the
     * returned cursor, and null means the database could not be opened.
     */
    public final Cursor query(String orderBy, String limit, String[] columns) {
        SQLiteDatabase readableDatabase = super.getReadableDatabase();
        if (readableDatabase != null && readableDatabase.isOpen()) {
            return readableDatabase.query("B4qno2lBm", columns, null, null, null, null, orderBy, limit);
        }

        return null;
    }

    public final void insert(ContentValues values) {
        SQLiteDatabase writableDatabase = super.getWritableDatabase();
        if (writableDatabase != null && writableDatabase.isOpen()) {
            // insertOrThrow raises on a constraint or SQL error instead of returning -1, so
            // callers need their own catch, as EventStore.insertEvent has.
            writableDatabase.insertOrThrow("B4qno2lBm", null, values);
        }

    }

    public final void delete(String whereClause, String[] whereArgs) {
        SQLiteDatabase writableDatabase = super.getWritableDatabase();
        if (writableDatabase != null && writableDatabase.isOpen()) {
            // The transaction is ended in finally, so it is closed even when the delete throws.
            writableDatabase.beginTransaction();

            try {
                writableDatabase.delete("B4qno2lBm", whereClause, whereArgs);
            } finally {
                writableDatabase.setTransactionSuccessful();
                writableDatabase.endTransaction();
            }
        }

    }

    @Override
    public final SQLiteDatabase getReadableDatabase() {
        return super.getReadableDatabase();
    }

    @Override
    public final SQLiteDatabase getWritableDatabase() {
        return super.getWritableDatabase();
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_SQL);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
