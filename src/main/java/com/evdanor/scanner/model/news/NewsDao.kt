/*
 * Room access to the NewsEntity table. Writes and single-row lookups suspend, while the existence
 * check and paging are plain blocking calls.
 */
package com.evdanor.scanner.model.news

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface NewsDao {
    @Query("select * from NewsEntity where newsId =:id limit 1")
    @Transaction
    suspend fun queryNewsEntity(id: Long): NewsEntity?

    @Query("SELECT EXISTS(SELECT 1 FROM NewsEntity WHERE newsId = :newsId)")
    fun hasNewsWithId(newsId: Long): Boolean

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertOrUpdate(entity: NewsEntity)

    /**
     * Removes rows whose updateTime is strictly earlier than time and returns how many were
     * deleted.
     */
    @Transaction
    @Query("DELETE FROM NewsEntity WHERE updateTime<:time")
    suspend fun deleteByTime(time:Long):Int

    /**
     * Pages come newest first; e.g. pageSize 20 and offset 40 return the third page.
     */
    @Query("SELECT * FROM NewsEntity ORDER BY updateTime DESC LIMIT :pageSize OFFSET :offset")
    fun queryNewsByPage(pageSize: Int, offset: Int): List<NewsEntity>

    @Transaction
    @Query("DELETE FROM NewsEntity")
    suspend fun deleteAll()

}
