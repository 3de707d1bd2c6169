/*
 * Hosts a driver's active trip: it loads trip details through TripViewModel, picks the navigation
 * graph's start screen from the trip's state, and routes menu options, calls, payments and
 * fake-attempt alerts to fragments, dialogs and other activities. Trip data flows from
 * viewModel.tripDetails into onBindTripView, which stores it in tripDetail, sets the graph once
 * per load, pushes the trip to the bound LocationService and adds an arrival geofence. Local
 * broadcasts feed location updates, reload requests and close requests back in. mainReceiver is
 * live only between onResume and onPause, while the close receiver lives from the first
 * handleIntent until onDestroy. Leaving the app can switch the screen to picture-in-picture, which
 * shows only a compact trip summary; a later finish then restarts the home screen in a new task.
 */
package com.mellefen.ui.trips

import android.Manifest
import android.animation.ValueAnimator
import android.app.Activity
import android.app.PictureInPictureParams
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Rect
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Log
import android.util.Rational
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.core.view.MenuProvider
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mellefen.NavigationTripDirections
import com.mellefen.R
import com.mellefen.databinding.ActivityTripBinding
import com.mellefen.extension.geoFencePendingIntent
import com.mellefen.extension.getFragment
import com.mellefen.extension.handleApiError
import com.mellefen.extension.makeCall
import com.mellefen.extension.safeNavigate
import com.mellefen.extension.showConfirmBottomDialog
import com.mellefen.extension.showSupportNumberDialog
import com.mellefen.extension.showTimerAlertBottomSheet
import com.mellefen.extension.showToast
import com.mellefen.extension.toBundle
import com.mellefen.geo.GeoFenceSetup
import com.mellefen.helper.location.LocationObserver
import com.mellefen.helper.location.LocationObserverCallback
import com.mellefen.model.ContactModel
import com.mellefen.model.EMessageType
import com.mellefen.model.trips.TripDetail
import com.mellefen.model.trips.orders.OrderModel
import com.mellefen.model.trips.stops.StopDetail
import com.mellefen.mvvm.ResultState
import com.mellefen.service.location.LocationService
import com.mellefen.ui.activity.DriverHomeActivity
import com.mellefen.ui.base.BaseActivity
import com.mellefen.ui.bulkpickup.BulkPickupActivity
import com.mellefen.ui.scan.PackageScanActivity
import com.mellefen.ui.trips.options.TripMenu
import com.mellefen.ui.trips.options.TripMenuAdapter
import com.mellefen.ui.trips.payment.ShipmentPaymentFragment
import com.mellefen.utilities.ConnectivityObserver
import com.mellefen.utilities.hasPermission
import com.mellefen.utilities.requestPermission
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.InAppNotificationButtonListener
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.HashMap

