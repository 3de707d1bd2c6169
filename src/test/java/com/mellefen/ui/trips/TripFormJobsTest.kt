package com.mellefen.ui.trips

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.provider.MediaStore
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.TextView
import android.widget.ImageView
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.textfield.TextInputLayout
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.mellefen.AppStart
import com.mellefen.ManifestProvidersRunner
import com.mellefen.R
import com.mellefen.dao.DataRepository
import com.mellefen.extension.navigateToMap
import com.mellefen.model.trips.Assets
import com.mellefen.model.trips.orders.PODModel
import com.mellefen.mvvm.ResultState
import com.mellefen.stubs.backend.BackendServer
import com.mellefen.ui.activity.DriverHomeActivity
import com.mellefen.ui.activity.MainViewModel
import com.mellefen.ui.camerax.CameraActivity
import com.mellefen.ui.dialog.CallBottomDialogArgs
import com.mellefen.ui.home.DriverFixture
import com.mellefen.ui.home.DriverFixture.app
import com.mellefen.ui.home.DriverFixture.await
import com.mellefen.ui.home.DriverFixture.backend
import com.mellefen.ui.home.DriverFixture.backendTrip
import com.mellefen.ui.home.DriverFixture.inApp
import com.mellefen.ui.home.DriverFixture.waitUntil
import com.mellefen.ui.home.DriverFixture.photo
import com.mellefen.ui.home.TripCreateDialog
import com.mellefen.ui.login.JobTestSupport
import com.mellefen.ui.login.JobTestSupport.answer
import com.mellefen.ui.login.JobTestSupport.launch
import com.mellefen.ui.login.JobTestSupport.shownFragment
import com.mellefen.ui.login.JobTestSupport.shownText
import com.mellefen.ui.login.JobTestSupport.swipe
import com.mellefen.ui.login.JobTestSupport.waitForStart
import com.mellefen.ui.login.JobTestSupport.tap
import com.mellefen.ui.login.JobTestSupport.takePhoto
import com.mellefen.ui.scan.PackageScanActivity
import com.mellefen.ui.trips.assets.AssetCaptureViewModel
import com.mellefen.ui.trips.end.TripEndFragment
import com.mellefen.ui.trips.form.TripFormFragment
import com.mellefen.ui.trips.items.ItemViewModel
import com.mellefen.ui.trips.loading.FinishLoadingFragment
import com.mellefen.ui.trips.map.TripMapViewModel
import com.mellefen.ui.trips.payment.PaymentFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity.IntentForResult
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * Part A, trip checkpoints, payment and home: driver 9876500004's
 * TRP-1002 (odometer at the start, loading at its hub, its order paid at the end) on the real TripActivity where its
 * screens open, and driver 9876543210's accepted TRP-1001 (a pickup at Koramangala Hub, two deliveries with order
 * lines), through the view models as TripActivity's fragments call them, the real DriverHomeActivity for the home
 * jobs. Ordered: TRP-1002 is started and loaded in the first tests and ended in the last.
 */
