package com.mellefen.ui.user

import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.mellefen.AppStart
import com.mellefen.ManifestProvidersRunner
import com.mellefen.R
import com.mellefen.dao.DataRepository
import com.mellefen.model.trips.orders.OrderModel
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.activity.DriverHomeActivity
import com.mellefen.ui.earnings.EarningViewModel
import com.mellefen.ui.fleetowner.VendorDriverActivity
import com.mellefen.ui.earnings.filter.DateFilter
import com.mellefen.ui.earnings.filter.DateModel
import com.mellefen.ui.home.DriverFixture
import com.mellefen.ui.home.DriverFixture.app
import com.mellefen.ui.home.DriverFixture.await
import com.mellefen.ui.home.DriverFixture.backend
import com.mellefen.ui.home.DriverFixture.backendProfile
import com.mellefen.ui.home.DriverFixture.backendTrip
import com.mellefen.ui.home.DriverFixture.inApp
import com.mellefen.ui.home.DriverFixture.login
import com.mellefen.ui.trips.TripViewModel
import com.mellefen.ui.user.edit.EditProfileActivity
import com.mellefen.ui.user.request.FORequestViewModel
import com.mellefen.ui.user.trips.MyTripViewModel
import okhttp3.MultipartBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import com.mellefen.ui.home.ownBackend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.chip.Chip
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import com.mellefen.ui.login.JobTestSupport
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf

/**
 * Part B sections B (driver profile, request to a fleet owner, completed trips) and C (earnings) for driver
 * 9876500001, through the view models as EditProfileFragment, FORequestFragment, CompletedTripFragment and
 * EarningComposeFragment call them.
 */
@RunWith(ManifestProvidersRunner::class)
class UserEarningJobsTest {

    @Before
    fun backendOfThisJvm() {
        ownBackend()
    }

    /** A trip of today that the driver accepted, started and completed, as the trip screens do it. */
    private fun completedTripToday(repo: DataRepository): Triple<Long, String, OrderModel> {
        val offer = backend().offerBooking(DriverFixture.DRIVER_ID, null)
        val order = Gson().fromJson(offer["data"].asString, OrderModel::class.java)
        inApp { repo.bookingDecision(offer["dispatch_id"].asLong, order, "accept") }
        val trip = backendTrip(repo)
        val vm = TripViewModel(app, SavedStateHandle(), repo)
        assertTrue(await(vm.tripDetails) is ResultState.Success)
        assertTrue(await { vm.startEndTripUpdateStatus(MultipartBody.Builder(), null, it) } is ResultState.Success)
        assertTrue(await { vm.completeTrip(it) } is ResultState.Success)
        return Triple(trip["id"].asLong, trip["trip_number"].asString, order)
    }

    /** Waits (bounded) until a text of the screen (its Compose texts too) holds [text]. */
    private fun shows(activity: android.app.Activity, text: String) =
        JobTestSupport.shownText(activity, text) { root -> AppStart.shown(root).filter { it.startsWith("text ") } }

    private fun daily() = DateFilter.createFilter(DateModel(DateModel.DAILY, "Daily"))

    // The profile edited on the driver's edit-profile screen (fields, state and city lists, date picker,
    // language, work and duty-time chips) reaches the backend and Room
    @Test
    fun editsTheDriverProfile() {
        val repo = login()
        val activity = JobTestSupport.launch(EditProfileActivity::class.java)
        val root = activity.window.decorView
        JobTestSupport.waitFor { activity.findViewById<TextView>(R.id.textUserName)?.text == "Meena Das" }

        fun field(id: Int) = activity.findViewById<TextInputLayout>(id)!!.editText!!
        fun choose(id: Int, item: String) {
            JobTestSupport.tap(field(id))
            // the list's dialog, not the progress dialog shown while the cities load
            JobTestSupport.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.let { it.isShowing && it.listView != null } == true }
            val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
            list.performItemClick(null, (0 until list.adapter.count).first { list.adapter.getItem(it) == item }, 0)
            JobTestSupport.idle()
        }
        fun chip(label: String) = JobTestSupport.tap(root.findViewWithText<Chip>(label))

        field(R.id.til_father_name).setText("Ramesh Das")
        JobTestSupport.tap(field(R.id.til_dob))
        val picker = activity.supportFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().single()
        JobTestSupport.tap(picker.requireDialog().findViewById(com.google.android.material.R.id.confirm_button))
        field(R.id.til_address).setText("12 MG Road")
        choose(R.id.til_state, "Karnataka")
        choose(R.id.til_city, "Mysuru")
        field(R.id.til_post_code).setText("570001")
        JobTestSupport.tap(activity.findViewById(R.id.switch_current_address))
        chip("Kannada"); chip("Hindi"); chip("Adhoc"); chip("Morning")
        JobTestSupport.tap(activity.findViewById(R.id.btn_submit))
        JobTestSupport.waitFor { activity.isFinishing }

