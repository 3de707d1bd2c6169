package com.mellefen.ui.fleetowner

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.mellefen.ManifestProvidersRunner
import com.mellefen.dao.DataRepository
import com.mellefen.dao.DataSource
import com.mellefen.dao.FleetOwnerRepository
import com.mellefen.model.auth.LoginRequest
import com.mellefen.mvvm.ResultState
import com.mellefen.stubs.backend.BackendServer
import com.mellefen.utilities.NetworkConnectivityObserver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** Part B, fleet owner 9123456780: log in, see drivers and vehicles; the backend's error body reaches the user. */
@RunWith(ManifestProvidersRunner::class)
class FleetOwnerJobsTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val dataSource = DataSource(app)
    private val fleetRepo = FleetOwnerRepository(dataSource)

    @Before
    fun logIn() {
        if (BackendServer.current() == null) BackendServer.start(8080)
        val login = runBlocking {
            DataRepository(dataSource, NetworkConnectivityObserver(app))
                .loginUser(LoginRequest(isDriver = false, mobileNumber = "9123456780", pinCode = "5678", loginBy = "PASSWORD"))
        }
        assertTrue("$login", login is ResultState.Success)
    }

    @Test
    fun aFleetOwnerSeesDriversAndVehicles() = runBlocking {
        val drivers = fleetRepo.getFoDrivers()
        assertTrue("$drivers", drivers is ResultState.Success)
        val vehicles = fleetRepo.getFoVehicles()
        assertTrue("$vehicles", vehicles is ResultState.Success)
    }

    @Test
    fun anUnknownDriverNumberShowsTheBackendsMessage() = runBlocking {
        val search = fleetRepo.searchDriver("9000000999")
        assertEquals("No driver found with this number", (search as ResultState.Error).exception.message)
        assertEquals(404, search.exception.statusCode)
    }
}
