/*
 * Holds a dao and an array of entities and, on invoke, runs one of four write helpers on that
 * array over the given SQLiteConnection. The index picks the helper, and the helper's return value
 * is passed back unchanged.
 */
package com.evdanor.scanner.model.news;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class NewsInfoDetailAction implements Function1 {
    public final int index;
    public final NewsInfoDetailDao_Impl dao;
    public final NewsInfoDetailEntity[] entities;

    public NewsInfoDetailAction(NewsInfoDetailDao_Impl dao, NewsInfoDetailEntity[] entities, int index) {
        this.index = index;
        this.dao = dao;
        this.entities = entities;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int index = this.index;
        // The field holds the array reference passed to the constructor. Elements the caller
        // changes before invoke runs are what get written.
        NewsInfoDetailEntity[] entities = this.entities;
        SQLiteConnection connection = (SQLiteConnection) obj;
        // Index 0 inserts or updates, 1 updates, and 2 inserts. Every index above 2, and any
        // negative one, deletes the entities.
        switch (index) {
            case 0:
                return NewsInfoDetailDao_Impl.runInsertOrUpdate(this.dao, entities, connection);
            case 1:
                return NewsInfoDetailDao_Impl.runUpdate(this.dao, entities, connection);
            case 2:
                return NewsInfoDetailDao_Impl.runInsert(this.dao, entities, connection);
            default:
                return NewsInfoDetailDao_Impl.runDelete(this.dao, entities, connection);
        }
    }
}
