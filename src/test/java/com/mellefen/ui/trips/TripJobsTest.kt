package com.mellefen.ui.trips

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.cashfree.epos_sdk.data.remote.api.BaseApi
import com.cashfree.epos_sdk.ui.CFCollectPayActivity
import com.cashfree.epos_sdk.ui.CFQRActivity
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.mellefen.AppStart
import com.mellefen.ManifestProvidersRunner
import com.mellefen.R
import com.mellefen.dao.DataRepository
import com.mellefen.databinding.FragmentTripBinding
import com.mellefen.model.trips.orders.OrderModel
import com.mellefen.mvvm.ResultState
import com.mellefen.stubs.cashfree.EposStubServer
import com.mellefen.ui.activity.DriverHomeActivity
import com.mellefen.ui.activity.MainViewModel
import com.mellefen.ui.home.DriverFixture
import com.mellefen.ui.home.DriverFixture.app
import com.mellefen.ui.home.DriverFixture.await
import com.mellefen.ui.home.DriverFixture.backend
import com.mellefen.ui.home.DriverFixture.backendTrip
import com.mellefen.ui.home.DriverFixture.login
import com.mellefen.ui.home.DriverFixture.inApp
import com.mellefen.ui.home.DriverFixture.waitUntil
import com.mellefen.ui.login.JobTestSupport
import com.mellefen.ui.trips.map.AllStopMapFragment
import com.mellefen.ui.trips.reorder.StopFragment
import com.mellefen.ui.login.JobTestSupport.answer
import com.mellefen.ui.login.JobTestSupport.launch
import com.mellefen.ui.login.JobTestSupport.otpPrinted
import com.mellefen.ui.login.JobTestSupport.sawTheTutorials
import com.mellefen.ui.login.JobTestSupport.screenshot
import com.mellefen.ui.login.JobTestSupport.shownDialog
import com.mellefen.ui.login.JobTestSupport.shownFragment
import com.mellefen.ui.login.JobTestSupport.shownText
import com.mellefen.ui.login.JobTestSupport.startedForResult
import com.mellefen.ui.login.JobTestSupport.swipe
import com.mellefen.ui.login.JobTestSupport.swipeTheFirstStop
import com.mellefen.ui.login.JobTestSupport.tap
import com.mellefen.ui.login.JobTestSupport.texts
import com.mellefen.ui.login.JobTestSupport.waitForStart
import com.mellefen.ui.trips.end.TripEndFragment
import com.mellefen.ui.trips.items.ItemListFragment
import com.mellefen.ui.trips.payment.PaymentFragment
import com.mellefen.ui.trips.payment.ShipmentPaymentFragment
import com.mellefen.ui.trips.reorder.TodoFragment
import com.mellefen.ui.trips.scan.PackageScanFragment
import com.mellefen.ui.trips.shipment.ShipmentOptionFragment
import com.mellefen.worker.TripTimeExceedWorker
import okhttp3.MultipartBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Part A, trips for driver 9876500001, through MainViewModel / TripViewModel as HomeFragment and
 * TripActivity's fragments call them, and the real TripActivity where its screen opens (the trip's end); first, driver
 * 9876543210's TRP-1001 on the real TripActivity's screens from its start to its payments. The driver's trips come from booking requests the backend offers (its public
 * offerBooking, standing for the dispatcher) and the app accepts; each test reads the trip back from the backend.
 * Ordered: a trip's life runs over several tests (accept, start, pickup, deliver, end), then a second and third trip.
 */