        val profile = backendProfile(repo)
        assertEquals("Ramesh Das", profile["father_name"].asString)
        assertEquals("Morning", profile["duty_timings"].asString)
        assertEquals(listOf("ADHOC"), profile["working_preferences"].asJsonArray.map { it.asString })
        assertEquals("Mysuru", profile["current_address_details"].asJsonObject["city"].asString)
        val stored = inApp { repo.getDriverDetails() }
        assertEquals("Ramesh Das", stored.fatherName)
        assertEquals(setOf("Kannada", "Hindi"), stored.languagesKnown!!.toSet())
    }

    /** A view of the tree that shows the text. */
    private inline fun <reified V : View> View.findViewWithText(text: String): V {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.filterIsInstance<V>().first { (it as TextView).text.toString() == text }
    }

    // The fleet owner is found by number and the request is sent; an unknown number finds none
    @Test
    fun requestsToJoinAFleetOwner() {
        val repo = login()
        val vm = FORequestViewModel(repo)
        vm.searchFleetOwner("9000000009")
        assertTrue(await(vm.searchFoResponse) is ResultState.Error)

        vm.searchFleetOwner("9123456781")
        val found = await(vm.searchFoResponse)
        assertTrue("$found", found is ResultState.Success)
        vm.sendRequest((found as ResultState.Success).data.id)
        val sent = await(vm.sendRequestResponse)
        assertTrue("$sent", sent is ResultState.Success)
        val requests = inApp { repo.dataSource.apiService.getMyRequestsToFo() }
        assertEquals("Pending", requests.single().status)
        assertEquals(found.data.name, requests.single().ownerName)
    }

    // The day filter: today's completed trip is listed; the day before has none and is not "today" any more
    @Test
    fun listsCompletedTripsByDay() {
        val repo = login()
        val tripNumber = completedTripToday(repo).second
        val vm = MyTripViewModel(SavedStateHandle(), repo)
        val filter = daily()
        vm.fetchMyTrips(filter)
        val today = await(vm.trips)
        assertTrue("$today", today is ResultState.Success)
        val numbers = (today as ResultState.Success).data.trips.values.flatten().map { it.tripNumber }
        assertTrue("$numbers", tripNumber in numbers)
        assertTrue(vm.isToday.value)

        vm.prev(filter)
        shadowOf(Looper.getMainLooper()).idle()
        val before = await(vm.trips)
        assertEquals(0, (before as ResultState.Success).data.totalTripCount)
        assertFalse(vm.isToday.value)
    }

    // On the screens: the trip completed today is listed on the driver's My trips tab (from the app's start) and on
    // the first tab of the fleet owner's view of that driver (VendorDriverActivity); a tall phone shows the other tests'
    // trips of today as well
    @Test
    @Config(qualifiers = "h1600dp")
    fun completedTripsShowOnTheTripScreens() {
        val repo = login()
        val (_, tripNumber, order) = completedTripToday(repo)
        val home = AppStart.launch() as DriverHomeActivity
        home.requireViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.fragment_my_trips
        shows(home, tripNumber)
        // the row reads as the backend answers it: its customer, start and end, time and distance (no "null")
        shows(home, order.customer!!.name!!)
        assertTrue(AppStart.shown(home.window.decorView).none { "null" in it })

        login("9123456780", "5678", driver = false)
        val owner = Robolectric.buildActivity(VendorDriverActivity::class.java, Intent(app, VendorDriverActivity::class.java)
            .putExtra(VendorDriverActivity.SELECTED_DRIVER_ID, DriverFixture.DRIVER_ID)).setup().get()
        shows(owner, tripNumber)
    }

    // The earning of today's trip (stops x pay per stop); a month back and forth stops at today
    @Test
    fun showsEarningsOfTheRange() {
        val repo = login()
        val tripId = completedTripToday(repo).first
        val vm = EarningViewModel(SavedStateHandle(), repo)
        vm.fetchEarnings(daily())
        val earnings = await(vm.earnings)
        assertTrue("$earnings", earnings is ResultState.Success)
        val line = (earnings as ResultState.Success).data.earnings.values.flatten().single { it.id == tripId }
        assertEquals(80.0, line.netPay, 0.001)
        val section = earnings.data.earnings.entries.single { (_, lines) -> lines.any { it.id == tripId } }.key
        assertTrue(section.amount, section.amount.contains("80"))   // the section's header sums its trips
        assertTrue(earnings.data.totalAmount, earnings.data.totalAmount.contains("80"))

        val month = DateFilter.createFilter(DateModel(DateModel.MONTHLY, "Monthly"))
        month.prev()
        month.next()
        assertTrue(month.isToday())
    }
}
