/*
 * Defers one of two insert helpers for a fixed entity array until invoke receives an
 * SQLiteConnection. It returns whatever the chosen helper produces.
 */
package com.evdanor.scanner.model.news;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class NewsPushStatusAction implements Function1 {
    public final int index;
    public final NewsPushStatusDao_Impl dao;
    public final NewsPushStatusEntity[] entities;

    public NewsPushStatusAction(NewsPushStatusDao_Impl dao, NewsPushStatusEntity[] entities, int index) {
        this.index = index;
        this.dao = dao;
        this.entities = entities;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int index = this.index;
        NewsPushStatusEntity[] entities = this.entities;
        SQLiteConnection connection = (SQLiteConnection) obj;
        // Index 0 calls insertAll. Any other index calls insertOrUpdateAndReturnIds, whose result
        // is returned to the caller of invoke.
        switch (index) {
            case 0:
                return NewsPushStatusDao_Impl.insertAll(this.dao, entities, connection);
            default:
                return NewsPushStatusDao_Impl.insertOrUpdateAndReturnIds(this.dao, entities, connection);
        }
    }
}
