package com.mellefen.ui.trips

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.mellefen.AppStart
import com.mellefen.ManifestProvidersRunner
import com.mellefen.R
import com.mellefen.dao.DataRepository
import com.mellefen.ui.activity.DriverHomeActivity
import com.mellefen.ui.home.DriverFixture
import com.mellefen.ui.home.DriverFixture.app
import com.mellefen.ui.home.DriverFixture.backend
import com.mellefen.ui.home.DriverFixture.backendTrip
import com.mellefen.ui.home.DriverFixture.waitUntil
import com.mellefen.ui.login.JobTestSupport
import com.mellefen.ui.login.JobTestSupport.launch
import com.mellefen.ui.login.JobTestSupport.openStop
import com.mellefen.ui.login.JobTestSupport.otpPrinted
import com.mellefen.ui.login.JobTestSupport.sawTheTutorials
import com.mellefen.ui.login.JobTestSupport.shownFragment
import com.mellefen.ui.login.JobTestSupport.shownText
import com.mellefen.ui.login.JobTestSupport.swipe
import com.mellefen.ui.login.JobTestSupport.swipeTheFirstStop
import com.mellefen.ui.login.JobTestSupport.tap
import com.mellefen.ui.login.JobTestSupport.waitForStart
import com.mellefen.ui.trips.end.TripEndFragment
import com.mellefen.ui.trips.form.TripFormFragment
import com.mellefen.ui.trips.payment.ShipmentPaymentFragment
import com.mellefen.ui.trips.reorder.TodoFragment
import com.mellefen.ui.trips.shipment.ShipmentOptionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The trip options that workflows turn on, on TripActivity's screens, for driver
 * 9876500007's TRP-1004: its trip workflow optimises, reorders and asks an end OTP; its orders' stop screen masks
 * calls, adds the stop's geofence and takes cards. Ordered: the trip's life runs over the tests, as its driver runs it.
 */
