/*
 * Room DAO that keeps one trip locally: saveTrip replaces the stored trip along with its stops,
 * orders and workflows. The updateTripDetail, updateFinishLoading and updateReorder transactions
 * then move stop statuses between New, In-Progress and Completed as the trip advances. They write
 * through both full-row @Update calls and narrow UPDATE queries on stop_detail, and they set the
 * same fields on the in-memory models so the caller's TripDetail matches the rows. The remaining
 * methods store, count, read and delete offline location and offline POD rows, and read trips
 * back.
 */
package com.mellefen.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.mellefen.model.trips.OfflineLocation
import com.mellefen.model.trips.TripDetail
import com.mellefen.model.trips.TripModel
import com.mellefen.model.trips.TripResponse
import com.mellefen.model.trips.orders.OrderModel
import com.mellefen.model.trips.orders.PODModel
import com.mellefen.model.trips.stops.ReOrderResponse
import com.mellefen.model.trips.stops.StopDetail
import com.mellefen.model.trips.stops.StopModel
import com.mellefen.model.trips.workflow.TripWorkFlow

@Dao
interface TripDao {


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTripWorkflows(workflows: List<TripWorkFlow>)

    @Insert
    fun insert(tripModel: TripModel)

    @Query("DELETE FROM trip_detail")
    suspend fun deleteTrips()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveOrder(order: OrderModel)

    /**
     * Clears trip_detail first, so afterwards the table holds only this trip; every insert below
     * runs in the same transaction and rolls back with it if any one fails.
     */
    @Transaction
    suspend fun saveTrip(tripModel: TripModel) {
        deleteTrips()
        insert(tripModel)
        val orderModel = tripModel.order
        // A stop order that is the trip's own order is saved with the trip only
        val tripOrderId = orderModel?.id ?: 0L

        // IGNORE leaves a stop row that already has the same key untouched instead of overwriting
        // it.
        saveStops(tripModel.stops)

        orderModel?.apply {
            tripId = tripModel.id
            saveOrder(this)
        }

        // Example: a trip order with id 7 and two stops carrying orders 7 and 9 give one save of
        // order 7 with tripId set and one of order 9 with stopId set. With no trip order the skip
        // id is 0, so only a stop order with id 0 is skipped.
        tripModel.stops.forEach { stopModel ->
            if (stopModel.order != null &&
                (tripOrderId != stopModel.order!!.id)
            ) {
                stopModel.order!!.apply {
                    stopId = stopModel.id
                    saveOrder(this)
                }
            }
        }


        // Each workflow is stamped with the trip id before the REPLACE insert, which overwrites
        // rows with matching keys.
        val workflows = tripModel.tripWorkflows
        workflows.forEach { flow ->
            flow.tripId = tripModel.id
        }
        insertTripWorkflows(workflows)
    }

    /**
     * Marks the current stop Completed and clears its fake-attempt flag with a full-row update,
     * sets the next stop In-Progress, then walks the stop ids the response reports as completed.
     */
    @Transaction
    suspend fun updateTripDetail(tripDetail: TripDetail, tripResponse: TripResponse, orderStatus: String) {
        updateTrip(tripDetail.tripModel)
        tripDetail.currentStopDetail?.apply {
            if (this.stopModel != null) {
                this.stopModel!!.isFakeAttempt = false
                this.stopModel!!.status = "Completed"
                updateStop(this.stopModel!!)
            }
        }

        // This write runs before the completed-id loop, so a stop that is both next and completed
        // ends with the loop's later status; the default argument also resets its is_fake_attempt
        // to 0.
        tripResponse.getNextStopId?.let { stopId ->
            updateStopStatus(stopId, status = "In-Progress")
        }

        // update all submitted stops as completed
        tripResponse.completedStopIds?.let { ids ->
            for (id in ids) {
                // Ids not found in the loaded stopDetails are skipped; the !! expects every stop
                // detail to carry a stopModel.
                val selectedDetail = tripDetail.stopDetails.firstOrNull { id.toLong() == it.stopModel!!.id }
                selectedDetail?.let { stopDetail ->
                    updateStopStatus(stopDetail.stopModel!!.id, status = "Completed")
                    stopDetail.orderModel?.let { orderModel ->
                        val order = if (orderModel.status != "") orderModel else null
                        order?.apply {
                            updateStopOrderStatus(this.id, stopDetail.stopModel!!.id, orderStatus)
                        }
                    }
                }
            }
        }
        tripDetail.currentOrderModel?.let { updateOrder(it) }
    }

