/*
 * Declares Room access to the NewsInfoDetailEntity table. It offers lookups by one or several
 * newsIds, writes that either skip or replace rows whose key already exists, a row count, and
 * read-state tracking through isRead and readTime. Every operation suspends and is marked
 * @Transaction.
 */
package com.evdanor.scanner.model.news

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface NewsInfoDetailDao {
    @Transaction
    @Query("select * from NewsInfoDetailEntity where newsId =:newsIds")
    suspend fun queryForId(newsIds: Long): NewsInfoDetailEntity?

    @Transaction
    @Query("select * from NewsInfoDetailEntity where newsId in (:newsIds) order by publishTime desc")
    suspend fun queryForIds(newsIds: List<Long>): MutableList<NewsInfoDetailEntity>

    @Transaction
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(vararg mood: NewsInfoDetailEntity): MutableList<Long>

    /**
     * REPLACE deletes the conflicting row and inserts the new one, while insert above keeps the
     * existing row.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(vararg mood: NewsInfoDetailEntity): MutableList<Long>

    @Transaction
    @Update
    suspend fun update(vararg mood: NewsInfoDetailEntity)

    @Delete
    @Transaction
    suspend fun delete(vararg mood: NewsInfoDetailEntity)

    @Transaction
    @Query("SELECT COUNT(*) FROM NewsInfoDetailEntity")
    suspend fun count(): Int

    @Transaction
    @Query("select * from NewsInfoDetailEntity where isRead =1 order by readTime desc")
    suspend fun queryRead(): MutableList<NewsInfoDetailEntity>


    /**
     * Clears the read flag on every read row in one statement; readTime is left as it was.
     */
    @Transaction
    @Query("update NewsInfoDetailEntity set isRead = 0 where isRead = 1")
    suspend fun resetReadState()
}