@AndroidEntryPoint
class TripActivity : Hilt_TripActivity(), LocationObserverCallback,
    InAppNotificationButtonListener, TripOptionCallback {

    companion object {

        /**
         * Destinations on which onUserLeaveHint does not enter picture-in-picture. Any destination
         * not listed allows it, and so does a null current destination, because null is never in
         * this list.
         */
        val PIP_DISABLED_SCREEN = listOf(
            R.id.fragment_shipment_payment,
            R.id.dialog_call_bottom, R.id.dialog_driver_qr, R.id.dialog_signature,
            R.id.dialog_shipment_option, R.id.dialog_package_list,
            R.id.dialog_return_item, R.id.fragment_pod
        )

        const val TAG = "TripActivity"
        const val SHIPMENT_OPTION_RESULT = "shipment_option_result"
        const val PICK_RTO_FAILED_RESULT = "pick_rto_failed_result"
    }

    /**
     * Last trip delivered by viewModel.tripDetails; it is set on each Success in handleIntent and
     * again by onNavigateScreen. The fake-attempt, geofence and live-tracking code reads it, and
     * each of them returns or does nothing while it is null.
     */
    var tripDetail: TripDetail? = null

    internal val viewModel by viewModels<TripViewModel>()

    /**
     * Guards onNavigateScreen so the navigation graph is built only on the first successful load.
     * A Loading state flagged "sync" clears it, as does onDestroy, so the next Success builds the
     * graph again from the fresh trip state.
     */
    private var screenInitiated: Boolean = false
    private lateinit var locationObserver: LocationObserver
    internal lateinit var binding: ActivityTripBinding
    private lateinit var navController: NavController
    private lateinit var geofencingClient: GeofencingClient

    /**
     * Set by serviceConnection. locationServiceBound is true from connection until onStop unbinds
     * or the service disconnects, and onBindTripView binds again only while it is false.
     */
    private var locationService: LocationService? = null
    private var locationServiceBound: Boolean = false

    private var tripOptionBottomDialog: BottomSheetDialog? = null
    private var tripCloseReceiver: BroadcastReceiver? = null
    /**
     * Non-null while a timer sheet from popupFakeAttempt or findFakeAttemptStop is showing. Both
     * methods return early while it is set, so those two methods never open a second sheet on top
     * of one already shown.
     */
    internal var fakeAttemptBottomSheet: BottomSheetDialog? = null

    /**
     * Set when the activity leaves picture-in-picture. After that, finish() removes the task and
     * starts DriverHomeActivity instead of finishing normally.
     */
    private var mBackstackLost = false
    /**
     * True while findFakeAttemptStop's coroutine runs, so repeat calls during that time return
     * without starting another search.
     */
    private var fakeAttemptRequested = false

    /**
     * Measured height of the no-connection label and the end value of heightAnimator. It must be
     * set before initHeightAnimator runs; at 0 the animation moves nothing.
     */
    internal var labelHeight = 0

    private var heightAnimator: ValueAnimator? = null

    /**
     * The binder is cast to LocationService.LocalBinder, so the service must run in this process.
     * The current trip, possibly still null, is pushed to the service as soon as it connects.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            Log.i(TAG, "onServiceConnected")
            val binder = service as LocationService.LocalBinder
            locationService = binder.service
            locationServiceBound = true
            locationService?.updateTrip(tripDetail)
        }

        override fun onServiceDisconnected(arg0: ComponentName?) {
            Log.i(TAG, "onServiceDisconnected")
            locationServiceBound = false
        }
    }

    /**
     * Requests CALL_PHONE for the support-call flow. When it is granted, showSupportNumbers runs
     * again and now gets past its permission check.
     */
    private val dialPermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        if (it) {
            showSupportNumbers()
        } else {
            Log.i(TAG, "permission denied")
        }
    }

    /**
     * Shared by the scan and bulk-pickup options. Only RESULT_OK triggers a reload of trip
     * details; any other result is ignored.
     */
    private val scanPackageResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.refreshTripDetails()
            }
        }

    /**
     * Shows the re-attempt timer sheet from a JSON string stored under "fake_attempt_details".
     * This happens only while the trip status is "In-Progress" (in any case) and no sheet is
     * already up. The title defaults to "Re-Attempt" and the message to empty. optLong yields 0
     * when stop_id is missing, so {"title":"X"} still shows the sheet, but its callback then only
     * clears the field and launches nothing.
     */
    @Synchronized
    override fun popupFakeAttempt(bundle: Bundle) {

        if (fakeAttemptBottomSheet != null) {
            return
        }

        if (bundle.containsKey("fake_attempt_details") && tripDetail?.tripModel?.status?.equals(
                "In-Progress", true
            ) == true
        ) {
            try {
                // A null string is parsed as "{}", so every field falls back to its default.
                // Malformed JSON throws, the catch only prints it, and no sheet is shown.
                val json = JSONObject(bundle.getString("fake_attempt_details") ?: "{}")
                val title = json.optString("title", "Re-Attempt")
                val message = json.optString("message", "")
                val stopId = json.optLong("stop_id")
                fakeAttemptBottomSheet =
                    showTimerAlertBottomSheet(title, message) {
                        fakeAttemptBottomSheet = null
                        if (stopId > 0) {
                            lifecycleScope.launch(
                                block = TripActivityPopupFakeAttemptClosure1x1(this@TripActivity, stopId)
                            )
                        }
                    }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // Empties the activity intent's extras once a matching bundle has been handled, so
            // getIntent() no longer carries fake_attempt_details. This runs even when parsing
            // failed.
            intent.replaceExtras(Bundle())
        }
    }

    @Synchronized
    override fun findFakeAttemptStop(callback: (StopDetail) -> Unit) {
        Log.i(TAG, "findFakeAttemptStop")
        if (fakeAttemptBottomSheet == null && !fakeAttemptRequested) {
            fakeAttemptRequested = true
            lifecycleScope.launch {
                val trip = tripDetail?.takeIf {
                    it.tripModel.status.equals(
                        "In-Progress",
                        true
                    )
                }
                val stopDetail = trip?.stopDetails?.find {
                    "Completed".equals(it.stopModel.status, true) &&
                            it.stopModel.isFakeAttempt == true
                }
                if (stopDetail != null) {
                    fakeAttemptBottomSheet =
                        showTimerAlertBottomSheet(
                            "Customer Available",
                            "${stopDetail.orderModel?.referenceNumber ?: stopDetail.orderModel?.number}" +
                                    " - Customer available to receive the order. Please deliver this order now",
                            TripActivityFindFakeAttemptStopClosure1x1(callback, stopDetail, this@TripActivity)
                        )
                }
                // Reset whether or not a stop was found, so a later call can search again.
                fakeAttemptRequested = false
            }
        }
    }

    /**
     * Returns without a request if there is no trip, if the stop id is unknown, or if the stop's
     * order is already "Delivered" (in any case). Otherwise it marks the stop as a fake attempt on
     * the local model before asking the view model to reorder it. The flag stays set whatever the
     * result.
     */
    override fun updateReorder(stopId: Long) {
        val tripDetail = tripDetail ?: return
        val stop = tripDetail.findStopById(stopId) ?: return
        if ("Delivered".equals(stop.orderModel?.status, true)) {
            return
        }
        stop.stopModel.isFakeAttempt = true
        viewModel.updateReorder(stop) { result ->
            when (result) {
                is ResultState.Loading -> {
                    showProgressDialog(R.string.msg_processing)
                }
                is ResultState.Success -> {
                    // Pushes the updated trip to the location service before the routes screen is
                    // rebuilt.
                    notifyLiveTracking()
                    hideProgressDialog()
                    showToast(getString(R.string.stops_are_reorder_success))
                    // Rebuilds the graph with the routes screen as its start, which replaces the
                    // back stack and shows the reordered list.
                    initNavigateTo(R.id.fragment_routes)
                }
                is ResultState.Error -> {
                    hideProgressDialog()
                    handleApiError(result.exception, EMessageType.BOTTOM_SHEET_DIALOG)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the location observer add its own state. onCreate hands the same bundle back to it
        // before registering it as a lifecycle observer.
        locationObserver.onSaveInstanceState(outState)
    }


    /**
     * Sets up the view, the location observer, the connectivity banner, the menu and geofencing in
     * that order, then handles the intent. navController must be assigned before handleIntent,
     * because the trip observer it installs leads to onNavigateScreen and other navigation calls
     * that read it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTripBinding.inflate(layoutInflater)
        setContentView(binding.root)

        locationObserver = LocationObserver(this, viewModel.dataSource.sessionManager, this)
        // State is restored before addObserver, so the observer's lifecycle callbacks start from
        // the saved state.
        locationObserver.onRestoreSaveInstanceState(savedInstanceState)
        lifecycle.addObserver(locationObserver)

        // Connectivity changes drive the no-connection banner. Losing the connection plays
        // heightAnimator forward, and regaining it plays the animation back. While heightAnimator
        // is still null, nothing moves.
        viewModel.dataRepository
            .connectivityObserver
            .onEach {
                if (it == ConnectivityObserver.Status.Available) {
                    heightAnimator?.reverse()
                } else {
                    heightAnimator?.start()
                }
            }
            .launchIn(lifecycleScope)

        lifecycleScope.launch {
            // Runs the given block each time the activity reaches RESUMED and cancels it when the
            // activity falls below that state.
            repeatOnLifecycle(Lifecycle.State.RESUMED, TripActivityOnCreateClosure2x1(this@TripActivity))
        }

        initMenuProvider()

        geofencingClient = LocationServices.getGeofencingClient(this)
        // A failure to initialise the maps SDK is printed and does not stop the activity from
        // starting.
        try {
            MapsInitializer.initialize(applicationContext)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

        handleIntent()
    }


    /**
     * Registers a local receiver for the close action once; the null check means repeated
     * handleIntent calls add nothing. Unlike mainReceiver, it stays registered until onDestroy. A
     * close request therefore ends the screen, and removes its task, even while the activity is
     * paused or in picture-in-picture.
     */
    private fun initTripCloseReceiver() {
        if (tripCloseReceiver == null) {
            tripCloseReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    if ("net.mellefen.driverapp.close_trip_screen" == intent?.action) {
                        try {
                            // Skips an activity that is already closing.
                            if (!isFinishing) {
                                finishAndRemoveTask()
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                }
            }
            LocalBroadcastManager.getInstance(applicationContext)
                .registerReceiver(tripCloseReceiver!!, IntentFilter("net.mellefen.driverapp.close_trip_screen"))
        }
    }

    /**
     * Menu clicks are handled only while the activity is RESUMED.
     */
    private fun initMenuProvider() {
        addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {

            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.item_trip_options -> {
                        navigateTripOptions()
                        true
                    }
                    R.id.item_qr -> {
                        showDriverQRCode()
                        true
                    }
                    R.id.item_trip_info -> {
                        navController.navigate(
                            NavigationTripDirections.actionGlobalFragmentTripInfo()
                        )
                        true
                    }
                    R.id.item_all_stop_map -> {
                        navController.navigate(R.id.fragment_map_stops)
                        true
                    }
                    // The toolbar's up arrow behaves like the back button.
                    android.R.id.home -> {
                        onBackPressedDispatcher.onBackPressed()
                        true
                    }
                    else -> false
                }
            }
        }, this, Lifecycle.State.RESUMED)
    }

    /**
     * Applies a loaded trip. It fills the compact summary, then sends a completed trip with an
     * empty cost list home. Otherwise it sets the start screen once, updates live tracking, adds
     * the arrival geofence and binds the location service if it is not bound yet.
     */
    private fun onBindTripView(tripDetail: TripDetail) {

        // Posted to the summary container, so the text is set on a later pass of the main thread's
        // queue.
        binding.tripInfoContainer.post {
            binding.textTripNumber.text = tripDetail.tripModel.tripNumber
            binding.textCustomerName.text =
                tripDetail.tripModel.customers?.joinToString(transform = TripActivityOnBindTripViewClosure1x1)
        }

        // Only an empty cost list counts here. With costComponents null, the comparison is false,
        // so the trip stays on this screen and onNavigateScreen picks a start destination for it.
        if (tripDetail.tripModel.status.equals("Completed", true) &&
            tripDetail.orderModel?.costComponents?.isEmpty() == true
        ) {
            // Hands null to the service before going home, so it no longer holds this trip.
            locationService?.updateTrip(null)
            DriverHomeActivity.navigateTo(this)
            return
        }

        // A sync reload clears this flag in handleIntent, so a refresh rebuilds the graph for the
        // trip's new state.
        if (!screenInitiated) {
            screenInitiated = true
            onNavigateScreen(tripDetail)
        }

        notifyLiveTracking()
        initGeofence()

        // Binding completes asynchronously. serviceConnection pushes tripDetail on connect, so the
        // first trip reaches the service even though notifyLiveTracking above found no service
        // yet.
        if (!locationServiceBound) {
            LocationService.bindService(this, serviceConnection)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so handleIntent and later getIntent() calls see the new one.
        setIntent(intent)
        handleIntent()
    }

    /**
     * Called from onCreate and every onNewIntent. removeObservers runs first so repeated calls do
     * not stack observers that would bind each result more than once.
     */
    private fun handleIntent() {

        initTripCloseReceiver()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            updatePipView(isInPictureInPictureMode)
        }

        viewModel.tripDetails.removeObservers(this)
        viewModel.tripDetails.observe(this) { result ->
            when (result) {
                is ResultState.Loading -> {
                    // A "sync" load is a full refresh. screenInitiated is cleared so the next
                    // Success rebuilds the navigation graph from the new state.
                    if (result.bundle?.getBoolean("sync", false) == true) {
                        screenInitiated = false
                        showProgressDialog(R.string.label_refreshing)
                    } else {
                        showProgressDialog()
                    }
                }
                is ResultState.Success -> {
                    hideProgressDialog()
                    tripDetail = result.data
                    onBindTripView(tripDetail!!)
                }
                is ResultState.Error -> {
                    hideProgressDialog()
                    // A failed sync returns RESULT_OK to the caller without showing an error,
                    // while any other failure shows the error. Both cases end the activity.
                    if (result.bundle?.getBoolean("sync", false) == true) {
                        setResult(Activity.RESULT_OK)
                    } else {
                        handleApiError(result.exception)
                    }
                    finish()
                }
            }

        }
    }

    /**
     * Called when the user leaves through home or recents. It enters picture-in-picture only on
     * API 26 and later, on devices that report the feature, and away from the screens in
     * PIP_DISABLED_SCREEN. Any exception is printed, and the activity stays in the background
     * without picture-in-picture.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        Log.d(TAG, "onUserLeaveHint")
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE) &&
                navController.currentDestination?.id !in PIP_DISABLED_SCREEN
            ) {
                enterPictureInPictureMode(updatePictureInPictureParams())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds portrait 9:16 params, uses the root view's visible rectangle as the animation source,
     * and also installs the params on the activity. From API 31, auto-enter is turned on, so the
     * system itself switches to picture-in-picture when the user leaves.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun updatePictureInPictureParams(): PictureInPictureParams {
        // Calculate the aspect ratio of the PiP screen.
        val aspectRatio = Rational(9, 16)
        // The destination view which should be transformed during
        // the enter-PiP animation.
        val sourceRectHint = Rect()
        binding.root.getGlobalVisibleRect(sourceRectHint)
        val builder = PictureInPictureParams.Builder().setAspectRatio(aspectRatio)
            .setSourceRectHint(sourceRectHint)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.setAutoEnterEnabled(true).setSeamlessResizeEnabled(false)
        }
        val params = builder.build()
        setPictureInPictureParams(params)
        return params
    }

    /**
     * Leaving picture-in-picture sets mBackstackLost, so the next finish() restarts the home
     * screen in a new task. The view swap runs for both directions.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        Log.d(
            TAG,
            "onPictureInPictureModeChanged - $isInPictureInPictureMode - $newConfig"
        )
        if (!isInPictureInPictureMode) {
            mBackstackLost = true
        }
        updatePipView(isInPictureInPictureMode)
    }

    /**
     * In picture-in-picture only the trip summary is visible, and the navigation host and the
     * no-connection label are hidden; outside it, the reverse. handleIntent also calls this, so
     * the views match the current mode on creation and on every new intent.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun updatePipView(isInPictureInPictureMode: Boolean) {
        binding.tripInfoContainer.visibility =
            if (isInPictureInPictureMode) View.VISIBLE else View.GONE
        binding.navHostFragment.visibility =
            if (!isInPictureInPictureMode) View.VISIBLE else View.GONE
        binding.labelNoConnection.visibility =
            if (isInPictureInPictureMode) View.GONE else View.VISIBLE
    }

    override fun onStart() {
        super.onStart()
        Log.i(TAG, "onStart")
    }

    override fun onResume() {
        super.onResume()
        Log.i(TAG, "onResume")
        // mainReceiver listens only while the activity is resumed and is unregistered again in
        // onPause.
        val intentFilter = IntentFilter()
        intentFilter.addAction("net.mellefen.driverapp_FOREGROUND_LOCATION_BROADCAST")
        intentFilter.addAction("net.mellefen.driverapp.close_trip_screen")
        intentFilter.addAction("net.mellefen.driverapp.sync")
        intentFilter.addAction("net.mellefen.driverapp.trip_alert")
        intentFilter.addAction("net.mellefen.driverapp.new_trip")
        intentFilter.addAction("net.mellefen.driverapp.trip_clear")
        intentFilter.addAction("net.mellefen.driverapp.fake_attempt")
        LocalBroadcastManager.getInstance(applicationContext)
            .registerReceiver(mainReceiver, intentFilter)
    }

    override fun onPause() {
        Log.i(TAG, "onPause")
        // Unregistered before super.onPause, so no broadcast reaches the receiver once pausing has
        // begun.
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(mainReceiver)
        super.onPause()
    }

    /**
     * While resumed, a close broadcast ends the activity through finish() and a location update
     * goes to the view model. Sync and trip-clear broadcasts both reload trip details.
     */
    private val mainReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Log.d(TAG, "onReceive -> ${intent?.action}")
            when (intent?.action) {
                "net.mellefen.driverapp.close_trip_screen" -> finish()
                "net.mellefen.driverapp_FOREGROUND_LOCATION_BROADCAST" -> {
                    // From API 33, the typed getParcelableExtra is used. Older versions read an
                    // untyped Parcelable and cast it. A missing or wrongly typed extra gives null,
                    // and the update is skipped.
                    val location = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra(
                            "net.mellefen.driverapp.extra.LOCATION",
                            Location::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra<Parcelable>("net.mellefen.driverapp.extra.LOCATION") as? Location
                    }
                    if (location != null) {
                        viewModel.updateLocation(location)
                    }
                }
                "net.mellefen.driverapp.sync" -> viewModel.refreshTripDetails()
                "net.mellefen.driverapp.trip_clear" -> viewModel.refreshTripDetails()
            }
        }
    }

    /**
     * Adds the arrival geofence only when the current screen enables arrival notifications and the
     * current shipping address has at least two coordinates.
     */
    private fun initGeofence() {
        val tripDetail = tripDetail ?: return

        if (!tripDetail.currentScreen.arrivalNotificationEnabled) {
            return
        }

        // Coordinates are read as longitude at index 0 and latitude at index 1, so [77.59, 12.97]
        // becomes LatLng(12.97, 77.59).
        val latLng = tripDetail.getCurrentShippingAddress()?.geopoint?.coordinates
            ?.takeIf { it.size >= 2 }
            ?.let { coords ->
                LatLng(coords[1].toDouble(), coords[0].toDouble())
            }

        if (latLng != null) {
            addGeoFences(tripDetail, latLng)
        }
    }

    /**
     * The stored geoFenceAdded flag keeps this to one registration. It is set only when the client
     * reports success, so a failed add is tried again on the next trip bind; the failure itself is
     * recorded to Crashlytics.
     */
    private fun addGeoFences(tripDetail: TripDetail, latLng: LatLng) {
        try {
            if (viewModel.dataSource.tripPreferences.geoFenceAdded!!) {
                return
            }

            // The pending intent carries trip_id and, when there is a current order, order_id.
            val extras = Bundle()
            extras.putLong("trip_id", tripDetail.tripModel.id)
            tripDetail.currentOrderModel?.let {
                extras.putLong("order_id", it.id)
            }
            val geofenceList =
                GeoFenceSetup.populateGeoFenceList(tripDetail.tripModel.tripNumber, latLng)
            geofencingClient.addGeofences(geofenceList, geoFencePendingIntent(extras)!!)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        viewModel.dataSource.tripPreferences.geoFenceAdded = true
                        Log.d(TAG, "Geofence Added $latLng")
                    } else {
                        task.exception?.let { Firebase.crashlytics.recordException(it) }
                        Log.e(TAG, "Geofence Add Error", task.exception)
                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
        Log.i(TAG, "onStop")
        // Unbinds once the activity is no longer visible. Because locationServiceBound is now
        // false, the next onBindTripView binds again.
        if (locationServiceBound) {
            unbindService(serviceConnection)
            locationServiceBound = false
        }
    }

    /**
     * Chooses the start screen of a freshly inflated trip graph. The checks run in order and the
     * first match wins. For example, an "In-Progress" trip whose stops are all done opens
     * fragment_trip_end rather than fragment_routes, and pending cost components outrank both.
     */
    private fun onNavigateScreen(tripDetail: TripDetail) {
        this.tripDetail = tripDetail
        lifecycleScope.launch {
            val navInflater = navController.navInflater
            val graph = navInflater.inflate(R.navigation.navigation_trip)
            val startDestId = when {
                tripDetail.orderModel?.costComponents?.isNotEmpty() == true -> {
                    R.id.fragment_payment
                }

                tripDetail.tripModel.isAllStopsDone() -> {
                    R.id.fragment_trip_end
                }

                tripDetail.tripModel.status.equals("Vehicle-Loading", true) ||
                        !tripDetail.tripModel.isAccepted() && tripDetail.hasPendingFinishLoading -> {
                    R.id.fragment_finish_loading
                }

                tripDetail.tripModel.status.equals("In-Progress", true) -> {
                    R.id.fragment_routes
                }

                else -> {
                    R.id.fragment_trip
                }
            }
            // Assigning a new graph to the controller resets the back stack to its start
            // destination.
            graph.setStartDestination(startDestId)
            navController.graph = graph
        }
    }

    /**
     * Animates from 0 to labelHeight. Each value becomes the navigation host's bottom margin, and
     * the label is offset by labelHeight minus that value. With labelHeight 48, value 0 leaves the
     * label 48 px below its place with no margin. Value 48 puts the label in place above a 48 px
     * bottom margin on the host.
     */
    internal fun initHeightAnimator() {
        heightAnimator = ValueAnimator.ofInt(0, labelHeight).apply {
            addUpdateListener { anim ->
                val height = anim.animatedValue as Int
                binding.navHostFragment.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = height
                }
                binding.labelNoConnection.translationY = (labelHeight - height).toFloat()
            }
        }
    }

    override val navigationController get() = navController

    override val currentBackStackEntry get() = navController.currentBackStackEntry

    /**
     * Does the same as onNavigateScreen, but synchronously and with a given start destination;
     * exceptions are caught.
     */
    override fun initNavigateTo(destinationId: Int) {
        try {
            val navInflater = navController.navInflater
            val graph = navInflater.inflate(R.navigation.navigation_trip)
            graph.setStartDestination(destinationId)
            navController.graph = graph
        } catch (ex: Exception) {

        }
    }

    override fun navigateTo(id: Int) {
        navController.navigate(id)
    }

    override fun navigateTo(id: Int, args: Bundle) {
        navController.navigate(id, args)
    }

    override fun navigateTo(navDirections: NavDirections) {
        // Directions go through safeNavigate, while the id-based calls above go straight to
        // NavController.
        navController.safeNavigate(navDirections)
    }

    override fun popBackStack(): Boolean {
        return navController.popBackStack()
    }

    /**
     * Code 9910 collects every extra as a string, with missing or non-string values stored as "".
     * It counts as a success only when txStatus equals "SUCCESS". Codes 10001, 10016 and 10019 are
     * passed on to the ShipmentPaymentFragment if one is attached. All other codes go to the
     * default handling.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 9910) {
            if (resultCode == RESULT_OK && data != null) {
                val params = HashMap<String, String>()
                var isSuccess = false
                data.extras?.let { bundle ->
                    bundle.keySet().forEach { key ->
                        val value = bundle.getString(key) ?: ""
                        params[key] = value
                        if (key == "txStatus" && bundle.getString(key) == "SUCCESS") {
                            isSuccess = true
                        }
                    }
                }
                if (isSuccess) {
                    viewModel.updateShipmentCashFree(params)
                } else {
                    showToast("Payment Failed")
                }
                Log.d("Collect Payment", "Result Params -> $params")
            }
        } else if (requestCode == 10001 || requestCode == 10016 || requestCode == 10019) {
            val paymentFragment = getFragment(ShipmentPaymentFragment::class.java)
            paymentFragment?.onActivityResult(requestCode, resultCode, data)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Asks for CALL_PHONE first and comes back through dialPermission. Trip support numbers are
     * preferred, and the driver's numbers are used only when the trip has none; entries lacking a
     * name or a mobile number are dropped. One contact is called directly, several open the call
     * picker, and none falls back to showSupportNumberDialog.
     */
    private fun showSupportNumbers() {
        if (!hasPermission(Manifest.permission.CALL_PHONE)) {
            dialPermission.launch(Manifest.permission.CALL_PHONE)
            return
        }

        val tripModel = viewModel.tripData?.tripModel
        val driverNumbers = viewModel.driverData?.supportPhoneNumber.orEmpty()
        val tripNumbers = tripModel?.supportPhoneNumber.orEmpty()
        // For example, a trip with no numbers and a driver with two valid ones yields two contacts
        // and opens the picker.
        val allNumbers = tripNumbers.ifEmpty { driverNumbers }
        val contactList = allNumbers
            .filter { !it.spocMobile.isNullOrEmpty() && !it.spocName.isNullOrEmpty() }
            .map { contact ->
                ContactModel(contact.spocName!!, contact.spocMobile!!)
            }
            .toTypedArray()
        val title = "Pick your supervisor"
        if (contactList.size == 1) {
            makeCall(contactList[0].mobileNumber)
        } else if (contactList.size > 1) {
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putParcelableArray("contacts", contactList)
            navController.navigate(
                NavigationTripDirections.actionGlobalDialogCallBottom(
                    title,
                    contactList
                )
            )
        } else {
            showSupportNumberDialog()
        }
    }

    /**
     * Waits 200 ms, then opens the QR dialog only if the driver data carries an encoded QR value;
     * otherwise nothing is shown.
     */
    override fun showDriverQRCode() {
        lifecycleScope.launch {
            delay(200L)
            val driverData = viewModel.driverData
            driverData?.qrEncodedValue?.let { qrValue ->
                val bundle = DriverQRDialogFragmentArgs(qrValue).toBundle()
                navController.navigate(R.id.dialog_driver_qr, bundle)
            }
        }
    }

    /**
     * Pickup, return and hub stops dial the stop address's contacts. Other stops request a masked
     * call through the view model when the current screen enables it and there is an order. In
     * every remaining case, the current shipping address's contacts are dialled.
     */
    override fun onCallCustomer() {
        val tripData = viewModel.tripData ?: return
        val stopDetail = tripData.currentStopDetail
        if (stopDetail != null &&
            (stopDetail.stopModel.pickUpOrReturnStop || stopDetail.stopModel.hubOrHubReturnStop)
        ) {
            dialContact(stopDetail.shippingAddress?.contacts)
        } else {
            val orderModel = tripData.currentOrderModel
            if (orderModel != null && tripData.currentScreen.callMasking) {
                callMasking(orderModel)
            } else {
                dialContact(tripData.getCurrentShippingAddress()?.contacts)
            }
        }
    }

    /**
     * A null or empty list shows a "not available" toast. Without CALL_PHONE, the permission
     * request goes out with code 103, and a grant in onRequestPermissionsResult runs
     * onCallCustomer again. Several numbers open a picker, and one is dialled directly.
     */
    private fun dialContact(contacts: List<String>?) {
        if (contacts == null) {
            showToast(getString(R.string.phone_number_not_available))
            return
        }
        if (!hasPermission(Manifest.permission.CALL_PHONE)) {
            requestPermission(arrayOf(Manifest.permission.CALL_PHONE), 103)
            return
        }
        if (contacts.size > 1) {
            MaterialAlertDialogBuilder(this)
                .setTitle("Pick any one number")
                .setItems(contacts.toTypedArray()) { _, index ->
                    makeCall(contacts[index])
                }
                .create().show()
        } else if (contacts.size == 1) {
            makeCall(contacts.first())
        } else {
            showToast(getString(R.string.phone_number_not_available))
        }
    }

    /**
     * Pushes only a non-null trip; onTripCompleted and onBindTripView are the places that hand
     * null to the service.
     */
    override fun notifyLiveTracking() {
        tripDetail?.let {
            locationService?.updateTrip(it)
        }
    }

    override fun onTripCompleted() {
        locationService?.updateTrip(null)
        DriverHomeActivity.navigateTo(this)
    }

    /**
     * Success only shows a toast to wait for the incoming call; no dialing happens on this side.
     */
    private fun callMasking(order: OrderModel) {
        viewModel.callMasking(order.id) { result ->
            when (result) {
                is ResultState.Loading -> {
                    showProgressDialog(R.string.msg_processing)
                }
                is ResultState.Success -> {
                    showToast(getString(R.string.wait_for_incoming_call))
                    hideProgressDialog()
                }
                is ResultState.Error -> {
                    hideProgressDialog()
                    handleApiError(result.exception)
                }
            }
        }
    }

    /**
     * Asks for confirmation before the view model completes the trip.
     */
    private fun completeTrip() {
        showConfirmBottomDialog(
            message = getString(R.string.do_you_really_want_to_complete_the_trip)
        ) {
            viewModel.completeTrip(TripActivityCompleteTripClosure1x1(this))
        }

    }

    /**
     * Asks for confirmation before the view model cancels the trip.
     */
    private fun cancelTrip() {
        showConfirmBottomDialog(
            message = getString(R.string.do_you_really_want_to_cancel_the_trip)
        ) {
            viewModel.cancelTrip(TripActivityCancelTripClosure1x1(this))
        }
    }

    /**
     * Builds a fresh options sheet on each call and does nothing until viewModel.tripData is
     * loaded. A click runs the option and then dismisses the sheet, even if the option threw.
     */
    override fun navigateTripOptions() {
        val tripData = viewModel.tripData ?: return
        val bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDialog.setContentView(R.layout.bottomsheet_trip_options)
        bottomSheetDialog.findViewById<RecyclerView>(R.id.rvTripOption)?.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )
            val adapter = TripMenuAdapter { tripMenu, _, _ ->
                try {
                    onClickOption(tripMenu)
                } catch (ex: Exception) {
                    Log.e(TAG, "Option Error -> $ex")
                    ex.printStackTrace()
                }
                tripOptionBottomDialog?.dismiss()
                tripOptionBottomDialog = null
            }
            // The list is filled by a coroutine in the sheet's own lifecycleScope, which is tied
            // to the dialog rather than to the activity.
            bottomSheetDialog.lifecycleScope.launch(
                block = TripActivityNavigateTripOptionsClosure1x1x2x1(adapter, tripData)
            )
            this.adapter = adapter
        }
        tripOptionBottomDialog = bottomSheetDialog
        bottomSheetDialog.show()
    }

    /**
     * Ids not matched below are ignored. Scan and bulk pickup both reuse scanPackageResult, so a
     * successful return reloads the trip.
     */
    private fun onClickOption(tripMenu: TripMenu) {
        when (tripMenu.id) {
            R.id.trip_option_call -> {
                showSupportNumbers()
            }
            R.id.trip_option_qr -> {
                showDriverQRCode()
            }
            R.id.trip_option_scan -> {
                scanPackageResult.launch(PackageScanActivity.getIntentForHomePage(this))
            }
            R.id.trip_option_refresh -> {
                lifecycleScope.launch {
                    // Waits 200 ms before reloading trip details.
                    delay(200L)
                    viewModel.refreshTripDetails()
                }

            }
            // Each charges screen gets a display title and a key naming the charge type.
            R.id.trip_option_parking -> {
                navController.navigate(
                    NavigationTripDirections.actionGlobalFragmentCharges(
                        "Parking Charges",
                        "parking_charges"
                    )
                )
            }
            R.id.trip_option_toll -> {
                navController.navigate(
                    NavigationTripDirections.actionGlobalFragmentCharges(
                        "Toll Charges",
                        "toll_charges"
                    )
                )
            }
            R.id.trip_option_tonnage -> {
                navController.navigate(
                    NavigationTripDirections.actionGlobalFragmentCharges(
                        "Weight Bridge Bill",
                        "tonnage_charges"
                    )
                )
            }
            R.id.menu_bulk_scan -> {
                scanPackageResult.launch(BulkPickupActivity.getIntentForHomePage(this))
            }
            R.id.trip_can_complete -> {
                completeTrip()
            }
            R.id.trip_can_cancel -> {
                cancelTrip()
            }
        }
    }

    override fun syncTripDetails() {
        viewModel.refreshTripDetails()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.item_qr) {
            Log.d(TAG, "Show Driver QR")
            showDriverQRCode()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // 103 is the code dialContact uses. Only a granted first result retries the call; a
            // denial does nothing.
            103 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onCallCustomer()
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Undoes the state set up in handleIntent and onBindTripView: the close receiver is
     * unregistered and the graph flag cleared.
     */
    override fun onDestroy() {
        screenInitiated = false
        if (tripCloseReceiver != null) {
            LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(tripCloseReceiver!!)
            tripCloseReceiver = null
        }
        super.onDestroy()
    }

    /**
     * Once mBackstackLost is set, finishing removes the whole task and starts DriverHomeActivity
     * as the root of a new task. If that throws, a normal finish is attempted unless the activity
     * is already finishing.
     */
    override fun finish() {
        if (mBackstackLost) {
            try {
                finishAndRemoveTask()
                val intent = Intent.makeRestartActivityTask(
                    ComponentName(this, DriverHomeActivity::class.java)
                )
                intent.flags = 0
                startActivity(intent)
            } catch (ex: Exception) {
                if (!isFinishing) {
                    super.finish()
                }
            }
        } else {
            super.finish()
        }
    }

    /**
     * Converts the button payload to a bundle and reports it to CleverTap as a notification-viewed
     * event. A null payload or a null bundle only leads to the log line.
     */
    override fun onInAppButtonClick(payload: HashMap<String, String>?) {
        payload?.let {
            val bundle = it.toBundle
            if (bundle != null) {
                CleverTapAPI.getDefaultInstance(this.applicationContext)
                    ?.pushNotificationViewedEvent(bundle)
            }
        }
        Log.d(TAG, "onInAppButtonClick - $payload")
    }

    /**
     * Returns false; onLocationEnabled below takes no action.
     */
    override fun onLocationDisabled(): Boolean = false

    override fun onLocationEnabled() {
    }

    /**
     * On success, a trip reload is requested before onSuccess runs. onSuccess therefore runs after
     * the refresh has started, not after it has finished.
     */
    override fun markTripAsDone(tripDetail: TripDetail, onSuccess: () -> Unit) {
        viewModel.markTripAsDone(tripDetail) { result ->
            when (result) {
                is ResultState.Loading -> {
                    showProgressDialog()
                }
                is ResultState.Success -> {
                    hideProgressDialog()
                    viewModel.refreshTripDetails()
                    onSuccess()
                }
                is ResultState.Error -> {
                    hideProgressDialog()
                    handleApiError(result.exception)
                }
            }
        }
    }

}
