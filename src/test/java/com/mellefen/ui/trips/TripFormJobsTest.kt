package com.mellefen.ui.trips

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.TextView
import android.widget.ImageView
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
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
import com.mellefen.ui.scan.PackageScanActivity
import com.mellefen.ui.trips.assets.AssetCaptureViewModel
import com.mellefen.ui.trips.form.FormViewModel
import com.mellefen.ui.trips.items.ItemViewModel
import com.mellefen.ui.trips.map.TripMapViewModel
import okhttp3.MultipartBody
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
import java.time.Duration

/**
 * Part A, trip checkpoints and home (J29, J30, J32, J34, J35, J39, J40, J45, J46) for driver 9876543210 and his
 * accepted trip TRP-1001 (a pickup at Koramangala Hub, two deliveries with order lines), through the view models as
 * TripActivity's fragments call them, the real DriverHomeActivity for the home jobs. Ordered: the trip is started
 * in the loading test and stays in progress for the tests after it.
 */
@RunWith(ManifestProvidersRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class TripFormJobsTest {

    /** Driver 9876543210 (vehicle, QR value, TRP-1001) logs in with his PIN as the PIN login screen does. */
    private fun login(): DataRepository = DriverFixture.login("9876543210", "1234")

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

    // J32: the start checkpoint form loads from the backend; the odometer proof is uploaded; a stop's OTP is sent
    @Test
    fun a_fillsTheCheckpointForm() {
        val repo = login()
        val vm = tripViewModel(repo)
        val trip = vm.tripData!!
        assertEquals("start_trip", trip.currentScreen.name)

        val forms = FormViewModel(repo)
        forms.fetchFormByScreen(trip.tripModel.id, trip.currentScreen.name)
        val form = await(forms.formModel)
        assertTrue("$form", form is ResultState.Success)
        assertEquals(listOf("delivered", "attempted", "returned", "rejected"),
            (form as ResultState.Success).data.displayList!!.map { it.name })

        val upload = await { vm.uploadProof(photo("odo.jpg"), "meter_reading_start", it) }
        assertTrue("$upload", upload is ResultState.Success)
        val doc = storedTrip(trip.tripModel.id).getAsJsonArray("_documents").last().asJsonObject
        assertEquals("start_meter_reading_proof", doc["document_type"].asString)

        val delivery = trip.stopDetails.first { it.stopModel.stopType == "Delivery" }
        val otp = await { vm.resendOtp(delivery.stopModel.id, it) }
        assertTrue("$otp", otp is ResultState.Success)
        assertEquals(storedOrder(trip.tripModel.id, delivery.stopModel.id)["otp"].asString, (otp as ResultState.Success).data.pin)
    }

    // J34: the started trip is at the hub loading (Vehicle-Loading); finishing loading puts it in progress
    @Test
    fun b_finishesLoadingAtTheHub() {
        val repo = login()
        val vm = tripViewModel(repo)
        val tripId = vm.tripData!!.tripModel.id
        assertTrue(await { vm.startEndTripUpdateStatus(MultipartBody.Builder(), null, it) } is ResultState.Success)
        // the hub's loading step (which the backend stand-in does not model by itself) holds the trip
        storedTrip(tripId).addProperty("status", "Vehicle-Loading")
        vm.refreshTripDetails()
        assertTrue(await(vm.tripDetails) is ResultState.Success)
        assertEquals("finished_loading", vm.tripData!!.currentScreen.name)

        var done: ResultState<*>? = null
        vm.finishLoading { _, result -> if (result !is ResultState.Loading) done = result }
        waitUntil { done != null }
        assertTrue("$done", done is ResultState.Success)
        assertEquals("In-Progress", backendTrip(repo)["status"].asString)
        assertTrue(storedTrip(tripId).has("loaded_at"))
        assertEquals("In-Progress", inApp { repo.dataSource.appDatabase.tripDao().getPendingTrips() }.single().tripModel.status)
        assertEquals("reached_stop", vm.tripData!!.currentScreen.name)
    }

    // J39: a delivery's order lines come from the backend; one item is returned, the COD follows, Room keeps it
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

    // J40: the stop's assets (none yet) are read, a scanned crate is saved at the backend and marked in Room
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

    // J45: a parking charge proof (photo + amount) is uploaded to the trip's documents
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
    }

    // J35: the all-stop map gets a marker per stop at its coordinates; Navigate opens Google Maps at the current stop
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

    // J46: the driver's QR dialog shows a QR code that reads back as the driver's qr_encoded_value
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

    // J29 + J30 on the real home screen: the create-trip button while off duty (here: no background location, so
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
}
