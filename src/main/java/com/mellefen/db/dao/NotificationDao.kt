/*
 * Inserts notification rows and wipes the notifications table, returning how many rows the wipe
 * removed.
 */
package com.mellefen.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.mellefen.model.notification.NotificationDetail

@Dao
interface NotificationDao {

    @Insert
    suspend fun insert(detail: NotificationDetail)

    @Query("DELETE FROM notifications")
    suspend fun clearNotifications(): Int
}
