/*
 * Declares the Room operations on stored loyalty cards: insert-or-replace saving that returns a
 * row id, lookup by id, full-row update, listing with the largest updatedAt first, counting, and
 * deleting by id. All of them except delete are suspend functions.
 */
package com.evdanor.scanner.model.loyaltycard

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface LoyaltyCardDao {
  @Transaction
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun save(entity: LoyaltyCardEntity): Long

  @Transaction
  @Query("SELECT * FROM LoyaltyCardEntity WHERE id = :id LIMIT 1")
  suspend fun find(id: Long): LoyaltyCardEntity?

  @Transaction
  @Update
  suspend fun update(entity: LoyaltyCardEntity)

  @Transaction
  @Query("SELECT * FROM LoyaltyCardEntity ORDER BY updatedAt DESC")
  suspend fun getList(): List<LoyaltyCardEntity>

  @Transaction
  @Query("SELECT COUNT(*) FROM LoyaltyCardEntity")
  suspend fun getCount(): Int

  @Transaction
  @Query("DELETE FROM LoyaltyCardEntity WHERE id = :id")
  fun delete(id: Long)
}
