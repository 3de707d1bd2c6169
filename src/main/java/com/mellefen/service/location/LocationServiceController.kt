/*
 * Keeps the current trip and driver in memory and decides what happens to each incoming location
 * fix. validLocation filters a fix by age, accuracy and distance from the last kept fix, then
 * stores it as an offline record. syncLocationToMQTT later sends those records over MQTT in a
 * background job, using the client's syncMqtt flag and a socket-failure backoff kept in trip
 * preferences. syncWayPointToServer throttles Firebase and activity uploads by elapsed-realtime
 * intervals, writing to an occupied or available node depending on whether a trip is held. Trip
 * and driver must be set first, because most paths return early or fail while they are null.
 */
package com.mellefen.service.location

import android.location.Location
import android.os.SystemClock
import android.util.Log
import com.mellefen.dao.DataRepository
import com.mellefen.extension.locationAge
import com.mellefen.model.device.LocationDetails
import com.mellefen.model.location.LocationDataModel
import com.mellefen.model.location.WayPointDataModel
import com.mellefen.model.trips.OfflineLocation
import com.mellefen.model.trips.TripDetail
import com.mellefen.model.user.DriverDetail
import com.mellefen.model.user.DutyStatusResponse
import com.mellefen.model.user.Vehicle
import com.mellefen.utilities.DateTimeUtil
import com.mellefen.worker.GPSStatusWorker
import com.mellefen.worker.GeofenceWorker
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.setCustomKeys
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.gson.JsonObject
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import org.eclipse.paho.client.mqttv3.MqttException

/**
 * Every job launched here runs in the caller's coroutineScope, so cancelling that scope also stops
 * pending MQTT syncs, waypoint uploads and hub checks.
 */
