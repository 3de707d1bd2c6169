package com.mellefen.ui.bulkpickup

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.paging.PagingSource
import com.google.gson.JsonObject
import com.mellefen.ManifestProvidersRunner
import com.mellefen.dao.DataRepository
import com.mellefen.model.device.LocationDetails
import com.mellefen.model.order.HubDetail
import com.mellefen.model.order.OrderDetail
import com.mellefen.mvvm.ResultState
import com.mellefen.stubs.backend.BackendServer
import com.mellefen.ui.bulkpickup.paging.BpPagingViewModel
import com.mellefen.ui.home.DriverFixture.app
import com.mellefen.ui.home.DriverFixture.await
import com.mellefen.ui.home.DriverFixture.backend
import com.mellefen.ui.home.DriverFixture.backendTrip
import com.mellefen.ui.home.DriverFixture.inApp
import com.mellefen.ui.home.DriverFixture.waitUntil
import com.mellefen.ui.home.DriverFixture.login
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Part A, bulk pickup for driver 9876500001 through BulkPickUpViewModel / BpPagingViewModel as
 * BulkPickupActivity's fragments call them: Koramangala Hub (HUB-301) holds ORD-7001 (two packages) and ORD-7002
 * (one). Ordered: the hub chosen first is the one the later tests scan at; the last test submits the pickup.
 */