@RunWith(ManifestProvidersRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TripOptionsJobsTest {

    private lateinit var repo: DataRepository

    /** The driver's trip screen, opened as home opens it. */
    private fun open(): TripActivity {
        repo = DriverFixture.login("9876500007", "3737")
        sawTheTutorials(repo)
        JobTestSupport.grantPermissions()
        AppStart.bindableServices(app)
        return launch(TripActivity::class.java)
    }

    /** The order references the to-do list shows, top down. */
    private fun listed(activity: TripActivity): List<String> {
        val list = shownFragment<TodoFragment>(activity).requireView().findViewById<RecyclerView>(R.id.rvToDoStops)!!
        return (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.orderRefNo)?.text.toString()
        }
    }

    /** The backend's stops still to do, in their order: their order references. */
    private fun pending(): List<String> = backendTrip(repo).getAsJsonArray("stops").map { it.asJsonObject }
        .filter { it["status"].asString != "Completed" }.sortedBy { it["sequence"].asLong }
        .map { it["order"].asJsonObject["reference_number"].asString }

    private fun order(id: Long): JsonObject = backendTrip(repo).getAsJsonArray("stops").map { it.asJsonObject }
        .first { it["id"].asLong == id }["order"].asJsonObject

    /** The first stop of the list swiped, Delivered, and the delivery screen's Submit once its options have loaded. */
    private fun deliverTheFirstStop(activity: TripActivity) {
        tap(swipeTheFirstStop(activity).findViewById(R.id.card_option_1))   // Delivered
        val submit = shownFragment<ShipmentOptionFragment>(activity).requireView().findViewById<View>(R.id.btnSubmit)!!
        waitUntil { submit.isShown }   // hidden while the delivery options load
        tap(submit)
    }

    // The start swipe opens the to-do list; Optimize reorders the stops (nearest next); the last one is taken first
    @Test
    fun a_optimisesTheRouteThenTakesALaterStopFirst() {
        val activity = open()
        waitUntil { activity.findViewById<View>(R.id.btnSwipe)?.isShown == true }
        swipe(activity.findViewById(R.id.btnSwipe)!!)
        val todo = shownFragment<TodoFragment>(activity).requireView()
        waitUntil { listed(activity) == listOf("REF-6021", "REF-6022", "REF-6023") }
        assertTrue(todo.findViewById<View>(R.id.routeOptimizeContainer)!!.isShown)
        tap(todo.findViewById(R.id.btnRouteOptimize))
        waitUntil { listed(activity) == listOf("REF-6021", "REF-6023", "REF-6022") }
        assertEquals(listOf("REF-6021", "REF-6023", "REF-6022"), pending())

        openStop(activity, 2)
        shownText(activity, "18 Old Airport Road")
        assertEquals(listOf("REF-6022", "REF-6021", "REF-6023"), pending())
    }

    // At that stop, the call button asks the backend to connect the driver and the customer by a masked call
    @Test
    fun b_callsTheCustomerByAMaskedCall() {
        val activity = open()
        tap(openStop(activity).requireView().findViewById(R.id.btnCustomerNumber))
        waitUntil { backend().activity().any { it["_path"].asString.endsWith("/call/mask") && it["_user_id"].asLong == 108L } }
        val call = backend().activity().last { it["_path"].asString.endsWith("/call/mask") && it["_user_id"].asLong == 108L }
        assertEquals("6022", call["order_id"].asString)
        assertEquals("Wait for incoming call", ShadowToast.getTextOfLatestToast())
    }

    // The trip, opened again at that stop (the driver's current one), adds the stop's arrival geofence: its trip
    // number, at the stop's address
    @Test
    fun c_addsTheStopsGeofence() {
        val added = AppStart.playGeofencing(app)
        open()
        waitUntil { repo.dataSource.tripPreferences.geoFenceAdded == true }
        val fence = added.single().geofences.single()
        assertEquals("TRP-1004", fence.requestId)
        assertEquals(listOf(12.96, 77.665), listOf(fence.latitude, fence.longitude))
    }

    // Delivered at the cash-on-delivery stop opens the payment screen, which offers the card; collected by card,
    // the stop is delivered and the backend holds the order paid by card
    @Test
    fun d_collectsTheCashOnDeliveryByCard() {
        val activity = open()
        deliverTheFirstStop(activity)
        val modes = shownFragment<ShipmentPaymentFragment>(activity).requireView()
        shownText(activity, "Card")
        tap(modes.findViewById<RecyclerView>(R.id.rv_payment_type)!!.findViewHolderForAdapterPosition(1)!!.itemView)
        shownText(activity, "Collected by card")
        tap(modes.findViewById(R.id.btnSubmit))
        waitUntil {   // the payment-done note closes after 3 s, then the stop is delivered
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            order(2032)["status"].asString == "Delivered"
        }
        assertEquals(listOf("Paid", "Debit/Credit Card"), listOf("payment_status", "payment_mode").map { order(2032)[it].asString })
    }

    // The other two stops delivered, the end swipe opens the end form, which sends the customer the trip's end
    // OTP; a wrong OTP is refused (the trip stays open), the right one ends the trip
    @Test
    fun e_endsTheTripWithItsEndOtp() {
        val activity = open()
        repeat(2) { deliverTheFirstStop(activity) }
        val end = shownFragment<TripEndFragment>(activity).requireView()
        // a tap on a delivered stop of the end list does not reopen it
        val stops = end.findViewById<RecyclerView>(R.id.rv_stops)!!
        waitUntil { stops.findViewHolderForAdapterPosition(0) != null }
        val dialog = ShadowDialog.getLatestDialog()
        tap(stops.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.cv_stop))
        assertSame(dialog, ShadowDialog.getLatestDialog())
        assertEquals(end, shownFragment<TripEndFragment>(activity).requireView())
        val otp = otpPrinted("9000000401") { swipe(end.findViewById(R.id.swipe_btn)!!) }
        val form = shownFragment<TripFormFragment>(activity).requireView()
        waitUntil { form.findViewWithTag<EditText>("delivered") != null }
        form.findViewWithTag<EditText>("delivered").setText("3")
        val field = form.findViewById<TextInputLayout>(R.id.tilOtp)!!
        field.editText!!.setText(((otp.toInt() + 1) % 10_000).toString().padStart(otp.length, '0'))
        tap(form.findViewById(R.id.btnSubmit))
        assertEquals("Invalid OTP", field.error)
        assertEquals("All-Stops-Done", backendTrip(repo)["status"].asString)

        field.editText!!.setText(otp)
        tap(form.findViewById(R.id.btnSubmit))
        waitForStart(activity, DriverHomeActivity::class.java)
        assertEquals("{}", backendTrip(repo).toString())
    }
}
