/*
 * Runs a foreground, bound Android service that streams fused location fixes for a driver, picking
 * the update interval by whether a trip is active, and registers hub geofences while no trip is
 * held. onStartCommand first promotes the service to the foreground and then branches on the
 * intent action: duty-off clears the running flag and removes a topic, while any other action
 * loads driver and trip details into LocationServiceController, may add geofences and then runs a
 * main-thread step. Each fix passes through updateLocation, which checks for mock locations,
 * broadcasts, syncs a waypoint and validates the fix in a coroutine. A connectivity flow and a
 * GPS-provider receiver record disconnect times in the trip preferences and report reconnects.
 * tripId, locationTracking, isGeofenceAdded and the controller's driverDetail and tripDetail are
 * shared across these paths, and onDestroy tears them down.
 */
package com.mellefen.service.location

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.content.res.Configuration
import android.location.Location
import android.location.LocationManager
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.mellefen.R
import com.mellefen.application.MyApplication
import com.mellefen.clevertap.CleverTapHelper
import com.mellefen.dao.DataRepository
import com.mellefen.extension.awaitTask
import com.mellefen.extension.locationEnabled
import com.mellefen.extension.mapToLocationDetails
import com.mellefen.geo.HubGeoFenceReceiver
import com.mellefen.model.trips.TripDetail
import com.mellefen.model.trips.TripModel
import com.mellefen.receiver.GpsReceiver
import com.mellefen.ui.activity.DriverHomeActivity
import com.mellefen.utilities.ConnectivityObserver
import com.mellefen.utilities.Constants
import com.mellefen.worker.GPSStatusWorker
import com.mellefen.worker.GeofenceWorker
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.JsonObject
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.ITransaction
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Service tracks location when requested and updates Activity UI via service.
 */

@AndroidEntryPoint
class LocationService : Hilt_LocationService(), LocationServiceCallback {

    /**
     * Set in onCreate before createNotificationChannel reads it, so those two calls must stay in
     * that order.
     */
    private lateinit var notificationManager: NotificationManager
    /**
     * Both Play services clients are created in onCreate, and every later call to
     * requestLocationUpdates, removeLocationUpdates or addGeofences goes through them.
     */
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    private lateinit var geofencingClient: GeofencingClient

    /**
     * Hilt fills this in during super.onCreate(), so it is ready for the controller and the
     * connectivity flow that onCreate sets up right after.
     */
    @Inject
    lateinit var dataRepository: DataRepository

    /**
     * Passed to the duty-on and restart coroutines, so an uncaught throw in either reaches this
     * handler instead of the default one.
     */
    private val exceptionHandler: CoroutineExceptionHandler =
        LocationServiceSpecialInlinedCoroutineExceptionHandlerClosure(CoroutineExceptionHandler.Key, this)

    /**
     * Kept only so onDestroy can cancel the connectivity collection.
     */
    private var connectivityJob: Job? = null
    /**
     * Built in onCreate from tripId. updateTrip compares its intervalMillis with the on-trip and
     * off-trip intervals to decide whether updates must be restarted.
     */
    internal lateinit var locationRequest: LocationRequest
    private lateinit var locationCallback: LocationCallback
    /**
     * A value above 0 means a trip is active and selects the on-trip interval. 0 means no trip.
     */
    internal var tripId: Long = 0
    internal var transaction: ITransaction? = null
    /**
     * Stays false until the duty-on job stores its result. Location results that arrive while it
     * is false end the service.
     */
    private var driverLoggedIn = false
    /**
     * Raised by onConfigurationChanged and cleared on bind or rebind, so an unbind caused by
     * rotation does not re-promote the service.
     */
    private var configurationChange = false
    private var gpsReceiver: GpsReceiver? = null
    /**
     * Set only when addGeofences succeeds. It stops later duty-on starts from adding the hubs
     * again and gates removal in onDestroy.
     */
    private var isGeofenceAdded = false
    /**
     * Latch that drops GPS state callbacks while one is still being handled.
     */
    private var gpsRequested = false
    /**
     * Mock flag of the most recent fix. While it is true, GPS state changes are ignored.
     */
    private var mockLocation = false

    /**
     * Start at the defaults. Both are internal vars, so other code can replace them before a
     * request is built.
     */
    internal var onTripLocationInterval: Long = DEFAULT_ON_TRIP_LOCATION_INTERVAL
    internal var offTripLocationInterval: Long = DEFAULT_OFF_TRIP_LOCATION_INTERVAL
    internal lateinit var serviceController: LocationServiceController
    /**
     * Raised as soon as updates are requested. It is lowered on request failure, on unsubscribe
     * and while a restart removes the old callback.
     */
    internal var locationTracking = false

