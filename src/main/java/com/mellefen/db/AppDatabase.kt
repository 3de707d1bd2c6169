/*
 * Provides one process-wide Room database and exposes its data access objects. getInstance uses
 * double-checked locking on a volatile field, so concurrent first callers build the database only
 * once. The builder registers a migration for every consecutive step from version 1 to 25. This
 * lets Room chain them to upgrade an installed database from any older version.
 */
package com.mellefen.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.mellefen.db.dao.BulkPickupDao
import com.mellefen.db.dao.CacheDao
import com.mellefen.db.dao.NotificationDao
import com.mellefen.db.dao.TripDao
import com.mellefen.db.dao.UserDao

abstract class AppDatabase : RoomDatabase() {

    companion object {
        /**
         * Equals the target of the last registered migration, 24 to 25.
         */
        const val DB_VERSION = 25
        /**
         * Volatile, so an instance written inside the synchronized block is visible to threads
         * that read it without taking the lock.
         */
        @Volatile private var INSTANCE: AppDatabase? = null
        private const val DB_NAME = "PartnerDriver.db"

        @JvmStatic
        fun getInstance(context: Context): AppDatabase =
            INSTANCE ?: synchronized(this) {
                // Checked again under the lock, because another thread may have built the instance
                // between the first check and taking the lock.
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }

        private fun buildDatabase(context: Context): AppDatabase {
            // Uses the application context, so the singleton never holds on to an activity or
            // other short-lived context.
            return Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, DB_NAME)
                .addMigrations(DBMigration.MIGRATION_1_2)
                .addMigrations(DBMigration.MIGRATION_2_3)
                .addMigrations(DBMigration.MIGRATION_3_4)
                .addMigrations(DBMigration.MIGRATION_4_5)
                .addMigrations(DBMigration.MIGRATION_5_6)
                .addMigrations(DBMigration.MIGRATION_6_7)
                .addMigrations(DBMigration.MIGRATION_7_8)
                .addMigrations(DBMigration.MIGRATION_8_9)
                .addMigrations(DBMigration.MIGRATION_9_10)
                .addMigrations(DBMigration.MIGRATION_10_11)
                .addMigrations(DBMigration.MIGRATION_11_12)
                .addMigrations(DBMigration.MIGRATION_12_13)
                .addMigrations(DBMigration.MIGRATION_13_14)
                .addMigrations(DBMigration.MIGRATION_14_15)
                .addMigrations(DBMigration.MIGRATION_15_16)
                .addMigrations(DBMigration.MIGRATION_16_17)
                .addMigrations(DBMigration.MIGRATION_17_18)
                .addMigrations(DBMigration.MIGRATION_18_19)
                .addMigrations(DBMigration.MIGRATION_19_20)
                .addMigrations(DBMigration.MIGRATION_20_21)
                .addMigrations(DBMigration.MIGRATION_21_22)
                .addMigrations(DBMigration.MIGRATION_22_23)
                .addMigrations(DBMigration.MIGRATION_23_24)
                .addMigrations(DBMigration.MIGRATION_24_25)
                .build()
        }
    }

    abstract fun tripDao(): TripDao

    abstract fun cacheDao(): CacheDao

    abstract fun notificationDao(): NotificationDao

    abstract fun userDao(): UserDao

    abstract fun bulkPickupDao(): BulkPickupDao
}
