/*
 * Checks Google Play for an app update whenever the observed lifecycle starts, and picks a
 * flexible in-app flow, an immediate flow or the force update screen from the update priority.
 * Lifecycle callbacks drive the work in order: onCreate registers the result launcher, onStart
 * fetches update info, and onResume/onPause bracket the install listener and the downloaded-update
 * dialog. Download progress arrives through onStateUpdate and is handed to InAppCallback as a
 * percentage.
 */
package com.mellefen.utilities

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.WorkerThread
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.mellefen.R
import com.mellefen.application.MyApplication
import com.mellefen.clevertap.CleverTapHelper
import com.mellefen.extension.awaitPlayTask
import com.mellefen.extension.showAlertDialog
import com.mellefen.extension.showToast
import com.mellefen.ui.home.ForceUpdateActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * fromForceUpdateUI switches the higher-priority path from opening the force update screen to
 * reporting the update through InAppCallback.
 */
class InAppUpdateObserver(
    private val context: Context,
    private val resultCaller: ActivityResultCaller,
    private val inAppCallback: InAppCallback,
    private val fromForceUpdateUI: Boolean = false
) : DefaultLifecycleObserver, InstallStateUpdatedListener {

    /**
     * Set only in onCreate, so calling doAppUpdate or reaching onResume before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var updateFlowResultLauncher: ActivityResultLauncher<IntentSenderRequest>

    private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(context)

    /**
     * Guards against stacking dialogs when both onStart and onResume see a downloaded update in
     * the same resumed period.
     */
    private var isDownloadedDialogShown = false

    companion object {
        const val TAG = "AppUpdateHelper"
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Registered in onCreate because the Activity Result API rejects registration once the
        // owner is STARTED.
        updateFlowResultLauncher = resultCaller.registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            Log.e(TAG, "Update flow result: ${result.resultCode} ${result.data}")
            // Only cancelled or failed flows reach the callback; RESULT_OK is ignored here and
            // install progress comes through onStateUpdate.
            if (result.resultCode != Activity.RESULT_OK) {
                Log.e(TAG, "Update flow failed! result code: ${result.resultCode}")
                context.showToast(context.getString(R.string.label_force_update_desc))
                inAppCallback.onAppUpdateResult(result)
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        owner.lifecycleScope.launch {
            // The Play task is awaited on the IO dispatcher, and any failure becomes null so the
            // caller treats it as no update.
            val updateInfoResult = withContext(Dispatchers.IO) {
                try {
                    appUpdateManager.appUpdateInfo.awaitPlayTask()
                } catch (e: Exception) {
                    null
                }
            }
            if (updateInfoResult != null) {
                inAppUpdateAvailable(updateInfoResult)
            } else {
                inAppCallback.onAppUpdateNotAvailable()
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Listener lives between onResume and onPause, so onStateUpdate fires only while the owner
        // is resumed.
        appUpdateManager.registerListener(this)
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                // Catches a flexible download that finished while the app was in the background.
                onAppDownloaded()
            } else if (appUpdateInfo.updateAvailability() ==
                UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
            ) {
                // An immediate update already started by this app is resumed rather than left
                // hanging, with exceptions only logged.
                try {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        updateFlowResultLauncher,
                        AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
                    )
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }
    }

    private fun onAppDownloaded() {
        // Reset in onPause, so the dialog can appear once again after each resume.
        if (isDownloadedDialogShown) return
        isDownloadedDialogShown = true
        context.showAlertDialog(
            title = "App Update",
            message = "An update has just been downloaded.",
            positiveClick = {
                // Call this method to restart the app after download is complete.
                appUpdateManager.completeUpdate()
            }
        )
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        appUpdateManager.unregisterListener(this)
        isDownloadedDialogShown = false
    }

    /**
     * Handles an update found on Google Play. Low priority updates go through the flexible
     * in-app flow; higher priority ones go through the immediate flow when shown from the
     * force update screen, otherwise the force update screen is opened.
     */
    private fun inAppUpdateAvailable(appUpdateInfo: AppUpdateInfo) {
        // A finished download takes precedence over checking availability, so no second flow
        // starts.
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            onAppDownloaded()
        } else if (appUpdateInfo.updateAvailability() ==
            UpdateAvailability.UPDATE_AVAILABLE
        ) {
            // Staleness is null when Play has not yet reported the update's age; 0 is sent to
            // analytics instead.
            val stalenessDays = appUpdateInfo.clientVersionStalenessDays() ?: 0

            // Priorities up to 3 use the flexible flow, higher ones the immediate flow
            // or the force update screen
            val updatePriority = appUpdateInfo.updatePriority()

            // Example: priority 2 always goes the flexible way; priority 4 reports IMMEDIATE when
            // fromForceUpdateUI is true, otherwise opens the force update screen.
            when {
                updatePriority <= 3 -> {
                    CleverTapHelper.pushEvent(
                        context.applicationContext as MyApplication,
                        "In-App Flexible Update Shown",
                        mutableMapOf(
                            "Available Version Code" to appUpdateInfo.availableVersionCode(),
                            "Staleness Days" to stalenessDays
                        )
                    )
                    // On the force update screen the flow is left to the callback instead of
                    // started here.
                    if (fromForceUpdateUI) {
                        inAppCallback.onAppUpdateAvailable(appUpdateInfo, AppUpdateType.FLEXIBLE)
                    } else {
                        doAppUpdate(appUpdateInfo, AppUpdateType.FLEXIBLE)
                    }
                }

                // Reached only for priority above 3.
                fromForceUpdateUI -> {
                    CleverTapHelper.pushEvent(
                        context.applicationContext as MyApplication,
                        "In-App Force Update Shown",
                        mutableMapOf(
                            "Available Version Code" to appUpdateInfo.availableVersionCode(),
                            "Update Priority" to updatePriority,
                            "Staleness Days" to stalenessDays
                        )
                    )
                    inAppCallback.onAppUpdateAvailable(appUpdateInfo, AppUpdateType.IMMEDIATE)
                }

                else -> {
                    // No analytics event is pushed for this path; the force update screen runs its
                    // own check with fromForceUpdateUI set.
                    ForceUpdateActivity.navigateTo(context, "play_store")
                }
            }
        } else {
            // Covers no update, developer-triggered updates in progress and unknown availability
            // alike.
            inAppCallback.onAppUpdateNotAvailable()
        }
    }

    /**
     * Public so the force update screen can start the flow with the type it received from
     * onAppUpdateAvailable; start failures are logged and otherwise swallowed.
     */
    fun doAppUpdate(updateInfo: AppUpdateInfo, @AppUpdateType appUpdateType: Int) {
        try {
            appUpdateManager.startUpdateFlowForResult(
                updateInfo,
                updateFlowResultLauncher,
                AppUpdateOptions.defaultOptions(appUpdateType)
            )
        } catch (exception: Exception) {
            Log.e(TAG, "Unable to start update flow", exception)
        }
    }

    @WorkerThread
    override fun onStateUpdate(state: InstallState) {
        Log.d("DriverHomeActivity", "onStateUpdate -> $state")
        // Progress is computed only while downloading; every other status reports 0.
        val isDownloading = state.installStatus() == InstallStatus.DOWNLOADING
        val percentComplete =
            if (isDownloading) {
                val bytesDownloaded = state.bytesDownloaded()
                val totalBytesToDownload = state.totalBytesToDownload()

                // Zero total bytes means the size is not known yet, so 0 avoids dividing by zero.
                // Multiplying the Long byte counts before dividing keeps precision, e.g.
                // 30,000,000 of 120,000,000 bytes gives 25.
                if (totalBytesToDownload > 0) {
                    ((bytesDownloaded * 100) / totalBytesToDownload).toInt()
                } else {
                    0
                }
            } else {
                0
            }
        // The full state is passed on, so the callback can react to DOWNLOADED or FAILED as well.
        inAppCallback.onAppDownloadState(state, isDownloading, percentComplete)
    }
}