    /**
     * Lazy so add and remove share one PendingIntent instance with the same request code, which
     * removeGeofences needs to match what addGeofences registered.
     */
    private val hubGeofencePendingIntent: PendingIntent by lazy {
        val intent = Intent(this@LocationService, HubGeoFenceReceiver::class.java)
        PendingIntent.getBroadcast(
            this@LocationService,
            GEOFENCE_REQUEST_CODE,
            intent,
            Constants.PENDING_INTENT_FLAG_MUTABLE
        )
    }

    /**
     * The min update interval equals the interval, so fixes are not delivered faster than asked.
     * Example with defaults: tripId 5 gives 30000 ms, and tripId 0 gives 60000 ms.
     */
    internal fun getFetchLocationRequest(): LocationRequest {
        return if (tripId > 0) {
            LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, onTripLocationInterval).setMinUpdateIntervalMillis(onTripLocationInterval).build()
        } else {
            LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, offTripLocationInterval).setMinUpdateIntervalMillis(offTripLocationInterval).build()
        }
    }

    /**
     * Class used for the client Binder.  Since this service runs in the same process as its
     * clients, we don't need to deal with IPC.
     */
    inner class LocalBinder : Binder() {
        /**
         * Hands bound clients the service instance itself, which only works because they share its
         * process.
         */
        internal val service get() = this@LocationService
    }

    /**
     * One binder instance is returned to every client that binds.
     */
    private val localBinder = LocalBinder()

    override fun onCreate() {
        super.onCreate()
        Log.d(TAG, "onCreate")

        notificationManager = getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager

        createNotificationChannel()

        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)

        geofencingClient = LocationServices.getGeofencingClient(this)

        // The controller gets the service's lifecycleScope, so its coroutines end when the service
        // is destroyed.
        serviceController = LocationServiceController(this, dataRepository, lifecycleScope)

        initPreferencesData()

        locationRequest = getFetchLocationRequest()

        // Results are delivered on the main looper given in subscribeToLocationUpdates, so this
        // callback runs on the main thread.
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)

                // Fixes are handled only once the driver is logged in and driver details are
                // loaded. In any other state, each result stops the service.
                if (driverLoggedIn && serviceController.driverDetail != null) {
                    locationResult.lastLocation?.let {
                        // A RejectedExecutionException from work started inside updateLocation is
                        // printed and swallowed, so later fixes are still handled.
                        try {
                            updateLocation(it)
                        } catch (e: RejectedExecutionException) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    stopSelf()
                }
            }

            override fun onLocationAvailability(availability: LocationAvailability) {
                super.onLocationAvailability(availability)

                Log.d(
                    TAG,
                    "onLocationAvailability -> ${availability.isLocationAvailable}"
                )
            }
        }
        // Started last because its handler writes to serviceController.
        initConnectivityManager()
    }

    /**
     * Promotes the service to the foreground before anything else, because a service started with
     * startForegroundService must call startForeground soon after starting.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d(TAG, "onStartCommand ${intent?.action}")
        startForegroundService()
        when (intent?.action) {
            // Duty OFF
            ACTION_DUTY_OFF_SERVICE -> {
                // Cleared at once so isRunning() reports off before the async cleanup below
                // finishes.
                IS_RUNNING = false
                // The topic lookup runs on IO. A null topic skips removal, and any exception is
                // printed so the main-thread step that follows still runs.
                lifecycleScope.launch {
                    try {
                        val topic = withContext(
                            Dispatchers.IO,
                            LocationServiceOnStartCommandFirebaseEndPointClosure1x1(this@LocationService)
                        )
                        topic?.let {
                            ((applicationContext) as MyApplication).removeValueFromFirebase(
                                it
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Runs whether or not topic removal succeeded.
                    withContext(
                        Dispatchers.Main,
                        LocationServiceOnStartCommandClosure1x2(this@LocationService)
                    )
                }
            }
            // Duty ON or any other start
            else -> {
                // Covers the duty-on action and any other action, including a null intent when the
                // system restarts the service.
                IS_RUNNING = true
                lifecycleScope.launch(exceptionHandler) {
                    // The job's result decides whether location results are processed or whether
                    // they stop the service.
                    val isSucess = withContext(
                        Dispatchers.IO,
                        LocationServiceOnStartCommandDutyOnJobClosure1x1(this@LocationService)
                    )
                    driverLoggedIn = isSucess

                    // Driver details are loaded only if the controller has none cached.
                    if (serviceController.driverDetail == null) {
                        serviceController.driverDetail = dataRepository.getDriverDetails()
                    }

                    // Prefers the trip the controller already holds, otherwise the first pending
                    // trip. An empty list gives null, which leaves tripId unchanged.
                    val tripDetail =
                        serviceController.tripDetail ?: dataRepository.getPendingTripDetails()
                            .firstOrNull()

                    tripDetail?.let {
                        // tripId is set before the main-thread step below, so any request built
                        // there uses the on-trip interval.
                        tripId = tripDetail.tripModel.id
                        serviceController.updateTripDetails(it)
                    }

                    // Geofences are added only when no trip is held and none were added yet. After
                    // a failed add the flag stays false, so the next start tries again.
                    if (serviceController.tripDetail == null && !isGeofenceAdded) {
                        withContext(
                            Dispatchers.IO,
                            LocationServiceOnStartCommandDutyOnJobClosure1x3(this@LocationService)
                        )
                    }

                    // Runs on Main after driver, trip and geofence setup have finished.
                    withContext(
                        Dispatchers.Main,
                        LocationServiceOnStartCommandDutyOnJobClosure1x4(this@LocationService)
                    )

                    // Reconnect MQTT
                    val myApplication = (application as MyApplication)
                    // MQTT is reconnected and the duty status scheduler is started on every
                    // duty-on start.
                    myApplication.connectMQTT()

                    myApplication.initDutyStatusScheduler()
                }.invokeOnCompletion(LocationServiceOnStartCommandClosure2)
            }
        }

        // Returns the Service default restart mode.
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * With ENTER and DWELL as initial triggers, a device already inside a hub gets an enter event
     * when the fence is added, and a dwell event after the loitering delay.
     */
    private fun getGeofencingRequest(geofenceList: List<Geofence>): GeofencingRequest {
        return GeofencingRequest.Builder().apply {
            setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER or GeofencingRequest.INITIAL_TRIGGER_DWELL)
            addGeofences(geofenceList)
        }.build()
    }

    /**
     * Copies the session's hubs into the controller's list, then builds one circular fence per hub
     * from the session radius and registers them. Success or failure is recorded in
     * isGeofenceAdded.
     */
    internal suspend fun initGeofence() {
        val reportingHubs = serviceController.sessionManager.reportingHubs

        serviceController.reportingHubs.apply {
            clear()
            addAll(reportingHubs)
        }

        val hubGeofenceRadius = serviceController.sessionManager.hubGeofenceRadius
        // Three minutes gives 180000 ms, which fits in an Int as setLoiteringDelay needs.
        val hubGeofenceLoiteringDelay = TimeUnit.MINUTES.toMillis(3).toInt()

        // A hub missing its latitude or longitude maps to null and is dropped. The request id is
        // the hub id as text, so events can be traced back to a hub.
        val geofenceList = reportingHubs.map { hubDetail ->
            Log.i(TAG, "initGeofence.hubDetail -> $hubDetail")
            val lat = hubDetail.latitude
            val lng = hubDetail.longitude
            if (lat != null && lng != null) {
                Geofence.Builder()
                    // Set the request ID of the geofence. This is a string to identify this
                    // geofence.
                    .setRequestId(hubDetail.id.toString())
                    .setCircularRegion(
                        lat,
                        lng,
                        hubGeofenceRadius
                    )
                    // Set the expiration duration of the geofence
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setLoiteringDelay(hubGeofenceLoiteringDelay)
                    // Set the transition types of interest. Alerts are only generated for these
                    // transition.
                    .setTransitionTypes(
                        Geofence.GEOFENCE_TRANSITION_ENTER or
                                Geofence.GEOFENCE_TRANSITION_EXIT or
                                Geofence.GEOFENCE_TRANSITION_DWELL
                    )
                    .build()
            } else {
                null
            }
        }.filterNotNull()

        // An empty list or missing fine-location permission skips registration entirely and leaves
        // isGeofenceAdded unchanged.
        val geoFences = if (geofenceList.isNotEmpty() &&
            (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED)
        ) geofenceList else null

        geoFences?.let { hubs ->
            try {
                // awaitTask suspends until the Task finishes. A failed Task throws into the catch
                // below.
                geofencingClient.addGeofences(
                    getGeofencingRequest(hubs),
                    hubGeofencePendingIntent
                ).awaitTask()
                isGeofenceAdded = true
                Log.i(TAG, "Geofence Added...")
            } catch (er: Exception) {
                // Left false so the next duty-on start retries, and so onDestroy does not try to
                // remove anything.
                isGeofenceAdded = false
                Log.e(TAG, "Geofence Add Failed!", er)
                Firebase.crashlytics.recordException(er)
            }
        }
    }

    /**
     * Removing by PendingIntent clears every fence registered with that intent. Failures are only
     * logged.
     */
    private fun removeGeofence() {
        geofencingClient.removeGeofences(hubGeofencePendingIntent).addOnSuccessListener {
            LocationServiceRemoveGeofenceClosure(it)
        }.addOnFailureListener {
            Log.e(TAG, "Geofence Remove Failed!", it)
        }
    }

    /**
     * flowWithLifecycle collects only while the service lifecycle is at least STARTED and resumes
     * when it returns there. Each status first updates the controller's flag and then runs the
     * matching handler.
     */
    private fun initConnectivityManager() {
        connectivityJob = dataRepository.connectivityObserver.flowWithLifecycle(
            lifecycle = lifecycle,
            minActiveState = Lifecycle.State.STARTED
        ).onEach { status ->
            Log.d(TAG, "####Service Connectivity: $status")
            val connected = status == ConnectivityObserver.Status.Available
            serviceController.isNetworkConnected = connected
            if (connected) {
                onNetworkAvailable()
            } else {
                onNetworkLost()
            }
        }.launchIn(lifecycleScope)
    }

    /**
     * MQTT is reconnected on every regain. The outage report is sent only during a trip that has a
     * recorded disconnect time.
     */
    private fun onNetworkAvailable() {
        // Reconnect MQTT
        (application as MyApplication).connectMQTT()

        val tripModel = serviceController.tripDetail?.tripModel ?: return
        // Takes the first two components of TripModel. This local tripId shadows the field.
        val (tripId, tripNumber) = tripModel
        val tripPreference = serviceController.tripPreference
        val disconnectedTime = tripPreference.networkDisconnectedTime ?: 0L
        // A null or non-positive stored time means no outage was recorded, so nothing is reported.
        if (disconnectedTime <= 0) return
        CleverTapHelper.pushEvent(
            application, "Trip Network Connected",
            mutableMapOf<String, Any?>().apply {
                put("Trip Number", tripNumber)
                put("Disconnected Time", disconnectedTime)
            }
        )

        val reconnectedTime = SystemClock.elapsedRealtime()
        // both times are since boot; the dates sent are taken back from the wall clock
        val reconnectedAt = System.currentTimeMillis()
        // Example: disconnected at 100000 ms and reconnected at 108000 ms elapsed gives 8 s, which
        // is reported. A 3 s gap only clears the stored time.
        val differenceSeconds = TimeUnit.MILLISECONDS.toSeconds(
            reconnectedTime - disconnectedTime
        )

        if (differenceSeconds > 5) {
            lifecycleScope.launch {
                // The disconnect wall time is rebuilt by subtracting the elapsed gap from the
                // current wall time. Example: now 1000000 ms and gap 8000 ms gives Date(992000). A
                // format failure yields null.
                val disconnectTime =
                    try {
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH).format(
                            Date(reconnectedAt - (reconnectedTime - disconnectedTime))
                        )
                    } catch (e: Exception) {
                        null
                    }

                val reconnectTime =
                    try {
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH).format(
                            Date(reconnectedAt)
                        )
                    } catch (e: Exception) {
                        null
                    }

                val json = GPSStatusWorker.createNetworkStatusAsJson(
                    tripId,
                    disconnectTime.toString(),
                    reconnectTime.toString(),
                    this@LocationService.locationEnabled,
                    tripPreference.isSocketAttemptFailed()
                )

                // The stored time is cleared only after the status update returns, so each outage
                // is reported once.
                serviceController.updateNetworkStatus(json)

                tripPreference.clearNetworkDisconnectedTime()
            }

        } else {
            tripPreference.clearNetworkDisconnectedTime()
        }
    }

    /**
     * Does nothing without a trip. Only the first loss of an outage records a time, because a
     * stored positive value is never overwritten here.
     */
    private fun onNetworkLost() {
        val tripModel = serviceController.tripDetail?.tripModel ?: return
        lifecycleScope.launch {
            val tripPreference = serviceController.tripPreference
            val oldDisconnectedTime = tripPreference.networkDisconnectedTime

            if (oldDisconnectedTime == null || oldDisconnectedTime <= 0) {
                tripPreference.captureNetworkDisconnectedTime()

                CleverTapHelper.pushEvent(
                    application, "Trip Network Disconnected",
                    mutableMapOf<String, Any?>().apply {
                        put("Trip Number", tripModel.tripNumber)
                        put("Disconnected Time", Date())
                    }
                )
            }
        }
    }

    /**
     * The null check keeps the receiver from being registered twice. It listens for both provider
     * and mode changes and is unregistered in onDestroy.
     */
    internal fun initGpsReceiver() {
        if (gpsReceiver == null) {
            val intentFilter = IntentFilter()
            intentFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
            intentFilter.addAction(LocationManager.MODE_CHANGED_ACTION)
            intentFilter.addCategory(Intent.CATEGORY_DEFAULT)

            gpsReceiver = GpsReceiver().apply {
                gpsConnectionCallback = (object : GpsReceiver.GPSConnectionCallback {
                    override fun connectionChange(locationEnabled: Boolean) {
                        this@LocationService.onGpsConnectionState(locationEnabled)
                    }
                })
            }
            this@LocationService.registerReceiver(gpsReceiver, intentFilter)
        }
    }

    /**
     * Reports GPS on and off during a trip. Turning on is reported only when an off time is
     * stored, and turning off only when none is stored, so repeated broadcasts of the same state
     * report nothing. The latch stays held for 300 ms after handling, so a burst of provider and
     * mode broadcasts counts once.
     */
    private fun onGpsConnectionState(locationEnabled: Boolean) {
        if (mockLocation) return
        if (gpsRequested) return
        gpsRequested = true
        val tripDetail = serviceController.tripDetail
        // Read from the controller's trip rather than the tripId field. No trip means the latch is
        // released at once below.
        val tripId = tripDetail?.tripModel?.id ?: 0
        // Trip is Started...
        if (tripId > 0) {
            val tripPreference = serviceController.tripPreference
            lifecycleScope.launch {
                serviceController.updateGpsTimer(locationEnabled)

                val gpsOffDateTime = withContext(
                    Dispatchers.IO,
                    LocationServiceOnGpsConnectionStateGpsOffDateTimeClosure1x1(tripPreference)
                )

                // Sends the connected event with the stored off time, queues a GPS status worker
                // and clears the off time, so the next disconnect can be recorded.
                if (locationEnabled && !gpsOffDateTime.isNullOrEmpty()) {
                    CleverTapHelper.pushEvent(
                        application, "Trip GPS Connected",
                        mutableMapOf<String, Any?>().apply {
                            put("Connected Time", Date())
                            put("Disconnected Time", gpsOffDateTime)
                        }
                    )

                    val gpsStatusInputData = GPSStatusWorker.createGpsInputData(
                        tripId = tripId,
                        locationEnabled = true,
                        socketConnectFail = serviceController.tripPreference.isSocketAttemptFailed()
                    )
                    GPSStatusWorker.enqueue(this@LocationService, gpsStatusInputData)
                    tripPreference.gpsOffDateTime = null
                } else if (!locationEnabled && gpsOffDateTime.isNullOrEmpty()) {
                    CleverTapHelper.pushEvent(
                        application, "Trip GPS Disconnected",
                        mutableMapOf<String, Any?>().apply {
                            put("Disconnected Time", Date())
                        }
                    )

                    val gpsStatusInputData = GPSStatusWorker.createGpsInputData(
                        tripId = tripId,
                        locationEnabled = false,
                        socketConnectFail = serviceController.tripPreference.isSocketAttemptFailed()
                    )
                    GPSStatusWorker.enqueue(this@LocationService, gpsStatusInputData)
                    // Save GPS off Time
                    tripPreference.saveGpsOffTime()
                }

                // Keeps the latch held a little longer so duplicate broadcasts right after
                // handling are dropped.
                delay(300)
                gpsRequested = false
            }
        } else {
            gpsRequested = false
        }
    }

    /**
     * super.onBind is kept so LifecycleService sees the bind. Through
     * stopForegroundService(false), the notification is dropped only below Android S while a
     * client is bound.
     */
    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        Log.d(TAG, "onBind")
        stopForegroundService(false)
        configurationChange = false
        return localBinder
    }

    override fun onRebind(intent: Intent) {
        Log.d(TAG, "onRebind")
        stopForegroundService(false)
        configurationChange = false
        super.onRebind(intent)
    }

    /**
     * Below Android S, an unbind that is not caused by a configuration change re-promotes a
     * tracking service. Returning true is why onRebind is called later.
     */
    override fun onUnbind(intent: Intent): Boolean {
        Log.d(TAG, "onUnbind")
        if (!configurationChange && locationTracking && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            startForegroundService()
        }
        return true // Ensures onRebind() is called when a client re-binds.
    }

    /**
     * Starts [LocationService].
     * Promotes it to a foreground service.
     */
    private fun startForegroundService() {
        // The title falls back from USER_NAME to the session user name to the app name. Tapping
        // the notification opens DriverHomeActivity with request code 100.
        Log.d(TAG, "startForegroundService")
        val notificationBuilder = NotificationCompat.Builder(
            applicationContext,
            LOCATION_NOTIFICATION_CHANNEL_ID
        )

        val notificationIntent = Intent(this, DriverHomeActivity::class.java)
        val intent = PendingIntent.getActivity(
            this, 100,
            notificationIntent, Constants.PENDING_INTENT_FLAG
        )

        val name = USER_NAME ?: serviceController.sessionManager.userName ?: getString(R.string.app_name)

        val notification = notificationBuilder.setContentTitle(name)
            .setContentText(if (serviceController.sessionManager.isOnline) "You are online now" else "Location service running")
            .setSmallIcon(R.drawable.ic_share_location)
            .setOngoing(true)
            .setContentIntent(intent)
            .setSilent(true)
            .build()

        // On API 34 and later, the location foreground service type must be passed explicitly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(
                NOTIFICATION_ID,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
            )
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }

    }

    /**
     * Create the NotificationChannel.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel() {
        // The channel has low importance and no badge. Creating an existing channel again leaves
        // its settings in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = LOCATION_NOTIFICATION_CHANNEL_NAME
            val channel = NotificationChannel(
                LOCATION_NOTIFICATION_CHANNEL_ID,
                name,
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                setShowBadge(false)
            }
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * On Android S and later, only a forced stop removes the foreground state, so the non-forced
     * calls from onBind and onRebind do nothing there.
     */
    private fun stopForegroundService(forceStop: Boolean = true) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || forceStop) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        }
    }

    /**
     * Read by onUnbind to skip re-promotion during rotation or similar changes.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        configurationChange = true
    }

    /**
     * Mock fixes set the trip's mock flag once and are not stored or broadcast. They are still
     * passed to syncWayPointToServer. Real fixes are also mapped to details and validated in a
     * coroutine, and the completion handler receives the outcome.
     */
    private fun updateLocation(newLocation: Location) {
        mockLocation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) newLocation.isMock else @Suppress("DEPRECATION") newLocation.isFromMockProvider
        if (mockLocation && serviceController.tripPreference.isMockLocationUsed != true) {
            serviceController.tripPreference.isMockLocationUsed = true
        }
        if (!mockLocation) {
            (application as MyApplication).currentLocation = newLocation
            // Notify anyone listening for broadcasts about the new location.
            sendNewLocationBroadcast(newLocation)
        }

        serviceController.syncWayPointToServer(newLocation)

        // Written inside the coroutine and read by the completion handler. It stays false for mock
        // fixes or if the coroutine ends before the set, and validLocation may store null.
        val filteredLocation = AtomicReference<Boolean?>(false)

        lifecycleScope.launch {
            serviceController.updateGpsUsageTimer()
            if (!mockLocation) {
                val locationDetails = this@LocationService.mapToLocationDetails(newLocation)
                serviceController.sessionManager.locationDetails = locationDetails
                filteredLocation.set(serviceController.validLocation(newLocation, locationDetails))
            }
        }.invokeOnCompletion(LocationServiceUpdateLocationClosure2(filteredLocation, this, newLocation))
    }

    /**
     * Runs the preference load on IO without blocking onCreate.
     */
    private fun initPreferencesData() {
        lifecycleScope.launch {
            withContext(
                Dispatchers.IO,
                LocationServiceInitPreferencesDataClosure1x1(this@LocationService)
            )
        }
    }

    /**
     * Trip Updated
     */
    @Synchronized
    fun updateTrip(newTrip: TripDetail?) {
        // Moves tracking between on-trip and off-trip mode. Updates restart only if the current
        // interval differs from the target or tracking is off. Example: trip id 7 arriving while
        // the request is 60000 ms restarts them, and the same trip again at 30000 ms with tracking
        // on does not.
        Log.d(TAG, "updateTrip -> $newTrip")
        if (newTrip != null) {
            // tripId is set before the restart is launched, so a request rebuilt through
            // getFetchLocationRequest uses the on-trip interval.
            tripId = newTrip.tripModel.id
            if (locationRequest.intervalMillis != onTripLocationInterval || !locationTracking) {
                restartLocationUpdates(newTrip.tripModel)
            }
        } else {
            tripId = 0
            // The trip cache is cleared before restarting in off-trip mode.
            serviceController.clearTripCache()
            if (locationRequest.intervalMillis != offTripLocationInterval || !locationTracking) {
                restartLocationUpdates(null)
            }
        }

        // Assigned last, after any restart has been launched asynchronously.
        serviceController.tripDetail = newTrip
    }

    /**
     * Sets locationTracking before the request completes. A failed Task or a SecurityException
     * lowers it, force-stops the foreground state and stops the service. A restart passes true,
     * which suppresses the subscribe event.
     */
    internal fun subscribeToLocationUpdates(restart: Boolean = false) {
        Log.d(TAG, "subscribeToLocationUpdates ->$restart")
        locationTracking = true
        try {
            fusedLocationProviderClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper()
            )
                .addOnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        Log.e(TAG, "Request Location Updates Failed!", task.exception)
                        locationTracking = false
                        stopForegroundService()
                        stopSelf()
                    }
                    if (!restart) {
                        CleverTapHelper.pushEvent(
                            application, "Location Subscribed",
                            mutableMapOf<String, Any?>().apply {
                                put("Is Success", task.isSuccessful)
                            }
                        )
                    }
                }
        } catch (unlikely: SecurityException) {
            locationTracking = false
            stopForegroundService()
            stopSelf()
            Log.e(TAG, "Lost location permissions. Couldn't remove updates.", unlikely)
        }
    }

    /**
     * Sends a restart event and removes the driver from the available or occupied pool based on
     * the new trip. The old callback is then removed asynchronously, only if tracking was on, and
     * a removal failure is only logged. The main-thread step runs after locationTracking is
     * cleared.
     */
    private fun restartLocationUpdates(tripModel: TripModel?) {
        CleverTapHelper.pushEvent(
            application, "Location Service Restarted", mutableMapOf<String, Any?>().apply {
                put("Trip Number", tripModel?.tripNumber)
            })
        if (tripModel != null) {
            serviceController.removeFromAvailable()
        } else {
            serviceController.removeFromOccupied()
        }
        lifecycleScope.launch(exceptionHandler) {
            try {
                if (locationTracking) {
                    fusedLocationProviderClient.removeLocationUpdates(locationCallback)
                        .awaitTask()
                }
                Log.i(TAG, "removeLocationUpdates Success!")
            } catch (e: Exception) {
                Log.e(TAG, "removeLocationUpdates Failed!", e)
            }
            locationTracking = false

            withContext(
                Dispatchers.Main,
                LocationServiceRestartLocationUpdatesJobClosure1x1(this@LocationService)
            )

        }.invokeOnCompletion(LocationServiceRestartLocationUpdatesClosure)
    }

    /**
     * Removes location updates.
     */
    internal fun unsubscribeToLocationUpdates() {
        // locationTracking is cleared right after the request is issued, not when it completes.
        // The service stops only when removal succeeds, and a SecurityException leaves tracking
        // marked on.
        Log.d(TAG, "unsubscribeToLocationUpdates")
        try {
            fusedLocationProviderClient.removeLocationUpdates(locationCallback)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        stopSelf()
                    } else {
                        Log.e(TAG, "Failed to remove Location Callback.", task.exception)
                    }
                    CleverTapHelper.pushEvent(
                        application, "Location UnSubscribed",
                        mutableMapOf<String, Any?>().apply {
                            put("Is Success", task.isSuccessful)
                        })
                }
            locationTracking = false
        } catch (unlikely: SecurityException) {
            Log.e(TAG, "Lost location permissions. Couldn't remove updates", unlikely)
            locationTracking = true
        }
    }

    /**
     * Sends a location broadcast via LocalBroadcastManager
     */
    private fun sendNewLocationBroadcast(newLocation: Location) {
        // Local broadcasts stay inside the app process. The Location is attached as a Parcelable
        // extra.
        Intent(ACTION_FOREGROUND_LOCATION_BROADCAST).apply {
            putExtra(
                EXTRA_LOCATION,
                newLocation
            )
        }.also {
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(it)
        }
    }

    internal fun sendFilterLocationBroadcast(newLocation: Location) {
        // Uses the same extra key as the raw broadcast, so receivers tell the two apart only by
        // action.
        Intent(ACTION_FILTERED_LOCATION_BROADCAST).apply {
            putExtra(
                EXTRA_LOCATION,
                newLocation
            )
        }.also {
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(it)
        }
    }

    /**
     * Only logs and sends an event. The service keeps running after the task is swiped away.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)

        Log.d(TAG, "onTaskRemoved -> $rootIntent")

        try {
            CleverTapHelper.pushEvent(application, "App Task Removed")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Cleanup shares one try block, so an exception in an earlier step skips the later ones, such
     * as geofence removal and finishing the transaction. The controller caches are cleared after
     * super.onDestroy.
     */
    override fun onDestroy() {
        Log.d(TAG, "onDestroy")
        connectivityJob?.cancel()
        IS_RUNNING = false
        try {
            CleverTapHelper.pushEvent(application, "Location Service Destroyed")
            gpsReceiver?.let {
                this@LocationService.unregisterReceiver(it)
            }
            gpsReceiver = null
            (applicationContext as MyApplication).unsubscribeTopic()
            if (isGeofenceAdded) {
                removeGeofence()
            }
            transaction?.finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
        serviceController.clearCache()

        serviceController.driverDetail = null
        serviceController.tripDetail = null
    }

    /**
     * Payload requires for GeofenceWorker process.
     */
    override fun onStartGeofenceWorker(jsonObject: JsonObject, newLocation: Location?) {
        // Only the JSON payload is handed to the worker. newLocation is not used.
        GeofenceWorker.enqueueGeofenceWorker(this, jsonObject)
    }

    /**
     * Public interface methods to make this a bound service.
     */
    companion object {
        /**
         * The duty-on action is private and is only sent through updateDutyService. onStartCommand
         * handles it in its else branch.
         */
        const val ACTION_DUTY_OFF_SERVICE = "net.mellefen.driverapp.DUTY_STATUS_OFF"
        private const val ACTION_DUTY_ON_SERVICE = "net.mellefen.driverapp.DUTY_STATUS_ON"

        const val TAG = "LocationService"

        const val ACTION_FOREGROUND_LOCATION_BROADCAST =
            "net.mellefen.driverapp_FOREGROUND_LOCATION_BROADCAST"

        const val ACTION_FILTERED_LOCATION_BROADCAST =
            "net.mellefen.driverapp_FILTERED_LOCATION_BROADCAST"

        const val EXTRA_LOCATION = "net.mellefen.driverapp.extra.LOCATION"

        /**
         * The desired interval for location updates. Inexact. Updates may be more or less frequent.
         */
        const val DEFAULT_ON_TRIP_LOCATION_INTERVAL: Long = 30000 // 30 Second

        /**
         * The Driver location should be updated after every minute.
         */
        const val DEFAULT_OFF_TRIP_LOCATION_INTERVAL: Long = 60000 // 60 Second

        /**
         * Id to identify a location_service notification.
         */
        private const val NOTIFICATION_ID = 11

        /**
         * Request code of the hub geofence PendingIntent.
         */
        private const val GEOFENCE_REQUEST_CODE = 11

        /**
         * Id to identify a location_service notification channel.
         */
        private const val LOCATION_NOTIFICATION_CHANNEL_ID = "location_service"

        private const val LOCATION_NOTIFICATION_CHANNEL_NAME = "Location Service"

        /**
         * Volatile because isRunning() can be read off the main thread. It is set true on duty-on
         * starts and false on duty-off and in onDestroy.
         */
        @Volatile
        private var IS_RUNNING = false
        /**
         * When set, this is the first choice for the notification title.
         */
        var USER_NAME: String? = null
        fun isRunning(): Boolean {
            return IS_RUNNING
        }

        /**
         * Starts the service, or delivers a new intent to a running instance. onStartCommand then
         * calls startForeground first, as a foreground start requires.
         */
        fun updateDutyService(packageContext: Context, dutyStatus: Boolean) {
            Log.i(TAG, "updateDutyService -> $dutyStatus")
            Intent(packageContext, LocationService::class.java).apply {
                action =
                    if (dutyStatus) ACTION_DUTY_ON_SERVICE else ACTION_DUTY_OFF_SERVICE
            }.also {
                ContextCompat.startForegroundService(packageContext, it)
            }
        }

        /**
         * Flags of 0 omit BIND_AUTO_CREATE, so this does not create the service. The connection is
         * delivered only while the service is running.
         */
        fun bindService(context: Context, connection: ServiceConnection) {
            Intent(context, LocationService::class.java).also {
                context.bindService(it, connection, 0)
            }
        }
    }
}
