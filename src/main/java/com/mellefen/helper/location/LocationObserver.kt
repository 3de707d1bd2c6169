/*
 * Runs the location flow for one activity. It asks for fine-location permission, checks the device
 * location settings against a single high-accuracy request, and keeps one non-mock fix on the
 * application object. onCreate registers the two result launchers and must run before
 * checkLocationPermission. onResume starts the check and listens for provider changes, onPause
 * stops listening, and onStop removes location updates. When permission and settings pass,
 * onLocationEnabled notifies the callback and tries the last known location first. Flags stop
 * repeated resumes from relaunching prompts.
 */
package com.mellefen.helper.location

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.mellefen.R
import com.mellefen.application.MyApplication
import com.mellefen.databinding.LayoutCustomDialogBinding
import com.mellefen.extension.awaitTask
import com.mellefen.extension.locationEnabled
import com.mellefen.extension.gotoLocationSettings
import com.mellefen.extension.gotoSettings
import com.mellefen.preferences.SessionManager
import com.mellefen.utilities.hasPermission
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Driven by the lifecycle it is added to, plus explicit calls to the instance-state methods and
 * checkLocationPermission; callback receives enable and disable notices.
 */
class LocationObserver(
    internal val activity: ComponentActivity,
    internal val sessionManager: SessionManager,
    private val callback: LocationObserverCallback
) : DefaultLifecycleObserver {

    companion object {
        private const val TAG = "LocationObserver"
        private const val REQUESTING_LOCATION_UPDATES_KEY =
            "requesting_location_updates_key"
        /**
         * Six seconds, written as 6 * 1000 = 6000 ms.
         */
        private const val LOCATION_INTERVAL = 6 * 1000L

        /**
         * Requests one high-accuracy update at a 6000 ms interval and accepts a cached fix up to
         * 10000 ms old; checkLocationSetting checks the device against this same request.
         */
        val LOCATION_REQUEST: LocationRequest =
            LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, LOCATION_INTERVAL)
                .setMaxUpdates(1)
                .setMaxUpdateAgeMillis(TimeUnit.SECONDS.toMillis(10))
                .build()
    }

    private lateinit var locPermissionResultLauncher: ActivityResultLauncher<String>
    private lateinit var resolvableResultLauncher: ActivityResultLauncher<IntentSenderRequest>
    /**
     * True only while the system permission prompt is open, so that a second resume cannot launch
     * it again.
     */
    private var isPermissionRequested = false
    private var isLocationPopupVisible = false
    /**
     * Set when the user dismisses the settings resolution dialog, and consumed by the next
     * onResume.
     */
    private var isResolutionDeclined = false

    internal lateinit var fusedLocationProviderClient: FusedLocationProviderClient

    /**
     * Stores the type of request we make. Its true location updates requested
     */
    internal var requestingLocationUpdates = false

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Both launchers must be registered here: the Activity Result API rejects registration
        // once the activity has reached STARTED.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity)

        locPermissionResultLauncher =
            activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { result ->
                if (result) {
                    checkLocationStatus()
                } else {
                    // After a denial, a false rationale flag usually means further prompts are
                    // blocked, so true is passed and the popup's button opens app settings;
                    // otherwise the button runs the given closure.
                    val systemSettingPopupTitle =
                        !(ActivityCompat.shouldShowRequestPermissionRationale(
                            activity,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ))

                    showPermissionNeedPopup(
                        systemSettingPopupTitle,
                        activity.getString(R.string.location_permission),
                        LocationObserverOnCreateClosure1x1(this)
                    )
                }
                // Cleared after every result, granted or not, so a later checkLocationPermission
                // can prompt again.
                isPermissionRequested = false
            }

        resolvableResultLauncher =
            activity.registerForActivityResult(
                ActivityResultContracts.StartIntentSenderForResult()
            ) { result ->
                Log.d(TAG, "resolvableResultLauncher -> $result")
                // Returning from this dialog triggers onResume; the flag makes that one resume
                // skip the permission check instead of re-showing the dialog in a loop.
                if (result.resultCode != Activity.RESULT_OK) {
                    isResolutionDeclined = true
                }
            }
    }

    /**
     * Update the value of requestingLocationUpdates from the Bundle.
     */
    fun onRestoreSaveInstanceState(savedInstanceState: Bundle?) {
        // Null on a fresh start, so requestingLocationUpdates keeps its default of false.
        savedInstanceState ?: return

        // Update the value of requestingLocationUpdates from the Bundle.
        requestingLocationUpdates =
            savedInstanceState.getBoolean(REQUESTING_LOCATION_UPDATES_KEY, false)
    }

    fun onSaveInstanceState(outState: Bundle) {
        // Save whether the location updates have been started
        outState.putBoolean(REQUESTING_LOCATION_UPDATES_KEY, requestingLocationUpdates)
    }

    /**
     * Notifies the callback first, then tries to obtain a fix; startLocationUpdates returns at
     * once if a fix is already stored.
     */
    private fun onLocationEnabled() {
        callback.onLocationEnabled()
        startLocationUpdates()
    }

    internal fun checkLocationPermission() {
        if (activity.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            checkLocationStatus()
        } else {
            // A missing permission with a prompt already open does nothing; the launcher result
            // re-enters the flow through checkLocationStatus.
            if (!isPermissionRequested) {
                isPermissionRequested = true
                locPermissionResultLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }
    }

    /**
     * Check if GPS is enabled or not. If GPS is disabled show popup to enable
     */
    private fun checkLocationStatus() {
        // A quick local check comes first; only a disabled state pays for the settings-client
        // round trip.
        if (activity.locationEnabled) {
            onLocationEnabled()
        } else {
            checkLocationSetting()
        }
    }

    private fun checkLocationSetting() {
        val builder = LocationSettingsRequest.Builder().addLocationRequest(LOCATION_REQUEST)
        val client = LocationServices.getSettingsClient(activity)
        val task = client.checkLocationSettings(builder.build())

        // The listener is bound to the activity, so Play services drops it when the activity stops
        // instead of calling back into a stopped screen.
        task.addOnCompleteListener(activity) { result ->
            if (result.isSuccessful) {
                Log.d(TAG, "OnSuccess -> ${result.result.locationSettingsStates}")
                onLocationEnabled()
            } else {
                Log.e(TAG, "OnFailure", result.exception)
                val exception = result.exception

                // A resolvable failure shows the system dialog through resolvableResultLauncher; a
                // success there is not handled directly, and the next onResume repeats the check.
                if (exception is ResolvableApiException) {
                    // Location settings are not satisfied, but this can be fixed
                    // by showing the user a dialog.
                    try {
                        val intentSender = exception.resolution
                        val intentSenderRequest = IntentSenderRequest.Builder(intentSender).build()
                        resolvableResultLauncher.launch(intentSenderRequest)
                    } catch (sendEx: IntentSender.SendIntentException) {
                        Log.e(TAG, "resolvable intent error", sendEx)
                        activity.gotoLocationSettings()
                    }
                } else {
                    Log.e(TAG, "unknown error")
                    // A failure that cannot be resolved in place sends the user to the system
                    // location settings screen.
                    activity.gotoLocationSettings()
                }
            }
        }
    }

    /**
     * Location update callback
     */
    internal val locationCallback = LocationObserverLocationCallbackClosure(this)


    internal fun onLocationResult(locationResult: LocationResult) {
        try {
            // Takes the first entry of locations, and uses lastLocation when that list is empty.
            val location = locationResult.locations.firstOrNull()
                ?: locationResult.lastLocation

            // Mock detection uses isMock on API 31 and above and isFromMockProvider below it; a
            // null location fails both comparisons, so nothing is saved.
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && location?.isMock == false) ||
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && location?.isFromMockProvider == false)
            ) {
                // Location is valid, you can use it
                location?.let {
                    // Updates stop before saving because the request asks for a single fix.
                    stopLocationUpdates()
                    saveLocation(it)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    internal fun saveLocation(location: Location) {
        (activity.application as MyApplication).currentLocation = location
        // Launched on the activity's lifecycleScope, so the work is cancelled when the activity is
        // destroyed.
        activity.lifecycleScope.launch(block = LocationObserverSaveLocationClosure(location, this))
    }

    private fun startLocationUpdates() {
        (activity.application as MyApplication).currentLocation?.let {
            // Current Location already available. Ignore new location update
            Log.i(TAG, "Current Location already available")
            // Once any fix is stored, every later enable event ends here until currentLocation is
            // cleared elsewhere.
            return
        }

        // The gpsReceiver path reaches here without a permission check, so it is checked again
        // before any fused-client call.
        if (ActivityCompat.checkSelfPermission(
                activity, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        // Awaiting the last-location task runs off the main thread.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val lastLocation = fetchLastLocation()

            // A non-null result was already handled inside fetchLastLocation, so no further step
            // is needed.
            if (lastLocation != null) return@launch

            // No last known location, start location updates on the main thread
            withContext(Dispatchers.Main, LocationObserverStartLocationUpdatesClosure1x1(this@LocationObserver))
        }

    }

    private fun stopLocationUpdates() {
        // The flag is cleared only in the completion listener, so it stays true until the removal
        // task finishes.
        if (requestingLocationUpdates) {
            fusedLocationProviderClient.removeLocationUpdates(locationCallback)
                .addOnCompleteListener(activity) {
                    requestingLocationUpdates = false
                    Log.d(
                        TAG, """Remove Location Updates -> 
                                    | Successful - ${it.isSuccessful} 
                                    | Error - ${it.exception}""".trimMargin()
                    )
                }
        }
    }

    /**
     * Retrieve last location
     */
    private suspend fun fetchLastLocation(): Location? {
        // Returns null when there is no cached fix, when the fix is mocked, or on any exception;
        // it returns a fix only after the main-thread step and stopLocationUpdates have both
        // succeeded.
        var location: Location? = null
        try {
            val task = fusedLocationProviderClient.lastLocation
            val result: Location? = task.awaitTask()

            if (result == null) {
                return null
            }

            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && result.isMock) ||
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && result.isFromMockProvider)
            ) {
                // Location is Mocked
                return null
            }


            location = result

            // The closure gets the fix and runs on the main thread before this coroutine
            // continues.
            withContext(Dispatchers.Main, LocationObserverFetchLastLocationClosure3x1(this, result))
        } catch (e: Exception) {
            Log.e(TAG, "Fetch Last Location Error", e)
            return null
        }
        // Return last location fetched from Google Play Service

        try {
            stopLocationUpdates()
        } catch (e: Exception) {
            Log.e(TAG, "Fetch Last Location Error", e)
            return null
        }

        return location
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        try {
            // Skips the check once, right after the user declines the resolution dialog; later
            // resumes check again.
            if (isResolutionDeclined) {
                isResolutionDeclined = false
            } else {
                checkLocationPermission()
            }

            // The filter covers both provider changes and location-mode changes, but the receiver
            // acts only on provider changes.
            val intentFilter = IntentFilter()
            intentFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
            intentFilter.addAction(LocationManager.MODE_CHANGED_ACTION);
            intentFilter.addCategory(Intent.CATEGORY_DEFAULT);

            // On API 34 and above, a receiver registered at runtime needs an export flag; older
            // versions use the two-argument overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                activity.registerReceiver(gpsReceiver, intentFilter, Context.RECEIVER_EXPORTED)
            } else {
                activity.registerReceiver(gpsReceiver, intentFilter)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        try {
            // Guarded because onResume may have failed before registering, and unregistering a
            // receiver that is not registered throws.
            activity.unregisterReceiver(gpsReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private val gpsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == LocationManager.PROVIDERS_CHANGED_ACTION) {
                // Make an action or refresh an already managed state.
                if (!context.locationEnabled) {
                    // A false return means the flow should start again, so the settings check runs
                    // and may show the resolution dialog.
                    val continuePulling = callback.onLocationDisabled()

                    if (!continuePulling) {
                        checkLocationSetting()
                    }
                } else {
                    // Runs on every enabled broadcast; the callback is notified each time, even
                    // when a fix is already stored.
                    onLocationEnabled()
                }
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // Matches onPause/onResume pairing so that no updates continue while the activity is not
        // visible.
        stopLocationUpdates()
    }

    /**
     * Show popup to open system generated permission/location settings
     */
    private fun showPermissionNeedPopup(
        isGoSetting: Boolean, msg: String, callBackFunction: () -> Unit
    ) {
        try {

            val mInflater =
                activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            val dialogBinding = LayoutCustomDialogBinding.inflate(mInflater)
            val dialog = MaterialAlertDialogBuilder(activity).setView(dialogBinding.root).create()
            // The dialog cannot be dismissed by back or an outside touch, so the user must choose
            // one of the two buttons.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)

            dialogBinding.textTitle.text = activity.getString(R.string.permission_alert)
            dialogBinding.textBody.text = msg

            dialogBinding.btnPositive.setOnClickListener {
                isLocationPopupVisible = false
                dialog.dismiss()
                // isGoSetting picks the target of the positive button: app settings when true, the
                // passed closure when false.
                if (isGoSetting) {
                    activity.gotoSettings()
                } else {
                    callBackFunction()
                }
            }

            // Refusing closes the activity, because the screen does not continue without location
            // permission.
            dialogBinding.btnNegative.setOnClickListener {
                dialog.dismiss()
                activity.finish()
            }

            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
