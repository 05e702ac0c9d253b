/*
 * Declares the Room queries for the ScanFood table: lookup by id or by an inclusive date range,
 * listing newest first, counting, saving with replace on conflict, updating and deleting. Every
 * method is wrapped in a transaction and is a plain blocking call returning values directly, not
 * observable streams.
 */
package com.evdanor.scanner.model.scanfood

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface ScanFoodDao {

    @Transaction
    @Query("DELETE FROM ScanFood WHERE id = :id")
    fun delete(id: Long)

    @Transaction
    @Query("DELETE FROM ScanFood")
    fun deleteAll()

    @Transaction
    @Query("SELECT * FROM ScanFood WHERE id = :id LIMIT 1")
    fun find(id: Long): List<ScanFood>

    @Transaction
    @Query("SELECT COUNT(*) FROM ScanFood")
    fun getCount(): Int

    @Transaction
    @Query("SELECT * FROM ScanFood ORDER BY date DESC")
    fun getList(): List<ScanFood>


    @Transaction
    @Query("SELECT * FROM ScanFood WHERE  date >= :startTime AND date <= :endTime ORDER BY date DESC")
    fun find(startTime:Long, endTime:Long): List<ScanFood>

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(e: ScanFood): Long

    @Transaction
    @Update
    fun update(e: ScanFood)
}
