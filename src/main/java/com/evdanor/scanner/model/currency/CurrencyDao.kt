/*
 * Declares Room access to the currency table: lookup by id, insert-or-replace, full-row update,
 * single and bulk delete, a row count, and lists of all rows or favourite rows, newest date first.
 */
package com.evdanor.scanner.model.currency

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface CurrencyDao {

    @Transaction
    @Query("SELECT * FROM currency WHERE id = :id LIMIT 1")
    fun find(id: Long): List<Currency>

    /**
     * On a clashing id, REPLACE overwrites the existing row instead of failing and returns that
     * id.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(currency: Currency): Long

    @Transaction
    @Update
    fun update(currency: Currency)

    @Transaction
    @Query("DELETE FROM currency WHERE id = :id")
    fun delete(id: Long)

    @Transaction
    @Query("DELETE FROM currency")
    fun deleteAll()

    @Transaction
    @Query("SELECT COUNT(*) FROM currency")
    fun getCount(): Int

    @Transaction
    @Query("SELECT * FROM currency ORDER BY date DESC")
    fun getList(): List<Currency>

    @Transaction
    @Query("SELECT * FROM currency WHERE isFavorite = 1 ORDER BY date DESC")
    fun getFavoritesList(): List<Currency>

}
