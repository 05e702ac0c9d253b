/*
 * Declares the Room data access for stored receipts: saving with insert-or-replace, listing newest
 * first by date, lookup by id, update, single and bulk delete, and a row count, each a suspend
 * call run as a transaction.
 */
package com.evdanor.scanner.model.receipt

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface ReceiptDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun save(receipt: ReceiptEntity): Long

    @Query("SELECT * FROM ReceiptEntity ORDER BY date DESC")
    @Transaction
    suspend fun getList(): List<ReceiptEntity>

    /**
     * Returns a list holding at most one receipt, which is empty when no row has that id.
     */
    @Query("SELECT * FROM ReceiptEntity WHERE id = :id LIMIT 1")
    @Transaction
    suspend fun find(id: Long): List<ReceiptEntity>

    @Update
    @Transaction
    suspend fun update(receipt: ReceiptEntity)

    @Query("DELETE FROM ReceiptEntity WHERE id = :id")
    @Transaction
    suspend fun delete(id: Long)

    @Query("DELETE FROM ReceiptEntity")
    @Transaction
    suspend fun deleteAll()

    @Query("SELECT COUNT(*) FROM ReceiptEntity")
    @Transaction
    suspend fun getCount(): Int
}
