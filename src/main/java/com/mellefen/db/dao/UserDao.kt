/*
 * Room DAO for driver and vendor records. saveDriverDetail and saveVendorDetail keep each table to
 * one row by deleting before inserting inside a transaction, and the single-object reads rely on
 * that. Narrow UPDATE queries change the terms flag or photo of one row by id, while the @Update
 * methods rewrite a whole row and return how many rows matched.
 */
package com.mellefen.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.mellefen.model.user.DriverDetail
import com.mellefen.model.user.fleetowner.FleetOwnerDetail

@Dao
interface UserDao {

    @Insert
    fun insert(detail: DriverDetail)

    @Query(
        "UPDATE driver_detail set tos_accepted = :accepted WHERE id = :driverId"
    )
    /**
     * Room stores the Boolean as the SQLite integer 1 or 0.
     */
    suspend fun updateTos(driverId: Long, accepted: Boolean)

    @Query(
        "UPDATE vendor_detail set tos_accepted = :accepted WHERE id = :vendorId"
    )
    suspend fun updateFoTos(vendorId: Long, accepted: Boolean)

    @Query(
        "UPDATE driver_detail set photo = :photo WHERE id = :driverId"
    )
    suspend fun updateDriverPhoto(driverId: Long, photo: String)

    @Query(
        "UPDATE vendor_detail set photo = :photo WHERE id = :vendorId"
    )
    suspend fun updateFoPhoto(vendorId: Long, photo: String)

    @Transaction
    suspend fun saveDriverDetail(driver: DriverDetail) {
        deleteDrivers()
        insert(driver)
    }

    @Transaction
    suspend fun saveVendorDetail(vendor: FleetOwnerDetail) {
        deleteFleetOwner()
        insertFleetOwner(vendor)
    }

    @Query("DELETE FROM driver_detail")
    suspend fun deleteDrivers(): Int

    @Query("DELETE FROM vendor_detail")
    suspend fun deleteFleetOwner(): Int

    /**
     * With more than one row, Room returns only the first row's status.
     */
    @Query("SELECT status FROM driver_detail")
    suspend fun getDriverStatus(): String

    @Query("SELECT status FROM vendor_detail")
    suspend fun getFleetOwnerStatus(): String

    @Query("SELECT * FROM driver_detail")
    suspend fun getDriverDetails(): DriverDetail

    /**
     * Non-suspending twin of getDriverDetails; it blocks the calling thread, and by default Room
     * refuses such calls on the main thread.
     */
    @Query("SELECT * FROM driver_detail")
    fun getSyncDriverDetails(): DriverDetail

    @Insert
    fun insertFleetOwner(fleetOwnerDetail: FleetOwnerDetail)

    @Query("SELECT * FROM vendor_detail")
    suspend fun getFleetOwnerDetails(): FleetOwnerDetail

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateDriverDetails(driverDetail: DriverDetail): Int

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateFleetOwnerDetails(fleetOwnerDetail: FleetOwnerDetail): Int
}
