/*
 * Declares the blocking reads and writes on the idcard table, which IdCardDao_Impl runs. Saving
 * replaces a row with the same id instead of failing. Both list queries return rows with the
 * newest date first.
 */
package com.evdanor.scanner.model.idcard

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface IdCardDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    fun save(pdf: IdCard): Long

    /**
     * Returns at most one card; an empty list means no row has that id.
     */
    @Query("SELECT * FROM idcard WHERE id = :id LIMIT 1")
    @Transaction
    fun find(id: Long): List<IdCard>


    @Transaction
    @Update
    fun update(pdf: IdCard)

    @Query("SELECT * FROM idcard ORDER BY date DESC")
    @Transaction
    fun getList(): List<IdCard>

    @Query("SELECT * FROM idcard WHERE isFavorite = 1 ORDER BY date DESC")
    @Transaction
    fun getFavoritesList(): List<IdCard>


    @Query("SELECT COUNT(*) FROM idcard")
    @Transaction
    fun getCount(): Int


    @Query("DELETE FROM idcard WHERE id = :id")
    @Transaction
    fun delete(id: Long)

    @Query("DELETE FROM idcard")
    @Transaction
    fun deleteAll()
}
