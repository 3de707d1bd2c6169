package com.mellefen

import androidx.navigation.fragment.NavHostFragment
import com.mellefen.model.auth.LoginRequest
import com.mellefen.mvvm.ResultState
import com.mellefen.service.MyFirebaseMessagingService
import com.mellefen.ui.activity.DriverHomeActivity
import com.mellefen.ui.login.OTPLoginActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
        assertEquals(nav.graph.startDestinationId, nav.currentDestination?.id)
        assertTrue(host.childFragmentManager.primaryNavigationFragment!!.requireView().isShown)
    }
}
