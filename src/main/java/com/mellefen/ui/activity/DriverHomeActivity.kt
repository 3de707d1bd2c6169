/*
 * Runs the driver's main screen: a navigation host with a bottom or side menu, a no-connection
 * banner, a picture-in-picture trip summary, and handlers for duty status, hub check-in, terms
 * acceptance, support calls and app updates. LiveData from MainViewModel, observed in
 * initObserver, drives the trip texts, the trip notification and the bound LocationService. Local
 * broadcasts are received only between onResume and onPause, and each one triggers a view-model
 * refresh or a duty or logout action. Result launchers are created once in onCreate through
 * initContract, before anything can launch them. driverOnline is loaded from the session in
 * onCreate and changes only after a successful duty change; it decides whether picture-in-picture
 * may start and whether the location service is started.
 */
package com.mellefen.ui.activity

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
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.util.Rational
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.IdRes
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.mellefen.BuildConfig
import com.mellefen.R
import com.mellefen.databinding.ActivityDriverHomeBinding
import com.mellefen.databinding.LayoutCustomDialogBinding
import com.mellefen.extension.handleApiError
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.extension.showAlertDialog
import com.mellefen.extension.showGamificationPointsDialog
import com.mellefen.extension.showAccessBackgroundLocationPopup
import com.mellefen.extension.showPermissionNeedPopup
import com.mellefen.extension.showToast
import com.mellefen.extension.updateWidget
import com.mellefen.extension.locationEnabled
import com.mellefen.extension.safeNavigate
import com.mellefen.helper.location.LocationObserver
import com.mellefen.helper.location.LocationObserverCallback
import com.mellefen.model.ContactModel
import com.mellefen.model.EMessageType
import com.mellefen.model.trips.TripDetail
import com.mellefen.mvvm.ResultState
import com.mellefen.service.location.LocationService
import com.mellefen.ui.bank.BankAccountActivity
import com.mellefen.ui.barcode.MLBarcodeActivity
import com.mellefen.ui.bulkpickup.BulkPickupActivity
import com.mellefen.ui.dialog.CallBottomDialogArgs
import com.mellefen.ui.home.ForceUpdateActivity
import com.mellefen.ui.home.MainCallback
import com.mellefen.ui.home.TripCreateDialog
import com.mellefen.ui.mitra.MitraHomeActivity
import com.mellefen.ui.scan.PackageScanActivity
import com.mellefen.ui.terms.TermsDialogArgs
import com.mellefen.ui.trips.TripActivity
import com.mellefen.utilities.ConnectivityObserver
import com.mellefen.utilities.DateTimeUtil
import com.mellefen.utilities.InAppCallback
import com.mellefen.utilities.InAppUpdateObserver
import com.mellefen.utilities.NotificationUtil
import com.mellefen.utilities.hasBackgroundLocationPermission
import com.mellefen.utilities.hasPermission
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.InAppNotificationButtonListener
import com.clevertap.android.sdk.displayunits.DisplayUnitListener
import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.color.MaterialColors
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

/**
 * Implements several callback interfaces, so each collaborator that holds the activity as one of
 * them (location observer, analytics SDK, update observer, screens using MainCallback) calls back
 * into this single instance through the overrides below.
 */
