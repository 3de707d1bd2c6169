/*
 * Drives SessionManager through its public properties under Robolectric. The tests cover saving
 * and removing a driver login, a fleet-owner login replacing a driver one, and the base-URL
 * override.
 */
package com.mellefen.preferences

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.mellefen.model.user.DriverDetail
import com.mellefen.model.user.fleetowner.FleetOwnerDetail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionManagerTest {

    private val sessionManager = SessionManager.getInstance(ApplicationProvider.getApplicationContext())

    @Test
    fun keepsAndClearsADriverLogin() {
        sessionManager.saveDriverCredentials(DriverDetail(id = 42, name = "Ravi", phoneNumber = "9876543210", token = "t-42"))

        // After the save, the login flag, userId, token and stored details all reflect the one
        // DriverDetail.
        assertTrue(sessionManager.isDriverLoggedIn)
        assertFalse(sessionManager.isVendorLoggedIn)
        assertEquals(42L, sessionManager.userId)
        assertEquals("t-42", sessionManager.token)
        assertEquals("Ravi", sessionManager.driverDetails?.name)

        sessionManager.removeDriverCredentials()

        assertFalse(sessionManager.isDriverLoggedIn)
        assertNull(sessionManager.token)
        assertNull(sessionManager.driverDetails)
    }

    @Test
    fun aFleetOwnerLoginEndsTheDriverOne() {
        // The driver is saved first, so the asserts below show the vendor save ends the driver
        // login and replaces its id and token.
        sessionManager.saveDriverCredentials(DriverDetail(id = 1, phoneNumber = "9000000001", token = "driver"))
        sessionManager.saveVendorCredentials(FleetOwnerDetail(id = 7, name = "Asha", phoneNumber = "9000000007", token = "owner"))

        assertTrue(sessionManager.isVendorLoggedIn)
        assertFalse(sessionManager.isDriverLoggedIn)
        assertEquals(7L, sessionManager.userId)
        assertEquals("owner", sessionManager.token)
    }

    @Test
    fun theConfigDialogsBaseUrlWinsOverTheBuildsUntilReset() {
        sessionManager.customBaseUrl = "http://localhost:9/"
        assertEquals("http://localhost:9/", sessionManager.baseUrl)

        sessionManager.customBaseUrl = null
        assertEquals("http://localhost:8080/", sessionManager.baseUrl)
    }
}
