/*
 * Declares the Room queries for the pdf table: saving with replace on conflict, updating, deleting
 * one or all rows, listing every row or only favorites newest date first, counting rows, and
 * fetching a row by id. Each call runs inside a transaction.
 */
package com.evdanor.scanner.model.pdf

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface PdfDao {

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(pdf: PdfDoc): Long

    @Transaction
    @Update
    fun update(pdf: PdfDoc)

    @Transaction
    @Query("DELETE FROM pdf WHERE id = :id")
    fun delete(id: Long)

    @Transaction
    @Query("DELETE FROM pdf")
    fun deleteAll()

    @Transaction
    @Query("SELECT * FROM pdf ORDER BY date DESC")
    fun getList(): List<PdfDoc>

    @Transaction
    @Query("SELECT * FROM pdf WHERE isFavorite = 1 ORDER BY date DESC")
    fun getFavoritesList(): List<PdfDoc>

    @Transaction
    @Query("SELECT COUNT(*) FROM pdf")
    fun getCount(): Int

    /**
     * Returns a list rather than a nullable item. The list holds at most one row and is empty when
     * no row has this id.
     */
    @Transaction
    @Query("SELECT * FROM pdf WHERE id = :id LIMIT 1")
    fun find(id: Long): List<PdfDoc>

}
