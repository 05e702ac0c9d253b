/*
 * Declares Room access to NewsPushEntity rows keyed by newsId. It covers single lookups, a queue
 * of up to ten unpushed rows per pushType, replacing writes, and deletes by entity or by age, plus
 * an existence check.
 */
package com.evdanor.scanner.model.news

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface NewsPushDao {
    @Transaction
    @Query("select * from NewsPushEntity where newsId=:id limit 1")
    suspend fun queryNewsEntity(id: Long): NewsPushEntity?

    @Transaction
    @Query("select * from NewsPushEntity where isPushed =0 AND pushType =:pushType order by updateTime desc limit 10")
    suspend fun queryNewsEntity(pushType: Int): MutableList<NewsPushEntity>

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(vararg entity: NewsPushEntity)

    @Delete
    @Transaction
    suspend fun delete(vararg mood: NewsPushEntity)

    /**
     * Removes rows strictly older than time and returns how many went.
     */
    @Transaction
    @Query("DELETE FROM NewsPushEntity WHERE updateTime<:time")
    suspend fun deleteByTime(time: Long):Int


    /**
     * Not suspending, so it runs on the caller's thread; true when the newsId row has isPushed 0.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM NewsPushEntity WHERE newsId = :newsId AND isPushed =0)")
    fun hasNewsPushedWithId(newsId: Long): Boolean

}
