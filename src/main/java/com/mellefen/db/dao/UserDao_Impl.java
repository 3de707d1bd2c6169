/*
 * Stores and reads two kinds of user profile in SQLite through Room: driver records in the
 * driver_detail table and fleet-owner records in the vendor_detail table. The constructor builds
 * all SQL up front as insert and update adapters or shared statements tied to one RoomDatabase,
 * and each public method binds values by placeholder position, runs inside a transaction and
 * releases pooled statements or queries in finally blocks. Nested objects and lists cross into the
 * tables as strings made and parsed by two converter instances, and nullable Booleans are stored
 * as 0, 1 or NULL. Methods taking a Continuation suspend, most through CoroutinesRoom.execute and
 * the two save methods through withTransaction, while insert, insertFleetOwner and
 * getSyncDriverDetails block the calling thread. Every read takes only the first row the cursor
 * returns.
 */
package com.mellefen.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mellefen.db.converter.TripConverter;
import com.mellefen.db.converter.UserConverter;
import com.mellefen.model.user.AddressDetail;
import com.mellefen.model.user.DriverDetail;
import com.mellefen.model.user.SupportPhoneNumber;
import com.mellefen.model.user.Vehicle;
import com.mellefen.model.user.fleetowner.FleetOwnerDetail;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Unchecked and deprecation warnings are silenced for the whole class. Every public method below
 * except the static getRequiredConverters overrides a UserDao declaration, so a signature change
 * there must be matched here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // The one database handle that every adapter, shared statement and query in this class is built
  // on. All transactions begin and end on it, so calls from several methods never mix connections.
  private final RoomDatabase __db;

  // Insert adapter for driver rows. Its bind method fills the 40 placeholders of one INSERT in
  // column order, and only insert(...) uses it.
  private final EntityInsertionAdapter<DriverDetail> __insertionAdapterOfDriverDetail;

  // Converter used in both directions for vehicles, support phone numbers, addresses and owner
  // data. Its from... methods produce the stored string when binding, and its to... methods
  // rebuild the objects when a cursor is read. It is created here with new, which is why
  // getRequiredConverters returns an empty list.
  private final UserConverter __userConverter = new UserConverter();

  // Converter for the List<String> columns workingPreferences and languagesKnown. fromArrayList is
  // called when binding and fromString when reading, for both tables.
  private final TripConverter __tripConverter = new TripConverter();

  // Insert adapter for vendor_detail rows with 14 placeholders. Only insertFleetOwner uses it.
  private final EntityInsertionAdapter<FleetOwnerDetail> __insertionAdapterOfFleetOwnerDetail;

  // Update adapter for driver rows keyed by id. Its handle(...) call returns how many rows
  // changed, and updateDriverDetails passes that number back to its caller.
  private final EntityDeletionOrUpdateAdapter<DriverDetail> __updateAdapterOfDriverDetail;

  // Update adapter for vendor_detail rows keyed by id. Its row count is the result of
  // updateFleetOwnerDetails.
  private final EntityDeletionOrUpdateAdapter<FleetOwnerDetail> __updateAdapterOfFleetOwnerDetail;

  // Reusable statement that sets tosAccepted for one driver id. The acquire and release pair lets
  // repeated updateTos calls share one compiled statement rather than preparing a new one each
  // time.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTos;

  // Reusable statement that sets tosAccepted for one vendor_detail row. It is used by updateFoTos.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFoTos;

  // Reusable statement that rewrites only the photo column of one driver row. It is used by
  // updateDriverPhoto.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDriverPhoto;

  // Reusable statement that rewrites only the photo column of one vendor_detail row. It is used by
  // updateFoPhoto.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFoPhoto;

  // Statement with no WHERE clause that empties driver_detail. deleteDrivers reports the number of
  // rows it removed.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDrivers;

  // Statement with no WHERE clause that empties vendor_detail. deleteFleetOwner reports the number
  // of rows it removed.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFleetOwner;

  // Creates the adapters and shared statements against the given database but runs no SQL. The
  // statement text from each createQuery is compiled when the statement is first needed, so an SQL
  // mistake shows up on first use rather than here.
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Driver insert adapter. The anonymous class pairs the INSERT text with a bind method, and the
    // placeholder numbers in bind must stay in step with the order of the column list.
    this.__insertionAdapterOfDriverDetail = new EntityInsertionAdapter<DriverDetail>(__db) {
      @Override
      protected String createQuery() {
        // With OR ABORT, a constraint conflict such as a clashing key stops this statement, and
        // the insert throws while the existing row stays unchanged. The 40 columns listed here fix
        // the placeholder numbers used in bind, so adding a column means renumbering the bind
        // calls and the update adapter too.
        return "INSERT OR ABORT INTO `driver_detail` (`id`,`name`,`phoneNumber`,`photo`,`operatingCity`,`operatingCityId`,`vehicles`,`driverRating`,`supportPhoneNumber`,`token`,`firebaseAuthToken`,`isOnline`,`qrEncodedValue`,`permanentAddressDetails`,`currentAddressDetails`,`ownerData`,`createdDate`,`dateOfBirth`,`fatherName`,`drivingLicenseNumber`,`ownVehicle`,`tosAccepted`,`tosResponseDate`,`balance`,`codBalance`,`pan`,`gender`,`educationalQualifications`,`status`,`reasonForInactive`,`isAddressSame`,`workingPreferences`,`dutyTimings`,`languagesKnown`,`lastUsedLocale`,`operatingArea`,`ownerDetails`,`gamificationScore`,`bankAccount`,`user`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DriverDetail value) {
        // The id is a primitive long, so position 1 is always bound with a value and never with
        // NULL.
        stmt.bindLong(1, value.getId());
        // Each nullable property follows this pattern: a null value binds SQL NULL at its
        // position, and any other value is bound with the method that matches its column type.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhoneNumber());
        }
        if (value.getPhoto() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhoto());
        }
        if (value.getOperatingCity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOperatingCity());
        }
        if (value.getOperatingCityId() == null) {
          stmt.bindNull(6);
        } else {
          // operatingCityId is an Integer, but SQLite integers are bound as long, so the value
          // widens. The read path uses getInt, so a stored 42 comes back as Integer 42.
          stmt.bindLong(6, value.getOperatingCityId());
        }
        // The converter turns the vehicle list into one string. The null check applies to that
        // converted string, not to the list, so whether an empty or null list becomes NULL is
        // decided inside fromVehicle.
        final String _tmp = __userConverter.fromVehicle(value.getVehicles());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        if (value.getDriverRating() == null) {
          stmt.bindNull(8);
        } else {
          // driverRating is stored as a floating-point value through bindDouble, and the read path
          // restores it with getDouble.
          stmt.bindDouble(8, value.getDriverRating());
        }
        // Support phone numbers become one string through the converter. A null result from the
        // converter puts NULL in position 9.
        final String _tmp_1 = __userConverter.fromSupportPhoneNumber(value.getSupportPhoneNumber());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        if (value.getToken() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getToken());
        }
        if (value.getFirebaseAuthToken() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFirebaseAuthToken());
        }
        // The three-state Boolean maps to an integer column: null gives NULL, true gives 1 and
        // false gives 0. Reading treats any non-zero value as true, so a stored 1 becomes
        // Boolean.TRUE.
        final Integer _tmp_2 = value.isOnline() == null ? null : (value.isOnline() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_2);
        }
        if (value.getQrEncodedValue() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getQrEncodedValue());
        }
        // The permanent and current addresses pass through the same fromAddress converter but go
        // into separate columns, positions 14 and 15.
        final String _tmp_3 = __userConverter.fromAddress(value.getPermanentAddressDetails());
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_3);
        }
        final String _tmp_4 = __userConverter.fromAddress(value.getCurrentAddressDetails());
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_4);
        }
        // Owner data is flattened to one string by the converter and stored in position 16.
        final String _tmp_5 = __userConverter.fromOwnerData(value.getOwnerData());
        if (_tmp_5 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_5);
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCreatedDate());
        }
        if (value.getDateOfBirth() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDateOfBirth());
        }
        if (value.getFatherName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFatherName());
        }
        if (value.getDrivingLicenseNumber() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDrivingLicenseNumber());
        }
        // ownVehicle uses the same null, 1 or 0 encoding as isOnline, here at position 21.
        final Integer _tmp_6 = value.getOwnVehicle() == null ? null : (value.getOwnVehicle() ? 1 : 0);
        if (_tmp_6 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_6);
        }
        // This tosAccepted column is the one updateTos later overwrites with a bare 1 or 0, so
        // both paths store the same encoding and the read path handles either.
        final Integer _tmp_7 = value.getTosAccepted() == null ? null : (value.getTosAccepted() ? 1 : 0);
        if (_tmp_7 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_7);
        }
        if (value.getTosResponseDate() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getTosResponseDate());
        }
        if (value.getBalance() == null) {
          stmt.bindNull(24);
        } else {
          // balance is an Integer stored as an integer column.
          stmt.bindLong(24, value.getBalance());
        }
        if (value.getCodBalance() == null) {
          stmt.bindNull(25);
        } else {
          // codBalance is a String, so unlike balance at position 24 it is stored as text.
          stmt.bindString(25, value.getCodBalance());
        }
        if (value.getPan() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPan());
        }
        if (value.getGender() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getGender());
        }
        if (value.getEducationalQualifications() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getEducationalQualifications());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getStatus());
        }
        if (value.getReasonForInactive() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getReasonForInactive());
        }
        final Integer _tmp_8 = value.isAddressSame() == null ? null : (value.isAddressSame() ? 1 : 0);
        if (_tmp_8 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, _tmp_8);
        }
        // The trip converter flattens the working-preferences list to one string. A null result
        // stores NULL at position 32.
        final String _tmp_9 = __tripConverter.fromArrayList(value.getWorkingPreferences());
        if (_tmp_9 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_9);
        }
        if (value.getDutyTimings() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getDutyTimings());
        }
        // languagesKnown uses the same list converter as workingPreferences but goes into its own
        // column, position 34.
        final String _tmp_10 = __tripConverter.fromArrayList(value.getLanguagesKnown());
        if (_tmp_10 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_10);
        }
        if (value.getLastUsedLocale() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getLastUsedLocale());
        }
        if (value.getOperatingArea() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getOperatingArea());
        }
        // ownerDetails, bankAccount and user are nullable Long values stored as integers at
        // positions 37, 39 and 40. The read path restores them with getLong.
        if (value.getOwnerDetails() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, value.getOwnerDetails());
        }
        if (value.getGamificationScore() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getGamificationScore());
        }
        if (value.getBankAccount() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, value.getBankAccount());
        }
        if (value.getUser() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindLong(40, value.getUser());
        }
      }
    };
    // Fleet-owner insert adapter for vendor_detail. Its column names mix snake_case (phone_number,
    // date_of_birth, father_name) with camelCase names, and getFleetOwnerDetails must look up
    // exactly these spellings.
    this.__insertionAdapterOfFleetOwnerDetail = new EntityInsertionAdapter<FleetOwnerDetail>(__db) {
      @Override
      protected String createQuery() {
        // With OR ABORT, a conflicting row makes insertFleetOwner throw instead of overwriting it.
        // The 14 placeholders map one-to-one to bind positions 1 to 14.
        return "INSERT OR ABORT INTO `vendor_detail` (`id`,`name`,`phone_number`,`photo`,`date_of_birth`,`supportPhoneNumber`,`father_name`,`isAddressSame`,`token`,`tosAccepted`,`status`,`permanentAddress`,`currentAddress`,`workingPreferences`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FleetOwnerDetail value) {
        stmt.bindLong(1, value.getId());
        // Name and phone number have no null branch and are bound straight with bindString. The
        // entity must therefore hold non-null values for both, here and in the vendor update
        // adapter.
        stmt.bindString(2, value.getName());
        stmt.bindString(3, value.getPhoneNumber());
        if (value.getPhoto() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhoto());
        }
        if (value.getDateOfBirth() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDateOfBirth());
        }
        // The support phone number converter is the same one the driver path uses, so both tables
        // store that column in the same string form.
        final String _tmp = __userConverter.fromSupportPhoneNumber(value.getSupportPhoneNumber());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getFatherName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFatherName());
        }
        // isAddressSame is stored as NULL, 1 or 0, matching the driver table's encoding.
        final Integer _tmp_1 = value.isAddressSame() == null ? null : (value.isAddressSame() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        if (value.getToken() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getToken());
        }
        final Integer _tmp_2 = value.getTosAccepted() == null ? null : (value.getTosAccepted() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_2);
        }
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStatus());
        }
        // Both vendor addresses go through fromAddress into positions 12 and 13, in the same form
        // the driver table uses.
        final String _tmp_3 = __userConverter.fromAddress(value.getPermanentAddress());
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_3);
        }
        final String _tmp_4 = __userConverter.fromAddress(value.getCurrentAddress());
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_4);
        }
        // Vendor working preferences use the same trip converter as drivers, so
        // getFleetOwnerDetails reverses them with fromString.
        final String _tmp_5 = __tripConverter.fromArrayList(value.getWorkingPreferences());
        if (_tmp_5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_5);
        }
      }
    };
    // Driver update adapter. Its handle(...) call binds one entity, executes the UPDATE and
    // reports how many rows matched.
    this.__updateAdapterOfDriverDetail = new EntityDeletionOrUpdateAdapter<DriverDetail>(__db) {
      @Override
      protected String createQuery() {
        // The SET list repeats all 40 columns, including id, and a 41st placeholder in the WHERE
        // clause picks the row; if no row has that id, nothing changes and the count is 0. With OR
        // REPLACE, a uniqueness conflict caused by the new values deletes the conflicting row
        // rather than failing the update.
        return "UPDATE OR REPLACE `driver_detail` SET `id` = ?,`name` = ?,`phoneNumber` = ?,`photo` = ?,`operatingCity` = ?,`operatingCityId` = ?,`vehicles` = ?,`driverRating` = ?,`supportPhoneNumber` = ?,`token` = ?,`firebaseAuthToken` = ?,`isOnline` = ?,`qrEncodedValue` = ?,`permanentAddressDetails` = ?,`currentAddressDetails` = ?,`ownerData` = ?,`createdDate` = ?,`dateOfBirth` = ?,`fatherName` = ?,`drivingLicenseNumber` = ?,`ownVehicle` = ?,`tosAccepted` = ?,`tosResponseDate` = ?,`balance` = ?,`codBalance` = ?,`pan` = ?,`gender` = ?,`educationalQualifications` = ?,`status` = ?,`reasonForInactive` = ?,`isAddressSame` = ?,`workingPreferences` = ?,`dutyTimings` = ?,`languagesKnown` = ?,`lastUsedLocale` = ?,`operatingArea` = ?,`ownerDetails` = ?,`gamificationScore` = ?,`bankAccount` = ?,`user` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DriverDetail value) {
        // Positions 1 to 40 are bound exactly as in the insert adapter, so the two bind bodies
        // must change together whenever a column is added or moved.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhoneNumber());
        }
        if (value.getPhoto() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhoto());
        }
        if (value.getOperatingCity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOperatingCity());
        }
        if (value.getOperatingCityId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getOperatingCityId());
        }
        final String _tmp = __userConverter.fromVehicle(value.getVehicles());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        if (value.getDriverRating() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getDriverRating());
        }
        final String _tmp_1 = __userConverter.fromSupportPhoneNumber(value.getSupportPhoneNumber());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        if (value.getToken() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getToken());
        }
        if (value.getFirebaseAuthToken() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFirebaseAuthToken());
        }
        final Integer _tmp_2 = value.isOnline() == null ? null : (value.isOnline() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_2);
        }
        if (value.getQrEncodedValue() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getQrEncodedValue());
        }
        final String _tmp_3 = __userConverter.fromAddress(value.getPermanentAddressDetails());
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_3);
        }
        final String _tmp_4 = __userConverter.fromAddress(value.getCurrentAddressDetails());
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_4);
        }
        final String _tmp_5 = __userConverter.fromOwnerData(value.getOwnerData());
        if (_tmp_5 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_5);
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCreatedDate());
        }
        if (value.getDateOfBirth() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDateOfBirth());
        }
        if (value.getFatherName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFatherName());
        }
        if (value.getDrivingLicenseNumber() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDrivingLicenseNumber());
        }
        final Integer _tmp_6 = value.getOwnVehicle() == null ? null : (value.getOwnVehicle() ? 1 : 0);
        if (_tmp_6 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_6);
        }
        final Integer _tmp_7 = value.getTosAccepted() == null ? null : (value.getTosAccepted() ? 1 : 0);
        if (_tmp_7 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_7);
        }
        if (value.getTosResponseDate() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getTosResponseDate());
        }
        if (value.getBalance() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getBalance());
        }
        if (value.getCodBalance() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCodBalance());
        }
        if (value.getPan() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPan());
        }
        if (value.getGender() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getGender());
        }
        if (value.getEducationalQualifications() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getEducationalQualifications());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getStatus());
        }
        if (value.getReasonForInactive() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getReasonForInactive());
        }
        final Integer _tmp_8 = value.isAddressSame() == null ? null : (value.isAddressSame() ? 1 : 0);
        if (_tmp_8 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, _tmp_8);
        }
        final String _tmp_9 = __tripConverter.fromArrayList(value.getWorkingPreferences());
        if (_tmp_9 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_9);
        }
        if (value.getDutyTimings() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getDutyTimings());
        }
        final String _tmp_10 = __tripConverter.fromArrayList(value.getLanguagesKnown());
        if (_tmp_10 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_10);
        }
        if (value.getLastUsedLocale() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getLastUsedLocale());
        }
        if (value.getOperatingArea() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getOperatingArea());
        }
        if (value.getOwnerDetails() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, value.getOwnerDetails());
        }
        if (value.getGamificationScore() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getGamificationScore());
        }
        if (value.getBankAccount() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, value.getBankAccount());
        }
        if (value.getUser() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindLong(40, value.getUser());
        }
        // Position 41 is the WHERE id. Binding the same id as position 1 leaves the key unchanged:
        // an entity with id 7 runs SET id = 7 ... WHERE id = 7.
        stmt.bindLong(41, value.getId());
      }
    };
    // Fleet-owner update adapter. It binds positions 1 to 14 exactly as the vendor insert adapter
    // does.
    this.__updateAdapterOfFleetOwnerDetail = new EntityDeletionOrUpdateAdapter<FleetOwnerDetail>(__db) {
      @Override
      protected String createQuery() {
        // There are 15 placeholders: 14 SET values plus the id in the WHERE clause.
        return "UPDATE OR REPLACE `vendor_detail` SET `id` = ?,`name` = ?,`phone_number` = ?,`photo` = ?,`date_of_birth` = ?,`supportPhoneNumber` = ?,`father_name` = ?,`isAddressSame` = ?,`token` = ?,`tosAccepted` = ?,`status` = ?,`permanentAddress` = ?,`currentAddress` = ?,`workingPreferences` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FleetOwnerDetail value) {
        // As in the vendor insert adapter, name and phone number are bound without a null branch,
        // so both must be non-null.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getName());
        stmt.bindString(3, value.getPhoneNumber());
        if (value.getPhoto() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhoto());
        }
        if (value.getDateOfBirth() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDateOfBirth());
        }
        final String _tmp = __userConverter.fromSupportPhoneNumber(value.getSupportPhoneNumber());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getFatherName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFatherName());
        }
        final Integer _tmp_1 = value.isAddressSame() == null ? null : (value.isAddressSame() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        if (value.getToken() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getToken());
        }
        final Integer _tmp_2 = value.getTosAccepted() == null ? null : (value.getTosAccepted() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_2);
        }
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStatus());
        }
        final String _tmp_3 = __userConverter.fromAddress(value.getPermanentAddress());
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_3);
        }
        final String _tmp_4 = __userConverter.fromAddress(value.getCurrentAddress());
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_4);
        }
        final String _tmp_5 = __tripConverter.fromArrayList(value.getWorkingPreferences());
        if (_tmp_5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_5);
        }
        // Position 15 is the WHERE key. With id 3, only the row whose id is 3 is rewritten.
        stmt.bindLong(15, value.getId());
      }
    };
    // In the TOS update text, the first placeholder takes the 0/1 flag and the second takes the
    // driver id, matching the bind order in updateTos.
    this.__preparedStmtOfUpdateTos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE driver_detail set tosAccepted = ? WHERE id = ?";
        return _query;
      }
    };
    // Vendor counterpart of the TOS update, with the flag first and the vendor id second, as bound
    // in updateFoTos.
    this.__preparedStmtOfUpdateFoTos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE vendor_detail set tosAccepted = ? WHERE id = ?";
        return _query;
      }
    };
    // In the driver photo update, the first placeholder takes the photo string and the second
    // takes the row id, matching updateDriverPhoto.
    this.__preparedStmtOfUpdateDriverPhoto = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE driver_detail set photo = ? WHERE id = ?";
        return _query;
      }
    };
    // Vendor photo update, with the photo string first and the id second, matching updateFoPhoto.
    this.__preparedStmtOfUpdateFoPhoto = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE vendor_detail set photo = ? WHERE id = ?";
        return _query;
      }
    };
    // Deletes every driver row unconditionally, so no parameter is bound.
    this.__preparedStmtOfDeleteDrivers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM driver_detail";
        return _query;
      }
    };
    // Deletes every vendor_detail row unconditionally, so no parameter is bound.
    this.__preparedStmtOfDeleteFleetOwner = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM vendor_detail";
        return _query;
      }
    };
  }

  // Blocking insert of one driver row, run on the calling thread inside its own transaction. A
  // constraint failure from INSERT OR ABORT propagates as an exception after endTransaction has
  // rolled back.
  @Override
  public void insert(final DriverDetail detail) {
    // Room's guard for blocking DAO calls. It throws if this method is reached from inside a
    // suspending transaction rather than running the insert beside it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDriverDetail.insert(detail);
      // Marking success before endTransaction is what commits the insert. If the insert throws,
      // this line is skipped and endTransaction in the finally block rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking insert of one vendor_detail row, with the same guard, transaction and
  // rollback-on-throw pattern as insert(...).
  @Override
  public void insertFleetOwner(final FleetOwnerDetail fleetOwnerDetail) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFleetOwnerDetail.insert(fleetOwnerDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspends until the driver row matching driverDetail's id is rewritten, and resumes with the
  // number of rows that matched, 0 if none did. The true flag asks CoroutinesRoom to run the
  // callable as a transactional write.
  @Override
  public Object updateDriverDetails(final DriverDetail driverDetail, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The counter starts at zero and takes handle's count, so with one entity the result is
        // the match count or 0.
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle acquires the update statement, binds all 41 positions from the entity and
          // executes it.
          _total += __updateAdapterOfDriverDetail.handle(driverDetail);
          // Success must be marked before returning. Otherwise endTransaction in the finally block
          // would roll back the update even though a count was returned.
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspending vendor counterpart of updateDriverDetails. It resumes with the number of
  // vendor_detail rows whose id matched.
  @Override
  public Object updateFleetOwnerDetails(final FleetOwnerDetail fleetOwnerDetail, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle binds 15 positions from the entity and runs the vendor UPDATE inside the
          // transaction opened above.
          _total += __updateAdapterOfFleetOwnerDetail.handle(fleetOwnerDetail);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the interface's default body of saveDriverDetail inside one suspending transaction
  // through withTransaction. Every database call that body makes commits together, or rolls back
  // together if it throws.
  @Override
  public Object saveDriverDetail(final DriverDetail driver, final Continuation<? super Unit> $completion) {
    // UserDao_Impl.this is passed as the receiver, so the default body's DAO calls reach this
    // implementation and share the open transaction.
    return RoomDatabaseKt.withTransaction(__db,
        (__cont) -> UserDao.DefaultImpls.saveDriverDetail(UserDao_Impl.this, driver, __cont), $completion);
  }

  // Runs the interface's default body of saveVendorDetail inside one suspending transaction, so
  // all of its writes commit or roll back as a unit.
  @Override
  public Object saveVendorDetail(final FleetOwnerDetail vendor, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db,
        (__cont) -> UserDao.DefaultImpls.saveVendorDetail(UserDao_Impl.this, vendor, __cont), $completion);
  }

  // Suspends while setting tosAccepted for one driver id and resumes with Unit whether or not a
  // row matched, because the update count is discarded. For example, accepted = true and driverId
  // = 12 binds 1 and 12.
  @Override
  public Object updateTos(final long driverId, final boolean accepted, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement. It must go back through release in the
        // outer finally block so later calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTos.acquire();
        int _argIndex = 1;
        // The boolean is encoded as 1 or 0, the same form the adapters write for tosAccepted.
        final int _tmp = accepted ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, driverId);
        // Values are bound before the transaction opens. The inner finally ends the transaction
        // and the outer finally returns the statement, so a failing executeUpdateDelete still
        // leaves both closed.
        try {
          __db.beginTransaction();
          try {
            // The affected-row count is returned by executeUpdateDelete but ignored here.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateTos.release(_stmt);
        }
      }
    }, $completion);
  }

  // Suspending vendor counterpart of updateTos. It binds the 0/1 flag and then vendorId, and
  // discards the row count.
  @Override
  public Object updateFoTos(final long vendorId, final boolean accepted, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFoTos.acquire();
        int _argIndex = 1;
        final int _tmp = accepted ? 1 : 0;
        // Position 1 takes the encoded flag and position 2 the vendor id, in the placeholder order
        // of the UPDATE text.
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, vendorId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateFoTos.release(_stmt);
        }
      }
    }, $completion);
  }

  // Suspends while replacing the photo of one driver row. The photo is bound with bindString and
  // no null branch, so it must be non-null; driverId 5 with photo a.jpg runs UPDATE driver_detail
  // set photo = 'a.jpg' WHERE id = 5.
  @Override
  public Object updateDriverPhoto(final long driverId, final String photo, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDriverPhoto.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, photo);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, driverId);
        try {
          __db.beginTransaction();
          try {
            // Only the photo column changes; the other 39 columns of the row are left as they
            // were.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateDriverPhoto.release(_stmt);
        }
      }
    }, $completion);
  }

  // Suspending vendor counterpart of updateDriverPhoto. The photo string is bound without a null
  // branch and the row is chosen by vendorId.
  @Override
  public Object updateFoPhoto(final long vendorId, final String photo, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFoPhoto.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, photo);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, vendorId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateFoPhoto.release(_stmt);
        }
      }
    }, $completion);
  }

  // Suspends while removing every driver row and resumes with the number deleted: 1 if the table
  // held one driver, 0 if it was already empty.
  @Override
  public Object deleteDrivers(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDrivers.acquire();
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the affected-row count, which is boxed into the Integer
            // the caller receives.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteDrivers.release(_stmt);
        }
      }
    }, $completion);
  }

  // Suspends while emptying vendor_detail and resumes with the number of rows deleted, 0 for an
  // empty table.
  @Override
  public Object deleteFleetOwner(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFleetOwner.acquire();
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteFleetOwner.release(_stmt);
        }
      }
    }, $completion);
  }

  // Suspends to read the status column of the first driver row. It resumes with null both for an
  // empty table and for a NULL status, so callers cannot tell those two cases apart. The false
  // flag means the read runs without a transaction.
  @Override
  public Object getDriverStatus(final Continuation<? super String> $completion) {
    final String _sql = "SELECT status FROM driver_detail";
    // Takes a pooled query object with zero bind arguments. It is released in the finally block
    // inside call rather than here, so it stays valid until the callable actually runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal is handed to CoroutinesRoom.execute along with the callable.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // The query has no ORDER BY or LIMIT, so only the first row the cursor yields is read.
          if (_cursor.moveToFirst()) {
            // Column index 0 is used because the SELECT names a single column.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released on every path, including when
          // reading throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspends to read the status of the first vendor_detail row. It resumes with null for an empty
  // table or a NULL status.
  @Override
  public Object getFleetOwnerStatus(final Continuation<? super String> $completion) {
    final String _sql = "SELECT status FROM vendor_detail";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        // The query runs when the callable runs, not when getFleetOwnerStatus is called; the
        // statement acquired above waits until then.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspends to rebuild the first driver row as a DriverDetail. It resumes with null when
  // driver_detail is empty.
  @Override
  public Object getDriverDetails(final Continuation<? super DriverDetail> $completion) {
    final String _sql = "SELECT * FROM driver_detail";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DriverDetail>() {
      @Override
      public DriverDetail call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the cursor moves, so the mapping
          // does not depend on the table's column order. A missing column makes
          // getColumnIndexOrThrow throw rather than read the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
          final int _cursorIndexOfOperatingCity = CursorUtil.getColumnIndexOrThrow(_cursor, "operatingCity");
          final int _cursorIndexOfOperatingCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatingCityId");
          final int _cursorIndexOfVehicles = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicles");
          final int _cursorIndexOfDriverRating = CursorUtil.getColumnIndexOrThrow(_cursor, "driverRating");
          final int _cursorIndexOfSupportPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "supportPhoneNumber");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfFirebaseAuthToken = CursorUtil.getColumnIndexOrThrow(_cursor, "firebaseAuthToken");
          final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
          final int _cursorIndexOfQrEncodedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "qrEncodedValue");
          final int _cursorIndexOfPermanentAddressDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "permanentAddressDetails");
          final int _cursorIndexOfCurrentAddressDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "currentAddressDetails");
          final int _cursorIndexOfOwnerData = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerData");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
          final int _cursorIndexOfFatherName = CursorUtil.getColumnIndexOrThrow(_cursor, "fatherName");
          final int _cursorIndexOfDrivingLicenseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingLicenseNumber");
          final int _cursorIndexOfOwnVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "ownVehicle");
          final int _cursorIndexOfTosAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "tosAccepted");
          final int _cursorIndexOfTosResponseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tosResponseDate");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfCodBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "codBalance");
          final int _cursorIndexOfPan = CursorUtil.getColumnIndexOrThrow(_cursor, "pan");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfEducationalQualifications = CursorUtil.getColumnIndexOrThrow(_cursor, "educationalQualifications");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfReasonForInactive = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonForInactive");
          final int _cursorIndexOfIsAddressSame = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddressSame");
          final int _cursorIndexOfWorkingPreferences = CursorUtil.getColumnIndexOrThrow(_cursor, "workingPreferences");
          final int _cursorIndexOfDutyTimings = CursorUtil.getColumnIndexOrThrow(_cursor, "dutyTimings");
          final int _cursorIndexOfLanguagesKnown = CursorUtil.getColumnIndexOrThrow(_cursor, "languagesKnown");
          final int _cursorIndexOfLastUsedLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUsedLocale");
          final int _cursorIndexOfOperatingArea = CursorUtil.getColumnIndexOrThrow(_cursor, "operatingArea");
          final int _cursorIndexOfOwnerDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerDetails");
          final int _cursorIndexOfGamificationScore = CursorUtil.getColumnIndexOrThrow(_cursor, "gamificationScore");
          final int _cursorIndexOfBankAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "bankAccount");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
          final DriverDetail _result;
          // Only the first row is mapped; any further rows in driver_detail are ignored.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            // The id is read without a null check into a primitive long, mirroring the insert,
            // which always binds it.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpPhoto;
            if (_cursor.isNull(_cursorIndexOfPhoto)) {
              _tmpPhoto = null;
            } else {
              _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
            }
            final String _tmpOperatingCity;
            if (_cursor.isNull(_cursorIndexOfOperatingCity)) {
              _tmpOperatingCity = null;
            } else {
              _tmpOperatingCity = _cursor.getString(_cursorIndexOfOperatingCity);
            }
            final Integer _tmpOperatingCityId;
            if (_cursor.isNull(_cursorIndexOfOperatingCityId)) {
              _tmpOperatingCityId = null;
            } else {
              // getInt matches the Integer property type, which was bound with bindLong on the way
              // in.
              _tmpOperatingCityId = _cursor.getInt(_cursorIndexOfOperatingCityId);
            }
            final List<Vehicle> _tmpVehicles;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfVehicles)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfVehicles);
            }
            // The converter receives the raw string, or null for a NULL column, and its return
            // value becomes the vehicles list. How a NULL column maps to a list is therefore
            // decided in toVehicle.
            _tmpVehicles = __userConverter.toVehicle(_tmp);
            final Double _tmpDriverRating;
            if (_cursor.isNull(_cursorIndexOfDriverRating)) {
              _tmpDriverRating = null;
            } else {
              _tmpDriverRating = _cursor.getDouble(_cursorIndexOfDriverRating);
            }
            final List<SupportPhoneNumber> _tmpSupportPhoneNumber;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSupportPhoneNumber)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSupportPhoneNumber);
            }
            // Support phone numbers are rebuilt by the same converter that flattened them in bind.
            _tmpSupportPhoneNumber = __userConverter.toSupportPhoneNumber(_tmp_1);
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final String _tmpFirebaseAuthToken;
            if (_cursor.isNull(_cursorIndexOfFirebaseAuthToken)) {
              _tmpFirebaseAuthToken = null;
            } else {
              _tmpFirebaseAuthToken = _cursor.getString(_cursorIndexOfFirebaseAuthToken);
            }
            final Boolean _tmpIsOnline;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsOnline)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsOnline);
            }
            // Any non-zero integer becomes true, 0 becomes false and NULL stays null, reversing
            // the encoding used by the adapters and by updateTos.
            _tmpIsOnline = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpQrEncodedValue;
            if (_cursor.isNull(_cursorIndexOfQrEncodedValue)) {
              _tmpQrEncodedValue = null;
            } else {
              _tmpQrEncodedValue = _cursor.getString(_cursorIndexOfQrEncodedValue);
            }
            final AddressDetail _tmpPermanentAddressDetails;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPermanentAddressDetails)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPermanentAddressDetails);
            }
            // Both addresses are rebuilt with toAddress from their own columns, in the same order
            // they were written.
            _tmpPermanentAddressDetails = __userConverter.toAddress(_tmp_3);
            final AddressDetail _tmpCurrentAddressDetails;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCurrentAddressDetails)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCurrentAddressDetails);
            }
            _tmpCurrentAddressDetails = __userConverter.toAddress(_tmp_4);
            final DriverDetail.OwnerData _tmpOwnerData;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfOwnerData)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfOwnerData);
            }
            // Owner data is rebuilt from its single string column by the converter.
            _tmpOwnerData = __userConverter.toOwnerData(_tmp_5);
            final String _tmpCreatedDate;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmpCreatedDate = null;
            } else {
              _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
            }
            final String _tmpDateOfBirth;
            if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
              _tmpDateOfBirth = null;
            } else {
              _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
            }
            final String _tmpFatherName;
            if (_cursor.isNull(_cursorIndexOfFatherName)) {
              _tmpFatherName = null;
            } else {
              _tmpFatherName = _cursor.getString(_cursorIndexOfFatherName);
            }
            final String _tmpDrivingLicenseNumber;
            if (_cursor.isNull(_cursorIndexOfDrivingLicenseNumber)) {
              _tmpDrivingLicenseNumber = null;
            } else {
              _tmpDrivingLicenseNumber = _cursor.getString(_cursorIndexOfDrivingLicenseNumber);
            }
            final Boolean _tmpOwnVehicle;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfOwnVehicle)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfOwnVehicle);
            }
            _tmpOwnVehicle = _tmp_6 == null ? null : _tmp_6 != 0;
            final Boolean _tmpTosAccepted;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfTosAccepted)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfTosAccepted);
            }
            _tmpTosAccepted = _tmp_7 == null ? null : _tmp_7 != 0;
            final String _tmpTosResponseDate;
            if (_cursor.isNull(_cursorIndexOfTosResponseDate)) {
              _tmpTosResponseDate = null;
            } else {
              _tmpTosResponseDate = _cursor.getString(_cursorIndexOfTosResponseDate);
            }
            final Integer _tmpBalance;
            if (_cursor.isNull(_cursorIndexOfBalance)) {
              _tmpBalance = null;
            } else {
              _tmpBalance = _cursor.getInt(_cursorIndexOfBalance);
            }
            final String _tmpCodBalance;
            if (_cursor.isNull(_cursorIndexOfCodBalance)) {
              _tmpCodBalance = null;
            } else {
              _tmpCodBalance = _cursor.getString(_cursorIndexOfCodBalance);
            }
            final String _tmpPan;
            if (_cursor.isNull(_cursorIndexOfPan)) {
              _tmpPan = null;
            } else {
              _tmpPan = _cursor.getString(_cursorIndexOfPan);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpEducationalQualifications;
            if (_cursor.isNull(_cursorIndexOfEducationalQualifications)) {
              _tmpEducationalQualifications = null;
            } else {
              _tmpEducationalQualifications = _cursor.getString(_cursorIndexOfEducationalQualifications);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpReasonForInactive;
            if (_cursor.isNull(_cursorIndexOfReasonForInactive)) {
              _tmpReasonForInactive = null;
            } else {
              _tmpReasonForInactive = _cursor.getString(_cursorIndexOfReasonForInactive);
            }
            final Boolean _tmpIsAddressSame;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfIsAddressSame)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsAddressSame);
            }
            _tmpIsAddressSame = _tmp_8 == null ? null : _tmp_8 != 0;
            final List<String> _tmpWorkingPreferences;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfWorkingPreferences)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfWorkingPreferences);
            }
            // fromString reverses fromArrayList, turning the stored string back into the
            // working-preferences list.
            _tmpWorkingPreferences = __tripConverter.fromString(_tmp_9);
            final String _tmpDutyTimings;
            if (_cursor.isNull(_cursorIndexOfDutyTimings)) {
              _tmpDutyTimings = null;
            } else {
              _tmpDutyTimings = _cursor.getString(_cursorIndexOfDutyTimings);
            }
            final List<String> _tmpLanguagesKnown;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfLanguagesKnown)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfLanguagesKnown);
            }
            // Languages use the same list conversion as working preferences.
            _tmpLanguagesKnown = __tripConverter.fromString(_tmp_10);
            final String _tmpLastUsedLocale;
            if (_cursor.isNull(_cursorIndexOfLastUsedLocale)) {
              _tmpLastUsedLocale = null;
            } else {
              _tmpLastUsedLocale = _cursor.getString(_cursorIndexOfLastUsedLocale);
            }
            final String _tmpOperatingArea;
            if (_cursor.isNull(_cursorIndexOfOperatingArea)) {
              _tmpOperatingArea = null;
            } else {
              _tmpOperatingArea = _cursor.getString(_cursorIndexOfOperatingArea);
            }
            final Long _tmpOwnerDetails;
            if (_cursor.isNull(_cursorIndexOfOwnerDetails)) {
              _tmpOwnerDetails = null;
            } else {
              _tmpOwnerDetails = _cursor.getLong(_cursorIndexOfOwnerDetails);
            }
            final String _tmpGamificationScore;
            if (_cursor.isNull(_cursorIndexOfGamificationScore)) {
              _tmpGamificationScore = null;
            } else {
              _tmpGamificationScore = _cursor.getString(_cursorIndexOfGamificationScore);
            }
            final Long _tmpBankAccount;
            if (_cursor.isNull(_cursorIndexOfBankAccount)) {
              _tmpBankAccount = null;
            } else {
              _tmpBankAccount = _cursor.getLong(_cursorIndexOfBankAccount);
            }
            final Long _tmpUser;
            if (_cursor.isNull(_cursorIndexOfUser)) {
              _tmpUser = null;
            } else {
              _tmpUser = _cursor.getLong(_cursorIndexOfUser);
            }
            // Constructor arguments are positional and follow the column order. Swapping two
            // arguments of the same type, such as two Strings, would still compile but would put
            // data in the wrong properties.
            _result = new DriverDetail(_tmpId,_tmpName,_tmpPhoneNumber,_tmpPhoto,_tmpOperatingCity,_tmpOperatingCityId,_tmpVehicles,_tmpDriverRating,_tmpSupportPhoneNumber,_tmpToken,_tmpFirebaseAuthToken,_tmpIsOnline,_tmpQrEncodedValue,_tmpPermanentAddressDetails,_tmpCurrentAddressDetails,_tmpOwnerData,_tmpCreatedDate,_tmpDateOfBirth,_tmpFatherName,_tmpDrivingLicenseNumber,_tmpOwnVehicle,_tmpTosAccepted,_tmpTosResponseDate,_tmpBalance,_tmpCodBalance,_tmpPan,_tmpGender,_tmpEducationalQualifications,_tmpStatus,_tmpReasonForInactive,_tmpIsAddressSame,_tmpWorkingPreferences,_tmpDutyTimings,_tmpLanguagesKnown,_tmpLastUsedLocale,_tmpOperatingArea,_tmpOwnerDetails,_tmpGamificationScore,_tmpBankAccount,_tmpUser);
          } else {
            // An empty table yields null rather than an exception.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Blocking version of getDriverDetails. It runs the same SELECT on the calling thread and
  // returns the first row as a DriverDetail, or null when the table is empty.
  @Override
  public DriverDetail getSyncDriverDetails() {
    final String _sql = "SELECT * FROM driver_detail";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // It throws when called from inside a suspending transaction, the same guard used by the
    // blocking inserts.
    __db.assertNotSuspendingTransaction();
    // The query runs immediately on the calling thread, with no coroutine dispatch and no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column names are resolved once here, exactly as in getDriverDetails. The two mappings must
      // be kept identical when a column is added.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfOperatingCity = CursorUtil.getColumnIndexOrThrow(_cursor, "operatingCity");
      final int _cursorIndexOfOperatingCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatingCityId");
      final int _cursorIndexOfVehicles = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicles");
      final int _cursorIndexOfDriverRating = CursorUtil.getColumnIndexOrThrow(_cursor, "driverRating");
      final int _cursorIndexOfSupportPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "supportPhoneNumber");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfFirebaseAuthToken = CursorUtil.getColumnIndexOrThrow(_cursor, "firebaseAuthToken");
      final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
      final int _cursorIndexOfQrEncodedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "qrEncodedValue");
      final int _cursorIndexOfPermanentAddressDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "permanentAddressDetails");
      final int _cursorIndexOfCurrentAddressDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "currentAddressDetails");
      final int _cursorIndexOfOwnerData = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerData");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
      final int _cursorIndexOfFatherName = CursorUtil.getColumnIndexOrThrow(_cursor, "fatherName");
      final int _cursorIndexOfDrivingLicenseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingLicenseNumber");
      final int _cursorIndexOfOwnVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "ownVehicle");
      final int _cursorIndexOfTosAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "tosAccepted");
      final int _cursorIndexOfTosResponseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tosResponseDate");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfCodBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "codBalance");
      final int _cursorIndexOfPan = CursorUtil.getColumnIndexOrThrow(_cursor, "pan");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfEducationalQualifications = CursorUtil.getColumnIndexOrThrow(_cursor, "educationalQualifications");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReasonForInactive = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonForInactive");
      final int _cursorIndexOfIsAddressSame = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddressSame");
      final int _cursorIndexOfWorkingPreferences = CursorUtil.getColumnIndexOrThrow(_cursor, "workingPreferences");
      final int _cursorIndexOfDutyTimings = CursorUtil.getColumnIndexOrThrow(_cursor, "dutyTimings");
      final int _cursorIndexOfLanguagesKnown = CursorUtil.getColumnIndexOrThrow(_cursor, "languagesKnown");
      final int _cursorIndexOfLastUsedLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUsedLocale");
      final int _cursorIndexOfOperatingArea = CursorUtil.getColumnIndexOrThrow(_cursor, "operatingArea");
      final int _cursorIndexOfOwnerDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerDetails");
      final int _cursorIndexOfGamificationScore = CursorUtil.getColumnIndexOrThrow(_cursor, "gamificationScore");
      final int _cursorIndexOfBankAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "bankAccount");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final DriverDetail _result;
      // Only the first row is mapped, so the result matches what getDriverDetails would return for
      // the same table contents.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        final String _tmpPhoto;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        }
        final String _tmpOperatingCity;
        if (_cursor.isNull(_cursorIndexOfOperatingCity)) {
          _tmpOperatingCity = null;
        } else {
          _tmpOperatingCity = _cursor.getString(_cursorIndexOfOperatingCity);
        }
        final Integer _tmpOperatingCityId;
        if (_cursor.isNull(_cursorIndexOfOperatingCityId)) {
          _tmpOperatingCityId = null;
        } else {
          _tmpOperatingCityId = _cursor.getInt(_cursorIndexOfOperatingCityId);
        }
        final List<Vehicle> _tmpVehicles;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfVehicles)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfVehicles);
        }
        // The converter decides what a NULL vehicles column becomes, exactly as in the suspending
        // reader.
        _tmpVehicles = __userConverter.toVehicle(_tmp);
        final Double _tmpDriverRating;
        if (_cursor.isNull(_cursorIndexOfDriverRating)) {
          _tmpDriverRating = null;
        } else {
          _tmpDriverRating = _cursor.getDouble(_cursorIndexOfDriverRating);
        }
        final List<SupportPhoneNumber> _tmpSupportPhoneNumber;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSupportPhoneNumber)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfSupportPhoneNumber);
        }
        _tmpSupportPhoneNumber = __userConverter.toSupportPhoneNumber(_tmp_1);
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        final String _tmpFirebaseAuthToken;
        if (_cursor.isNull(_cursorIndexOfFirebaseAuthToken)) {
          _tmpFirebaseAuthToken = null;
        } else {
          _tmpFirebaseAuthToken = _cursor.getString(_cursorIndexOfFirebaseAuthToken);
        }
        final Boolean _tmpIsOnline;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsOnline)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsOnline);
        }
        // The same non-zero-is-true decoding as the suspending reader, with NULL kept as null.
        _tmpIsOnline = _tmp_2 == null ? null : _tmp_2 != 0;
        final String _tmpQrEncodedValue;
        if (_cursor.isNull(_cursorIndexOfQrEncodedValue)) {
          _tmpQrEncodedValue = null;
        } else {
          _tmpQrEncodedValue = _cursor.getString(_cursorIndexOfQrEncodedValue);
        }
        final AddressDetail _tmpPermanentAddressDetails;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPermanentAddressDetails)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfPermanentAddressDetails);
        }
        _tmpPermanentAddressDetails = __userConverter.toAddress(_tmp_3);
        final AddressDetail _tmpCurrentAddressDetails;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCurrentAddressDetails)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCurrentAddressDetails);
        }
        _tmpCurrentAddressDetails = __userConverter.toAddress(_tmp_4);
        final DriverDetail.OwnerData _tmpOwnerData;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfOwnerData)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfOwnerData);
        }
        _tmpOwnerData = __userConverter.toOwnerData(_tmp_5);
        final String _tmpCreatedDate;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        final String _tmpDateOfBirth;
        if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
          _tmpDateOfBirth = null;
        } else {
          _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
        }
        final String _tmpFatherName;
        if (_cursor.isNull(_cursorIndexOfFatherName)) {
          _tmpFatherName = null;
        } else {
          _tmpFatherName = _cursor.getString(_cursorIndexOfFatherName);
        }
        final String _tmpDrivingLicenseNumber;
        if (_cursor.isNull(_cursorIndexOfDrivingLicenseNumber)) {
          _tmpDrivingLicenseNumber = null;
        } else {
          _tmpDrivingLicenseNumber = _cursor.getString(_cursorIndexOfDrivingLicenseNumber);
        }
        final Boolean _tmpOwnVehicle;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfOwnVehicle)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfOwnVehicle);
        }
        _tmpOwnVehicle = _tmp_6 == null ? null : _tmp_6 != 0;
        final Boolean _tmpTosAccepted;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfTosAccepted)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfTosAccepted);
        }
        _tmpTosAccepted = _tmp_7 == null ? null : _tmp_7 != 0;
        final String _tmpTosResponseDate;
        if (_cursor.isNull(_cursorIndexOfTosResponseDate)) {
          _tmpTosResponseDate = null;
        } else {
          _tmpTosResponseDate = _cursor.getString(_cursorIndexOfTosResponseDate);
        }
        final Integer _tmpBalance;
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _tmpBalance = null;
        } else {
          _tmpBalance = _cursor.getInt(_cursorIndexOfBalance);
        }
        final String _tmpCodBalance;
        if (_cursor.isNull(_cursorIndexOfCodBalance)) {
          _tmpCodBalance = null;
        } else {
          _tmpCodBalance = _cursor.getString(_cursorIndexOfCodBalance);
        }
        final String _tmpPan;
        if (_cursor.isNull(_cursorIndexOfPan)) {
          _tmpPan = null;
        } else {
          _tmpPan = _cursor.getString(_cursorIndexOfPan);
        }
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        final String _tmpEducationalQualifications;
        if (_cursor.isNull(_cursorIndexOfEducationalQualifications)) {
          _tmpEducationalQualifications = null;
        } else {
          _tmpEducationalQualifications = _cursor.getString(_cursorIndexOfEducationalQualifications);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpReasonForInactive;
        if (_cursor.isNull(_cursorIndexOfReasonForInactive)) {
          _tmpReasonForInactive = null;
        } else {
          _tmpReasonForInactive = _cursor.getString(_cursorIndexOfReasonForInactive);
        }
        final Boolean _tmpIsAddressSame;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfIsAddressSame)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsAddressSame);
        }
        _tmpIsAddressSame = _tmp_8 == null ? null : _tmp_8 != 0;
        final List<String> _tmpWorkingPreferences;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfWorkingPreferences)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfWorkingPreferences);
        }
        _tmpWorkingPreferences = __tripConverter.fromString(_tmp_9);
        final String _tmpDutyTimings;
        if (_cursor.isNull(_cursorIndexOfDutyTimings)) {
          _tmpDutyTimings = null;
        } else {
          _tmpDutyTimings = _cursor.getString(_cursorIndexOfDutyTimings);
        }
        final List<String> _tmpLanguagesKnown;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfLanguagesKnown)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfLanguagesKnown);
        }
        _tmpLanguagesKnown = __tripConverter.fromString(_tmp_10);
        final String _tmpLastUsedLocale;
        if (_cursor.isNull(_cursorIndexOfLastUsedLocale)) {
          _tmpLastUsedLocale = null;
        } else {
          _tmpLastUsedLocale = _cursor.getString(_cursorIndexOfLastUsedLocale);
        }
        final String _tmpOperatingArea;
        if (_cursor.isNull(_cursorIndexOfOperatingArea)) {
          _tmpOperatingArea = null;
        } else {
          _tmpOperatingArea = _cursor.getString(_cursorIndexOfOperatingArea);
        }
        final Long _tmpOwnerDetails;
        if (_cursor.isNull(_cursorIndexOfOwnerDetails)) {
          _tmpOwnerDetails = null;
        } else {
          _tmpOwnerDetails = _cursor.getLong(_cursorIndexOfOwnerDetails);
        }
        final String _tmpGamificationScore;
        if (_cursor.isNull(_cursorIndexOfGamificationScore)) {
          _tmpGamificationScore = null;
        } else {
          _tmpGamificationScore = _cursor.getString(_cursorIndexOfGamificationScore);
        }
        final Long _tmpBankAccount;
        if (_cursor.isNull(_cursorIndexOfBankAccount)) {
          _tmpBankAccount = null;
        } else {
          _tmpBankAccount = _cursor.getLong(_cursorIndexOfBankAccount);
        }
        final Long _tmpUser;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmpUser = null;
        } else {
          _tmpUser = _cursor.getLong(_cursorIndexOfUser);
        }
        // The same positional constructor call as in getDriverDetails. Argument order must follow
        // the DriverDetail constructor.
        _result = new DriverDetail(_tmpId,_tmpName,_tmpPhoneNumber,_tmpPhoto,_tmpOperatingCity,_tmpOperatingCityId,_tmpVehicles,_tmpDriverRating,_tmpSupportPhoneNumber,_tmpToken,_tmpFirebaseAuthToken,_tmpIsOnline,_tmpQrEncodedValue,_tmpPermanentAddressDetails,_tmpCurrentAddressDetails,_tmpOwnerData,_tmpCreatedDate,_tmpDateOfBirth,_tmpFatherName,_tmpDrivingLicenseNumber,_tmpOwnVehicle,_tmpTosAccepted,_tmpTosResponseDate,_tmpBalance,_tmpCodBalance,_tmpPan,_tmpGender,_tmpEducationalQualifications,_tmpStatus,_tmpReasonForInactive,_tmpIsAddressSame,_tmpWorkingPreferences,_tmpDutyTimings,_tmpLanguagesKnown,_tmpLastUsedLocale,_tmpOperatingArea,_tmpOwnerDetails,_tmpGamificationScore,_tmpBankAccount,_tmpUser);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping throws partway through.
      _cursor.close();
      _statement.release();
    }
  }

  // Suspends to rebuild the first vendor_detail row as a FleetOwnerDetail. It resumes with null
  // when the table is empty.
  @Override
  public Object getFleetOwnerDetails(final Continuation<? super FleetOwnerDetail> $completion) {
    final String _sql = "SELECT * FROM vendor_detail";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FleetOwnerDetail>() {
      @Override
      public FleetOwnerDetail call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // The snake_case lookups here must match the column names written by the vendor insert
          // and update adapters.
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
          final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
          final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_birth");
          final int _cursorIndexOfSupportPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "supportPhoneNumber");
          final int _cursorIndexOfFatherName = CursorUtil.getColumnIndexOrThrow(_cursor, "father_name");
          final int _cursorIndexOfIsAddressSame = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddressSame");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfTosAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "tosAccepted");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPermanentAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "permanentAddress");
          final int _cursorIndexOfCurrentAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "currentAddress");
          final int _cursorIndexOfWorkingPreferences = CursorUtil.getColumnIndexOrThrow(_cursor, "workingPreferences");
          final FleetOwnerDetail _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            // Name and phone number are read without isNull checks, matching the adapters, which
            // never bind NULL for these two columns.
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpPhoneNumber;
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            final String _tmpPhoto;
            if (_cursor.isNull(_cursorIndexOfPhoto)) {
              _tmpPhoto = null;
            } else {
              _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
            }
            final String _tmpDateOfBirth;
            if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
              _tmpDateOfBirth = null;
            } else {
              _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
            }
            final List<SupportPhoneNumber> _tmpSupportPhoneNumber;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSupportPhoneNumber)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSupportPhoneNumber);
            }
            // Support phone numbers are rebuilt with the same converter used for drivers.
            _tmpSupportPhoneNumber = __userConverter.toSupportPhoneNumber(_tmp);
            final String _tmpFatherName;
            if (_cursor.isNull(_cursorIndexOfFatherName)) {
              _tmpFatherName = null;
            } else {
              _tmpFatherName = _cursor.getString(_cursorIndexOfFatherName);
            }
            final Boolean _tmpIsAddressSame;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsAddressSame)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsAddressSame);
            }
            // isAddressSame decodes as non-zero is true, 0 is false and NULL stays null.
            _tmpIsAddressSame = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final Boolean _tmpTosAccepted;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTosAccepted)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfTosAccepted);
            }
            _tmpTosAccepted = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final AddressDetail _tmpPermanentAddress;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPermanentAddress)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPermanentAddress);
            }
            // Both addresses are rebuilt with toAddress from their own columns.
            _tmpPermanentAddress = __userConverter.toAddress(_tmp_3);
            final AddressDetail _tmpCurrentAddress;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCurrentAddress)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCurrentAddress);
            }
            _tmpCurrentAddress = __userConverter.toAddress(_tmp_4);
            final List<String> _tmpWorkingPreferences;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfWorkingPreferences)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfWorkingPreferences);
            }
            // fromString turns the stored working-preferences string back into a list.
            _tmpWorkingPreferences = __tripConverter.fromString(_tmp_5);
            // The 14 positional arguments follow the vendor column order; reordering them would
            // misassign same-typed values.
            _result = new FleetOwnerDetail(_tmpId,_tmpName,_tmpPhoneNumber,_tmpPhoto,_tmpDateOfBirth,_tmpSupportPhoneNumber,_tmpFatherName,_tmpIsAddressSame,_tmpToken,_tmpTosAccepted,_tmpStatus,_tmpPermanentAddress,_tmpCurrentAddress,_tmpWorkingPreferences);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list because both converters are created directly as fields, so no converter
  // instances have to be supplied from outside this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
