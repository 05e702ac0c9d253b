/*
 * Adapts three static RoomDatabase methods into one Function1 over a captured database. Kinds 0
 * and 2 expect a SupportSQLiteDatabase argument.
 */
package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.functions.Function1;

public final class e implements Function1 {
    // Selects which call invoke() forwards to.
    public final int kind;
    public final RoomDatabase database;

    public e(RoomDatabase database, int kind) {
        this.kind = kind;
        this.database = database;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                return RoomDatabase.e(database, (SupportSQLiteDatabase) o);
            case 1:
                // Kind 1 alone expects a DatabaseConfiguration, so passing it a database throws
                // ClassCastException.
                return RoomDatabase.f(database, (DatabaseConfiguration) o);
            default:
                return RoomDatabase.c(database, (SupportSQLiteDatabase) o);
        }
    }
}