@RunWith(ManifestProvidersRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class TripFormJobsTest {

    /** Driver 9876543210 (vehicle, QR value, TRP-1001) logs in with his PIN as the PIN login screen does. */
    private fun login(): DataRepository = DriverFixture.login("9876543210", "1234")

    /** Driver 9876500004 (vehicle KA03GH4321, last odometer reading 48210 km) with TRP-1002: loading at Whitefield Hub,
     *  one delivery, its order's charges paid at the trip's end. */
    private fun loginHubDriver(): DataRepository = DriverFixture.login("9876500004", "1357")

    /** TripActivity as home opens it, with LocationService's binder as a phone hands it. */
    private fun tripScreen(): TripActivity {
        AppStart.bindableServices(app)
        return launch(TripActivity::class.java)
    }

    private fun tripViewModel(repo: DataRepository): TripViewModel {
        val vm = TripViewModel(app, SavedStateHandle(), repo)
        assertTrue(await(vm.tripDetails) is ResultState.Success)
        return vm
    }

    /** The backend's own record of a trip (with the documents it keeps out of the app's view). */
    @Suppress("UNCHECKED_CAST")
    private fun storedTrip(id: Long): JsonObject =
        (BackendServer::class.java.getDeclaredField("trips").apply { isAccessible = true }.get(backend()) as List<JsonObject>)
            .first { it["id"].asLong == id }

    private fun storedOrder(tripId: Long, stopId: Long): JsonObject =
        storedTrip(tripId).getAsJsonArray("stops").map { it.asJsonObject }.first { it["id"].asLong == stopId }.getAsJsonObject("order")

    // On the real trip screens: TRP-1002's start swipe opens its checkpoint form, the odometer with its lower bound
    // (the vehicle's last reading) and its proof photo (camera, then crop), uploaded as proof; the form starts the trip
    // with the reading and the photo, and it goes to loading at its hub; a stop's OTP is sent (TRP-1002's screens ask
    // for none: TripActivity's view model sends it, as the delivery's option screen does)
    @Test
    fun a_fillsTheCheckpointForm() {
        loginHubDriver()
        JobTestSupport.grantPermissions()
        val screen = tripScreen()
        swipe(shownFragment<TripFragment>(screen).requireView().findViewById(R.id.btnSwipe)!!)
        val form = shownFragment<TripFormFragment>(screen).requireView()
        val odometer = form.findViewById<TextInputLayout>(R.id.textInputLayout)!!
        assertEquals("Odometer reading (km)", odometer.hint)
        assertTrue("${odometer.helperText}", odometer.helperText!!.contains("48210 km"))
        tap(form.findViewById(R.id.btnCaptureProof))
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, takePhoto(screen).action)
        answer(screen, shadowOf(screen).nextStartedActivityForResult)   // the crop screen
        waitUntil { storedTrip(1002).has("_documents") }
        assertEquals("start_meter_reading_proof", storedTrip(1002).getAsJsonArray("_documents").last().asJsonObject["document_type"].asString)

        odometer.editText!!.setText("48300")
        tap(form.findViewById(R.id.btnSubmit))
        shownFragment<FinishLoadingFragment>(screen)
        assertEquals("Vehicle-Loading", storedTrip(1002)["status"].asString)
        assertEquals(48300L, storedTrip(1002)["_meter_reading_start"].asLong)
        assertTrue(storedTrip(1002).has("_start_proof"))

        val vm = ViewModelProvider(screen)[TripViewModel::class.java]
        val delivery = vm.tripData!!.stopDetails.single()
        val otp = await { vm.resendOtp(delivery.stopModel.id, it) }
        assertTrue("$otp", otp is ResultState.Success)
        assertEquals(storedOrder(1002, delivery.stopModel.id)["otp"].asString, (otp as ResultState.Success).data.pin)
    }

    // On the real trip screens: the started TRP-1002 opens at its loading step; its swipe puts the trip in progress
    // and goes on to the trip screen
    @Test
    fun b_finishesLoadingAtTheHub() {
        loginHubDriver()
        val screen = tripScreen()
        val loading = shownFragment<FinishLoadingFragment>(screen)
        shownText(screen, "TRP-1002")
        swipe(loading.requireView().findViewById(R.id.swipe_btn)!!)
        shownFragment<TripFragment>(screen)
        assertEquals("In-Progress", storedTrip(1002)["status"].asString)
        assertTrue(storedTrip(1002).has("loaded_at"))
    }

    // A delivery's order lines come from the backend; one item is returned, the COD follows, Room keeps it
    @Test
    fun c_verifiesOrderItems() {
        val repo = login()
        val vm = tripViewModel(repo)
        val stop = vm.tripData!!.stopDetails.first { it.stopModel.stopType == "Delivery" }
        val items = ItemViewModel(app, repo)
        val lines = await { items.fetchOrderLines(stop, it) }
        assertTrue("$lines", lines is ResultState.Success)
        val skus = (lines as ResultState.Success).data.data!!
        assertEquals(listOf("Rice 5kg", "Oil 1L"), skus.map { it.sku })

        skus.first().removed = 1
        val updated = await { items.updateOrderLines(stop, skus, it) }
        assertTrue("$updated", updated is ResultState.Success)
        val order = storedOrder(stop.stopModel.tripId, stop.stopModel.id)
        assertEquals(1, order.getAsJsonArray("order_lines")[0].asJsonObject["qty_removed"].asInt)
        assertEquals(150.0, order["cash_on_delivery"].asDouble, 0.001)
        val saved = inApp { repo.dataSource.appDatabase.tripDao().getStopDetails(stop.stopModel.id) }.orderModel!!
        assertTrue(saved.isItemsVerified == true)
        assertEquals(1, saved.orderLines!!.first().qtyRemoved)
    }

    // The stop's assets (none yet) are read, a scanned crate is saved at the backend and marked in Room
    @Test
    fun d_capturesTripAssets() {
        val repo = login()
        val vm = tripViewModel(repo)
        val stop = vm.tripData!!.stopDetails.first { it.stopModel.stopType == "Delivery" }
        val assets = AssetCaptureViewModel(repo)
        assets.fetchAssets(stop.stopModel.tripId, stop.stopModel.id)
        val before = await(assets.assets)
        assertTrue("$before", before is ResultState.Success && before.data.isEmpty())

        assets.updateAsset(stop, listOf(Assets("Crate", mutableListOf("CR-1"), mutableListOf("CR-1"))))
        val saved = await(assets.assetResultState)
        assertTrue("$saved", saved is ResultState.Success)
        val order = storedOrder(stop.stopModel.tripId, stop.stopModel.id)
        assertEquals("Crate", order.getAsJsonArray("assets")[0].asJsonObject["name"].asString)
        assertTrue(inApp { repo.dataSource.appDatabase.tripDao().getStopDetails(stop.stopModel.id) }.orderModel!!.isAssetsCaptured == true)
    }

    // A parking charge proof (photo + amount) is uploaded to the trip's documents
    @Test
    fun e_uploadsAChargeProof() {
        val repo = login()
        val vm = tripViewModel(repo)
        val trip = vm.tripData!!
        val proof = PODModel(tripId = trip.tripModel.id, orderNumber = "parking_charges", imagePath = photo("parking.jpg").toString(),
            docType = "trip_proof", jsonData = JSONObject().put("amount", "50"))
        val uploaded = await { vm.uploadTripProof(trip, proof, it) }
        assertTrue("$uploaded", uploaded is ResultState.Success)
        val doc = storedTrip(trip.tripModel.id).getAsJsonArray("_documents").last().asJsonObject
        assertEquals("parking_charges", doc["document_type"].asString)

        // an odometer proof over 3 MB (here 3.5 MB) is refused before it is sent
        val big = photo("odometer.jpg").also { File(it.path!!).appendBytes(ByteArray(3 * 1024 * 1024 + 512 * 1024)) }
        val refused = await { vm.uploadProof(big, "meter_reading_start", it) }
        assertTrue("$refused", refused is ResultState.Error && refused.exception.errorMessage.contains("3MB"))
    }

    // The all-stop map gets a marker per stop at its coordinates; Navigate opens Google Maps at the current stop
    @Test
    fun f_mapsTheStopsAndNavigates() {
        val repo = login()
        val trip = tripViewModel(repo).tripData!!
        val map = TripMapViewModel(app)
        map.updateStops(trip)
        shadowOf(Looper.getMainLooper()).idle()
        waitUntil { map.markerItems.value != null }
        assertEquals(trip.stopDetails.map { it.stopModel.id }, map.markerItems.value!!.map { it.stopDetails.stopModel.id })
        assertTrue(map.latLngPoints.value!!.contains(LatLng(12.9352, 77.6245)))

        val coordinates = trip.getCurrentShippingAddress()!!.geopoint!!.coordinates!!
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.navigateToMap(LatLng(coordinates[1], coordinates[0]))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("google.navigation:q=${coordinates[1]},${coordinates[0]}", started.dataString)
        assertEquals("com.google.android.apps.maps", started.`package`)
    }

    // The driver's QR dialog shows a QR code that reads back as the driver's qr_encoded_value
    @Test
    fun g_showsTheDriverQrCode() {
        val repo = login()
        val vm = tripViewModel(repo)
        waitUntil { vm.driverData != null }
        val qr = vm.driverData!!.qrEncodedValue!!
        assertEquals("DRIVER-101", qr)

        // a BaseActivity hosts the dialog as TripActivity does (the camera screen, waiting for its permission)
        val host = Robolectric.buildActivity(CameraActivity::class.java, Intent(app, CameraActivity::class.java)
            .putExtra(MediaStore.EXTRA_OUTPUT, photo("host.jpg"))).setup().get()
        val dialog = DriverQRDialogFragment().apply { arguments = DriverQRDialogFragmentArgs(qr).toBundle() }
        dialog.show(host.supportFragmentManager, "qr")
        var image: Bitmap? = null
        waitUntil {
            image = (dialog.view?.findViewById<ImageView>(R.id.driverId)?.drawable as? BitmapDrawable)?.bitmap
            image != null
        }
        val bmp = image!!
        val pixels = IntArray(bmp.width * bmp.height).also { bmp.getPixels(it, 0, bmp.width, 0, 0, bmp.width, bmp.height) }
        val read = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bmp.width, bmp.height, pixels))))
        assertEquals(qr, read.text)
    }

    // The running trip's screen, opened from home (the app's start) while the phone is online, shows no "No internet
    // connection" bar
    @Test
    fun i_tripScreenShowsNoOfflineBarWhileOnline() {
        login()
        val home = AppStart.launch() as DriverHomeActivity
        home.openTripActivity()
        val trip = Robolectric.buildActivity(TripActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val bar = trip.findViewById<TextView>(R.id.label_no_connection)!!
        assertEquals("the bar on screen", false, bar.getGlobalVisibleRect(android.graphics.Rect()))
    }

    // On the real home screen: the create-trip button while off duty (here: no background location, so
    // the duty status is refused) only says so; on duty the home's callback offers the options, whose first starts
    // the package scan; support shows the driver's support numbers in the call sheet
    @Test
    fun h_homeCreatesATripAndCallsSupport() {
        login()
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        val home = Robolectric.buildActivity(DriverHomeActivity::class.java).setup().get()
        val homeVm = ViewModelProvider(home)[MainViewModel::class.java]
        waitUntil { homeVm.driverDetails.value is ResultState.Success }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300))   // the button takes one click a 1.2 s
        home.findViewById<View>(R.id.fab_scan)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val message = home.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals(home.getString(R.string.caption_duty_status), message?.text?.toString())
        assertNull(home.supportFragmentManager.findFragmentByTag("option_dialog"))

        home.popupCreateTripOptions()
        shadowOf(Looper.getMainLooper()).idle()
        val options = home.supportFragmentManager.findFragmentByTag("option_dialog") as TripCreateDialog
        val list = options.requireView().findViewById<RecyclerView>(R.id.rvOptions)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1000, list.measuredHeight)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(PackageScanActivity::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra("navigate_from_home", false))

        val nav = (home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        home.onCallSupport()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.dialog_call_bottom, nav.currentDestination?.id)
        val contacts = CallBottomDialogArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).contacts
        assertEquals(listOf("9000000001"), contacts.map { it.mobileNumber })
    }

    // On the real trip screens: TRP-1002's delivery done, the trip opens at its end (TripEndFragment); the end
    // swipe finds the order's charges unpaid and opens the payment screen with its total; UPI hands the order to
    // Cashfree's SDK (with the backend's notify path on the app's base URL and the customer's name); once the SDK
    // reports it paid, the backend confirms it, the customer is rated, the trip ends and the app goes home
    @Test
    fun i_endsTheTripAfterCollectingItsPayment() {
        val repo = loginHubDriver()
        val vm = tripViewModel(repo)
        val stop = vm.tripData!!.stopDetails.single()
        assertTrue(await { vm.updateReorder(stop, it) } is ResultState.Success)
        assertTrue(await { vm.reachedStopUpdateStatus(JsonObject(), "Delivered", it) } is ResultState.Success)

        val screen = tripScreen()
        swipe(shownFragment<TripEndFragment>(screen).requireView().findViewById(R.id.swipe_btn)!!)
        val payment = shownFragment<PaymentFragment>(screen)
        shownText(screen, "480")
        tap(payment.requireView().findViewById(R.id.btnUpi))
        var toSdk: IntentForResult? = null
        waitUntil { generateSequence { shadowOf(screen).nextStartedActivityForResult }.firstOrNull { it.requestCode == 9910 }?.also { toSdk = it } != null }
        assertEquals(listOf(backend().url() + "api/integrations/v1/payment/cashfree/notify/ORD-6003", "Neha Kapoor"),
            listOf("notifyUrl", "customerName").map { toSdk!!.intent.getStringExtra(it) })
        assertEquals("Pending", storedTrip(1002).getAsJsonObject("order")["payment_status"].asString)

        shadowOf(screen).receiveResult(toSdk!!.intent, Activity.RESULT_OK,
            Intent().putExtra("txStatus", "SUCCESS").putExtra("orderId", "ORD-6003").putExtra("orderAmount", "480.00"))
        waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))   // the payment-done note, then the rating
            ShadowDialog.getLatestDialog()?.findViewById<RatingBar>(R.id.ratingBar) != null
        }
        val rating = ShadowDialog.getLatestDialog()!!
        rating.findViewById<RatingBar>(R.id.ratingBar)!!.rating = 4f
        tap(rating.findViewById(R.id.submit))
        waitUntil { storedTrip(1002)["status"].asString == "Completed" }
        assertEquals(listOf("Paid", "UPI", "4.0"), listOf(storedTrip(1002).getAsJsonObject("order")["payment_status"],
            storedTrip(1002).getAsJsonObject("order")["payment_mode"], storedTrip(1002)["_rating"]).map { it.asString })
        waitForStart(screen, DriverHomeActivity::class.java)
    }
}
