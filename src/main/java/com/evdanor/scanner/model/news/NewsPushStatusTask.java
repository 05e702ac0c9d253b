/*
 * A Runnable that applies a stored entity array through the dao interface using one of two helpers
 * in NewPushStatusEntityKt. Unlike the Function1 wrappers, run takes no connection and returns
 * nothing, so results stay inside the helpers.
 */
package com.evdanor.scanner.model.news;

public final class NewsPushStatusTask implements Runnable {
    public final int index;
    public final NewsPushStatusDao dao;
    public final NewsPushStatusEntity[] entities;

    public NewsPushStatusTask(NewsPushStatusDao dao, NewsPushStatusEntity[] entities, int index) {
        this.index = index;
        this.dao = dao;
        this.entities = entities;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int index = this.index;
        NewsPushStatusEntity[] entities = this.entities;
        NewsPushStatusDao dao = this.dao;
        // Index 0 calls saveInTransaction. Every other value calls insertOrUpdateQuietly with the
        // same dao and array.
        switch (index) {
            case 0:
                NewPushStatusEntityKt.saveInTransaction(dao, entities);
                return;
            default:
                NewPushStatusEntityKt.insertOrUpdateQuietly(dao, entities);
                return;
        }
    }
}
