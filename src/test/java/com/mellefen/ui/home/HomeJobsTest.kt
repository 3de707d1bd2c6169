package com.mellefen.ui.home

import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import androidx.recyclerview.widget.RecyclerView
import com.mellefen.AppStart
import com.mellefen.ManifestProvidersRunner
import com.mellefen.R
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.activity.DriverHomeActivity
import com.mellefen.ui.activity.MainViewModel
import com.mellefen.ui.home.DriverFixture.app
import com.mellefen.ui.home.DriverFixture.await
import com.mellefen.ui.home.DriverFixture.backendProfile
import com.mellefen.ui.home.DriverFixture.login
import com.mellefen.ui.home.DriverFixture.inApp
import com.mellefen.ui.home.DriverFixture.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Part A, home through MainViewModel as HomeFragment calls it, for driver 9876500001. */
@RunWith(ManifestProvidersRunner::class)
class HomeJobsTest {

    private fun mainViewModel(): Pair<MainViewModel, com.mellefen.dao.DataRepository> {
        val repo = login()
        return MainViewModel(app, SavedStateHandle(), repo.dataSource, repo) to repo
    }

    // The dashboard loads the driver's profile from the backend and keeps it in Room and the session
    @Test
    fun dashboardLoadsAndRefreshesTheDriverProfile() {
        val (vm, repo) = mainViewModel()
        vm.fetchDriverDetails(true)
        val details = await(vm.driverDetails)
        assertTrue("$details", details is ResultState.Success)
        assertEquals("Meena Das", (details as ResultState.Success).data.name)
        assertEquals(DriverFixture.DRIVER_ID, repo.dataSource.sessionManager.userId)
        assertEquals("Meena Das", inApp { repo.getDriverDetails() }.name)
    }

    // On the real screen: home, opened from the app's start, fetches the trips at once and shows the
    // driver's accepted trip (driver 9876543210, TRP-1001)
    @Test
    fun homeShowsTheCurrentTripOnOpening() {
        login("9876543210", "1234")
        val home = AppStart.launch() as DriverHomeActivity
        val trips = home.findViewById<RecyclerView>(R.id.rvPendingTrip)!!
        waitUntil { trips.isShown && trips.findViewById<TextView>(R.id.tripNumberText)?.text?.toString() == "TRP-1001" }
    }

    // On duty then off duty: backend flag, session flag and the reporting hubs
    @Test
    fun goesOnDutyAndOffDuty() {
        val (vm, repo) = mainViewModel()
        val session = repo.dataSource.sessionManager

        val on = await { vm.changeDutyStatus(true, it) }
        assertTrue("$on", on is ResultState.Success)
        assertTrue(session.isOnline)
        assertTrue(backendProfile(repo)["is_online"].asBoolean)

        val off = await { vm.changeDutyStatus(false, it) }
        assertTrue("$off", off is ResultState.Success)
        assertFalse(session.isOnline)
        assertFalse(backendProfile(repo)["is_online"].asBoolean)
    }

    // Check in at a hub by its QR, check out with the same QR; an unknown QR is refused
    @Test
    fun checksInAndOutAtAHubByQr() {
        val (vm, repo) = mainViewModel()
        val session = repo.dataSource.sessionManager

        val bad = await { vm.updateYardActivity("NO-SUCH-HUB", it) }
        assertTrue("$bad", bad is ResultState.Error)
        assertFalse(session.checkInDetails.checkIn)

        val checkIn = await { vm.updateYardActivity("HUB-301", it) }
        assertTrue("$checkIn", checkIn is ResultState.Success && checkIn.data.checkIn)
        assertTrue(session.checkInDetails.checkIn)

        val checkOut = await { vm.updateYardActivity("HUB-301", it) }
        assertTrue("$checkOut", checkOut is ResultState.Success && !checkOut.data.checkIn)
        assertFalse(session.checkInDetails.checkIn)
    }
}