@AndroidEntryPoint
class DriverHomeActivity : Hilt_DriverHomeActivity(),
    LocationObserverCallback,
    InAppNotificationButtonListener,
    DisplayUnitListener,
    MainCallback, InstallStateUpdatedListener, InAppCallback {

    /**
     * Scoped to this activity through viewModels(), so the same instance and its LiveData survive
     * configuration changes and recreation.
     */
    private val mainViewModel: MainViewModel by viewModels()
    private lateinit var navController: NavController
    /**
     * Assigned first thing in onCreate; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityDriverHomeBinding
    private var cleverTapDefaultInstance: CleverTapAPI? = null
    private lateinit var locationObserver: LocationObserver

    /**
     * The connectivity collector only calls start or reverse with null-safe calls, so while this
     * is null the banner never animates.
     */
    var heightAnimator: ValueAnimator? = null
    /**
     * Pixel heights that initHeightAnimator reads when computing bottom margins; both stay 0 until
     * set.
     */
    var labelHeight: Int = 0
    var bottomNavHeight: Int = 0
    /**
     * Chooses which margins initHeightAnimator adjusts: the nav view and the host on a bottom bar,
     * or only the host otherwise.
     */
    var isPhone: Boolean = true

    /**
     * Passed to every start_trip and end_trip notification that updateTripNotification pushes.
     */
    private var notificationSilent = true

    /**
     * Forwards the bundle to the location observer so that onCreate can hand the same state back
     * through onRestoreSaveInstanceState after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        locationObserver.onSaveInstanceState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated and set before any other step, because the collectors, navigation setup and
        // observers below all reach views through binding.
        binding = ActivityDriverHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // If the inflated layout supplies any other view type as navView, isPhone is false and
        // only the host margin is animated.
        isPhone = binding.navView is BottomNavigationView

        // Resolves colorSurface from the current theme. The attribute comes from the
        // net.mellefen.driverapp R class, not the imported one.
        surfaceColor = MaterialColors.getColor(binding.root, net.mellefen.driverapp.R.attr.colorSurface)

        // Collected in lifecycleScope with launchIn, so the collector runs from creation until
        // destroy and not only while resumed. Available plays the animator forward; every other
        // status plays it in reverse.
        mainViewModel.dataRepository.connectivityObserver
            .onEach { status ->
                Log.d(TAG, "####Activity Connectivity: " + status)
                if (ConnectivityObserver.Status.Available == status) {
                    heightAnimator?.start()
                } else {
                    heightAnimator?.reverse()
                }
            }
            .launchIn(lifecycleScope)

        // The activity serves as both the context and the callback. Saved state is restored before
        // the observer is added to the lifecycle, so the restored values are in place before any
        // lifecycle event reaches it.
        locationObserver =
            LocationObserver(this, mainViewModel.dataSource.sessionManager, this)
        locationObserver.onRestoreSaveInstanceState(savedInstanceState)
        lifecycle.addObserver(locationObserver)

        // repeatOnLifecycle runs the given block each time the activity reaches RESUMED and
        // cancels it when the activity drops below that state.
        lifecycleScope.launch {
            repeatOnLifecycle(
                Lifecycle.State.RESUMED,
                DriverHomeActivityOnCreateClosure2x1(this@DriverHomeActivity)
            )
        }

        updateWidget()

        // Runs on every creation of the activity, including recreation after rotation.
        NotificationManagerCompat.from(this)
            .cancel(15)

        // Compared ignoring case. Non-debug builds check for a store update through the
        // lifecycle-aware observer. Debug builds skip that check and go straight to the
        // force-update check in onAppUpdateNotAvailable.
        if (!BuildConfig.BUILD_TYPE.equals("debug", true)) {
            val inAppUpdateObserver = InAppUpdateObserver(this, this, this)
            lifecycle.addObserver(inAppUpdateObserver)
        } else {
            onAppUpdateNotAvailable()
        }

        // Must run during onCreate: registerForActivityResult throws IllegalStateException once
        // the activity is STARTED, and every launcher below is lateinit.
        initContract()

        // getDefaultInstance may return null, so the listener registration is a safe call and is
        // skipped in that case.
        cleverTapDefaultInstance = CleverTapAPI.getDefaultInstance(this)
        cleverTapDefaultInstance?.setInAppNotificationButtonListener(this)
        // The cast throws ClassCastException if the fragment in nav_host_fragment is not a
        // NavHostFragment.
        val navHostFragment: NavHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController


        // Links menu item ids to destinations of the same id. Setting selectedItemId, as
        // handleIntent and the trip-creation result do, therefore navigates.
        binding.navView.setupWithNavController(navController)

        // Fires for every destination change, including the start destination once the graph is
        // set, so menu visibility is correct from the first screen.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            onDestinationChanged(destination)
        }

        // Seeded from the session before observers and intent handling run, so onUserLeaveHint and
        // onLocationEnabled see the persisted duty state.
        driverOnline = mainViewModel.dataSource.sessionManager.isOnline

        // Observers are attached before handleIntent, so trip-points results triggered by the
        // intent are delivered to an attached observer.
        initObserver()
        handleIntent()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent replaces the activity's intent, so handleIntent reads the new extras through
        // intent rather than the launch ones.
        setIntent(intent)
        handleIntent()
    }

    /**
     * Runs on create and on every new intent. It refetches trip points, reports a
     * viewed-notification event for any extras bundle, re-applies the picture-in-picture layout,
     * and routes on the "feature" extra.
     */
    private fun handleIntent() {
        mainViewModel.fetchTripPoints()
        val data = intent.extras
        if (data != null) {
            val notiIns: CleverTapAPI? = CleverTapAPI.getDefaultInstance(this)
            notiIns?.pushNotificationViewedEvent(data)
        }

        // isInPictureInPictureMode is read only on O and above. This resets the layout when an
        // intent arrives while the window is shrunk.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            updatePipView(isInPictureInPictureMode)
        }

        // Matching ignores case, so "earning_screen" selects the earnings tab. A null or unknown
        // value matches no branch, because String?.equals returns false for a null receiver
        // compared with a non-null string.
        if (data != null && data.containsKey("feature")) {
            val featureValue = data.getString("feature")

            when {
                featureValue.equals("MITRA_SCREEN", true) -> {
                    startActivity(Intent(this, MitraHomeActivity::class.java))
                }

                featureValue.equals("BANK_ACCOUNT_SCREEN", true) -> {
                    startActivity(Intent(this, BankAccountActivity::class.java))
                }

                featureValue.equals("SCAN_PACKAGE_SCREEN", true) -> {
                    startActivity(Intent(this, PackageScanActivity::class.java))
                }

                featureValue.equals("BULK_PICKUP_SCREEN", true) -> {
                    startActivity(Intent(this, BulkPickupActivity::class.java))
                }

                featureValue.equals("EARNING_SCREEN", true) -> {
                    // Selecting the item navigates through the setupWithNavController link instead
                    // of opening a new activity.
                    binding.navView.selectedItemId = R.id.fragment_earnings
                }

                featureValue.equals("MY_TRIP_SCREEN", true) -> {
                    binding.navView.selectedItemId = R.id.fragment_my_trips
                }
            }
        }
    }

    /**
     * Only the four top-level tabs keep the menu visible. Every other destination id hides it with
     * GONE, which also frees its layout space.
     */
    private fun onDestinationChanged(destination: NavDestination) {

        binding.navView.visibility = if (when (destination.id) {
                R.id.fragment_accounts,
                R.id.fragment_earnings,
                R.id.fragment_home,
                R.id.fragment_my_trips,
                -> true

                else -> false
            }
        ) VISIBLE else GONE
    }

    /**
     * Observers use the activity as lifecycle owner, so callbacks arrive only while it is at least
     * STARTED, and the latest value is redelivered on return.
     */
    fun initObserver() {
        mainViewModel.driverDetails.observe(this) { state ->
            when (state) {
                is ResultState.Error -> {
                    // Any failure loading the driver details logs the driver out, passing on the
                    // error message.
                    hideProgressDialog()
                    // Force Log-out
                    logOut(state.exception.errorMessage)
                }

                is ResultState.Loading -> {
                    showProgressDialog()
                }

                is ResultState.Success -> {
                    hideProgressDialog()
                    try {
                        val data = state.data

                        // Follow-up fetches run only when the status equals "active", ignoring
                        // case. Other statuses just dismiss the progress dialog.
                        if ("active".equals(data.status, true)) {
                            // Refetch when a full refresh was requested, when nothing has loaded
                            // yet, or when the last attempt failed. For example, a prior Success
                            // with refreshAll false skips the call.
                            val refreshNotifications = mainViewModel.refreshAll
                                    || mainViewModel.notifications.value == null
                                    || mainViewModel.notifications.value is ResultState.Error

                            if (refreshNotifications) {
                                mainViewModel.refreshNotifications()
                            }

                            val refreshCheckIn = mainViewModel.refreshAll
                                    || mainViewModel.checkInDetails.value == null
                                    || mainViewModel.checkInDetails.value is ResultState.Error

                            if (refreshCheckIn) {
                                mainViewModel.fetchCheckInDetails()
                            }

                            // A null or false tosAccepted counts as not accepted. The terms are
                            // fetched only if the first vehicle is also active; with no vehicles,
                            // firstOrNull gives null and the fetch is skipped.
                            if (data.tosAccepted != true) {
                                if (data.vehicles?.firstOrNull()?.isActive == true) {
                                    fetchTos()
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }

        // Only the first pending trip is used. An empty list gives null, which clears both texts,
        // passes null to the location service and cancels the trip notification.
        mainViewModel.pendingTrips.observe(this) {
            when (it) {
                is ResultState.Success -> {
                    val pendingTripData = it.data.firstOrNull()
                    val tripInfoContainer = binding.tripInfoContainer
                    // post queues the text update on the container's message queue, so it runs
                    // after the current layout pass.
                    tripInfoContainer.post {
                        binding.textTripNumber.text = pendingTripData?.tripModel?.tripNumber
                        // Customer names are joined with the default ", " separator, using the
                        // given transform for each customer.
                        binding.textCustomerName.text =
                            pendingTripData?.tripModel?.customers?.joinToString(
                                transform = DriverHomeActivityInitObserverClosure2x1x1
                            )
                    }
                    updateTrip(pendingTripData)
                    updateTripNotification(pendingTripData)
                }

                else -> {}
            }
        }

        // Each Success value shows a new points dialog. Because LiveData redelivers its last value
        // to a fresh observer, a recreated activity shows it again.
        mainViewModel.gamificationPoints.observe(this) {
            when (it) {
                is ResultState.Success -> {
                    showGamificationPointsDialog(
                        points = it.data.earnedScore.toString(),
                        positiveClick = DriverHomeActivityInitObserverClosure3x1(mainViewModel),
                        infoClick = DriverHomeActivityInitObserverClosure3x2(this)
                    )
                }

                else -> {
                }
            }
        }
    }

    /**
     * The branches are checked in order, so an accepted trip gets start_trip even if all its stops
     * are done. A null trip or model cancels notification 20.
     */
    private fun updateTripNotification(tripDetail: TripDetail?) {
        when {
            tripDetail?.tripModel?.isAccepted() == true -> {
                NotificationUtil.pushStartEndTripNotification(
                    this,
                    "start_trip",
                    tripDetail.tripModel.tripNumber,
                    notificationSilent
                )
            }

            tripDetail?.tripModel?.isAllStopsDone() == true -> {
                NotificationUtil.pushStartEndTripNotification(
                    this,
                    "end_trip",
                    tripDetail.tripModel.tripNumber,
                    notificationSilent
                )
            }

            else -> {
                NotificationUtil.cancelNotification(this, 20)
            }
        }
    }

    /**
     * Enters picture-in-picture only on O or later, on devices with the feature, while the driver
     * is online, and when a pending trip exists whose model is not accepted. Any exception from
     * entering is only printed.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        Log.d(TAG, "onUserLeaveHint")
        if (
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
        ) {
            try {
                val pendingTripData = mainViewModel.pendingTripData
                if (
                    driverOnline &&
                    pendingTripData != null &&
                    pendingTripData.tripModel.isAccepted().not()
                ) {
                    val pictureInPictureParams = updatePictureInPictureParams()
                    enterPictureInPictureMode(pictureInPictureParams)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Requests a 9:16 portrait window and uses the root's on-screen rectangle as the source hint
     * for the transition. On S and above, auto-enter is set and seamless resize is turned off.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun updatePictureInPictureParams(): PictureInPictureParams {
        val visibleRect = Rect()
        binding.root.getGlobalVisibleRect(visibleRect)
        val params = PictureInPictureParams.Builder()
            .setAspectRatio(Rational(9, 16))
            .setSourceRectHint(visibleRect)
            .apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    setAutoEnterEnabled(true)
                    setSeamlessResizeEnabled(false)
                }
            }
            .build()
        // Storing the params on the activity also applies them to later transitions. With
        // auto-enter on S and above, the system may then enter picture-in-picture by itself.
        setPictureInPictureParams(params)
        return params
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration,
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        Log.d(TAG, "onPictureInPictureModeChanged - $isInPictureInPictureMode - $newConfig")
        updatePipView(isInPictureInPictureMode)
    }

    /**
     * Inside picture-in-picture only the trip summary shows. Leaving it shows the menu, host and
     * banner again; the banner's position still comes from its translationY.
     */
    private fun updatePipView(isInPictureInPictureMode: Boolean) {
        binding.also {
            it.tripInfoContainer.isVisible = isInPictureInPictureMode
            it.navView.isVisible = !isInPictureInPictureMode
            it.navHostFragment.isVisible = !isInPictureInPictureMode
            it.labelNoConnection.isVisible = !isInPictureInPictureMode
        }
    }

    /**
     * The result callback covers three states: Loading shows progress, Error offers a retry
     * dialog, and Success opens the terms dialog unless the driver already accepted.
     */
    fun fetchTos() {
        mainViewModel.fetchTos { state ->
            when (state) {
                is ResultState.Error -> {
                    hideProgressDialog()

                    val context = this@DriverHomeActivity
                    val message = state.exception.errorMessage
                    val dialogBinding = LayoutCustomDialogBinding.inflate(
                        LayoutInflater.from(context)
                    )
                    dialogBinding.textTitle.setText(R.string.title_error)
                    dialogBinding.textBody.text = message

                    val builder = MaterialAlertDialogBuilder(context)
                        .setView(dialogBinding.root)

                    // The click handlers are built before the dialog exists. The AtomicReference
                    // lets them reach the dialog once it is set below.
                    val dialogRef = AtomicReference<AlertDialog?>()

                    dialogBinding.btnPositive.apply {
                        text = context.getString(R.string.retry)
                        setOnSafeClickListener(
                            DriverHomeActivityFetchTosInvokeInlinedShowRetryDialogClosure1x1(
                                dialogRef,
                                this@DriverHomeActivity
                            )
                        )
                    }

                    dialogBinding.btnNegative.setOnSafeClickListener(
                        DriverHomeActivityFetchTosInvokeInlinedShowRetryDialogClosure1x2(
                            dialogRef,
                            this@DriverHomeActivity
                        )
                    )

                    val dialog = builder.create()
                    // Not cancellable by back or outside touch, so only the two buttons close it.
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                    // Set before show, so a click can never find the reference empty.
                    dialogRef.set(dialog)

                    dialog.show()
                }

                is ResultState.Loading -> {
                    showProgressDialog()
                }

                is ResultState.Success -> {
                    hideProgressDialog()
                    // A null driverTos becomes "null" through toString, which is not "Accepted",
                    // so the terms dialog opens. "accepted" in any letter case is treated as
                    // accepted.
                    if (state.data.driverTos.toString().equals("Accepted", true).not()) {
                        val args = TermsDialogArgs(state.data).toBundle()
                        navController.navigate(R.id.dialog_user_terms, args)
                    }
                }
            }
        }
    }

    /**
     * All five launchers are lateinit and assigned only in initContract; launching any of them
     * before onCreate reaches that call throws.
     */
    private lateinit var bgLocationResultLauncher: ActivityResultLauncher<String>

    private lateinit var hubCheckInResultLauncher: ActivityResultLauncher<Intent>

    private lateinit var createTripResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var tripActivityResultLauncher: ActivityResultLauncher<Intent>

    private lateinit var dialPermissionResultLauncher: ActivityResultLauncher<String>

    private fun initContract() {
        bgLocationResultLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                // A grant re-enters onChangeDutyStatus(true), which now passes the permission
                // check and goes on to the location-enabled check.
                onChangeDutyStatus(true)
            } else {
                // Below Q this is always false. On Q and above it is false when the system will
                // not show a rationale, and then the popup is told to send the driver to settings
                // instead of asking again.
                val shouldShowRationale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                        && ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
                )

                showPermissionNeedPopup(
                    isGoSetting = shouldShowRationale.not(),
                    msg = getString(R.string.location_permission),
                    positiveClick = DriverHomeActivityInitContractClosure1x1,
                    negativeClick = DriverHomeActivityInitContractClosure1x2
                )
            }
        }

        // Only RESULT_OK refreshes trips and switches to the home tab. Cancelled or other results
        // are ignored.
        createTripResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                try {
                    mainViewModel.fetchTrips()
                    binding.navView.selectedItemId = R.id.fragment_home
                } catch (e: Exception) {
                }
            }
        }

        // A missing data intent shows a toast. An intent without a "scan_code" extra, or with an
        // empty one, is ignored silently.
        hubCheckInResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                if (intent != null) {
                    val scanCode = intent.getStringExtra("scan_code")
                    if (!scanCode.isNullOrEmpty()) {
                        checkInHub(scanCode)
                    }
                } else {
                    showToast("Invalid QR code")
                }
            }
        }

        // RESULT_OK refetches trips and sets refreshAll, so the next driver-details Success also
        // reloads notifications and check-in details.
        tripActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                mainViewModel.fetchTrips()
                refreshAll()
            }
        }

        // After a grant, onCallSupport runs again and now passes its permission check. A denial
        // does nothing.
        dialPermissionResultLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                onCallSupport()
            }
        }
    }

    /**
     * Sends the scanned code to the view model and reports the outcome. Errors go through
     * handleApiError as an alert dialog.
     */
    private fun checkInHub(qrCode: String) {
        mainViewModel.updateYardActivity(qrCode) { state ->
            when (state) {
                is ResultState.Error -> {
                    handleApiError(state.exception, EMessageType.ALERT_DIALOG)
                    hideProgressDialog()
                }

                is ResultState.Loading -> {
                    showProgressDialog(R.string.msg_processing)
                }

                is ResultState.Success -> {
                    hideProgressDialog()

                    val hubDetail = state.data.hubDetail

                    // Falls back to "the hub" and to the current time formatted as "hh:mm aa", for
                    // example "02:30 PM", when the response omits them.
                    val hubName = hubDetail?.name ?: "the hub"
                    val actionTime = hubDetail?.updatedTime
                        ?: DateTimeUtil.getCurrentTimeStamp("hh:mm aa")
                    // checkIn true gives the checked-in text. Otherwise a pending trip selects the
                    // check-out-with-trip variant, and with no pending trip the plain check-out
                    // text is used.
                    val message = when {
                        state.data.checkIn -> getString(
                            R.string.msg_checked_in_success,
                            hubName,
                            actionTime
                        )

                        mainViewModel.pendingTripData != null -> getString(
                            R.string.msg_checked_out_success_with_trip,
                            hubName,
                            actionTime
                        )

                        else -> getString(
                            R.string.msg_checked_out_success,
                            hubName,
                            actionTime
                        )
                    }
                    showAlertDialog(message = message)
                }
            }
        }
    }

    /**
     * Each resume first broadcasts close_trip_screen, then registers the receiver. That receiver
     * is unregistered in onPause, so broadcasts sent while paused are never delivered here.
     */
    override fun onResume() {
        super.onResume()

        LocalBroadcastManager.getInstance(applicationContext)
            .sendBroadcast(Intent("net.mellefen.driverapp.close_trip_screen"))

        val intentFilter = IntentFilter()
        intentFilter.addAction("net.mellefen.driverapp.sync")
        intentFilter.addAction("net.mellefen.driverapp.trip_alert")
        intentFilter.addAction("net.mellefen.driverapp.notification_screen")
        intentFilter.addAction("net.mellefen.driverapp.new_trip")
        intentFilter.addAction("net.mellefen.driverapp.trip_clear")
        intentFilter.addAction("net.mellefen.driverapp.duty_status_on")
        intentFilter.addAction("net.mellefen.driverapp.duty_status_off")
        intentFilter.addAction("net.mellefen.driverapp.logout")
        intentFilter.addAction("net.mellefen.driverapp.YARD_CHECK_EVENT")
        LocalBroadcastManager.getInstance(applicationContext)
            .registerReceiver(mainReceiver, intentFilter)

        NotificationUtil.cancelNotification(this, 12)
    }

    private var windowBackgroundColor: Int = Color.BLACK
    private var surfaceColor = Color.BLACK

    /**
     * Read by onUserLeaveHint and onLocationEnabled. Outside onCreate it changes only after a
     * successful duty change in onChangeDutyStatus.
     */
    private var driverOnline: Boolean = false

    override fun onLocationDisabled(): Boolean {
        return false
    }

    /**
     * Set true only once the connection callback arrives. onStop clears it after an explicit
     * unbind, because onServiceDisconnected is not called for unbindService.
     */
    private var locationServiceBound = false
    private var locationService: LocationService? = null
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // The cast assumes the service returns its own LocalBinder; any other binder type
            // throws ClassCastException.
            val serviceLocal = (service as LocationService.LocalBinder).service
            this@DriverHomeActivity.locationService = serviceLocal
            locationServiceBound = true
        }

        override fun onServiceDisconnected(name: ComponentName) {
            locationServiceBound = false
        }
    }

    /**
     * Binds to the location service if not already bound. It then checks in a coroutine whether
     * the service runs, and starts duty tracking only for an online driver whose service is
     * stopped.
     */
    override fun onLocationEnabled() {
        if (locationServiceBound.not()) {
            LocationService.bindService(this, serviceConnection)
        }
        lifecycleScope.launch {
            val isServiceRunning = LocationService.isRunning()
            Log.i(TAG, "is Location Service Running -> " + isServiceRunning)

            if (driverOnline) {
                if (isServiceRunning.not()) {
                    LocationService.updateDutyService(this@DriverHomeActivity, true)
                }
            }
        }
    }

    /**
     * Maps each local action to a refresh or action. A null action or an action with no branch
     * does nothing.
     */
    private val mainReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            Log.d(TAG, "onReceive -> " + intent?.action)
            when (intent?.action) {
                "net.mellefen.driverapp.sync",
                "net.mellefen.driverapp.new_trip",
                "net.mellefen.driverapp.trip_clear",
                -> mainViewModel.fetchTrips()

                "net.mellefen.driverapp.YARD_CHECK_EVENT" -> mainViewModel.fetchCheckInDetails()

                "net.mellefen.driverapp.notification_screen" -> mainViewModel.refreshNotifications()

                "net.mellefen.driverapp.logout" -> logOut()

                "net.mellefen.driverapp.duty_status_on" -> onChangeDutyStatus(true)

                "net.mellefen.driverapp.duty_status_off" -> onChangeDutyStatus(false)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(applicationContext)
            .unregisterReceiver(mainReceiver)
    }

    /**
     * Unbinds before super.onStop and resets the flag, so the next onLocationEnabled binds again.
     */
    override fun onStop() {
        if (locationServiceBound) {
            unbindService(serviceConnection)
            locationServiceBound = false
        }
        super.onStop()
    }

    /**
     * Animates from 0 to labelHeight over 250 ms. With labelHeight 48 and bottomNavHeight 56,
     * progress 0 gives the nav a 48 margin and the host 104; progress 48 gives 0 and 56, with the
     * banner moved 48 px down out of view.
     */
    fun initHeightAnimator(): ValueAnimator {
        // The range is fixed from labelHeight at creation, while the listener reads labelHeight
        // again on every frame.
        return ValueAnimator.ofInt(0, labelHeight).apply {
            duration = 250 // milliseconds
            addUpdateListener { animator ->
                val progress = animator.animatedValue as Int
                Log.d(TAG, "UpdateListener -> " + progress + " -> " + (labelHeight.toFloat() - progress.toFloat()))
                binding.labelNoConnection.translationY = progress.toFloat()
                if (isPhone) {
                    binding.navView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        bottomMargin = labelHeight - progress
                    }
                    binding.navHostFragment.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        bottomMargin = labelHeight + bottomNavHeight - progress
                    }
                } else {
                    binding.navHostFragment.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        bottomMargin = labelHeight - progress
                    }
                }
            }
        }
    }

    /**
     * Same retry-dialog flow as fetchTos. On success, refetching the driver details reruns the
     * driver-details Success branch with the updated acceptance.
     */
    override fun onTosAccepted() {
        mainViewModel.updateTos { state ->
            when (state) {
                is ResultState.Error -> {
                    hideProgressDialog()

                    val context = this@DriverHomeActivity
                    val message = state.exception.errorMessage
                    val dialogBinding = LayoutCustomDialogBinding.inflate(
                        LayoutInflater.from(context)
                    )
                    dialogBinding.textTitle.setText(R.string.title_error)
                    dialogBinding.textBody.text = message

                    val builder = MaterialAlertDialogBuilder(context)
                        .setView(dialogBinding.root)

                    val dialogRef = AtomicReference<AlertDialog?>()

                    dialogBinding.btnPositive.apply {
                        text = context.getString(R.string.retry)
                        setOnSafeClickListener(
                            DriverHomeActivityOnTosAcceptedInvokeInlinedShowRetryDialogClosure1x1(
                                dialogRef,
                                this@DriverHomeActivity
                            )
                        )
                    }

                    dialogBinding.btnNegative.setOnSafeClickListener(
                        DriverHomeActivityOnTosAcceptedInvokeInlinedShowRetryDialogClosure1x2(
                            dialogRef,
                            this@DriverHomeActivity
                        )
                    )

                    val dialog = builder.create()
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                    dialogRef.set(dialog)

                    dialog.show()
                }

                is ResultState.Loading -> {
                    showProgressDialog()
                }

                is ResultState.Success -> {
                    mainViewModel.fetchDriverDetails(true)
                    hideProgressDialog()
                }
            }
        }
    }

    /**
     * Plain navigate throws IllegalArgumentException if the id cannot be reached from the current
     * destination. Only the NavDirections overload goes through safeNavigate.
     */
    override fun navigateTo(@IdRes id: Int) {
        navController.navigate(id)
    }

    override fun navigateTo(@IdRes id: Int, args: Bundle) {
        navController.navigate(id, args)
    }

    override fun navigateTo(navDirections: NavDirections) {
        navController.safeNavigate(navDirections)
    }

    override fun popBackStack(): Boolean {
        return navController.popBackStack()
    }

    /**
     * Going online first requires background location permission, asked through a popup and then
     * the launcher, and then enabled location. Going offline skips both checks.
     */
    override fun onChangeDutyStatus(online: Boolean) {
        Log.d(TAG, "onChangeDutyStatus -> ${online}")
        if (online && hasBackgroundLocationPermission.not()) {
            showAccessBackgroundLocationPopup(
                positiveClick = {
                    bgLocationResultLauncher.launch(
                        android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    )
                }
            )
        } else if (online && locationEnabled.not()) {
            showToast("Enable Location Service")
        } else {
            // driverOnline, the duty status fetch and the location service change only on Success.
            // An error leaves the local state as it was.
            mainViewModel.changeDutyStatus(online) { state ->
                when (state) {
                    is ResultState.Error -> {
                        handleApiError(state.exception)
                    }

                    is ResultState.Loading -> {
                    }

                    is ResultState.Success -> {
                        driverOnline = online

                        mainViewModel.fetchDutyStatus()

                        LocationService.updateDutyService(this, online)

                        // Going offline also checks the driver out of the yard.
                        if (online.not()) {
                            mainViewModel.checkOutYard()
                        }
                    }
                }
            }
        }
    }

    /**
     * The scanner's result comes back through hubCheckInResultLauncher, which passes any non-empty
     * code to checkInHub.
     */
    override fun popupQrScanForCheckIn() {
        hubCheckInResultLauncher.launch(
            Intent(this, MLBarcodeActivity::class.java)
        )
    }

    /**
     * Both menu choices launch through createTripResultLauncher, so a RESULT_OK from either flow
     * refreshes trips and returns to the home tab.
     */
    override fun popupCreateTripOptions() {
        val optionsDialog = TripCreateDialog.newInstance()
        optionsDialog.callback = { item ->
            when (item.id) {
                R.id.menu_scan_packages -> createTripResultLauncher.launch(
                    PackageScanActivity.getIntentForHomePage(this)
                )

                R.id.menu_bulk_scan -> createTripResultLauncher.launch(
                    BulkPickupActivity.getIntentForHomePage(this)
                )
            }
        }
        try {
            // Pending transactions are flushed before the add. commitAllowingStateLoss lets the
            // dialog be added even after state was saved. Any exception skips the dialog without
            // notice.
            supportFragmentManager.executePendingTransactions()
            supportFragmentManager.beginTransaction().run {
                add(optionsDialog, "option_dialog")
                commitAllowingStateLoss()
            }
        } catch (e: Exception) {
        }
    }

    override fun openTripActivity() {
        tripActivityResultLauncher.launch(
            Intent(this, TripActivity::class.java)
        )
    }

    /**
     * Only sets the flag. initObserver reads it on the next driver-details Success to force
     * notification and check-in reloads.
     */
    override fun refreshAll() {
        mainViewModel.refreshAll = true
    }

    /**
     * A no-op while no service reference has been received.
     */
    private fun updateTrip(tripDetail: TripDetail?) {
        locationService?.updateTrip(tripDetail)
    }

    override fun onInAppButtonClick(customExtras: HashMap<String, String>?) {
        Log.d(TAG, "onInAppButtonClick - $customExtras")
    }

    override fun onDisplayUnitsLoaded(units: ArrayList<CleverTapDisplayUnit>?) {
        // you will get display units here
        Log.d(TAG, "onDisplayUnitsLoaded - $units")
    }

    /**
     * Progress is computed as a whole percent. For example, 5,000,000 of 20,000,000 bytes gives
     * 25, shown as "25 %". With a zero total the text is left unchanged but the panel is still
     * shown. Any other status hides it.
     */
    override fun onStateUpdate(state: InstallState) {
        Log.d(TAG, "onStateUpdate -> " + state)
        when (state.installStatus()) {
            InstallStatus.DOWNLOADING -> {
                val bytesDownloaded = state.bytesDownloaded()
                val totalBytesToDownload = state.totalBytesToDownload()
                if (totalBytesToDownload > 0) {
                    val progress = ((bytesDownloaded * 100) / totalBytesToDownload).toInt()
                    binding.textDownProgress.text =
                        String.format(Locale.getDefault(), "%d %%", progress)
                }
                binding.layoutDownProgress.setVisibility(VISIBLE)
            }

            else -> {
                binding.layoutDownProgress.setVisibility(GONE)
            }
        }
    }

    /**
     * Without CALL_PHONE, requests it and returns; the launcher calls this method again on grant.
     */
    override fun onCallSupport() {
        if (!hasPermission(android.Manifest.permission.CALL_PHONE)) {
            dialPermissionResultLauncher.launch(android.Manifest.permission.CALL_PHONE)
            return
        }
        // Contacts come only from the last successful driver-details value. Entries missing a name
        // or a mobile are dropped, so the non-null assertions below run only on values the filter
        // has already checked.
        val supportContacts = (mainViewModel.driverDetails.value as? ResultState.Success)
            ?.data
            ?.supportPhoneNumber
            ?.filter { it.spocMobile?.isNotEmpty() == true && it.spocName?.isNotEmpty() == true }
            ?.map {
                ContactModel(
                    name = it.spocName!!,
                    mobileNumber = it.spocMobile!!,
                )
            }
            ?.toTypedArray()

        when {
            // No successful details, no support list, or an empty list after filtering all lead to
            // the toast.
            supportContacts.isNullOrEmpty() -> showToast("Support numbers not found")
            else -> navController.navigate(
                R.id.action_global_dialog_call_bottom,
                CallBottomDialogArgs(
                    getString(R.string.menu_help_support),
                    supportContacts
                ).toBundle()
            )
        }
    }

    companion object {
        const val TAG = "DriverHomeActivity"

        /**
         * Starts the activity in a fresh task, clearing the existing one, then finishes the
         * caller. A context that is not an Activity throws ClassCastException after the start
         * call.
         */
        @JvmStatic
        fun navigateTo(context: Context) {
            val intent = Intent(context, DriverHomeActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
            (context as Activity).finish()
        }
    }

    override fun syncUserDetails() {
        mainViewModel.fetchDriverDetails(true)
    }

    /**
     * Force-update check using remote config. It returns when the flag is off, when this build's
     * version code is at least the required one, or on any read exception. For example, required
     * 120 and current 118 opens the force-update screen.
     */
    override fun onAppUpdateNotAvailable() {
        Firebase.remoteConfig.let { firebaseRemoteConfig ->
            try {
                if (!firebaseRemoteConfig.getBoolean("unified_driver_app_force_update_required")
                    || BuildConfig.VERSION_CODE >= firebaseRemoteConfig.getLong("unified_driver_app_force_update_version_code")
                        .toInt()
                ) {
                    return
                }
            } catch (anr: Exception) {
                // REMOTE CONFIG RUNTIME EXCEPTION
                return
            }
            ForceUpdateActivity.navigateTo(
                this@DriverHomeActivity,
                "remote_config"
            )
        }
    }

    /**
     * Finishes the activity whatever result the update flow returns.
     */
    override fun onAppUpdateResult(result: ActivityResult) {
        finish()
    }

    override fun onAppDownloadState(
        state: InstallState,
        downloading: Boolean,
        downloadProgress: Int,
    ) {
        // The percent text is updated even when the panel is hidden.
        binding.layoutDownProgress.setVisibility(if (downloading) VISIBLE else GONE)
        binding.textDownProgress.text = "$downloadProgress%"
    }

    /**
     * Shows progress while loading and reports errors through handleApiError. On success it pops
     * the current destination and refetches trips, which refreshes pendingTrips and its observers.
     */
    override fun markTripAsDone(tripDetail: TripDetail, onSuccess: () -> Unit) {
        mainViewModel.markTripAsDone(tripDetail) { state ->
            when (state) {
                is ResultState.Error -> {
                    hideProgressDialog()
                    handleApiError(state.exception)
                }

                is ResultState.Loading -> showProgressDialog()

                is ResultState.Success -> {
                    hideProgressDialog()
                    navController.popBackStack()
                    mainViewModel.fetchTrips()
                }
            }
        }
    }
}
