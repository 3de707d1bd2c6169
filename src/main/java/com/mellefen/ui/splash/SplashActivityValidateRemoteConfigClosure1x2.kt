/*
 * Chooses the next step from the flags that SplashActivityValidateRemoteConfigClosure1x1 set:
 * forced update first, then user details for a logged-in driver or vendor, otherwise OTP login.
 * Sentry is then initialized when it is enabled.
 */
package com.mellefen.ui.splash

import com.mellefen.application.MyApplication
import com.mellefen.ui.home.ForceUpdateActivity
import com.mellefen.ui.login.OTPLoginActivity
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

internal class SplashActivityValidateRemoteConfigClosure1x2(
    private val forceUpdateAvailable: AtomicReference<Boolean?>,
    private val activity: SplashActivity,
    private val driverLoggedIn: AtomicReference<Boolean?>,
    private val vendorLoggedIn: AtomicReference<Boolean?>,
    private val sentryEnabled: AtomicReference<Boolean?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A required update wins even for a logged-in user, and the == true checks treat null as
        // false.
        when {
            forceUpdateAvailable.get() == true -> ForceUpdateActivity.navigateTo(activity, "remote_config")
            driverLoggedIn.get() == true || vendorLoggedIn.get() == true -> activity.viewModel.fetchUserDetails()
            else -> OTPLoginActivity.navigateTo(activity)
        }
        // Sentry setup runs after whichever branch was taken.
        if (sentryEnabled.get() == true)
            (activity.application as MyApplication).initializeSentry()
    }
}
