/*
 * Declares Room access to NewsPushStatusEntity rows looked up by newsId and type. It also updates
 * rows, inserts them by either replacing or ignoring an existing key, and removes rows older than
 * a publishTime.
 */
package com.evdanor.scanner.model.news

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface NewsPushStatusDao {

    @Transaction
    @Update
    suspend fun update(mood: NewsPushStatusEntity)

    @Query("SELECT * FROM NewsPushStatusEntity WHERE newsId=:newsId AND type=:source")
    suspend fun query(newsId: Long, source: Int): NewsPushStatusEntity?

    @Transaction
    @Query("delete from NewsPushStatusEntity where publishTime<:time")
    fun clearOut(time: Long)

    /**
     * Not suspending, so it blocks the calling thread, as clearOut does.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(vararg mood: NewsPushStatusEntity): MutableList<Long>


    @Transaction
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(vararg mood: NewsPushStatusEntity)
}
