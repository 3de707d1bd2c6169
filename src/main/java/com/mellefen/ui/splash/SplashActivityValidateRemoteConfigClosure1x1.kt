/*
 * Copies the login and Sentry flags from the session into shared AtomicReferences, refreshes
 * Firebase Remote Config, and then records whether a forced update is needed.
 * SplashActivityValidateRemoteConfigClosure1x2 reads the same references, and any it finds unset
 * are null and count as false there.
 */
package com.mellefen.ui.splash

import android.util.Log
import com.mellefen.R
import com.mellefen.extension.awaitTask
import com.mellefen.preferences.SessionManager
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

internal class SplashActivityValidateRemoteConfigClosure1x1(
    private val activity: SplashActivity,
    private val driverLoggedIn: AtomicReference<Boolean?>,
    private val vendorLoggedIn: AtomicReference<Boolean?>,
    private val sentryEnabled: AtomicReference<Boolean?>,
    private val forceUpdateAvailable: AtomicReference<Boolean?>
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        activity.viewModel.sessionManager.apply {
            driverLoggedIn.set(isDriverLoggedIn)
            vendorLoggedIn.set(isVendorLoggedIn)
            // isSentryEnabled is asserted non-null outside the try, so a null throws out of invoke
            // before any fetch.
            sentryEnabled.set(isSentryEnabled!!)
        }

        // A failure while reading the force update values counts as no update required.
        fun isForceUpdateRequired(): Boolean {
            val remoteConfig = Firebase.remoteConfig
            return try {
                // Both parts must hold, e.g. flag true with version code 300 gives true, while 268
                // gives false.
                remoteConfig.getBoolean("unified_driver_app_force_update_required") &&
                        268 < remoteConfig.getLong("unified_driver_app_force_update_version_code").toInt()
            } catch (e: Exception) {
                false
            }
        }
        return try {
            // When CONFIG_STALE is true the minimum fetch interval is 0 and a fresh fetch is made;
            // otherwise it is 30 minutes, 1800 seconds.
            val isErrorCaused = activity.viewModel.sessionManager.sharedPreferences.getBoolean("CONFIG_STALE", false)
            val fetchInterval = if (isErrorCaused) 0L else TimeUnit.MINUTES.toSeconds(30L)
            val configSettings = remoteConfigSettings { minimumFetchIntervalInSeconds = fetchInterval }
            Firebase.remoteConfig.apply {
                setConfigSettingsAsync(configSettings)
                setDefaultsAsync(R.xml.remote_config_defaults)
            }.fetchAndActivate().awaitTask()
            // The stale flag is cleared and the config saved only after the fetch succeeds.
            activity.viewModel.sessionManager.sharedPreferences
                .edit()
                .putBoolean("CONFIG_STALE", false)
                .apply()
            SessionManager.saveRemoteConfigData(activity.viewModel.sessionManager, Firebase.remoteConfig)
        } catch (e: Exception) {
            // Errors are logged and swallowed, and invoke then returns Log.e's result instead of
            // the save's.
            Log.e("SplashActivity", "Fetch Remote Config Failed", e)
        } finally {
            // Runs after both success and failure, so forceUpdateAvailable is set on either path.
            forceUpdateAvailable.set(isForceUpdateRequired())
        }
    }
}
