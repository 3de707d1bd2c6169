/*
 * Implements the app's Room database over thirteen tables. createOpenHelper supplies the callback
 * that creates the tables on first use, drops them for destructive migration, and on open turns on
 * foreign keys and starts change tracking. Before the database is used, that callback also checks
 * each stored table against a freshly built copy. clearAllTables empties every table in one
 * transaction. The five DAO getters build each DAO lazily once and share it across threads; all
 * DAOs run their SQL through this instance.
 */
package com.mellefen.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.mellefen.db.dao.BulkPickupDao;
import com.mellefen.db.dao.BulkPickupDao_Impl;
import com.mellefen.db.dao.CacheDao;
import com.mellefen.db.dao.CacheDao_Impl;
import com.mellefen.db.dao.NotificationDao;
import com.mellefen.db.dao.NotificationDao_Impl;
import com.mellefen.db.dao.TripDao;
import com.mellefen.db.dao.TripDao_Impl;
import com.mellefen.db.dao.UserDao;
import com.mellefen.db.dao.UserDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field is volatile and is filled lazily by its getter under a lock on this database. A
  // null value means the DAO has not been requested yet.
  private volatile TripDao _tripDao;

  private volatile CacheDao _cacheDao;

  private volatile NotificationDao _notificationDao;

  private volatile UserDao _userDao;

  private volatile BulkPickupDao _bulkPickupDao;

  // Builds the platform open helper whose callback creates, migrates, validates and opens the
  // schema. The 25 passed to the delegate is the schema version Room compares with the stored one
  // to decide whether migration is needed.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // identity hash: md5 of the CREATE statements below, joined as Room joins them for its legacy hash
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(25) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Every statement uses IF NOT EXISTS, so running this on a database that already has a
        // table leaves that table untouched instead of failing.
        db.execSQL("CREATE TABLE IF NOT EXISTS `trips` (`id` INTEGER NOT NULL, `trip_number` TEXT NOT NULL, `trip_workflow_id` INTEGER NOT NULL, `scheduled_at` TEXT, `started_at` TEXT, `loaded_at` TEXT, `status` TEXT, `customers` TEXT, `pickup_hub` TEXT, `trip_extra_charge_limit` REAL, `pickup_order_ref_num` TEXT, `rto_order_ref_num` TEXT, `support_phone_number` TEXT, `trip_plan_polylines` TEXT, `is_trip_optimized` INTEGER, PRIMARY KEY(`id`))");
        // Deleting a trip cascades to its stops. stops.tripId is indexed so foreign-key checks and
        // cascades do not scan the whole table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `stops` (`id` INTEGER NOT NULL, `tripId` INTEGER NOT NULL, `status` TEXT, `sequence` INTEGER DEFAULT 0, `start_time` TEXT, `reach_time` TEXT, `shipping_address` TEXT, `stop_type` TEXT, `hub_order_list` TEXT, `total_order_lines` INTEGER, `is_stop_optimized` INTEGER, `packages` TEXT, `is_fake_attempt` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`tripId`) REFERENCES `trips`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_stops_tripId` ON `stops` (`tripId`)");
        // orders uses its own autoincrement _id as primary key, while id is only NOT NULL, so two
        // rows may share an id. Both foreign keys cascade, so deleting either the trip or the stop
        // removes the order.
        db.execSQL("CREATE TABLE IF NOT EXISTS `orders` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER NOT NULL, `stopId` INTEGER, `tripId` INTEGER, `order_workflow_id` INTEGER, `shipping_address` TEXT, `pickup_address` TEXT, `num_of_stops` INTEGER, `number` TEXT, `reference_number` TEXT, `order_type` TEXT, `status` TEXT, `pickup_datetime` TEXT, `expected_delivery_time` TEXT, `cash_on_delivery` REAL, `shipping_charges` REAL, `cost_components` TEXT, `payment_mode` TEXT, `payment_status` TEXT, `items` TEXT, `customer` TEXT, `customer_contract` TEXT, `labour` TEXT, `total_amount` REAL, `is_pod_required` INTEGER, `otp` TEXT, `assets` TEXT, `is_items_verified` INTEGER, `is_assets_captured` INTEGER, `call_masking` INTEGER, `delivery_instructions` TEXT, `order_lines` TEXT, `cash_collected` REAL NOT NULL, `is_return_order` INTEGER, `is_otp_required` INTEGER, FOREIGN KEY(`tripId`) REFERENCES `trips`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`stopId`) REFERENCES `stops`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_orders_tripId` ON `orders` (`tripId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_orders_stopId` ON `orders` (`stopId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `trip_workflows` (`id` INTEGER NOT NULL, `tripId` INTEGER, `name` TEXT NOT NULL, `screens` TEXT NOT NULL, `wms_trip` INTEGER NOT NULL, `is_reorder` INTEGER NOT NULL, `can_complete_trip` INTEGER NOT NULL, `can_cancel_trip` INTEGER NOT NULL, `can_scan_orders` INTEGER NOT NULL, `optimise_route` INTEGER NOT NULL, `end_trip_otp` INTEGER NOT NULL, `odometer_proof` INTEGER NOT NULL, `enable_hypertrack` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`tripId`) REFERENCES `trips`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_trip_workflows_tripId` ON `trip_workflows` (`tripId`)");
        // pod_details has a text primary key and no foreign key, so its rows are not removed by
        // trip deletions.
        db.execSQL("CREATE TABLE IF NOT EXISTS `pod_details` (`id` TEXT NOT NULL, `tripId` INTEGER NOT NULL, `orderNumber` TEXT, `locDetails` TEXT, `podImagePaths` TEXT, `imagePath` TEXT, `doc_type` TEXT, `orderList` TEXT, `date_time` TEXT, `json_data` TEXT, `upload_status` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `offline_locations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `driver_id` INTEGER NOT NULL, `trip_id` INTEGER NOT NULL, `way_point` TEXT NOT NULL, `created_time` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `driver_detail` (`id` INTEGER NOT NULL, `name` TEXT, `phoneNumber` TEXT, `photo` TEXT, `operatingCity` TEXT, `operatingCityId` INTEGER, `vehicles` TEXT, `driverRating` REAL, `supportPhoneNumber` TEXT, `token` TEXT, `firebaseAuthToken` TEXT, `isOnline` INTEGER, `qrEncodedValue` TEXT, `permanentAddressDetails` TEXT, `currentAddressDetails` TEXT, `ownerData` TEXT, `createdDate` TEXT, `dateOfBirth` TEXT, `fatherName` TEXT, `drivingLicenseNumber` TEXT, `ownVehicle` INTEGER, `tosAccepted` INTEGER, `tosResponseDate` TEXT, `balance` INTEGER, `codBalance` TEXT, `pan` TEXT, `gender` TEXT, `educationalQualifications` TEXT, `status` TEXT, `reasonForInactive` TEXT, `isAddressSame` INTEGER, `workingPreferences` TEXT, `dutyTimings` TEXT, `languagesKnown` TEXT, `lastUsedLocale` TEXT, `operatingArea` TEXT, `ownerDetails` INTEGER, `gamificationScore` TEXT, `bankAccount` INTEGER, `user` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `vendor_detail` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `phone_number` TEXT NOT NULL, `photo` TEXT, `date_of_birth` TEXT, `father_name` TEXT, `isAddressSame` INTEGER, `token` TEXT, `tosAccepted` INTEGER, `status` TEXT, `permanentAddress` TEXT, `currentAddress` TEXT, `workingPreferences` TEXT, `supportPhoneNumber` TEXT, PRIMARY KEY(`id`))");
        // notifications is keyed by created_at, so two notifications with the same timestamp
        // collide on the primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`content` TEXT NOT NULL, `title` TEXT NOT NULL, `read` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`created_at`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `hub_details` (`id` INTEGER NOT NULL, `name` TEXT, `address` TEXT, `qrCode` TEXT, `userId` INTEGER, PRIMARY KEY(`id`))");
        // Rows here cascade away when their hub_details row is deleted. ignoreOrderLines becomes 0
        // when an insert omits it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `hub_pickup_orders` (`scannedSkuCount` INTEGER NOT NULL, `id` INTEGER NOT NULL, `hub_id` INTEGER, `customerId` INTEGER NOT NULL, `referenceNumber` TEXT, `number` TEXT, `customerName` TEXT, `skuCount` INTEGER NOT NULL, `ignoreOrderLines` INTEGER NOT NULL DEFAULT 0, `delivery_hub` TEXT, `packages` TEXT, `scannedPackages` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`hub_id`) REFERENCES `hub_details`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_hub_pickup_orders_hub_id` ON `hub_pickup_orders` (`hub_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `states` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `cities` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        // room_master_table keeps a single row with id 42. Its identity hash is compared on open
        // to detect a schema that does not match this code.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6da579453b09a1c0189b012b9e3a5470')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Used for destructive migration: every table made by createAllTables is dropped, then the
        // registered callbacks are told through onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `trips`");
        db.execSQL("DROP TABLE IF EXISTS `stops`");
        db.execSQL("DROP TABLE IF EXISTS `orders`");
        db.execSQL("DROP TABLE IF EXISTS `trip_workflows`");
        db.execSQL("DROP TABLE IF EXISTS `pod_details`");
        db.execSQL("DROP TABLE IF EXISTS `offline_locations`");
        db.execSQL("DROP TABLE IF EXISTS `driver_detail`");
        db.execSQL("DROP TABLE IF EXISTS `vendor_detail`");
        db.execSQL("DROP TABLE IF EXISTS `notifications`");
        db.execSQL("DROP TABLE IF EXISTS `hub_details`");
        db.execSQL("DROP TABLE IF EXISTS `hub_pickup_orders`");
        db.execSQL("DROP TABLE IF EXISTS `states`");
        db.execSQL("DROP TABLE IF EXISTS `cities`");
        // mCallbacks is read once into a local, so the null check and the loop see the same list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase is set before anything else, so the invalidation tracker and the callbacks
        // below see the open database.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares change tracking on this connection; observers of the thirteen tables depend on
        // it.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Clears full-text-search sync triggers before a migration runs; this schema declares no
        // FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Each table as found against the same table made by createAllTables (in memory): columns, keys, indices
        final SupportSQLiteOpenHelper _memory = config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration
            .builder(config.context).callback(new SupportSQLiteOpenHelper.Callback(1) {
              @Override
              public void onCreate(final SupportSQLiteDatabase memory) {
                createAllTables(memory);
              }

              @Override
              public void onUpgrade(final SupportSQLiteDatabase memory, final int oldVersion, final int newVersion) {
              }
            }).build());
        // Tables are compared in a fixed order, and the first mismatch returns at once, so the
        // message names only that table. The finally block closes the scratch database on every
        // path.
        try {
          final SupportSQLiteDatabase _expected = _memory.getWritableDatabase();
          for (String _table : new String[] {"trips", "stops", "orders", "trip_workflows", "pod_details", "offline_locations",
              "driver_detail", "vendor_detail", "notifications", "hub_details", "hub_pickup_orders", "states", "cities"}) {
            final TableInfo _info = TableInfo.read(_expected, _table);
            final TableInfo _existing = TableInfo.read(db, _table);
            if (!_info.equals(_existing)) {
              return new RoomOpenHelper.ValidationResult(false, _table + "\n Expected:\n" + _info + "\n Found:\n" + _existing);
            }
          }
        } finally {
          _memory.close();
        }
        // Reached only when all thirteen tables match; the null message means there is nothing to
        // report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6da579453b09a1c0189b012b9e3a5470", "6da579453b09a1c0189b012b9e3a5470");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty. The varargs list names
    // each table whose changes observers can watch.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "trips","stops","orders","trip_workflows","pod_details","offline_locations","driver_detail","vendor_detail","notifications","hub_details","hub_pickup_orders","states","cities");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the deletes, checkpoint and VACUUM can be slow.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // From Lollipop on, defer_foreign_keys lets the deletes run inside the transaction without
    // failing midway on key checks. On older versions foreign keys are switched off instead,
    // before the transaction begins, because SQLite ignores a foreign_keys change inside a
    // transaction.
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Deleting trips first already cascades into stops, orders and trip_workflows. The later
      // deletes still clear rows not tied to any trip, such as orders whose tripId is null.
      _db.execSQL("DELETE FROM `trips`");
      _db.execSQL("DELETE FROM `stops`");
      _db.execSQL("DELETE FROM `orders`");
      _db.execSQL("DELETE FROM `trip_workflows`");
      _db.execSQL("DELETE FROM `pod_details`");
      _db.execSQL("DELETE FROM `offline_locations`");
      _db.execSQL("DELETE FROM `driver_detail`");
      _db.execSQL("DELETE FROM `vendor_detail`");
      _db.execSQL("DELETE FROM `notifications`");
      _db.execSQL("DELETE FROM `hub_details`");
      _db.execSQL("DELETE FROM `hub_pickup_orders`");
      _db.execSQL("DELETE FROM `states`");
      _db.execSQL("DELETE FROM `cities`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even after a failure and rolls back unless setTransactionSuccessful was reached. On
      // the old path, foreign keys are switched back on only after the transaction has ended.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full WAL checkpoint writes the log back into the main file before VACUUM compacts it.
      // VACUUM is skipped while a transaction is still open, because SQLite refuses to run it
      // inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation expects the database to
    // provide, so Room can check they were registered.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TripDao.class, TripDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CacheDao.class, CacheDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationDao.class, NotificationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BulkPickupDao.class, BulkPickupDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations are declared, so both of these methods return
    // empty collections.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public TripDao tripDao() {
    // Double-checked locking: the volatile read skips the lock once the DAO exists. The second
    // null check under the lock stops two threads from each building one.
    if (_tripDao != null) {
      return _tripDao;
    } else {
      synchronized(this) {
        if(_tripDao == null) {
          _tripDao = new TripDao_Impl(this);
        }
        return _tripDao;
      }
    }
  }

  @Override
  public CacheDao cacheDao() {
    // Same lazy, locked, build-once pattern as tripDao.
    if (_cacheDao != null) {
      return _cacheDao;
    } else {
      synchronized(this) {
        if(_cacheDao == null) {
          _cacheDao = new CacheDao_Impl(this);
        }
        return _cacheDao;
      }
    }
  }

  @Override
  public NotificationDao notificationDao() {
    // Same lazy, locked, build-once pattern as tripDao.
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    // Same lazy, locked, build-once pattern as tripDao.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public BulkPickupDao bulkPickupDao() {
    // Same lazy, locked, build-once pattern as tripDao.
    if (_bulkPickupDao != null) {
      return _bulkPickupDao;
    } else {
      synchronized(this) {
        if(_bulkPickupDao == null) {
          _bulkPickupDao = new BulkPickupDao_Impl(this);
        }
        return _bulkPickupDao;
      }
    }
  }
}
