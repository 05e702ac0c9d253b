/*
 * Room DAO for the barcode table, with newest-first list queries filtered by the isScan,
 * isFavorite or isGenerated flags, lookups by id or by content, and insert, update and delete.
 * Generated rows are split by schema: the create list leaves out MYQR, which getMYQR fetches on
 * its own, as getMYBusinessCard does for BUSINESSCARD_MY. The BarcodeKt extensions build a
 * save-if-absent on top of the content find and save.
 */
package com.evdanor.scanner.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.evdanor.scanner.model.schema.BarcodeSchema

@Dao
interface BarcodeDao {
    @Query("SELECT * FROM barcode ORDER BY date DESC")
    @Transaction
    fun getList(): List<Barcode>

    @Query("SELECT * FROM barcode WHERE isScan = 1 ORDER BY date DESC")
    @Transaction
    fun getScanList(): List<Barcode>

    @Query("SELECT * FROM barcode WHERE isFavorite = 1 ORDER BY date DESC")
    @Transaction
    fun getFavoritesList(): List<Barcode>

    @Query("SELECT * FROM barcode WHERE isGenerated = 1 AND schema !=:schema ORDER BY date DESC")
    @Transaction
    fun getCreateList(schema: BarcodeSchema = BarcodeSchema.MYQR): List<Barcode>

    @Query("SELECT * FROM barcode WHERE isGenerated = 1 AND schema =:schema ORDER BY date DESC")
    @Transaction
    fun getMYQR(schema: BarcodeSchema = BarcodeSchema.MYQR): List<Barcode>

    @Query("SELECT * FROM barcode WHERE isGenerated = 1 AND schema =:schema ORDER BY date DESC")
    @Transaction
    fun getMYBusinessCard(schema: BarcodeSchema = BarcodeSchema.BUSINESSCARD_MY): List<Barcode>

    /**
     * Returns zero or one rows, and an empty list means no row has that id.
     */
    @Query("SELECT * FROM barcode WHERE id = :id LIMIT 1")
    @Transaction
    fun find(id: Long): List<Barcode>

    /**
     * format is bound as a string, and saveIfNotPresent passes the enum's name; all four values
     * must match.
     */
    @Query("SELECT * FROM barcode WHERE format = :format AND schema = :schema AND text = :text AND isScan =:isScan LIMIT 1")
    @Transaction
    fun find(format: String, text: String, schema: BarcodeSchema, isScan: Boolean): List<Barcode>


    @Query("DELETE FROM barcode WHERE id = :id")
    @Transaction
    fun delete(id: Long)

    /**
     * REPLACE deletes a row with the same id and inserts the new one; the returned value is the
     * row id, which is freshly generated when id is 0.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    fun save(barcode: Barcode): Long


    /**
     * Matches by primary key, so a barcode whose id is not in the table changes nothing.
     */
    @Transaction
    @Update
    fun update(barcode: Barcode)

    @Query("SELECT COUNT(*) FROM barcode")
    @Transaction
    fun getCount(): Int

    @Query("DELETE FROM barcode")
    @Transaction
    fun deleteAll()
}
