/*
 * Runs the app's launch gate: it records notification extras with CleverTap, checks for Play
 * Services, walks the user through a fixed chain of runtime permissions, loads remote
 * configuration, and then routes to a dashboard based on the user's status. Control goes from
 * onCreate or onNewIntent to handleIntent, then validateLocationPermission, then checkPermission.
 * Each permission result calls checkPermission again, which restarts from the first check. Once
 * every permission is held, validateRemoteConfig runs. The observer registered in onCreate turns a
 * successful user-detail result into navigation through validateNavigation, which also reads the
 * launch intent's extras for deep links.
 */
package com.mellefen.ui.splash

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.mellefen.R
import com.mellefen.databinding.ActivitySplashScreenBinding
import com.mellefen.databinding.LayoutCustomDialogBinding
import com.mellefen.extension.gotoSettings
import com.mellefen.extension.handleApiError
import com.mellefen.extension.isPlayServicesAvailable
import com.mellefen.extension.parseFakeAttempt
import com.mellefen.model.EMessageType
import com.mellefen.model.user.UserDetail
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.activity.DriverHomeActivity
import com.mellefen.ui.fleetowner.FoHomeActivity
import com.mellefen.ui.gamification.GamificationActivity
import com.mellefen.ui.login.OTPLoginActivity
import com.mellefen.ui.signup.document.DocumentUploadActivity
import com.mellefen.ui.trips.TripActivity
import com.mellefen.utilities.hasPermission
import com.mellefen.utilities.requestPermission
import com.clevertap.android.sdk.CleverTapAPI
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @desc splash launcher entry point
 *   validate minimum required permission
 *   load remote config before launch the app
 *   validate active user to navigate respective dashboard (login/OTP
 *      screen otherwise)
 */
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    private lateinit var splashBinding: ActivitySplashScreenBinding
    internal val viewModel by viewModels<SplashViewModel>()
    private var returningFromSettings = false

    companion object {
        const val TAG = "SplashActivity"

        // Restarts the splash screen as the root of a new task, clearing the existing back stack.
        // The context must be an Activity, because it is cast in order to finish it.
        fun navigateTo(context: Context) {
            val intent = Intent(context, SplashActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
            (context as Activity).finish()
        }

        /**
         * need to display desired dashboard on the User's login state
         */
        @JvmStatic
        fun validateNavigation(activity: FragmentActivity, userDetail: UserDetail) {
            // Matching is on the status string, ignoring case. Only "active" reaches a dashboard.
            // "supply", "inactive" and "onboarding" go to document upload. Any other value,
            // including null, goes to OTP login, because equals with a null argument returns
            // false.
            when (userDetail) {
                is UserDetail.Driver -> {
                    val driver = userDetail.driver
                    val status = driver.status

                    if ("active".equals(driver.status, true)) {
                        // Extras come from the activity's current intent, which onNewIntent
                        // replaces. A relaunch carrying a notification is therefore routed by its
                        // own extras.
                        val intent = activity.intent
                        val bundle = intent?.extras

                        if (bundle != null && bundle.containsKey("mellefen_notification")) {
                            // If the notification payload cannot be parsed into a bundle (null),
                            // the driver simply lands on the home screen.
                            val notificationBundle = bundle.getString("mellefen_notification").parseFakeAttempt()
                            if (notificationBundle != null) {
                                // Builds a two-entry stack, home and then trip, so pressing back
                                // from the trip screen returns to DriverHomeActivity instead of
                                // leaving the app.
                                val stackBuilder = TaskStackBuilder.create(activity)
                                        .addNextIntent(Intent(activity, DriverHomeActivity::class.java))
                                val tripIntent = Intent(activity, TripActivity::class.java)
                                tripIntent.putExtras(notificationBundle)
                                stackBuilder.addNextIntent(tripIntent).startActivities()
                                activity.finish()
                            } else {
                                DriverHomeActivity.navigateTo(activity)
                            }
                        } else if (bundle != null && bundle.containsKey("navigate_to")) {
                            val navigateTo = bundle.getString("navigate_to")
                            // This comparison is case-sensitive. A missing value (null) compares
                            // false and falls through to the home screen. Every extra, including
                            // navigate_to itself, is forwarded to GamificationActivity.
                            if (navigateTo.equals("leaderboard")) {
                                val stackBuilder = TaskStackBuilder.create(activity)
                                        .addNextIntent(Intent(activity, DriverHomeActivity::class.java))
                                val tripIntent = Intent(activity, GamificationActivity::class.java)
                                tripIntent.putExtras(bundle)
                                stackBuilder.addNextIntent(tripIntent).startActivities()
                                activity.finish()
                            } else {
                                DriverHomeActivity.navigateTo(activity)
                            }
                        } else {
                            DriverHomeActivity.navigateTo(activity)
                        }
                    } else if ("supply".equals(status, true) ||
                            "inactive".equals(status, true) ||
                            "onboarding".equals(status, true)
                    ) {
                        DocumentUploadActivity.navigateTo(activity)
                    } else {
                        OTPLoginActivity.navigateTo(activity)
                    }
                }

                is UserDetail.FleetOwner -> {
                    val fleetOwner = userDetail.fleetOwner
                    val fleetStatus = fleetOwner.status

                    // Fleet owners use the same status rules as drivers, but an active account
                    // goes straight to FoHomeActivity with no deep-link handling.
                    if ("active".equals(fleetOwner.status, true)) {
                        FoHomeActivity.navigateTo(activity)
                    } else if ("supply".equals(fleetStatus, true) ||
                        "inactive".equals(fleetStatus, true) ||
                        "onboarding".equals(fleetStatus, true)
                    ) {
                        DocumentUploadActivity.navigateTo(activity)
                    } else {
                        OTPLoginActivity.navigateTo(activity)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        splashBinding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(splashBinding.root)

        // Loading states are ignored, so the splash layout stays visible. An error shows an alert
        // dialog, and the activity finishes when that dialog is handled.
        viewModel.userDetails
            .observe(this, Observer { result ->
                when (result) {
                    is ResultState.Loading -> {
                    }
                    is ResultState.Success -> {
                        validateNavigation(this@SplashActivity, result.data)
                    }
                    is ResultState.Error -> {
                        handleApiError(result.exception, EMessageType.ALERT_DIALOG) {
                            finish()
                        }
                    }
                }
            })

        handleIntent()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent must run before handleIntent so that both handleIntent and validateNavigation
        // read the extras of the new intent rather than the old one.
        setIntent(intent)
        handleIntent()
    }

    override fun onResume() {
        super.onResume()
        if (returningFromSettings) {
            returningFromSettings = false
            checkPermission()
        }
    }

    private fun handleIntent() {
        val bundle = intent.extras
        // Any extras are reported as a viewed push notification. If no default CleverTap instance
        // is available, the safe call skips the event.
        bundle?.let { data ->
            val cleverTap = CleverTapAPI.getDefaultInstance(this)
            cleverTap?.pushNotificationViewedEvent(data)
        }

        // Without Play Services the chain stops here: no permissions are requested and remote
        // config is never loaded.
        if (!isPlayServicesAvailable()) {
            return
        } else {
            validateLocationPermission()
        }
    }

    /**
     * request for location access permission
     */
    private fun validateLocationPermission() {
        if (!hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            // handleIntent can run again from onNewIntent. Dismissing an existing "terms-dialog"
            // keeps only one terms dialog on screen.
            val prev: Fragment? = supportFragmentManager.findFragmentByTag("terms-dialog")
            if (prev != null && prev is DialogFragment) {
                prev.dismiss()
            }

            val fragment = TermsDialogFragment.newInstance()
            // The terms dialog's button is the only path into the permission chain when location
            // is not yet granted.
            fragment.buttonCallback = {
                checkPermission()
            }
            fragment.show(supportFragmentManager, "terms-dialog")
        } else {
            checkPermission()
        }
    }

    /**
     * Each missing permission triggers a single request and returns. Its result handler calls this
     * method again, so permissions are asked one at a time. On API 33, if nothing is granted, the
     * order is location (100), phone numbers (102), READ_MEDIA_IMAGES (105), POST_NOTIFICATIONS
     * (106), camera (104), and then validateRemoteConfig.
     */
    fun checkPermission() {
        if (!hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, 100)
            return
        }

        // Up to Android 10 the phone check uses READ_PHONE_STATE, and above that
        // READ_PHONE_NUMBERS. Both share request code 102, so a single result branch handles
        // either.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            if (!hasPermission(Manifest.permission.READ_PHONE_STATE)) {
                requestPermission(Manifest.permission.READ_PHONE_STATE, 102)
                return
            }
        } else {
            if (!hasPermission(Manifest.permission.READ_PHONE_NUMBERS)) {
                requestPermission(Manifest.permission.READ_PHONE_NUMBERS, 102)
                return
            }
        }

        // Android 13 and later split storage access into per-media permissions. Older versions use
        // READ_EXTERNAL_STORAGE. Both share request code 105.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        if (!hasPermission(permission)) {

            requestPermission(permission, 105)
            return
        }

        // The notification permission exists only from Android 13, so older versions skip straight
        // to the camera check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!hasPermission(Manifest.permission.POST_NOTIFICATIONS)) {
                requestPermission(Manifest.permission.POST_NOTIFICATIONS, 106)
                return
            }
        }

        if (!hasPermission(Manifest.permission.CAMERA)) {
            requestPermission(Manifest.permission.CAMERA, 104)
            return
        }

        validateRemoteConfig()
    }

    private fun validateRemoteConfig() {
        // The coroutine is tied to the activity lifecycle and is cancelled if the activity is
        // destroyed.
        lifecycleScope.launch() {
            // These holders act as output parameters. The first closure fills them on the IO
            // dispatcher while loading remote config, and the second reads them on the main thread.
            val driverLoggedIn = AtomicReference<Boolean?>()
            val vendorLoggedIn = AtomicReference<Boolean?>()
            val sentryEnabled = AtomicReference<Boolean?>()
            val forceUpdateAvailable = AtomicReference<Boolean?>()

            withContext(Dispatchers.IO, SplashActivityValidateRemoteConfigClosure1x1(
                this@SplashActivity, driverLoggedIn, vendorLoggedIn, sentryEnabled, forceUpdateAvailable))

            withContext(Dispatchers.Main, SplashActivityValidateRemoteConfigClosure1x2(
                forceUpdateAvailable, this@SplashActivity, driverLoggedIn, vendorLoggedIn, sentryEnabled))
        }
    }

    /**
     * Shows a non-cancelable dialog, so the user must either press the positive button or leave.
     * The negative button always finishes the activity. Any exception while building the dialog is
     * printed and swallowed, so in that case nothing appears.
     */
    private fun showPermissionNeedPopup(isGoSetting: Boolean, msg: String, callBack: () -> Unit) {
        try {
            // This is declared before the listeners so they can capture it. It is assigned only
            // after create, but the listeners cannot fire until show, by which point it is set.
            var alertDialog: AlertDialog? = null
            val alertDialogBinding = LayoutCustomDialogBinding.inflate(LayoutInflater.from(this))
            alertDialogBinding.textTitle.setText(R.string.permission_alert)
            alertDialogBinding.textBody.setText(msg)

            // When isGoSetting is true, the positive button opens system settings and the callback
            // is not invoked. Returning from settings re-runs the chain from onResume.
            alertDialogBinding.btnPositive.setText(if (isGoSetting) R.string.menu_settings else R.string.yes)
            alertDialogBinding.btnPositive.setOnClickListener {
                alertDialog?.dismiss()

                if (isGoSetting) {
                    returningFromSettings = true
                    gotoSettings()
                } else {
                    callBack()
                }
            }

            alertDialogBinding.btnNegative.setOnClickListener {
                alertDialog?.dismiss()
                finish()
            }

            val builder = MaterialAlertDialogBuilder(this)
                .setView(alertDialogBinding.root)
            alertDialog = builder.create()
            alertDialog.setCancelable(false)
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.show()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Every known code follows the same pattern. A grant re-enters checkPermission to ask for the
     * next missing permission. A denial shows the popup with a permission-specific message. An
     * empty grantResults, which happens when the request is interrupted, does nothing. Unknown
     * codes go to the superclass.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            100 -> {
                if (grantResults.isNotEmpty()) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        checkPermission()
                    } else {
                        // After a denial, shouldShowRequestPermissionRationale returns false when
                        // the system will no longer show the prompt. In that case the popup offers
                        // settings instead of retrying. For example, a "don't ask again" denial
                        // gives isGoSetting true.
                        val isGoSetting = !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])
                        showPermissionNeedPopup(isGoSetting, getString(R.string.location_permission)) {
                            checkPermission()
                        }
                    }
                }
            }

            102 -> {
                if (grantResults.isNotEmpty()) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        checkPermission()
                    } else {
                        val isGoSetting = !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])
                        showPermissionNeedPopup(isGoSetting, getString(R.string.phone_permission)) {
                            checkPermission()
                        }
                    }
                }
            }

            104 -> {
                if (grantResults.isNotEmpty()) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        checkPermission()
                    } else {
                        val isGoSetting = !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])
                        showPermissionNeedPopup(isGoSetting, getString(R.string.camera_permission)) {
                            checkPermission()
                        }
                    }
                }
            }

            105 -> {
                if (grantResults.isNotEmpty()) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        checkPermission()
                    } else {
                        val isGoSetting = !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])
                        showPermissionNeedPopup(isGoSetting, getString(R.string.storage_permission)) {
                            checkPermission()
                        }
                    }
                }
            }

            // Code 106 is requested only on Android 13 and later, so this branch is reached only
            // there.
            106 -> {
                if (grantResults.isNotEmpty()) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        checkPermission()
                    } else {
                        val isGoSetting = !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])
                        showPermissionNeedPopup(isGoSetting, getString(R.string.notification_permission)) {
                            checkPermission()
                        }
                    }
                }
            }

            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }
}