    /**
     * Example: with current stop 4 and next stop 5, stop 4 is set to New in memory and in the
     * table, then stop 5 becomes In-Progress; if next is also 4, only the In-Progress write
     * happens. Both writes reset is_fake_attempt to 0 through the default argument.
     */
    @Transaction
    suspend fun updateFinishLoading(tripDetail: TripDetail, tripResponse: TripResponse) {
        updateTrip(tripDetail.tripModel)
        tripResponse.getNextStopId?.let { nextStopId ->
            // the current stop goes back to new when another stop is next
            val stopModel = tripDetail.currentStopDetail?.stopModel
            if (stopModel != null && stopModel.id != nextStopId) {
                stopModel.status = "New"
                updateStopStatus(stopModel.id, status = "New")
            }
            updateStopStatus(nextStopId, status = "In-Progress")
        }
    }

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateTrip(tripModel: TripModel)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateStop(stopModel: StopModel)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateOrder(orderModel: OrderModel)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun saveStops(stops: List<StopModel>)

    @Query("DELETE FROM offline_location")
    fun deleteOfflineLocations(): Int

    @Query("DELETE FROM suspend_offline_location")
    suspend fun deleteSuspendOfflineLocations(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveOfflineLocation(offlineData: OfflineLocation): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveOffline(offlineData: OfflineLocation): Long

    /**
     * Reads rows in ascending rowid order, at most 500 per call, so a caller working through the
     * table takes it in batches.
     */
    @Query("SELECT * FROM suspend_offline_location ORDER BY rowid LIMIT 500")
    suspend fun allSuspendOfflineLocations() : List<OfflineLocation>

    @Query(
        "UPDATE stop_detail SET status = :status, is_fake_attempt = :isFakeAttempt " +
                "WHERE id=:stopId"
    )
    /**
     * isFakeAttempt is written as an integer; callers that pass only a status set the flag to 0.
     */
    fun updateStopStatus(
        stopId: Long,
        isFakeAttempt: Int = 0,
        status: String
    )

    @Query(
        "UPDATE order_detail SET payment_mode = :paymentMode,  payment_status = :paymentStatus " +
                "WHERE id=:id"
    )
    suspend fun updatePaymentStatus(
        id: Long,
        paymentMode: String,
        paymentStatus: String
    ): Int

    @Query(
        "UPDATE stop_detail SET status = :status " +
                "WHERE id=:stopId"
    )
    fun updateStopOrderStatus(orderId: Long, stopId: Long, status: String)

    @Query(
        "DELETE FROM offline_pod"
    )
    suspend fun clearPod()

    @Query(
        "SELECT * FROM offline_pod"
    )
    suspend fun podList(): List<PODModel>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun savePOD(podModel: PODModel)

    @Query(
        "UPDATE pod_details SET upload_status = :uploadStatus " +
                "WHERE id = :id"
    )
    suspend fun updatePODStatus(id: String, uploadStatus: String)

    @Query(
        "DELETE FROM offline_pod " +
                "WHERE pod_id=:podId"
    )
    suspend fun deletePodById(podId: String)

    @Query(
        "SELECT count(*) FROM suspend_offline_location"
    )
    suspend fun savedLocationCount(): Int

    @Query(
        "DELETE FROM offline_pod " +
                "WHERE order_number=:orderNumber"
    )
    suspend fun deletePodByOrderNumber(orderNumber: String) : Int

    /**
     * Only trips whose status is New or Started are returned; every other status is left out.
     */
    @Query("SELECT * FROM trip_detail WHERE status IN ('New','Started')")
    suspend fun getPendingTrips(): Array<TripDetail>

    /**
     * Swaps the active stop: the old current stop goes back to New and the chosen stop becomes
     * In-Progress, each keeping its own fake-attempt flag, then the trip's status from the
     * response is saved.
     */
    @Transaction
    suspend fun updateReorder(
        response: ReOrderResponse,
        tripDetail: TripDetail,
        selectedStopDetail: StopDetail
    ) {

        tripDetail.apply {
            tripDetail.currentStopDetail?.stopModel?.let { stop ->
                updateStopStatus(
                    stop.id,
                    isFakeAttempt = if (stop.isFakeAttempt == true) 1 else 0,
                    status = "New"
                )
            }

            // If the chosen stop is the current one, this later write wins and the stop ends
            // In-Progress.
            updateStopStatus(
                selectedStopDetail.stopModel!!.id,
                isFakeAttempt = if (selectedStopDetail.stopModel!!.isFakeAttempt == true) 1 else 0,
                status = "In-Progress"
            )

            tripModel.status = response.status
            updateTrip(tripDetail.tripModel)

            // The in-memory models are given the same statuses as the rows before reorderStops
            // runs on tripDetail.
            currentStopDetail?.stopModel?.let { previousStop ->
                previousStop.status = "New"
            }
            selectedStopDetail.apply {
                stopModel!!.status = "In-Progress"
            }
            reorderStops()
        }
    }

    @Query("SELECT * FROM stop_detail WHERE id = :stopId")
    suspend fun getStopDetails(stopId: Long): StopDetail

    @Query("SELECT * FROM trip_detail")
    suspend fun getTripModels(): Array<TripModel>
}
