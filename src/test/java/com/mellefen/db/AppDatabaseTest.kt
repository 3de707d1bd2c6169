/*
 * Checks that upgrading from schema 20 ends with the same schema as a new install. A fresh Room
 * database supplies the expected schema and its CREATE statements. Those statements are replayed
 * into a plain SQLite file, which is then cut back to the version-20 layout and seeded with one
 * vendor row and one driver row. Opening that file through AppDatabase.getInstance makes Room run
 * the migrations. The test then compares the schema() maps and checks that both seeded rows
 * survived.
 */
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

/** A phone that updates from schema 20 must end with the tables and columns of a new install. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Joins each row's columns with "|" and writes SQL NULL as the text "null". For example, the
     * row ('Ravi', '9876543210') becomes "Ravi|9876543210". A query that returns no rows gives an
     * empty list.
     */
    private fun rows(db: SupportSQLiteDatabase, sql: String): List<String> = db.query(sql).use { c ->
        generateSequence { if (c.moveToNext()) (0 until c.columnCount).joinToString("|") { c.getString(it) ?: "null" } else null }.toList()
    }

    /** Each table with its columns (name, type, not null, default, key), foreign keys and indices. */
    private fun schema(db: SupportSQLiteDatabase): Map<String, List<String>> =
        rows(db, "SELECT name FROM sqlite_master WHERE type='table' AND name NOT LIKE 'sqlite_%' " +
                "AND name NOT IN ('android_metadata','room_master_table') ORDER BY name").associateWith { t ->
            rows(db, "SELECT name, type, `notnull`, dflt_value, pk FROM pragma_table_info('$t')") +
                rows(db, "SELECT `table`, `from`, `to`, on_update, on_delete FROM pragma_foreign_key_list('$t')").sorted() +
                rows(db, "SELECT l.name, l.`unique`, i.name FROM pragma_index_list('$t') l, pragma_index_info(l.name) i " +
                    "WHERE l.origin = 'c'").sorted()
        }

    @Test
    fun theMigrationsFromVersion20ReachTheSchemaOfANewInstall() {
        // The name differs from the migrated file, so the two databases never share a file.
        val fresh = Room.databaseBuilder(context, AppDatabase::class.java, "fresh.db").build()
        // Asking for the writable database forces Room to create the file and its tables now.
        val freshDb = fresh.openHelper.writableDatabase
        val expected = schema(freshDb)
        // Sorting by type descending puts 'table' before 'index', so each CREATE TABLE is replayed
        // before the indices built on it.
        val createSql = freshDb.query("SELECT sql FROM sqlite_master WHERE sql IS NOT NULL AND name NOT LIKE 'sqlite_%' " +
                "AND name NOT IN ('android_metadata','room_master_table') ORDER BY type DESC").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }
        // Closed so only one database is open while the old file is built.
        fresh.close()

        // Version 20 = a new install's tables without what DBMigration 20->25 adds; driver_detail as 19->20 left it
        val old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("PartnerDriver.db").apply { parentFile?.mkdirs() }, null)
        createSql.forEach { old.execSQL(it) }
        // These statements remove exactly what the migrations add back: whole tables, a rebuilt
        // driver_detail with its older column list, and single columns.
        listOf("DROP TABLE states", "DROP TABLE cities", "DROP TABLE driver_detail",
            "CREATE TABLE `driver_detail` (`id` INTEGER NOT NULL, `phoneNumber` TEXT, `photo` TEXT, `operatingCity` TEXT, " +
                "`operatingCityId` INTEGER, `vehicles` TEXT, `driverRating` REAL, `supportPhoneNumber` TEXT, `token` TEXT, " +
                "`firebaseAuthToken` TEXT, `isOnline` INTEGER, `qrEncodedValue` TEXT, `drivingLicenseNumber` TEXT, " +
                "`date_of_birth` TEXT, `father_name` TEXT, `tosAccepted` INTEGER, `tosResponseDate` TEXT, `hasCovidPass` INTEGER, " +
                "`pan` TEXT, `educationalQualifications` TEXT, `status` TEXT, `reasonForInactive` TEXT, `isAddressSame` INTEGER, " +
                "`driverVehicle` TEXT, `name` TEXT, `workingPreferences` TEXT, `workStatus` TEXT, `captureWellbeingStatus` INTEGER, " +
                "`isMellefenDriver` INTEGER, `can_drive_and_deliver` INTEGER, `can_source_additional_labour` INTEGER, " +
                "`dutyTimings` TEXT, `languagesKnown` TEXT, `permanentAddress` TEXT, `currentAddress` TEXT, PRIMARY KEY(`id`))",
            "ALTER TABLE vendor_detail DROP COLUMN supportPhoneNumber",
            "ALTER TABLE orders DROP COLUMN is_otp_required", "ALTER TABLE stops DROP COLUMN is_fake_attempt",
            "ALTER TABLE trip_workflows DROP COLUMN enable_hypertrack",
            "ALTER TABLE stops DROP COLUMN packages", "ALTER TABLE orders DROP COLUMN is_return_order",
            "ALTER TABLE hub_pickup_orders DROP COLUMN packages", "ALTER TABLE hub_pickup_orders DROP COLUMN scannedPackages"
        ).forEach { old.execSQL(it) }
        // The seeded rows exist before migrating, so the checks after migration prove the data was
        // carried over.
        old.execSQL("INSERT INTO vendor_detail (id, name, phone_number, status) VALUES (7, 'Asha', '9123456780', 'active')")
        old.execSQL("INSERT INTO driver_detail (id, name, phoneNumber, hasCovidPass) VALUES (9, 'Ravi', '9876543210', 1)")
        // This sets SQLite's user_version, which Room reads to pick the migrations that start at
        // 20.
        old.version = 20
        // Closed so Room can open the same file itself.
        old.close()

        // The app's own database: Room runs DBMigration 20..25 and checks the result against AppDatabase_Impl
        val migrated = AppDatabase.getInstance(context).openHelper.writableDatabase
        assertEquals(25, migrated.version)
        // Column lists are compared unsorted, so the migrations must rebuild columns in a new
        // install's order. Foreign keys and indices are sorted, so their order does not matter.
        assertEquals(expected, schema(migrated))
        assertEquals(listOf("Asha"), rows(migrated, "SELECT name FROM vendor_detail WHERE id = 7"))
        // This expects the migration to copy name and phoneNumber unchanged into the rebuilt
        // driver_detail.
        assertEquals(listOf("Ravi|9876543210"), rows(migrated, "SELECT name, phoneNumber FROM driver_detail WHERE id = 9"))
    }
}
