/*
 * Defers a delete or an insert-or-update of a fixed array of entities until invoke supplies an
 * SQLiteConnection. The helper's result is returned as is.
 */
package com.evdanor.scanner.model.news;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class NewsPushAction implements Function1 {
    public final int index;
    public final NewsPushDao_Impl dao;
    public final NewsPushEntity[] entities;

    public NewsPushAction(NewsPushDao_Impl dao, NewsPushEntity[] entities, int index) {
        this.index = index;
        this.dao = dao;
        this.entities = entities;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int index = this.index;
        NewsPushEntity[] entities = this.entities;
        SQLiteConnection connection = (SQLiteConnection) obj;
        // Only index 0 deletes. Every other value inserts or updates, so passing a delete index
        // other than 0 writes the rows instead of removing them.
        switch (index) {
            case 0:
                return NewsPushDao_Impl.runDelete(this.dao, entities, connection);
            default:
                return NewsPushDao_Impl.runInsertOrUpdate(this.dao, entities, connection);
        }
    }
}
