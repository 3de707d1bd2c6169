/*
 * Holds the Room schema migrations for the local SQLite database, one Migration object for each
 * step from version 1 up to 25, plus a helper that checks whether a table has a given column. When
 * these objects are registered with Room, it runs them in version order on an older database, so a
 * version 3 file goes through 3_4, then 4_5 and so on up to 24_25, and each step sees the tables
 * the earlier steps left. Steps either add nullable columns in place, rebuild a table through a
 * temporary copy to change its columns or constraints, or drop and recreate tables, which discards
 * their rows. The migration objects share no state, and TAG is read only by the column check's log
 * lines.
 */
package com.mellefen.db

import android.database.Cursor
import android.util.Log
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Every migration is a stateless val, so the same instances can be handed to Room each time the
 * database is built; after the last step Room checks the resulting tables against the schema it
 * expects, so the column lists and constraints written here have to match that schema exactly or
 * opening the database fails.
 */
object DBMigration {

    /**
     * Log tag used by isColumnExists for its per-column and result messages.
     */
    private const val TAG = "DBMigration"

    /**
     * Replaces vendor_detail, trips, stops and orders with fresh empty tables instead of altering
     * them, so every row those four tables held at version 1 is lost and must be fetched again.
     */
    val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // A plain DROP TABLE without IF EXISTS throws if the table is absent, which aborts the
            // upgrade, so a version 1 database must already contain all four tables dropped in
            // this step.
            db.execSQL("DROP TABLE vendor_detail")
            db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `vendor_detail` " +
                            "(`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `phone_number` TEXT NOT NULL," +
                            " `drivers` TEXT, `token` TEXT NOT NULL, `is_tds_accpeted` INTEGER, PRIMARY KEY(`id`))"
            )
            // trips is recreated before stops and orders, whose foreign keys name trips(id); with
            // ON DELETE CASCADE and foreign key enforcement on, deleting a trip also deletes its
            // stops and orders.
            db.execSQL("DROP TABLE `trips`")
            db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `trips` (`id` INTEGER NOT NULL," +
                            " `trip_number` TEXT NOT NULL, `current_step` INTEGER NOT NULL," +
                            " `is_loaded` INTEGER NOT NULL, `scheduled_at` TEXT, `status` TEXT," +
                            " `is_all_stops_done` INTEGER NOT NULL, `is_route_optimal` INTEGER," +
                            " `trip_extra_charge_limit` REAL, `customer_contract` TEXT," +
                            " `trip_workflow` TEXT NOT NULL, `customer` TEXT, `hub` TEXT," +
                            " `pickup_order_ref_num` TEXT, `rto_order_ref_num` TEXT," +
                            " `support_phone_number` TEXT, `shipment_customer` TEXT," +
                            " PRIMARY KEY(`id`))"
            )
            // The stops column sequence defaults to 0, so a row inserted without it stores 0
            // rather than NULL.
            db.execSQL("DROP TABLE `stops`")
            db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `stops` (`id` INTEGER NOT NULL," +
                            " `tripId` INTEGER NOT NULL, `status` TEXT," +
                            " `sequence` INTEGER DEFAULT 0, `reach_time` TEXT," +
                            " `shipping_address` TEXT, `stop_type` TEXT," +
                            " `hub_order_list` TEXT, PRIMARY KEY(`id`)," +
                            " FOREIGN KEY(`tripId`) REFERENCES `trips`(`id`)" +
                            " ON UPDATE NO ACTION ON DELETE CASCADE )"
            )
            // SQLite drops a table's indices together with the table, so the tripId index has to
            // be created again after the new stops table exists.
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_stops_tripId` ON `stops` (`tripId`)")
            // The new orders table refers to both trips and stops, so it is created last; removing
            // a stop cascades to the orders whose stopId points at it.
            db.execSQL("DROP TABLE `orders`")
            db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `orders` (`id` INTEGER NOT NULL," +
                            " `stopId` INTEGER, `tripId` INTEGER," +
                            " `shipping_address` TEXT, `pickup_address` TEXT," +
                            " `num_of_stops` INTEGER, `number` TEXT, `reference_number` TEXT," +
                            " `status` TEXT, `pickup_datetime` TEXT," +
                            " `expected_delivery_time` TEXT, `cash_on_delivery` REAL," +
                            " `cost_components` TEXT, `allow_payment_selection` TEXT," +
                            " `payment_mode` TEXT, `payment_status` TEXT, `items` TEXT," +
                            " `customer` TEXT, `labour` TEXT, `total_amount` REAL," +
                            " `is_pod_required` INTEGER, `otp` TEXT, `assets` TEXT," +
                            " `return_to_origin` INTEGER, `is_items_verified` INTEGER," +
                            " `is_assests_captured` INTEGER, `call_masking` INTEGER," +
                            " `delivery_instructions` TEXT, `order_lines` TEXT," +
                            " `cash_collected` REAL NOT NULL, PRIMARY KEY(`id`)," +
                            " FOREIGN KEY(`tripId`) REFERENCES `trips`(`id`)" +
                            " ON UPDATE NO ACTION ON DELETE CASCADE ," +
                            " FOREIGN KEY(`stopId`) REFERENCES `stops`(`id`)" +
                            " ON UPDATE NO ACTION ON DELETE CASCADE )"
            )
            // Both foreign key columns of orders get their own index, which lets a cascading
            // delete find the child rows without a full table scan.
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_orders_tripId` ON `orders` (`tripId`)")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_orders_stopId` ON `orders` (`stopId`)")
        }
    }

    /**
     * Rebuilds orders around a new AUTOINCREMENT _id primary key; id stays NOT NULL but is no
     * longer unique, so two rows may now share one id, for example the same order listed under two
     * stops.
     */
    val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Dropping orders discards every order stored at version 2; no rows are copied into
            // the new table.
            db.execSQL("DROP TABLE `orders`")
            db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `orders` (" +
                            "`_id` INTEGER PRIMARY KEY AUTOINCREMENT," +
                            " `id` INTEGER NOT NULL, `stopId` INTEGER, `tripId` INTEGER," +
                            " `shipping_address` TEXT, `pickup_address` TEXT," +
                            " `num_of_stops` INTEGER, `number` TEXT, `reference_number` TEXT," +
                            " `status` TEXT, `pickup_datetime` TEXT," +
                            " `expected_delivery_time` TEXT," +
                            " `cash_on_delivery` REAL, `cost_components` TEXT," +
                            " `allow_payment_selection` TEXT, `payment_mode` TEXT," +
                            " `payment_status` TEXT, `items` TEXT, `customer` TEXT, `labour` TEXT," +
                            " `total_amount` REAL, `is_pod_required` INTEGER, `otp` TEXT," +
                            " `assets` TEXT, `return_to_origin` INTEGER," +
                            " `is_items_verified` INTEGER, `is_assests_captured` INTEGER," +
                            " `call_masking` INTEGER, `delivery_instructions` TEXT," +
                            " `order_lines` TEXT, `cash_collected` REAL NOT NULL," +
                            " FOREIGN KEY(`tripId`) REFERENCES `trips`(`id`)" +
                            " ON UPDATE NO ACTION ON DELETE CASCADE ," +
                            " FOREIGN KEY(`stopId`) REFERENCES `stops`(`id`)" +
                            " ON UPDATE NO ACTION ON DELETE CASCADE )"
            )
            // Recreated because the DROP TABLE above also removed the two indices built in
            // MIGRATION_1_2.
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_orders_tripId` ON `orders` (`tripId`)")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_orders_stopId` ON `orders` (`stopId`)")
        }
    }

    /**
     * ADD COLUMN leaves total_order_lines NULL on every existing stops row until the row is
     * written again.
     */
    val MIGRATION_3_4 = object : Migration(3, 4) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE `stops` ADD COLUMN `total_order_lines` INTEGER")
        }
    }

    /**
     * Creates two new tables and touches no existing ones; IF NOT EXISTS keeps an already present
     * table as it is, even if its columns differ.
     */
    val MIGRATION_4_5 = object : Migration(4, 5) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // hub_details is created first because hub_pickup_orders declares a foreign key to
            // hub_details(id).
            db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `hub_details` (" +
                            "`id` INTEGER NOT NULL, " +
                            "`name` TEXT, " +
                            "`address` TEXT, " +
                            "`qrCode` TEXT, " +
                            "PRIMARY KEY(`id`))"
            )
            // hub_id is nullable while the count and customer columns are NOT NULL; deleting a hub
            // removes its pickup orders through the cascade when foreign keys are enforced.
            db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `hub_pickup_orders` (" +
                            "`scannedSkuCount` INTEGER NOT NULL, " +
                            "`id` INTEGER NOT NULL, " +
                            "`hub_id` INTEGER, " +
                            "`customerId` INTEGER NOT NULL, " +
                            "`referenceNumber` TEXT, " +
                            "`number` TEXT, " +
                            "`customerName` TEXT, " +
                            "`skuCount` INTEGER NOT NULL, " +
                            "PRIMARY KEY(`id`), " +
                            "FOREIGN KEY(`hub_id`) REFERENCES `hub_details`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
            )
            // Index on the foreign key column, so a cascade from hub_details can find the matching
            // pickup orders quickly.
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_hub_pickup_orders_hub_id` ON `hub_pickup_orders` (`hub_id`)")
        }
    }

    /**
     * Existing orders rows get NULL for order_type.
     */
    val MIGRATION_5_6 = object : Migration(5, 6) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE `orders` ADD COLUMN `order_type` TEXT")
        }
    }

    /**
     * Existing trips rows get NULL for started_at.
     */
    val MIGRATION_6_7 = object : Migration(6, 7) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE `trips` ADD COLUMN `started_at` TEXT")
        }
    }

    /**
     * Existing trips rows get NULL for order_workflow.
     */
    val MIGRATION_7_8 = object : Migration(7, 8) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE `trips` ADD COLUMN `order_workflow` TEXT")
        }
    }

    /**
     * Adds one column each to orders and hub_pickup_orders; both ALTER statements run in the same
     * migrate call.
     */
    val MIGRATION_8_9 = object : Migration(8, 9) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE `orders` ADD COLUMN `shipping_charges` REAL")
            // SQLite rejects ADD COLUMN with NOT NULL unless a default is given, so DEFAULT 0 is
            // what lets this statement succeed, and every existing pickup order reads 0 here.
            db.execSQL("ALTER TABLE `hub_pickup_orders` ADD COLUMN `ignoreOrderLines` INTEGER NOT NULL DEFAULT 0")
        }
    }

    /**
     * Existing hub_details rows get NULL for userId.
     */
    val MIGRATION_9_10 = object : Migration(9, 10) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE `hub_details` ADD COLUMN `userId` INTEGER")
        }
    }

    /**
     * DROP TABLE IF EXISTS makes this step work whether or not location_offline is already
     * present, and it starts the table empty either way.
     */
    val MIGRATION_10_11 = object : Migration(10, 11) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE IF EXISTS `location_offline`")
            // With INTEGER PRIMARY KEY AUTOINCREMENT, SQLite assigns id values that never reuse
            // those of deleted rows.
            db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `location_offline` (" +
                            "`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                            "`way_point` TEXT, " +
                            "`created_time` TEXT)"
            )
        }
    }

    /**
     * SQLite's ALTER TABLE cannot remove a NOT NULL constraint, so vendor_detail is rebuilt to
     * make token nullable: create a copy, fill it, drop the original, then rename the copy.
     */
    val MIGRATION_11_12 = object : Migration(11, 12) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `vendor_detailTmp` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `phone_number` TEXT NOT NULL, `drivers` TEXT, `token` TEXT, `is_tds_accpeted` INTEGER, PRIMARY KEY(`id`))")
            // All six columns are copied one to one, so no vendor data is lost; each token value
            // that was NOT NULL before also fits the nullable column.
            db.execSQL("INSERT INTO `vendor_detailTmp` (`id`, `name`, `phone_number`, `drivers`, `token`, `is_tds_accpeted`) SELECT `id`, `name`, `phone_number`, `drivers`, `token`, `is_tds_accpeted` FROM `vendor_detail`")
            // The original must be dropped before the rename, because RENAME TO fails while a
            // table named vendor_detail still exists.
            db.execSQL("DROP TABLE IF EXISTS `vendor_detail`")
            db.execSQL("ALTER TABLE `vendor_detailTmp` RENAME TO `vendor_detail`")
        }
    }

    /**
     * Existing location_offline rows get NULL for driver_id.
     */
    val MIGRATION_12_13 = object : Migration(12, 13) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE `location_offline` ADD COLUMN `driver_id` INTEGER")

        }
    }

    /**
     * Adds delivery_hub to hub_pickup_orders and status to vendor_detail; existing rows get NULL
     * for both.
     */
    val MIGRATION_13_14 = object : Migration(13, 14) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE `hub_pickup_orders` ADD COLUMN `delivery_hub` TEXT")
            db.execSQL("ALTER TABLE `vendor_detail` ADD COLUMN `status` TEXT")
        }
    }

    /**
     * Rebuilds vendor_detail without drivers and is_tds_accpeted and adds a nullable photo column;
     * dropping columns also needs the copy-and-rename sequence.
     */
    val MIGRATION_14_15 = object : Migration(14, 15) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `vendor_detailTmp` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `phone_number` TEXT NOT NULL, `photo` TEXT, `token` TEXT, `status` TEXT, PRIMARY KEY(`id`))")
            // Only id, name, phone_number and status are copied, so after this step photo and
            // token are NULL on every vendor row, and any stored token value is discarded with the
            // old table.
            db.execSQL("INSERT INTO `vendor_detailTmp` (`id`, `name`, `phone_number`, `status`) SELECT `id`, `name`, `phone_number`, `status` FROM `vendor_detail`")
            db.execSQL("DROP TABLE IF EXISTS `vendor_detail`")
            db.execSQL("ALTER TABLE `vendor_detailTmp` RENAME TO `vendor_detail`")
        }
    }

    /**
     * Existing vendor_detail rows get NULL for tosAccepted.
     */
    val MIGRATION_15_16 = object : Migration(15, 16) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE `vendor_detail` ADD COLUMN `tosAccepted` INTEGER")
        }
    }

    /**
     * Replaces trips, stops and orders with new layouts and adds trip_workflows, discarding every
     * stored trip, stop and order; trips now holds a NOT NULL trip_workflow_id instead of the
     * trip_workflow text column.
     */
    val MIGRATION_16_17 = object : Migration(16, 17) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // From here on the drops use IF EXISTS, so a missing table no longer aborts the
            // upgrade.
            db.execSQL("DROP TABLE IF EXISTS `trips`")
            db.execSQL("CREATE TABLE IF NOT EXISTS `trips` " +
                    "(`id` INTEGER NOT NULL, " +
                    "`trip_number` TEXT NOT NULL, " +
                    "`trip_workflow_id` INTEGER NOT NULL, " +
                    "`scheduled_at` TEXT, " +
                    "`started_at` TEXT, " +
                    "`loaded_at` TEXT, " +
                    "`status` TEXT, " +
                    "`customers` TEXT, " +
                    "`pickup_hub` TEXT, " +
                    "`trip_extra_charge_limit` REAL, " +
                    "`pickup_order_ref_num` TEXT, " +
                    "`rto_order_ref_num` TEXT, " +
                    "`support_phone_number` TEXT, " +
                    "PRIMARY KEY(`id`))")

            // stops gains start_time and keeps total_order_lines as a regular column instead of
            // one added by ALTER.
            db.execSQL("DROP TABLE IF EXISTS `stops`")
            db.execSQL("CREATE TABLE IF NOT EXISTS `stops` " +
                    "(`id` INTEGER NOT NULL, " +
                    "`tripId` INTEGER NOT NULL, " +
                    "`status` TEXT, " +
                    "`sequence` INTEGER DEFAULT 0, " +
                    "`start_time` TEXT, " +
                    "`reach_time` TEXT, " +
                    "`shipping_address` TEXT, " +
                    "`stop_type` TEXT, " +
                    "`hub_order_list` TEXT, " +
                    "`total_order_lines` INTEGER, " +
                    "PRIMARY KEY(`id`), " +
                    "FOREIGN KEY(`tripId`) REFERENCES `trips`(`id`) ON UPDATE NO ACTION ON DELETE " +
                    "CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_stops_tripId` ON `stops` (`tripId`)")

            // The orders layout changes here: order_workflow_id and customer_contract are added,
            // allow_payment_selection and return_to_origin are gone, and the captured-assets flag
            // is spelled is_assets_captured instead of is_assests_captured.
            db.execSQL("DROP TABLE IF EXISTS `orders`")
            db.execSQL("CREATE TABLE IF NOT EXISTS `orders` " +
                    "(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "`id` INTEGER NOT NULL, " +
                    "`stopId` INTEGER, " +
                    "`tripId` INTEGER, " +
                    "`order_workflow_id` INTEGER, " +
                    "`shipping_address` TEXT, " +
                    "`pickup_address` TEXT, " +
                    "`num_of_stops` INTEGER, " +
                    "`number` TEXT, " +
                    "`reference_number` TEXT, " +
                    "`order_type` TEXT, " +
                    "`status` TEXT, " +
                    "`pickup_datetime` TEXT, " +
                    "`expected_delivery_time` TEXT, " +
                    "`cash_on_delivery` REAL, " +
                    "`shipping_charges` REAL, " +
                    "`cost_components` TEXT, " +
                    "`payment_mode` TEXT, " +
                    "`payment_status` TEXT, " +
                    "`items` TEXT, " +
                    "`customer` TEXT, " +
                    "`customer_contract` TEXT, " +
                    "`labour` TEXT, " +
                    "`total_amount` REAL, " +
                    "`is_pod_required` INTEGER, " +
                    "`otp` TEXT, " +
                    "`assets` TEXT, " +
                    "`is_items_verified` INTEGER, " +
                    "`is_assets_captured` INTEGER, " +
                    "`call_masking` INTEGER, " +
                    "`delivery_instructions` TEXT, " +
                    "`order_lines` TEXT, " +
                    "`cash_collected` REAL NOT NULL, " +
                    "FOREIGN KEY(`tripId`) REFERENCES `trips`(`id`) ON UPDATE NO ACTION ON DELETE " +
                    "CASCADE , " +
                    "FOREIGN KEY(`stopId`) REFERENCES `stops`(`id`) ON UPDATE NO ACTION ON DELETE " +
                    "CASCADE )")
            // The indices of orders are created again because the drop above removed them.
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_orders_tripId` ON `orders` (`tripId`)")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_orders_stopId` ON `orders` (`stopId`)")

            // trip_workflows is new at this version; tripId is nullable, and the flag columns are
            // NOT NULL INTEGER, so each insert must supply a value for every one of them.
            db.execSQL("CREATE TABLE IF NOT EXISTS `trip_workflows` " +
                    "(`id` INTEGER NOT NULL, " +
                    "`tripId` INTEGER, " +
                    "`name` TEXT NOT NULL, " +
                    "`screens` TEXT NOT NULL, " +
                    "`wms_trip` INTEGER NOT NULL, " +
                    "`is_reorder` INTEGER NOT NULL, " +
                    "`can_complete_trip` INTEGER NOT NULL, " +
                    "`can_cancel_trip` INTEGER NOT NULL, " +
                    "`can_scan_orders` INTEGER NOT NULL, " +
                    "`optimise_route` INTEGER NOT NULL, " +
                    "`end_trip_otp` INTEGER NOT NULL, " +
                    "`odometer_proof` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`), " +
                    "FOREIGN KEY(`tripId`) REFERENCES `trips`(`id`) ON UPDATE NO ACTION ON DELETE " +
                    "CASCADE )")
            // Index for the trip_workflows foreign key to trips.
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_trip_workflows_tripId` ON `trip_workflows` (`tripId`)")
        }
    }

    /**
     * Existing trips rows get NULL for trip_plan_polylines.
     */
    val MIGRATION_17_18 = object : Migration(17, 18) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE `trips` ADD COLUMN `trip_plan_polylines` TEXT")
        }
    }

    /**
     * Drops trips, stops, orders and trip_workflows and creates them again with the same layout as
     * version 17 plus the columns added since, is_trip_optimized on trips and is_stop_optimized on
     * stops; it also replaces location_offline with offline_locations, so all trip and stored
     * location rows are lost.
     */
    val MIGRATION_18_19 = object : Migration(18, 19) {
        override fun migrate(db: SupportSQLiteDatabase) {

            // All four tables are dropped before any is created, so each CREATE TABLE IF NOT
            // EXISTS below always builds the new layout instead of keeping an old table.
            db.execSQL("DROP TABLE IF EXISTS `trips`")
            db.execSQL("DROP TABLE IF EXISTS `stops`")
            db.execSQL("DROP TABLE IF EXISTS `orders`")
            db.execSQL("DROP TABLE IF EXISTS `trip_workflows`")

            // trips now carries trip_plan_polylines in its CREATE statement, so the column added
            // by MIGRATION_17_18 survives the rebuild.
            db.execSQL("CREATE TABLE IF NOT EXISTS `trips` " +
                    "(`id` INTEGER NOT NULL, " +
                    "`trip_number` TEXT NOT NULL, " +
                    "`trip_workflow_id` INTEGER NOT NULL, " +
                    "`scheduled_at` TEXT, " +
                    "`started_at` TEXT, " +
                    "`loaded_at` TEXT, " +
                    "`status` TEXT, " +
                    "`customers` TEXT, " +
                    "`pickup_hub` TEXT, " +
                    "`trip_extra_charge_limit` REAL, " +
                    "`pickup_order_ref_num` TEXT, " +
                    "`rto_order_ref_num` TEXT, " +
                    "`support_phone_number` TEXT, " +
                    "`trip_plan_polylines` TEXT, " +
                    "`is_trip_optimized` INTEGER, " +
                    "PRIMARY KEY(`id`))")

            // stops at this version: the version 17 layout plus is_stop_optimized.
            db.execSQL("CREATE TABLE IF NOT EXISTS `stops` " +
                    "(`id` INTEGER NOT NULL, " +
                    "`tripId` INTEGER NOT NULL, " +
                    "`status` TEXT, " +
                    "`sequence` INTEGER DEFAULT 0, " +
                    "`start_time` TEXT, " +
                    "`reach_time` TEXT, " +
                    "`shipping_address` TEXT, " +
                    "`stop_type` TEXT, " +
                    "`hub_order_list` TEXT, " +
                    "`total_order_lines` INTEGER, " +
                    "`is_stop_optimized` INTEGER, " +
                    "PRIMARY KEY(`id`), " +
                    "FOREIGN KEY(`tripId`) REFERENCES `trips`(`id`) ON UPDATE NO ACTION ON DELETE " +
                    "CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_stops_tripId` ON `stops` " +
                    "(`tripId`)")

            // The orders layout matches the one MIGRATION_16_17 created; it is rebuilt only
            // because it was dropped above.
            db.execSQL("CREATE TABLE IF NOT EXISTS `orders` " +
                    "(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "`id` INTEGER NOT NULL, " +
                    "`stopId` INTEGER, " +
                    "`tripId` INTEGER, " +
                    "`order_workflow_id` INTEGER, " +
                    "`shipping_address` TEXT, " +
                    "`pickup_address` TEXT, " +
                    "`num_of_stops` INTEGER, " +
                    "`number` TEXT, " +
                    "`reference_number` TEXT, " +
                    "`order_type` TEXT, " +
                    "`status` TEXT, " +
                    "`pickup_datetime` TEXT, " +
                    "`expected_delivery_time` TEXT, " +
                    "`cash_on_delivery` REAL, " +
                    "`shipping_charges` REAL, " +
                    "`cost_components` TEXT, " +
                    "`payment_mode` TEXT, " +
                    "`payment_status` TEXT, " +
                    "`items` TEXT, " +
                    "`customer` TEXT, " +
                    "`customer_contract` TEXT, " +
                    "`labour` TEXT, " +
                    "`total_amount` REAL, " +
                    "`is_pod_required` INTEGER, " +
                    "`otp` TEXT, " +
                    "`assets` TEXT, " +
                    "`is_items_verified` INTEGER, " +
                    "`is_assets_captured` INTEGER, " +
                    "`call_masking` INTEGER, " +
                    "`delivery_instructions` TEXT, " +
                    "`order_lines` TEXT, " +
                    "`cash_collected` REAL NOT NULL, " +
                    "FOREIGN KEY(`tripId`) REFERENCES `trips`(`id`) ON UPDATE NO ACTION ON DELETE " +
                    "CASCADE , " +
                    "FOREIGN KEY(`stopId`) REFERENCES `stops`(`id`) ON UPDATE NO ACTION ON DELETE " +
                    "CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_orders_tripId` ON `orders` " +
                    "(`tripId`)")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_orders_stopId` ON `orders` " +
                    "(`stopId`)")

            // The trip_workflows layout is unchanged from MIGRATION_16_17.
            db.execSQL("CREATE TABLE IF NOT EXISTS `trip_workflows` " +
                    "(`id` INTEGER NOT NULL, " +
                    "`tripId` INTEGER, " +
                    "`name` TEXT NOT NULL, " +
                    "`screens` TEXT NOT NULL, " +
                    "`wms_trip` INTEGER NOT NULL, " +
                    "`is_reorder` INTEGER NOT NULL, " +
                    "`can_complete_trip` INTEGER NOT NULL, " +
                    "`can_cancel_trip` INTEGER NOT NULL, " +
                    "`can_scan_orders` INTEGER NOT NULL, " +
                    "`optimise_route` INTEGER NOT NULL, " +
                    "`end_trip_otp` INTEGER NOT NULL, " +
                    "`odometer_proof` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`), " +
                    "FOREIGN KEY(`tripId`) REFERENCES `trips`(`id`) ON UPDATE NO ACTION ON DELETE " +
                    "CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_trip_workflows_tripId` ON " +
                    "`trip_workflows` (`tripId`)")

            // The old location rows are not copied; driver_id, trip_id, way_point and created_time
            // are all NOT NULL in the new table, so old rows with NULL driver_id could not have
            // been moved over as they are.
            db.execSQL("DROP TABLE IF EXISTS `location_offline`")
            // The table name changes from location_offline to offline_locations, so anything
            // reading stored locations must use the new name from version 19 on.
            db.execSQL("CREATE TABLE IF NOT EXISTS `offline_locations` " +
                    "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`driver_id` INTEGER NOT NULL, " +
                    "`trip_id` INTEGER NOT NULL, " +
                    "`way_point` TEXT NOT NULL, " +
                    "`created_time` TEXT NOT NULL)")
        }
    }

    /**
     * Rebuilds driver_detail and then vendor_detail through temporary copies, each time keeping
     * only the columns both layouts share.
     */
    val MIGRATION_19_20 = object : Migration(19, 20) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // The new driver_detail has 35 columns; seven of them, token, date_of_birth,
            // father_name, can_drive_and_deliver, can_source_additional_labour, permanentAddress
            // and currentAddress, are not filled by the copy below.
            db.execSQL("CREATE TABLE IF NOT EXISTS `driver_detailTmp` (`id` INTEGER NOT NULL, `phoneNumber` TEXT, `photo` TEXT, `operatingCity` TEXT, `operatingCityId` INTEGER, `vehicles` TEXT, `driverRating` REAL, `supportPhoneNumber` TEXT, `token` TEXT, `firebaseAuthToken` TEXT, `isOnline` INTEGER, `qrEncodedValue` TEXT, `drivingLicenseNumber` TEXT, `date_of_birth` TEXT, `father_name` TEXT, `tosAccepted` INTEGER, `tosResponseDate` TEXT, `hasCovidPass` INTEGER, `pan` TEXT, `educationalQualifications` TEXT, `status` TEXT, `reasonForInactive` TEXT, `isAddressSame` INTEGER, `driverVehicle` TEXT, `name` TEXT, `workingPreferences` TEXT, `workStatus` TEXT, `captureWellbeingStatus` INTEGER, `isMellefenDriver` INTEGER, `can_drive_and_deliver` INTEGER, `can_source_additional_labour` INTEGER, `dutyTimings` TEXT, `languagesKnown` TEXT, `permanentAddress` TEXT, `currentAddress` TEXT, PRIMARY KEY(`id`))")
            // Copies 28 named columns, so those seven start NULL on every driver row; the old
            // driver_detail must have all 28 source columns, or the INSERT throws and the upgrade
            // aborts.
            db.execSQL("INSERT INTO `driver_detailTmp` (`id`, `phoneNumber`, `photo`, `operatingCity`, `operatingCityId`, `vehicles`, `driverRating`, `supportPhoneNumber`, `firebaseAuthToken`, `isOnline`, `qrEncodedValue`, `drivingLicenseNumber`, `tosAccepted`, `tosResponseDate`, `hasCovidPass`, `pan`, `educationalQualifications`, `status`, `reasonForInactive`, `isAddressSame`, `driverVehicle`, `name`, `workingPreferences`, `workStatus`, `captureWellbeingStatus`, `isMellefenDriver`, `dutyTimings`, `languagesKnown`) SELECT `id`, `phoneNumber`, `photo`, `operatingCity`, `operatingCityId`, `vehicles`, `driverRating`, `supportPhoneNumber`, `firebaseAuthToken`, `isOnline`, `qrEncodedValue`, `drivingLicenseNumber`, `tosAccepted`, `tosResponseDate`, `hasCovidPass`, `pan`, `educationalQualifications`, `status`, `reasonForInactive`, `isAddressSame`, `driverVehicle`, `name`, `workingPreferences`, `workStatus`, `captureWellbeingStatus`, `isMellefenDriver`, `dutyTimings`, `languagesKnown` FROM `driver_detail`")
            // Dropping before the rename frees the name driver_detail for the copy.
            db.execSQL("DROP TABLE IF EXISTS `driver_detail`")
            db.execSQL("ALTER TABLE `driver_detailTmp` RENAME TO `driver_detail`")

            // The new vendor_detail has 13 columns, adding date_of_birth, father_name,
            // isAddressSame, permanentAddress, currentAddress and workingPreferences to the
            // version 19 layout, and supportPhoneNumber is not among them.
            db.execSQL("CREATE TABLE IF NOT EXISTS `vendor_detailTmp` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `phone_number` TEXT NOT NULL, `photo` TEXT, `date_of_birth` TEXT, `father_name` TEXT, `isAddressSame` INTEGER, `token` TEXT, `tosAccepted` INTEGER, `status` TEXT, `permanentAddress` TEXT, `currentAddress` TEXT, `workingPreferences` TEXT, PRIMARY KEY(`id`))")
            // Six columns are copied, so token and the six new columns are NULL on every vendor
            // row; for example, a vendor whose token was set has token NULL after this step.
            db.execSQL("INSERT INTO `vendor_detailTmp` (`id`, `name`, `phone_number`, `photo`, `tosAccepted`, `status`) SELECT `id`, `name`, `phone_number`, `photo`, `tosAccepted`, `status` FROM `vendor_detail`")
            db.execSQL("DROP TABLE IF EXISTS `vendor_detail`")
            db.execSQL("ALTER TABLE `vendor_detailTmp` RENAME TO `vendor_detail`")
        }
    }

    /**
     * Four ADD COLUMN statements across stops, orders and hub_pickup_orders; all new values are
     * NULL on existing rows.
     */
    val MIGRATION_20_21 = object : Migration(20, 21) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE `stops` ADD COLUMN `packages` TEXT")
            db.execSQL("ALTER TABLE `orders` ADD COLUMN `is_return_order` INTEGER")
            db.execSQL("ALTER TABLE `hub_pickup_orders` ADD COLUMN `packages` TEXT")
            db.execSQL("ALTER TABLE `hub_pickup_orders` ADD COLUMN `scannedPackages` TEXT")
        }
    }

    /**
     * Existing trip_workflows rows get NULL for the new INTEGER flag.
     */
    val MIGRATION_21_22 = object : Migration(21, 22) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE `trip_workflows` ADD COLUMN `enable_hypertrack` INTEGER")

        }
    }

    val MIGRATION_22_23 = object : Migration(22, 23) {
        override fun migrate(db: SupportSQLiteDatabase) {

            // driver_detail is rebuilt again with 40 columns, switching to camelCase names such as
            // dateOfBirth and fatherName and adding owner, balance, locale and account columns.
            db.execSQL("CREATE TABLE IF NOT EXISTS `driver_detailTmp` (`id` INTEGER NOT NULL, `name` TEXT, `phoneNumber` TEXT, `photo` TEXT, `operatingCity` TEXT, `operatingCityId` INTEGER, `vehicles` TEXT, `driverRating` REAL, `supportPhoneNumber` TEXT, `token` TEXT, `firebaseAuthToken` TEXT, `isOnline` INTEGER, `qrEncodedValue` TEXT, `permanentAddressDetails` TEXT, `currentAddressDetails` TEXT, `ownerData` TEXT, `createdDate` TEXT, `dateOfBirth` TEXT, `fatherName` TEXT, `drivingLicenseNumber` TEXT, `ownVehicle` INTEGER, `tosAccepted` INTEGER, `tosResponseDate` TEXT, `balance` INTEGER, `codBalance` TEXT, `pan` TEXT, `gender` TEXT, `educationalQualifications` TEXT, `status` TEXT, `reasonForInactive` TEXT, `isAddressSame` INTEGER, `workingPreferences` TEXT, `dutyTimings` TEXT, `languagesKnown` TEXT, `lastUsedLocale` TEXT, `operatingArea` TEXT, `ownerDetails` INTEGER, `gamificationScore` TEXT, `bankAccount` INTEGER, `user` INTEGER, PRIMARY KEY(`id`))")
            // Only 22 columns carry over; values in date_of_birth and father_name are not moved
            // into dateOfBirth and fatherName, educationalQualifications is kept but starts NULL,
            // and columns the new table lacks, such as hasCovidPass, driverVehicle and workStatus,
            // are dropped with the old table.
            db.execSQL("INSERT INTO `driver_detailTmp` (`id`, `phoneNumber`, `photo`, `operatingCity`, `operatingCityId`, `vehicles`, `driverRating`, `supportPhoneNumber`, `firebaseAuthToken`, `isOnline`, `qrEncodedValue`, `drivingLicenseNumber`, `tosAccepted`, `tosResponseDate`, `pan`, `status`, `reasonForInactive`, `isAddressSame`, `name`, `workingPreferences`, `dutyTimings`, `languagesKnown`) SELECT `id`, `phoneNumber`, `photo`, `operatingCity`, `operatingCityId`, `vehicles`, `driverRating`, `supportPhoneNumber`, `firebaseAuthToken`, `isOnline`, `qrEncodedValue`, `drivingLicenseNumber`, `tosAccepted`, `tosResponseDate`, `pan`, `status`, `reasonForInactive`, `isAddressSame`, `name`, `workingPreferences`, `dutyTimings`, `languagesKnown` FROM `driver_detail`")
            db.execSQL("DROP TABLE IF EXISTS `driver_detail`")
            db.execSQL("ALTER TABLE `driver_detailTmp` RENAME TO `driver_detail`")

            // After the rebuild, the same step also adds is_otp_required to orders and
            // is_fake_attempt to stops, NULL on existing rows.
            db.execSQL("ALTER TABLE `orders` ADD COLUMN `is_otp_required` INTEGER")
            db.execSQL("ALTER TABLE `stops` ADD COLUMN `is_fake_attempt` INTEGER")
        }
    }

    /**
     * Restores a support phone number column on vendor_detail, which the version 20 rebuild left
     * out; existing rows get NULL.
     */
    val MIGRATION_23_24 = object : Migration(23, 24) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE `vendor_detail` ADD COLUMN `supportPhoneNumber` TEXT")
        }
    }

    /**
     * Creates two small lookup tables keyed by id with a nullable name; nothing is copied into
     * them.
     */
    val MIGRATION_24_25 = object : Migration(24, 25) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `states` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`name` TEXT, " +
                    "PRIMARY KEY(`id`))"
            )
            // cities has the same layout as states and no foreign key to it.
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `cities` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`name` TEXT, " +
                    "PRIMARY KEY(`id`))"
            )
        }
    }

    /**
     * Returns true when table has a column whose name equals column ignoring case, matching
     * SQLite's case-insensitive identifiers; for example, table "stops" and column "PACKAGES" at
     * version 21 gives true, while a missing column or a table with no columns gives false.
     */
    fun isColumnExists(db: SupportSQLiteDatabase, table: String, column: String): Boolean {
        var cursor: Cursor? = null
        var columnExists = false
        try {
            cursor = db.query("PRAGMA table_info($table)")
            cursor?.let {
                // The cursor starts before the first row, so every column is visited
                while (it.moveToNext()) {
                    // getColumnIndex returns -1 when the result has no such field, so the check
                    // below skips the row instead of reading at a negative index.
                    val columnIndex = it.getColumnIndex("name")
                    if (columnIndex >= 0) {
                        val name = it.getString(columnIndex)
                        // Each column name scanned is logged at info level, up to and including
                        // the match.
                        Log.i(TAG, "Column Name -> $name")
                        // The comparison stops at the first match; rows after it are not read or
                        // logged.
                        if (column.equals(name, ignoreCase = true)) {
                            columnExists = true
                            break
                        }
                    }
                }
            }
        } finally {
            // Runs even when the query or a read throws, so the cursor is closed on every path;
            // the null check covers a query that failed before assigning it.
            if (cursor?.isClosed == false) {
                cursor.close()
            }
        }
        // The result is logged once per call, after the cursor has been closed.
        Log.i(TAG, "Column Exists -> $columnExists")
        return columnExists
    }
}
