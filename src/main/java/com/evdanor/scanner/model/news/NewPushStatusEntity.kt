/*
 * Saves push-status rows in one database transaction. On the main thread the work is launched on
 * AppScope; on any other thread it runs inline and blocks the caller.
 */
package com.evdanor.scanner.model.news

import android.os.Looper
import coroutine.AppScope
import com.evdanor.scanner.db.DataDatabase
import kotlinx.coroutines.launch

fun NewsPushStatusDao.save(vararg mood: NewsPushStatusEntity) {
    val task = Runnable {
        DataDatabase.getInstance().runInTransaction(Runnable {
            // Failures while saving are ignored
            try {
                insertOrUpdate(*mood)
            } catch (e: Exception) {
            }
        })
    }
    val isMain = Looper.getMainLooper() == Looper.myLooper()
    if (isMain) {
        // Keep database work off the main thread
        AppScope.launch { task.run() }
    } else {
        // Here the save has finished before this function returns.
        task.run()
    }
}
