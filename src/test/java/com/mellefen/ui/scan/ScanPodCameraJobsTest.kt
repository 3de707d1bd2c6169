package com.mellefen.ui.scan

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.SavedStateHandle
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.mellefen.AppStart
import com.mellefen.ManifestProvidersRunner
import com.mellefen.R
import com.mellefen.mvvm.ResultState
import com.mellefen.service.FileUploadService
import com.mellefen.stubs.backend.BackendServer
import com.mellefen.ui.barcode.MLBarcodeActivity
import com.mellefen.ui.camerax.CameraActivity
import com.mellefen.ui.camerax.TakeCameraPicture
import com.mellefen.ui.home.DriverFixture.app
import com.mellefen.ui.home.DriverFixture.await
import com.mellefen.ui.home.DriverFixture.backend
import com.mellefen.ui.home.DriverFixture.backendTrip
import com.mellefen.ui.home.DriverFixture.inApp
import com.mellefen.ui.home.DriverFixture.waitUntil
import com.mellefen.ui.home.DriverFixture.photo
import com.mellefen.ui.home.DriverFixture.login
import com.mellefen.ui.pod.OfflinePODActivity
import com.mellefen.ui.trips.TripViewModel
import okhttp3.MultipartBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Part A, package scan, offline POD and the in-app camera for driver 9876500001: the scan creates
 * the driver's trip with Contoso Retail's ORD-7003, whose POD photo then waits in the offline queue and is uploaded.
 * Ordered: the POD test delivers on the trip the scan test made.
 */
