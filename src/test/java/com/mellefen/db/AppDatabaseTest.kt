package com.mellefen.db

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Issue #4: a phone that updates from schema 20 must end with the tables and columns of a new install. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    private fun schema(db: SupportSQLiteDatabase): Map<String, Set<String>> {
        val tables = db.query("SELECT name FROM sqlite_master WHERE type='table' AND name NOT LIKE 'sqlite_%' " +
                "AND name NOT IN ('android_metadata','room_master_table')").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }
        return tables.associateWith { t ->
            db.query("PRAGMA table_info(`$t`)").use { c ->
                generateSequence { if (c.moveToNext()) c.getString(c.getColumnIndexOrThrow("name")) else null }.toSet()
            }
        }
    }

    @Test
    fun theMigrationsFromVersion20ReachTheSchemaOfANewInstall() {
        val fresh = Room.databaseBuilder(context, AppDatabase::class.java, "fresh.db").build()
        val freshDb = fresh.openHelper.writableDatabase
        val expected = schema(freshDb)
        val createSql = freshDb.query("SELECT sql FROM sqlite_master WHERE sql IS NOT NULL AND name NOT LIKE 'sqlite_%' " +
                "AND name NOT IN ('android_metadata','room_master_table') ORDER BY type DESC").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }
        fresh.close()

        // Version 20 = today's tables without what migrations 20->25 add
        val old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("PartnerDriver.db").apply { parentFile?.mkdirs() }, null)
        createSql.forEach { old.execSQL(it) }
        listOf("DROP TABLE states", "DROP TABLE cities",
            "ALTER TABLE vendor_detail DROP COLUMN supportPhoneNumber",
            "ALTER TABLE orders DROP COLUMN is_otp_required", "ALTER TABLE stops DROP COLUMN is_fake_attempt",
            "ALTER TABLE trip_workflows DROP COLUMN enable_hypertrack",
            "ALTER TABLE stops DROP COLUMN packages", "ALTER TABLE orders DROP COLUMN is_return_order",
            "ALTER TABLE hub_pickup_orders DROP COLUMN packages", "ALTER TABLE hub_pickup_orders DROP COLUMN scannedPackages"
        ).forEach { old.execSQL(it) }
        old.execSQL("INSERT INTO vendor_detail (id, name, phone_number, status) VALUES (7, 'Asha', '9123456780', 'active')")
        old.version = 20
        old.close()

        // The app's own database: Room runs DBMigration 20..25 and checks the result against AppDatabase_Impl
        val migrated = AppDatabase.getInstance(context).openHelper.writableDatabase
        assertEquals(25, migrated.version)
        assertEquals(expected, schema(migrated))
        migrated.query("SELECT name FROM vendor_detail WHERE id = 7").use { it.moveToFirst(); assertEquals("Asha", it.getString(0)) }
    }
}