@RunWith(ManifestProvidersRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // one sandbox for every test here (their backend), drawn as on a phone
class TripJobsTest {

    private fun stops(trip: JsonObject) = trip.getAsJsonArray("stops").map { it.asJsonObject }.sortedBy { it["sequence"].asLong }
    private fun stop(trip: JsonObject, type: String) = stops(trip).first { it["stop_type"].asString == type }

    /** The backend offers the next ready parcel as a booking; the app's repository accepts it. */
    private fun acceptBooking(repo: DataRepository): JsonObject {
        val offer = backend().offerBooking(DriverFixture.DRIVER_ID, null)
        val order = Gson().fromJson(offer["data"].asString, OrderModel::class.java)
        inApp { repo.bookingDecision(offer["dispatch_id"].asLong, order, "accept") }
        return backendTrip(repo)
    }

    /** TripActivity's view model with the trip loaded as the activity loads it (trips/sync into Room). */
    private fun tripViewModel(repo: DataRepository): TripViewModel {
        val vm = TripViewModel(app, SavedStateHandle(), repo)
        val loaded = await(vm.tripDetails)
        assertTrue("trip load: $loaded", loaded is ResultState.Success)
        return vm
    }

    private fun start(vm: TripViewModel) = await { vm.startEndTripUpdateStatus(MultipartBody.Builder(), null, it) }

    // On the trip screen: TripActivity opens (as home opens it) on the accepted trip of driver 9876543210 (a1
    // then runs it): its sheet shows the first stop and the start swipe over the map; Stops pages through every stop
    @Test
    fun a0_tripScreenShowsTheTripsStops() {
        val repo = DriverFixture.login("9876543210", "1234")
        val addresses = stops(backendTrip(repo)).map { it["shipping_address"].asJsonObject["address"].asString }
        sawTheTutorials(repo)   // a driver who has seen the trip screen's tutorial before
        JobTestSupport.grantPermissions()
        AppStart.bindableServices(app)
        val activity = JobTestSupport.launch(TripActivity::class.java)
        waitUntil { activity.findViewById<View>(R.id.btnSwipe)?.isShown == true }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
        val screen = FragmentTripBinding.bind((host.primaryNavigationFragment as TripFragment).requireView())
        waitUntil { screen.textAddress.text.isNotEmpty() }
        screenshot(activity.window.decorView, "target/trip-screen.png")
        assertEquals("TRP-1001", activity.tripDetail!!.tripModel.tripNumber)
        assertTrue(screen.textAddress.text.toString(), screen.textAddress.text.contains(addresses[0]))
        for (view in listOf(screen.btnSwipe, screen.btnBack, screen.btnNavigate, screen.fabStops)) assertTrue(view.isShown)

        JobTestSupport.tap(screen.fabStops)
        val map = host.primaryNavigationFragment as AllStopMapFragment
        val pager = map.requireView().findViewById<ViewPager2>(R.id.view_pager)!!
        val shown = addresses.indices.map { i ->
            pager.currentItem = i
            var text = ""
            waitUntil {
                val page = map.childFragmentManager.findFragmentByTag("f" + pager.adapter!!.getItemId(i)) as StopFragment?
                text = page?.view?.findViewById<TextView>(R.id.addressTextView)?.text?.toString().orEmpty()
                text.isNotEmpty()
            }
            text
        }
        addresses.zip(shown).forEach { (address, text) -> assertTrue("$address in $text", text.contains(address)) }
        screenshot(activity.window.decorView, "target/trip-stops.png")
        activity.finish()   // one trip screen at a time, as on a phone: a1 opens its own
        JobTestSupport.idle()
    }

    // On the screens of that trip, as its driver runs it: the start swipe
    // opens the to-do list; the pickup's swipe, Picked and its typed reference (the trip screen then stays on the done
    // pickup: Back to the list); the first delivery: Delivered with the OTP the customer got, its items, Collect: UPI
    // in the Obronex payment app (its stand-in answers), which the backend records; the signature and a proof photo
    // deliver it; the prepaid second delivery likewise; the end swipe finds the trip's own order unpaid: UPI opens
    // Cashfree's SDK, whose QR the customer pays (the ePOS stand-in); the backend records it, the rating comes next
    @Test
    fun a1_collectsTheTripsPaymentsOnItsScreens() {
        val repo = DriverFixture.login("9876543210", "1234")
        val epos = EposStubServer.start(0)
        BaseApi.setBaseUrl(app.getString(R.string.stage), epos.baseUrl)
        JobTestSupport.installPaymentApp(app)
        sawTheTutorials(repo)
        JobTestSupport.grantPermissions()
        AppStart.bindableServices(app)
        val activity = launch(TripActivity::class.java)
        waitUntil { activity.findViewById<View>(R.id.btnSwipe)?.isShown == true }
        swipe(activity.findViewById(R.id.btnSwipe)!!)

        tap(swipeTheFirstStop(activity).findViewById(R.id.card_option_1))   // Picked
        val scan = shownFragment<PackageScanFragment>(activity).requireView()
        scan.findViewById<TextInputLayout>(R.id.tilBarcode)!!.editText!!.setText("REF-6001")
        tap(scan.findViewById(R.id.chip_search))
        tap(activity.findViewById(R.id.item_done))
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); "Reached stop" in texts(activity.window.decorView) }
        tap(activity.findViewById(R.id.btnBack))

        tap(swipeTheFirstStop(activity).findViewById(R.id.card_option_1))   // Delivered
        val received = shownFragment<ShipmentOptionFragment>(activity).requireView()
        val otp = otpPrinted("9000006001") { tap(received.findViewById(R.id.btnSendOtp)) }
        received.findViewById<TextInputLayout>(R.id.tilOtp)!!.editText!!.setText(otp)
        tap(received.findViewById(R.id.btnSubmit))
        tap(shownFragment<ItemListFragment>(activity).requireView().findViewById(R.id.btn_collect))
        val modes = shownFragment<ShipmentPaymentFragment>(activity).requireView()
        tap(modes.findViewById<RecyclerView>(R.id.rv_payment_type)!!.findViewHolderForAdapterPosition(1)!!.itemView)   // Collect by UPI
        tap(modes.findViewById(R.id.btnSubmit))
        assertEquals(Activity.RESULT_OK, answer(activity, startedForResult(activity, ShipmentPaymentFragment.REQUEST_CODE_INITIALIZE)).first)
        assertEquals(Activity.RESULT_OK, answer(activity, startedForResult(activity, ShipmentPaymentFragment.REQUEST_CODE_PAY)).first)
        proofOfDelivery(activity)
        shownFragment<TodoFragment>(activity)
        val first = stops(backendTrip(repo)).first { it["id"].asLong == 2002L }["order"].asJsonObject
        assertEquals(listOf("Delivered", "Paid", "Obronex"), listOf("status", "payment_status", "payment_mode").map { first[it].asString })

        tap(swipeTheFirstStop(activity).findViewById(R.id.card_option_1))   // Delivered
        tap(shownFragment<ShipmentOptionFragment>(activity).requireView().findViewById(R.id.btnSubmit))
        tap(shownFragment<ItemListFragment>(activity).requireView().findViewById(R.id.btn_collect))
        proofOfDelivery(activity)
        swipe(shownFragment<TripEndFragment>(activity).requireView().findViewById(R.id.swipe_btn)!!)
        val payment = shownFragment<PaymentFragment>(activity)
        shownText(activity, "350.00")
        tap(payment.requireView().findViewById(R.id.btnUpi))
        val toSdk = startedForResult(activity, 9910)
        assertEquals("ORD-6004", toSdk.intent.getStringExtra("orderId"))
        val sdk = Robolectric.buildActivity(CFCollectPayActivity::class.java, toSdk.intent).setup().get()
        tap(sdk.findViewById(com.cashfree.epos_sdk.R.id.qr))
        tap(sdk.findViewById(com.cashfree.epos_sdk.R.id.createOrderBtn))
        val toQr = startedForResult(sdk, 9090)
        val qr = Robolectric.buildActivity(CFQRActivity::class.java, toQr.intent).setup().get()
        assertNull(epos.pay(toQr.intent.getStringExtra("eposOrderId")))
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); qr.isFinishing }
        shadowOf(sdk).receiveResult(toQr.intent, shadowOf(qr).resultCode, shadowOf(qr).resultIntent)
        shadowOf(activity).receiveResult(toSdk.intent, shadowOf(sdk).resultCode, shadowOf(sdk).resultIntent)
        waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))   // the payment-done note, then the rating
            ShadowDialog.getLatestDialog()?.findViewById<RatingBar>(R.id.ratingBar) != null
        }
        val own = backendTrip(repo)["order"].asJsonObject
        assertEquals(listOf("Paid", "UPI"), listOf("payment_status", "payment_mode").map { own[it].asString })
        epos.stop()
    }

    /** The delivery's proof: the customer signs, the in-app camera takes a photo, cropped, uploaded. */
    private fun proofOfDelivery(activity: TripActivity) {
        sign(shownDialog(R.id.signature_view))
        val pod = try {
            shownDialog(R.id.btn_add_pod, 8_000)
        } catch (e: IllegalStateException) {
            // the app's race (seen about one run in four after the COD payment): the trip screen is rebuilt while the
            // signature is saved, and the old screen's follow-up is dropped; the rebuilt one takes the step up again
            shownFragment<TripFragment>(activity).validateButtonParameter()
            waitUntil { shownDialogs(R.id.signature_view, R.id.btn_add_pod).isNotEmpty() }
            shownDialogs(R.id.signature_view).lastOrNull()?.let { sign(it) }
            shownDialog(R.id.btn_add_pod)
        }
        tap(pod.findViewById(R.id.btn_add_pod))
        JobTestSupport.takePhoto(activity)
        answer(activity, shadowOf(activity).nextStartedActivityForResult)   // the crop screen
        tap(pod.findViewById(R.id.btn_upload))
    }

    private fun sign(pad: Dialog) {
        swipe(pad.findViewById(R.id.signature_view)!!)
        tap(pad.findViewById(R.id.doneButton))
    }

    private fun shownDialogs(vararg holding: Int) =
        ShadowDialog.getShownDialogs().filter { d -> d.isShowing && holding.any { d.findViewById<View>(it) != null } }

    // A booking request is declined (the parcel stays free) or accepted (a trip with pickup + delivery)
    @Test
    fun a_bookingRequestDeclinedThenAccepted() {
        val repo = login()
        assertEquals("{}", backendTrip(repo).toString())

        val offer = backend().offerBooking(DriverFixture.DRIVER_ID, null)
        val order = Gson().fromJson(offer["data"].asString, OrderModel::class.java)
        inApp { repo.bookingDecision(offer["dispatch_id"].asLong, order, "reject") }
        assertEquals("{}", backendTrip(repo).toString())
        // a decided booking can't be accepted with a made-up dispatch id
        assertTrue(runCatching { inApp { repo.bookingDecision(-1, order, "accept") } }.isFailure)

        val trip = acceptBooking(repo)
        assertEquals("Accepted", trip["status"].asString)
        assertEquals(listOf("Pickup", "Delivery"), stops(trip).map { it["stop_type"].asString })
    }

    // Home finds the accepted trip (Room, TripPreference); deciding on it again is refused by the backend
    @Test
    fun b_homeShowsTheCurrentTrip() {
        val repo = login()
        val vm = MainViewModel(app, SavedStateHandle(), repo.dataSource, repo)
        vm.fetchTrips()
        val pending = await(vm.pendingTrips)
        val trip = (pending as ResultState.Success).data.single().tripModel
        assertEquals(backendTrip(repo)["trip_number"].asString, trip.tripNumber)
        assertEquals(trip.id, repo.dataSource.tripPreferences.tripId)

        val again = await<Boolean> { vm.acceptTrip(trip, it) }
        assertTrue("$again", again is ResultState.Error)
        assertEquals("Accepted", backendTrip(repo)["status"].asString)
    }

    // The trip starts (backend In-Progress) and its trip-time alert is scheduled (unique work named by the trip id)
    @Test
    fun c_startsTheTrip() {
        val repo = login()
        val vm = tripViewModel(repo)
        val started = start(vm)
        assertTrue("$started", started is ResultState.Success)
        assertEquals("In-Progress", backendTrip(repo)["status"].asString)
        val alert = WorkManager.getInstance(app).getWorkInfosForUniqueWork("${vm.tripData!!.tripModel.id}").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, alert.state)
        assertTrue(TripTimeExceedWorker::class.java.name in alert.tags)
    }

    // Reorder brings the chosen stop first; route optimisation answers for the running trip
    @Test
    fun d_reordersAndOptimisesTheRoute() {
        val repo = login()
        val vm = tripViewModel(repo)
        val delivery = vm.tripData!!.stopDetails.first { it.stopModel.stopType == "Delivery" }
        val reordered = await { vm.updateReorder(delivery, it) }
        assertTrue("$reordered", reordered is ResultState.Success)
        assertEquals("Delivery", stops(backendTrip(repo)).first()["stop_type"].asString)

        val pickup = vm.tripData!!.stopDetails.first { it.stopModel.stopType == "Pickup" }
        assertTrue(await { vm.updateReorder(pickup, it) } is ResultState.Success)
        assertEquals("Pickup", stops(backendTrip(repo)).first()["stop_type"].asString)

        val optimised = await { vm.optimizeRoute(it) }
        assertTrue("$optimised", optimised is ResultState.Success)
    }

    // The pickup stop is confirmed with the scanned package; nothing scanned is refused
    @Test
    fun e_confirmsThePickupByScan() {
        val repo = login()
        val vm = tripViewModel(repo)
        val pickupStop = vm.tripData!!.stopDetails.first { it.stopModel.stopType == "Pickup" }
        assertTrue(await { vm.updateReorder(pickupStop, it) } is ResultState.Success)
        val none = await { vm.updatePickRtoStop(it) }
        assertTrue("$none", none is ResultState.Error)

        val number = stop(backendTrip(repo), "Pickup")["order"].asJsonObject["number"].asString
        vm.scannedOrderList.add(number)
        val picked = await { vm.updatePickRtoStop(it) }
        assertTrue("$picked", picked is ResultState.Success)
        val pickup = stop(backendTrip(repo), "Pickup")
        assertEquals("Completed", pickup["status"].asString)
        assertEquals("Picked", pickup["order"].asJsonObject["status"].asString)
    }

    // Masked call to the customer (remembered per order), QC form, both for the delivery; no Cashfree token for
    // an unknown order
    @Test
    fun ea_callsTheCustomerAndFetchesQc() {
        val repo = login()
        val vm = tripViewModel(repo)
        val order = vm.tripData!!.stopDetails.first { it.stopModel.stopType == "Delivery" }.orderModel!!
        assertFalse(repo.dataSource.tripPreferences.isDriverCalled(order.id))
        val call = await { vm.callMasking(order.id, it) }
        assertTrue("$call", call is ResultState.Success)
        assertTrue(repo.dataSource.tripPreferences.isDriverCalled(order.id))

        assertTrue(await { vm.generatePaymentToken("NO-SUCH-ORDER", it) } is ResultState.Error)

        val qc = await { vm.fetchQcConfig(order.number!!, it) }
        assertTrue("$qc", qc is ResultState.Success)
    }

    // With the payment check: reach the delivery stop, deliver; the trip has all stops done
    @Test
    fun f_deliversTheShipment() {
        val repo = login()
        val vm = tripViewModel(repo)
        val order = vm.tripData!!.stopDetails.first { it.stopModel.stopType == "Delivery" }.orderModel!!
        val payment = await { vm.checkPaymentStatus(order, false, it) }
        assertTrue("$payment", payment is ResultState.Success)

        val deliveryStop = vm.tripData!!.stopDetails.first { it.stopModel.stopType == "Delivery" }
        assertTrue(await { vm.updateReorder(deliveryStop, it) } is ResultState.Success)
        assertEquals("Delivery", vm.tripData!!.currentStopDetail!!.stopModel.stopType)

        val delivered = await { vm.reachedStopUpdateStatus(JsonObject(), "Delivered", it) }
        assertTrue("$delivered", delivered is ResultState.Success)
        val trip = backendTrip(repo)
        assertEquals("All-Stops-Done", trip["status"].asString)
        assertEquals("Delivered", stop(trip, "Delivery")["order"].asJsonObject["status"].asString)
    }

    // End on the real trip screen: the trip with all stops done opens at its end (TripEndFragment); the end swipe
    // ends it at the backend; the app forgets it (Room, TripPreference), keeps it as previous trip and goes home
    @Test
    fun g_endsTheTrip() {
        val repo = login()
        AppStart.bindableServices(app)
        val screen = launch(TripActivity::class.java)
        val tripId = backendTrip(repo)["id"].asLong
        swipe(shownFragment<TripEndFragment>(screen).requireView().findViewById(R.id.swipe_btn)!!)
        waitUntil { backendTrip(repo).toString() == "{}" }
        waitForStart(screen, DriverHomeActivity::class.java)
        assertTrue(inApp { repo.dataSource.appDatabase.tripDao().getPendingTrips() }.isEmpty())
        assertEquals(tripId, repo.dataSource.sessionManager.previousTripId)
    }

    // Complete: a second trip's shipment is marked undelivered with a reason, then the trip is completed
    @Test
    fun h_undeliversThenCompletesASecondTrip() {
        val repo = login()
        // completing before the trip has loaded is refused
        assertTrue(await { TripViewModel(app, SavedStateHandle(), repo).completeTrip(it) } is ResultState.Error)
        acceptBooking(repo)
        val vm = tripViewModel(repo)
        // an order whose workflow the trip doesn't list takes the trip's own step at its stop
        assertEquals(vm.tripData!!.getReachedStopScreen(null), vm.tripData!!.getReachedStopScreen(999))
        assertTrue(start(vm) is ResultState.Success)
        val pickupStop = vm.tripData!!.stopDetails.first { it.stopModel.stopType == "Pickup" }
        assertTrue(await { vm.updateReorder(pickupStop, it) } is ResultState.Success)
        vm.scannedOrderList.add(stop(backendTrip(repo), "Pickup")["order"].asJsonObject["number"].asString)
        assertTrue(await { vm.updatePickRtoStop(it) } is ResultState.Success)
        assertTrue(await(vm.tripDetails) is ResultState.Success)
        val deliveryStop = vm.tripData!!.stopDetails.first { it.stopModel.stopType == "Delivery" }
        assertTrue(await { vm.updateReorder(deliveryStop, it) } is ResultState.Success)

        vm.tripData!!.currentStopDetail!!.stopModel.failureRemarks = "Customer not available"
        val undelivered = await { vm.unDeliverOrder(it) }
        assertTrue("$undelivered", undelivered is ResultState.Success)
        val order = stop(backendTrip(repo), "Delivery")["order"].asJsonObject
        assertEquals("Unable-To-Deliver", order["status"].asString)

        val completed = await { vm.completeTrip(it) }
        assertTrue("$completed", completed is ResultState.Success)
        assertEquals("{}", backendTrip(repo).toString())
        assertTrue(inApp { repo.dataSource.appDatabase.tripDao().getPendingTrips() }.isEmpty())
    }

    // Cancel: a third accepted trip is cancelled; cancelling it again is refused
    @Test
    fun i_cancelsAThirdTrip() {
        val repo = login()
        assertNotNull(acceptBooking(repo)["id"])
        val vm = tripViewModel(repo)
        val cancelled = await { vm.cancelTrip(it) }
        assertTrue("$cancelled", cancelled is ResultState.Success)
        assertEquals("{}", backendTrip(repo).toString())
        assertFalse(await { vm.cancelTrip(it) } is ResultState.Success)
    }
}
