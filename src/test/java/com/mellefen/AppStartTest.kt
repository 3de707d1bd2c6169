/*
 * Checks which screen the app's launch lands on. With no session it is the OTP login activity,
 * sitting on its nav graph's start destination. After a successful password login through the
 * repository, it is the driver home or the fleet-owner home, depending on the first LoginRequest
 * argument. ManifestProvidersRunner installs the manifest's providers before the application
 * starts, and each login completes before AppStart.launch is called.
 */
package com.mellefen

import androidx.navigation.fragment.NavHostFragment
import com.mellefen.model.auth.LoginRequest
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.activity.DriverHomeActivity
import com.mellefen.ui.fleetowner.FoHomeActivity
import com.mellefen.ui.home.DriverFixture
import com.mellefen.ui.login.OTPLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The app's start (README's start command): MyApplication, the launcher SplashActivity, and where it sends the user. */
@RunWith(ManifestProvidersRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun newInstallStartsAtLogin() {
        val screen = AppStart.launch()
        assertTrue(screen.javaClass.name, screen is OTPLoginActivity)
        val host = (screen as OTPLoginActivity).supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val nav = host.navController
        // The controller must not have moved past the graph's start destination on a fresh
        // install.
        assertEquals(nav.graph.startDestinationId, nav.currentDestination?.id)
        // Checks that the destination fragment's view is actually on screen, not merely created.
        assertTrue(host.childFragmentManager.primaryNavigationFragment!!.requireView().isShown)
    }

    @Test
    fun loggedInDriverStartsAtDriverHome() {
        // A true first argument with a driver number is expected to lead to DriverHomeActivity.
        login(LoginRequest(true, "9876543210", "1234", loginBy = LoginRequest.LOGIN_BY_PASSWORD))
        val screen = AppStart.launch()
        assertTrue(screen.javaClass.name, screen is DriverHomeActivity)
    }

    @Test
    fun loggedInFleetOwnerStartsAtFleetOwnerHome() {
        // A false first argument is expected to lead to FoHomeActivity instead.
        login(LoginRequest(false, "9123456780", "5678", loginBy = LoginRequest.LOGIN_BY_PASSWORD))
        val screen = AppStart.launch()
        assertTrue(screen.javaClass.name, screen is FoHomeActivity)
    }

    /** The app's own PIN login (the login screen's request) through its repository, before the start. */
    private fun login(request: LoginRequest) {
        // Starts the backend for the test application before the repository call is made.
        AppStart.startBackend(RuntimeEnvironment.getApplication())
        val login = DriverFixture.inApp { DriverFixture.repository().loginUser(request) }
        // The failure message prints the returned state, such as an error result.
        assertTrue(login.toString(), login is ResultState.Success)
    }
}