@RunWith(ManifestProvidersRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class BulkPickupJobsTest {

    /** The logged-in driver with a last known location (the home screen's location observer keeps it). */
    private fun driver(): DataRepository = login().also {
        it.dataSource.sessionManager.locationDetails = LocationDetails(12.9352, 77.6245)
    }

    /** BulkPickupActivity's view model with the saved hub loaded (OrderScanningFragment) and its orders fetched. */
    private fun scanningViewModel(repo: DataRepository): BulkPickUpViewModel {
        val vm = BulkPickUpViewModel(app, SavedStateHandle(), repo)
        vm.fetchHubDetails()
        val hub = await(vm.hubDetails)
        assertTrue("$hub", hub is ResultState.Success)
        val orders = await { vm.fetchOrders(vm.hubData!!.hubDetail.id, it) }
        assertTrue("$orders", orders is ResultState.Success)
        return vm
    }

    /** One barcode read, at least the scanner's interval after the last one. */
    private fun scan(vm: BulkPickUpViewModel, code: String): ResultState<OrderDetail> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BulkPickUpViewModel.DEFAULT_SCAN_INTERVAL + 100))
        var out: ResultState<OrderDetail>? = null
        vm.addToSelection(code) { result, _ -> if (result !is ResultState.Loading) out = result }
        waitUntil { out != null }
        return out!!
    }

    private fun savedOrders(repo: DataRepository) = inApp {
        repo.dataSource.appDatabase.bulkPickupDao().getBulkPickUpDetails(repo.dataSource.sessionManager.userId)
    }.orderDetails.mapNotNull { it.number }.sorted()

    private fun hubByQr(vm: BulkPickUpViewModel, qr: String): ResultState<HubDetail> = await { vm.searchHubByQr(qr, it) }

    @Suppress("UNCHECKED_CAST")
    private fun parcel(number: String): JsonObject =
        (BackendServer::class.java.getDeclaredField("parcels").apply { isAccessible = true }.get(backend()) as List<JsonObject>)
            .first { it["number"].asString == number }

    // The hub list pages in the driver's city; a hub QR finds its hub (an unknown one nothing); the choice is saved
    @Test
    fun a_picksThePickupHub() {
        val repo = driver()
        val page = inApp { HubPagingSource(repo).load(PagingSource.LoadParams.Refresh(null, 50, false)) }
        assertTrue("$page", page is PagingSource.LoadResult.Page)
        assertEquals(listOf("Koramangala Hub", "Whitefield Hub"), (page as PagingSource.LoadResult.Page).data.map { it.name })

        val vm = BulkPickUpViewModel(app, SavedStateHandle(), repo)
        assertTrue(hubByQr(vm, "NO-SUCH-HUB") is ResultState.Error)
        val hub = hubByQr(vm, "HUB-301")
        assertTrue("$hub", hub is ResultState.Success && hub.data.id == 301L)

        val saved = await { vm.saveSelectedHub((hub as ResultState.Success).data, it) }
        assertTrue("$saved", saved is ResultState.Success)
        val stored = inApp { repo.dataSource.appDatabase.bulkPickupDao().getBulkPickUpDetails(repo.dataSource.sessionManager.userId) }
        assertEquals(301L, stored.hubDetail.id)
    }

    // The hub's orders are scanned by package barcode into Room; an unknown code is refused; a half-scanned
    // order (one of two packages) blocks the submit
    @Test
    fun b_scansOrdersAtTheHub() {
        val repo = driver()
        val vm = scanningViewModel(repo)
        assertEquals(listOf("ORD-7001", "ORD-7002"), vm.allOrderDetails.mapNotNull { it.number }.sorted())

        val unknown = scan(vm, "NO-SUCH-PACKAGE")
        assertTrue("$unknown", unknown is ResultState.Error)
        assertTrue("$unknown", scan(vm, "ORD-7002-1") is ResultState.Success)
        assertTrue(scan(vm, "ORD-7001-1") is ResultState.Success)
        assertEquals(listOf("ORD-7001", "ORD-7002"), savedOrders(repo))
        assertEquals(listOf("ORD-7002"), vm.hubData!!.scannedOrders.map { it.number })

        val hub302 = (hubByQr(vm, "HUB-302") as ResultState.Success).data
        val blocked = await { vm.updateBulkScanPackages(hub302, it) }
        assertTrue("$blocked", blocked is ResultState.Error)
        assertEquals("Ready-For-Pickup", parcel("ORD-7001")["status"].asString)
    }

    // The pending (half-scanned) order is swiped off the list: gone from Room and from the scan selection
    @Test
    fun c_removesAPendingOrder() {
        val repo = driver()
        val vm = scanningViewModel(repo)
        val pending = vm.hubData!!.incompleteOrders.single()
        assertEquals("ORD-7001", pending.number)

        val paging = BpPagingViewModel(SavedStateHandle(mapOf("scanned_order" to false)), repo.dataSource.appDatabase)
        paging.remove(pending)
        vm.clearScannedPackage(pending)
        waitUntil { savedOrders(repo) == listOf("ORD-7002") }
        assertTrue(vm.hubData!!.incompleteOrders.isEmpty())
    }

    // Both packages of ORD-7001 scanned, the pickup is submitted with the delivery hub: a trip with a hub stop
    // holding both orders, the parcels picked, the scan cleared from Room, the trip kept in Room
    @Test
    fun d_submitsTheBulkPickup() {
        val repo = driver()
        val vm = scanningViewModel(repo)
        assertTrue(scan(vm, "ORD-7001-1") is ResultState.Success)
        assertTrue(scan(vm, "ORD-7001-2") is ResultState.Success)
        assertEquals(listOf("ORD-7001", "ORD-7002"), vm.hubData!!.scannedOrders.mapNotNull { it.number }.sorted())

        val hub302 = (hubByQr(vm, "HUB-302") as ResultState.Success).data
        val submitted = await { vm.updateBulkScanPackages(hub302, it) }
        assertTrue("$submitted", submitted is ResultState.Success)

        val hubStop = backendTrip(repo).getAsJsonArray("stops").map { it.asJsonObject }.first { it["stop_type"].asString == "Hub" }
        assertEquals(listOf("ORD-7001", "ORD-7002"), hubStop.getAsJsonArray("hub_order_list").map { it.asString }.sorted())
        assertEquals("Picked", parcel("ORD-7001")["status"].asString)
        assertEquals("Picked", parcel("ORD-7002")["status"].asString)
        assertTrue(runCatching { savedOrders(repo) }.getOrDefault(emptyList<String>()).isEmpty())
        val trip = inApp { repo.dataSource.appDatabase.tripDao().getPendingTrips() }.single()
        assertEquals(backendTrip(repo)["id"].asLong, trip.tripModel.id)
        assertNotNull(repo.dataSource.tripPreferences.lastTripResponse)
    }
}