class LocationServiceController(
    internal val callback: LocationServiceCallback,
    internal val dataRepository: DataRepository,
    private val coroutineScope: CoroutineScope
) {
    /**
     * A null tripDetail means no trip; syncFirebase uses this to choose the available node over
     * the occupied one.
     */
    var tripDetail: TripDetail? = null
    var driverDetail: DriverDetail? = null
    private val dataSource = dataRepository.dataSource
    val sessionManager = dataSource.sessionManager
    val tripPreference = dataSource.tripPreferences
    /**
     * A value of 0 or less means the GPS usage timer is not running; updateTripDetails restarts
     * the timer only in that state, so repeated trip updates do not reset a running timer.
     */
    private var tripStartTime: Long = 0L
    /**
     * Last fix accepted by isValidLocation. When clearTripCache sets it to null, the distance
     * check falls back to the location saved in trip preferences.
     */
    private var lastReceivedLocation: Location? = null
    val reportingHubs: MutableList<DutyStatusResponse.HubDetail> = mutableListOf()

    /**
     * Only the getter is synchronized; the setter is a plain field write.
     */
    @get:Synchronized
    var isNetworkConnected: Boolean = true

    private val firebaseDatabase = Firebase.database
    internal val mqttClient = dataSource.mqttClient

    var onTripLocationInterval = 30 * 1000L
    /**
     * Both intervals are in milliseconds and are compared with SystemClock.elapsedRealtime;
     * invalidatePreferences replaces the defaults with session values.
     */
    private var firebaseSyncInterval = DEFAULT_FIREBASE_SYNC_INTERVAL
    private var driverActivitySyncInterval = DEFAULT_DRIVER_ACTIVITY_SYNC_INTERVAL
    /**
     * Starting at 0 lets the first upload pass once the device has been up longer than the
     * interval.
     */
    private var firebaseLastUpdatedTime: Long = 0
    private var activityLastUpdatedTime: Long = 0

    /**
     * The GPS usage timer starts here only when tripModel.isAccepted() returns false and no timer
     * is running.
     */
    fun updateTripDetails(tripDetails: TripDetail) {
        this.tripDetail = tripDetails
        if (tripDetails.tripModel.isAccepted().not()) {
            if (tripStartTime <= 0) {
                dataSource.tripPreferences.restartGpsStartEndTime()
                tripStartTime = dataSource.tripPreferences.gpsUsageStartTime
                Log.i(TAG, "Trip App Timer started -> $tripStartTime")
            }
        }
    }

    /**
     * Does nothing without a trip. If GPS is turned on, it refreshes the stored start/end time and
     * takes the new start. If GPS is turned off, it records the end time and zeroes tripStartTime,
     * so the next updateTripDetails starts a fresh timer.
     */
    fun updateGpsTimer(locationEnabled: Boolean) {
        if (tripDetail == null) return
        if (tripDetail?.tripModel?.isAccepted() == false) {
            if (locationEnabled) {
                tripPreference.updateGpsUsageStartEndTime()
                tripStartTime = tripPreference.gpsUsageStartTime
                return
            }
            tripPreference.captureGpsUsageEndTime()
            tripStartTime = 0
        }
    }

    /**
     * seqId takes the current filteredLocationCount unchanged, unlike the MQTT payload. String
     * templates turn a missing stop or order into the text null. With no trip, only tripId is set,
     * to an empty string.
     */
    private fun prepareWayPointData(
        tripDetail: TripDetail?, driverDetail: DriverDetail, newLocation: Location
    ): WayPointDataModel {
        val locationDataModel = LocationDataModel.prepareLocationData(newLocation)

        val wayPointDataModel = WayPointDataModel(
            driverId = driverDetail.id.toString(),
            city = driverDetail.operatingCity,
            online = isNetworkConnected,
            location = locationDataModel,
            locationInfo = locationDataModel,
            deviceInfo = dataSource.deviceInfo,
            vehicleInfo = driverDetail.vehicles?.firstOrNull() ?: Vehicle(),
            seqId = tripPreference.filteredLocationCount,
            deviceTimeStamp = DateTimeUtil.getCurrentTimeStamp("yyyy-MM-dd'T'HH:mm:ssZ")
        )
        tripDetail?.let {
            wayPointDataModel.tripId = "${it.tripModel.id}"
            wayPointDataModel.contractId = "${it.currentOrderModel?.customerContract}"
            wayPointDataModel.stopId = "${it.currentStopDetail?.stopModel?.id}"
            wayPointDataModel.orderId = "${it.currentOrderModel?.id}"
            wayPointDataModel.tripStatus = it.tripModel.status
            wayPointDataModel.tripDistance = tripPreference.getTravelDistanceInKm()
        } ?: run {
            wayPointDataModel.tripId = ""
        }

        return wayPointDataModel
    }

    /**
     * seqId is filteredLocationCount + 1 because validLocation increments the counter only after
     * the record is saved. For example, a count of 4 gives seqId 5, and the count becomes 5 once
     * the save succeeds. The vehicle, app and device info fields are sent as empty objects.
     */
    private fun prepareMqttTripDetailJson(
        tripDetail: TripDetail, driverDetail: DriverDetail, newLocation: Location
    ): JsonObject {
        val locationInfo = JsonObject().apply {
            addProperty("mLatitude", newLocation.latitude)
            addProperty("mLongitude", newLocation.longitude)
        }

        return JsonObject().apply {
            addProperty("tripId", "${tripDetail.tripModel.id}")
            addProperty("stopId", "${tripDetail.currentStopDetail?.stopModel?.id}")
            addProperty("orderId", "${tripDetail.currentOrderModel?.id}")
            addProperty("tripStatus", tripDetail.tripModel.status)
            addProperty("tripDistance", tripPreference.getTravelDistanceInKm())
            addProperty("driverId", "${driverDetail.id}")
            addProperty("seqId", tripPreference.filteredLocationCount + 1)
            add("locationInfo", locationInfo)
            add("vehicleInfo", JsonObject())
            add("appInfo", JsonObject())
            add("deviceInfo", JsonObject())
            addProperty("deviceTimeStamp", DateTimeUtil.getCurrentTimeStamp("yyyy-MM-dd'T'HH:mm:ssZ"))
        }
    }

    /**
     * Reloads both sync intervals from the session and refreshes the MQTT subscription; call this
     * after those settings change.
     */
    fun invalidatePreferences() {
        driverActivitySyncInterval = sessionManager.getDriverActivitySyncInterval()
        firebaseSyncInterval = sessionManager.getFirebaseSyncInterval()
        mqttClient.updateSubscribeTopic()
    }

    fun clearCache() {
        driverDetail = null
        tripDetail = null

        clearTripCache()
    }

    /**
     * Keeps the driver and trip but drops the distance anchor and stops the usage timer state.
     */
    fun clearTripCache() {
        lastReceivedLocation = null
        tripStartTime = 0
    }

    /**
     * Folds elapsed usage into the stored total and takes the restarted start time, but only for a
     * trip whose tripModel.isAccepted() returns false.
     */
    fun updateGpsUsageTimer() {
        if (tripDetail == null) return
        if (tripDetail?.tripModel?.isAccepted() == false) {
            dataSource.tripPreferences.appendAppUsageTime()
            tripStartTime = dataSource.tripPreferences.gpsUsageStartTime
        }
    }

    suspend fun updateNetworkStatus(jsonObject: JsonObject) {
        dataRepository.updateGpsStatus(jsonObject)
    }

    /**
     * Sends nothing when no trip is held.
     */
    internal suspend fun updateMQTTStatus(socketConnectFail: Boolean) {
        tripDetail?.tripModel?.let {
            val jsonObject = GPSStatusWorker.createMqttStatusAsJson(
                it.id, socketConnectFail, dataSource.isLocationEnabled
            )
            dataRepository.updateGpsStatus(jsonObject)
        }
    }

    /**
     * Fields are copied into locals so the null checks stay valid across the switch to
     * Dispatchers.IO. The order is: count the fix, filter it, build the JSON, save it, then count
     * it as filtered. If the save throws, the filtered count is not incremented and the method
     * returns false.
     */
    suspend fun validLocation(newLocation: Location, newLocationDetails: LocationDetails): Boolean {
        val tripDetail = tripDetail
        val driverDetail = driverDetail
        if (tripDetail == null || tripDetail.tripModel.isAccepted() || driverDetail == null)
            return false

        return withContext(Dispatchers.IO) {
            try {
                // Every fix that passes the trip and driver checks is counted here, even if it is
                // rejected later.
                tripPreference.incrementAllLocationCount()

                val isValidLocation = isValidLocation(newLocation, newLocationDetails)

                if (isValidLocation.not()) {
                    return@withContext false
                }

                val mqttTripJson = prepareMqttTripDetailJson(
                    tripDetail, driverDetail, newLocation
                ).toString()

                Log.d(TAG, "mqttTripJson#2 -> $mqttTripJson")

                val offlineLocation = OfflineLocation.prepareOfflineData(
                    driverId = driverDetail.id,
                    tripId = tripDetail.tripModel.id,
                    wayPointJson = mqttTripJson
                )

                // The stored JSON is what syncLocationToMQTT later reads back through
                // getSuspendOfflineLocations.
                dataRepository.saveOfflineLocationSync(offlineLocation)
                tripPreference.incrementFilteredLocationCount()

                return@withContext true
            } catch (e: OutOfMemoryError) {
                // The location is dropped silently
            } catch (e: Exception) {
                Log.e(TAG, "Location IO job Failed!", e)
            }

            false
        }
    }

    /**
     * Checks run in this order: age over 120 s, then accuracy outside 0..30 m, then distance to
     * the last fix. Each rejection increments its own counter. A fix 50 m away adds 50 m and is
     * accepted. A fix 10 m away is counted as waiting and rejected. A fix 5 km away is accepted
     * but adds no distance. A fix exactly 30 m away matches neither branch and is accepted without
     * adding distance.
     */
    private fun isValidLocation(
        newLocation: Location, newLocationDetails: LocationDetails
    ): Boolean {
        val locationAge = newLocation.locationAge
        if (locationAge > 120 * 1000L) {
            Log.e(
                TAG, "Location age is older -> $locationAge - $onTripLocationInterval"
            )
            tripPreference.incrementTimeoutLocationCount()
            return false
        }
        val accuracy = newLocation.accuracy
        if (accuracy < 0 || accuracy > 30) {
            Log.e(TAG, "Invalid Accuracy => $accuracy")
            tripPreference.incrementInvalidLocationCount()
            return false
        }

        // The in-memory fix is used first; the saved location is used only after a cache clear or
        // restart.
        val lastLocation = lastReceivedLocation ?: tripPreference.getLastLocation()
            ?.toLocation("LocationA")

        if (lastLocation != null) {
            val distanceInMt = lastLocation.distanceTo(newLocation)

            // Under 30 m counts as waiting; jumps of 3 km or more are not added to the distance
            if (distanceInMt > 30.0f && distanceInMt < 3000.0f) {
                tripPreference.updateGpsDistanceInMt(distanceInMt)
            } else if (distanceInMt < 30) {
                tripPreference.incrementWaitLocationCount()
                return false
            }
        }
        // Rejected fixes never reach this point, so small drifts keep being measured against the
        // same anchor until one exceeds 30 m.
        lastReceivedLocation = newLocation
        tripPreference.saveLastLocation(newLocationDetails)
        return true
    }

    /**
     * Sends nothing without a trip or network. After repeated socket failures, it waits until the
     * failure window expires, then resets the attempt count and tries again.
     */
    fun syncLocationToMQTT() {
        if (tripDetail == null) {
            return
        }

        if (!isNetworkConnected) {
            Log.e(TAG, "No Network")
            return
        }

        val socketAttemptFailed = tripPreference.isSocketAttemptFailed()
        if (socketAttemptFailed) {
            if (tripPreference.isSocketAttemptFailExpired()) {
                tripPreference.socketAttemptCount = 0
            } else {
                return
            }
        }

        // The flag is set before launch and cleared in invokeOnCompletion, so a call made while a
        // job is running returns here.
        val mqttSyncInProgress = mqttClient.syncMqtt
        Log.i(TAG, "syncLocationToMQTT -> $mqttSyncInProgress")
        if (mqttSyncInProgress) return
        mqttClient.syncMqtt = true

        coroutineScope.launch {
            // Passed to syncLocationToMqttJob so that, after an exception, handleMqttError can
            // read the connection state the job left behind.
            val mqttConnected = Ref.BooleanRef()
            var totalPendingLocations = 0
            try {
                val pendingLocations = dataRepository.getSuspendOfflineLocations()
                totalPendingLocations = pendingLocations.size
                // An early return still completes the job, so invokeOnCompletion clears syncMqtt.
                if (totalPendingLocations <= 0) {
                    return@launch
                }

                withContext(Dispatchers.IO) {
                    syncLocationToMqttJob(pendingLocations, socketAttemptFailed, mqttConnected)
                }
            } catch (e: Exception) {
                // Only MqttException feeds the failure count and backoff. Cancellation cancels
                // this coroutine again so it ends cancelled. Other exceptions are only logged.
                if (e is MqttException) {
                    handleMqttError(e, mqttConnected.element, totalPendingLocations)
                } else if (e is CancellationException) {
                    Log.e(TAG, "MQTT Job Cancelled -> ${e.message}", e)
                    this.cancel(e)
                } else {
                    Log.e(TAG, "MQTT Sync Failed!", e)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }.invokeOnCompletion {
            mqttClient.syncMqtt = false
            it?.let { Log.e(TAG, "MQTT Job Failed!", it) }
        }
    }

    /**
     * Reason codes that mqttClient reports as known return without counting. Any other error
     * increments socketAttemptCount. Once preferences report the attempts as failed, the server is
     * told the socket failed and the failure time is reset, which starts the wait window that
     * syncLocationToMQTT checks.
     */
    private suspend fun handleMqttError(
        mqttException: MqttException,
        mqttConnected: Boolean,
        pendingLocations: Int
    ) {
        Log.e(
            TAG, "Sync MQTT Exception -> ${mqttException.message} ${mqttException.reasonCode}"
        )
        if (mqttClient.isKnownError(mqttException.reasonCode)) return

        tripPreference.socketAttemptCount = tripPreference.socketAttemptCount + 1
        if (tripPreference.isSocketAttemptFailed()) {
            updateMQTTStatus(true)
            tripPreference.resetSocketAttemptFailedTime()
        }

        // Attaches the connection state, pending record count and exception details as custom keys
        // on later crash reports.
        Firebase.crashlytics.setCustomKeys {
            setMqttErrorKeys(this@LocationServiceController, mqttConnected, pendingLocations, mqttException, this)
        }
    }

    /**
     * Firebase has its own throttle and is tried first. The activity upload follows only when
     * driverActivitySyncInterval has passed. For example, with a 60000 ms interval, last update at
     * 100000 and now 150000, the difference of 50000 is not greater, so the upload is skipped. The
     * timestamp moves before the upload, so a failed upload waits a full interval.
     */
    fun syncWayPointToServer(newLocation: Location) {
        if (!isNetworkConnected) return

        syncWayPointToFirebase(newLocation)

        if ((SystemClock.elapsedRealtime() - activityLastUpdatedTime) > driverActivitySyncInterval) {
            activityLastUpdatedTime = SystemClock.elapsedRealtime()
        } else return
        coroutineScope.launch {
            try {
                // A null driverDetail throws here inside the try, so it is logged rather than
                // crashing.
                val wayPointDataModel = prepareWayPointData(tripDetail, driverDetail!!, newLocation)
                dataRepository.updateActivity(wayPointDataModel)
            } catch (e: Exception) {
                Log.e(TAG, "Activity Sync Failed!", e)
            }
        }
    }

    private fun syncWayPointToFirebase(newLocation: Location) {
        if (!isNetworkConnected) return

        // Same throttle pattern as the activity upload, using firebaseSyncInterval and its own
        // timestamp.
        if ((SystemClock.elapsedRealtime() - firebaseLastUpdatedTime) > firebaseSyncInterval) {
            firebaseLastUpdatedTime = SystemClock.elapsedRealtime()
        } else return

        coroutineScope.launch {
            try {
                val wayPointDataModel = prepareWayPointData(tripDetail, driverDetail!!, newLocation)
                syncFirebase(tripDetail, driverDetail!!, wayPointDataModel)
            } catch (e: Exception) {
                Log.e(TAG, "Firebase sync Failed", e)
            }
        }
    }

    /**
     * With a trip, the waypoint goes under occupied_drivers; without one, it goes under
     * available_drivers. Both paths are keyed by the driver's firebaseEndPoint, and setValue
     * replaces whatever is at that node.
     */
    private fun syncFirebase(
        tripDetail: TripDetail?, driverDetail: DriverDetail, wayPointDataModel: WayPointDataModel
    ) {
        val availableRef = "$FIREBASE_AVAILABLE_URL_APP/${driverDetail.firebaseEndPoint}"
        val occupiedRef = "$FIREBASE_OCCUPIED_URL_APP/${driverDetail.firebaseEndPoint}"
        val (ref, dbNode, errorMessage) = if (tripDetail != null) {
            Triple(firebaseDatabase.getReference(occupiedRef), occupiedRef, "Add to Occupied Error")
        } else {
            Triple(firebaseDatabase.getReference(availableRef), availableRef, "Add to Available Error")
        }

        // Failures are only recorded and logged; nothing is retried here.
        ref.setValue(wayPointDataModel).addOnCompleteListener {
            if (it.isSuccessful) return@addOnCompleteListener

            it.exception?.let { e ->
                Firebase.crashlytics.recordException(e)
            }
            Log.e(TAG, "$errorMessage $dbNode", it.exception)
        }
    }

    /**
     * Targets the same node syncFirebase writes to while a trip is held.
     */
    fun removeFromOccupied() {
        val occupiedReference = FIREBASE_OCCUPIED_URL_APP + "/" + driverDetail?.firebaseEndPoint
        val occupiedFirebaseReference = firebaseDatabase.getReference(occupiedReference)
        occupiedFirebaseReference.removeValue().addOnCompleteListener {
            if (it.isSuccessful) return@addOnCompleteListener

            it.exception?.let { e ->
                Firebase.crashlytics.recordException(e)
            }
            Log.e(TAG, "Removed Occupied Error $occupiedReference", it.exception)
        }
    }

    /**
     * Targets the node syncFirebase writes to when no trip is held.
     */
    fun removeFromAvailable() {
        val availableReference = FIREBASE_AVAILABLE_URL_APP + "/" + driverDetail?.firebaseEndPoint
        val availableFirebaseReference = firebaseDatabase.getReference(availableReference)
        availableFirebaseReference.removeValue().addOnCompleteListener {
            if (it.isSuccessful) return@addOnCompleteListener

            it.exception?.let { e ->
                Firebase.crashlytics.recordException(e)
            }
            Log.e(TAG, "Remove Available Error $availableReference", it.exception)
        }
    }

    /**
     * The checked-in hub is read before any check and passed to checkHubLocation. Nothing is
     * launched when there are no reporting hubs or when accuracy is outside 0..30 m, the same
     * accuracy rule isValidLocation uses.
     */
    fun validateHub(newLocation: Location) {
        val validHub = GeofenceWorker.CHECKED_IN_HUB
        Log.i(TAG, "validateHub -> $validHub")

        if (reportingHubs.isEmpty()) return

        val accuracyInMeters = newLocation.accuracy
        if (accuracyInMeters < 0 || accuracyInMeters > 30) {
            Log.e(TAG, "validateHub.Invalid Accuracy => $accuracyInMeters")
            return
        }

        coroutineScope.launch {
            checkHubLocation(validHub, newLocation)
        }
    }

    companion object {
        const val TAG = "LocationService"
        const val DEFAULT_FIREBASE_SYNC_INTERVAL = 30 * 1000L
        const val DEFAULT_DRIVER_ACTIVITY_SYNC_INTERVAL = 60 * 1000L
        const val FIREBASE_AVAILABLE_URL_APP = "available_drivers"
        const val FIREBASE_OCCUPIED_URL_APP = "occupied_drivers"
    }
}