@RunWith(ManifestProvidersRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class ScanPodCameraJobsTest {

    @Suppress("UNCHECKED_CAST")
    private fun storedOrder(number: String): JsonObject =
        (BackendServer::class.java.getDeclaredField("trips").apply { isAccessible = true }.get(backend()) as List<JsonObject>)
            .flatMap { t -> t.getAsJsonArray("stops").map { it.asJsonObject } }
            .mapNotNull { s -> s["order"]?.takeIf { it.isJsonObject }?.asJsonObject }
            .first { it["number"].asString == number }

    // The customer is chosen, its package is scanned (unknown and repeated codes refused), the scan creates a
    // trip at the backend and in Room
    @Test
    fun a_scansPackagesIntoANewTrip() {
        val repo = login()
        val vm = PackageScanViewModel(app, SavedStateHandle(), repo)
        vm.fetchCustomers()
        val customers = await(vm.customers)
        assertTrue("$customers", customers is ResultState.Success)
        val contoso = (customers as ResultState.Success).data.first { it.clientName == "Contoso Retail" }
        vm.saveSelectedCustomers(listOf(contoso))

        assertTrue(await { vm.findOrderDetails("NO-SUCH-PACKAGE", it) } is ResultState.Error)
        val found = await { vm.findOrderDetails("ORD-7003-1", it) }
        assertTrue("$found", found is ResultState.Success && found.data.orderNumber == "ORD-7003" && found.data.isScanCompleted())
        assertTrue(await { vm.findOrderDetails("ORD-7003-1", it) } is ResultState.Error)
        assertEquals(1, vm.scannedOrders.size)

        val trip = await { vm.scanOrder("Ravi", it) }
        assertTrue("$trip", trip is ResultState.Success)
        val stops = backendTrip(repo).getAsJsonArray("stops").map { it.asJsonObject }
        assertTrue(stops.any { it["stop_type"].asString == "Delivery" && it["order"].asJsonObject["number"].asString == "ORD-7003" })
        assertEquals(backendTrip(repo)["id"].asLong, inApp { repo.dataSource.appDatabase.tripDao().getPendingTrips() }.single().tripModel.id)
    }

    // A delivery's POD photo waits in Room; the offline POD screen lists it and starts the upload service, which
    // sends it to the order's documents and empties the queue
    @Test
    fun b_uploadsTheOfflinePodQueue() {
        val repo = login()
        val vm = TripViewModel(app, SavedStateHandle(), repo)
        assertTrue(await(vm.tripDetails) is ResultState.Success)
        assertTrue(await { vm.startEndTripUpdateStatus(MultipartBody.Builder(), null, it) } is ResultState.Success)
        val delivery = vm.tripData!!.stopDetails.first { it.orderModel?.number == "ORD-7003" }
        assertTrue(await { vm.updateReorder(delivery, it) } is ResultState.Success)
        inApp { vm.savePOD(listOf(photo("pod.jpg").toString())) }
        assertEquals(1, inApp { repo.getPodList() }.size)

        val screen = Robolectric.buildActivity(OfflinePODActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_pod)!!
        waitUntil { list.adapter?.itemCount == 1 }
        val started = shadowOf(app).nextStartedService
        assertEquals(FileUploadService::class.java.name, started.component!!.className)

        Robolectric.buildService(FileUploadService::class.java, started).create().startCommand(0, 1)
        waitUntil { inApp { repo.getPodList() }.isEmpty() }
        assertEquals(1, storedOrder("ORD-7003").getAsJsonArray("_documents").size())
    }

    // The camera screen closes without extras or with an output that is no file; with a file it asks for the
    // camera, and a refusal is told; a camera error comes back to the caller as 403 (its cue for the system camera)
    @Test
    fun c_cameraChecksItsInputAndPermission() {
        assertTrue(Robolectric.buildActivity(CameraActivity::class.java).setup().get().isFinishing)

        val noFile = Intent(app, CameraActivity::class.java).putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse("content://com.mellefen/photo.jpg"))
        assertTrue(Robolectric.buildActivity(CameraActivity::class.java, noFile).setup().get().isFinishing)
        assertEquals("Input file not found", ShadowToast.getTextOfLatestToast())

        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        val input = TakeCameraPicture().createIntent(app, android.os.Bundle().apply {
            putParcelable(MediaStore.EXTRA_OUTPUT, photo("capture.jpg"))
            putInt(CameraActivity.KEY_PHOTO_CAPTURE_MODE, 1)
        })
        val camera = Robolectric.buildActivity(CameraActivity::class.java, input).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(camera.isFinishing)
        val asked = shadowOf(camera).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        camera.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Permission request denied", ShadowToast.getTextOfLatestToast())

        val failed = TakeCameraPicture().parseResult(Activity.RESULT_CANCELED, Intent().putExtra("error", "Failed to open camera"))
        assertEquals(403, (failed as ResultState.Error).exception.statusCode)
        assertTrue(TakeCameraPicture().parseResult(Activity.RESULT_OK, null) is ResultState.Success)
    }

    // The camera (document capture) and the QR/barcode scanner on a phone with cameras: each screen opens
    // to the camera preview, bound to its lifecycle (the back camera opens with the screen and closes when it ends)
    @Test
    fun d_cameraAndScannerOpenToThePreview() {
        login()
        AppStart.cameras(app)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        fun backCamera(): CameraState.Type? = ProcessCameraProvider.getInstance(app).takeIf { it.isDone }?.get()
            ?.getCameraInfo(CameraSelector.DEFAULT_BACK_CAMERA)?.cameraState?.value?.type
        val document = Intent(app, CameraActivity::class.java).putExtra(MediaStore.EXTRA_OUTPUT, photo("document.jpg"))
            .putExtra(CameraActivity.KEY_PHOTO_CAPTURE_MODE, 2)
        for (screen in listOf(Robolectric.buildActivity(CameraActivity::class.java, document),
            Robolectric.buildActivity(MLBarcodeActivity::class.java, Intent(app, MLBarcodeActivity::class.java)))) {
            screen.setup()
            waitUntil { backCamera() == CameraState.Type.OPEN }
            assertFalse(screen.get().isFinishing)
            screen.pause().stop().destroy()
            waitUntil { backCamera() == CameraState.Type.CLOSED }
        }
    }
}
