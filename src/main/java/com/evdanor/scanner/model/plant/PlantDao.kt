/*
 * Declares the Room queries for the plant table: counting rows, inserting or replacing, updating,
 * listing all plants or only favorites newest date first, and deleting one row or all rows.
 */
package com.evdanor.scanner.model.plant

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface PlantDao {
    @Transaction
    @Query("SELECT COUNT(*) FROM plant")
    fun getCount(): Int

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(plant: Plant):Long

    @Transaction
    @Update
    fun update(plant: Plant)

    @Transaction
    @Query("SELECT * FROM plant ORDER BY date DESC")
    fun getList(): List<Plant>

    @Transaction
    @Query("SELECT * FROM plant WHERE isFavorite = 1 ORDER BY date DESC")
    fun getFavoritesList(): List<Plant>

    @Transaction
    @Query("DELETE FROM plant")
    fun deleteAll()

    @Transaction
    @Query("DELETE FROM plant WHERE id = :id")
    fun delete(id: Long)

    /**
     * Returns a list rather than a nullable Plant. The list is empty when no row matches and,
     * because of LIMIT 1, holds at most one element.
     */
    @Transaction
    @Query("SELECT * FROM plant WHERE id = :id LIMIT 1")
    fun find(id: Long): List<Plant>
}
