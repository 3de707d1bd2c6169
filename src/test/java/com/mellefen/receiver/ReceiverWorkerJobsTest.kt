package com.mellefen.receiver

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.impl.WorkManagerImpl
import androidx.work.CoroutineWorker
import com.mellefen.worker.DutyStatusWorker
import com.mellefen.ui.home.DriverFixture.inApp
import java.util.concurrent.Executors
import com.google.android.gms.location.Geofence
import com.google.gson.JsonObject
import com.mellefen.ManifestProvidersRunner
import com.mellefen.application.MyApplication
import com.mellefen.dao.DataRepository
import com.mellefen.extension.geoFencePendingIntent
import com.mellefen.geo.GeoFenceBroadcastReceiver
import com.mellefen.geo.HubGeoFenceReceiver
import com.mellefen.mvvm.ResultState
import com.mellefen.preferences.TripPreference
import com.mellefen.ui.activity.MainViewModel
import com.mellefen.ui.home.DriverFixture
import com.mellefen.ui.home.DriverFixture.app
import com.mellefen.ui.home.DriverFixture.await
import com.mellefen.ui.home.DriverFixture.backend
import com.mellefen.ui.home.DriverFixture.login
import com.mellefen.worker.GPSStatusWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/**
 * Part B, receivers and the workers they and the app enqueue, for driver 9876500001.
 * Broadcasts go to the manifest's receivers as Android sends them; the work runs in the app's own WorkManager
 * (MyApplication's configuration), and each test runs the worker of the work it caused through the app's
 * HiltWorkerFactory.
 */
@RunWith(ManifestProvidersRunner::class)
class ReceiverWorkerJobsTest {

    private val workManager get() = WorkManager.getInstance(app)

    private fun workIds(worker: Class<*>): Set<UUID> = workManager.getWorkInfosByTag(worker.name).get().map { it.id }.toSet()

    /**
     * Runs trigger, finds the one work of [worker] it enqueued in the app's WorkManager, and runs that work's worker
     * as WorkManager would: made by MyApplication's worker factory (HiltWorkerFactory) with the enqueued input.
     * (WorkManager's in-process scheduler does not start work under Robolectric, so the test runs it.)
     */
    private fun runsWork(worker: Class<out CoroutineWorker>, trigger: () -> Unit): ListenableWorker.Result {
        val before = workIds(worker)
        trigger()
        val end = System.currentTimeMillis() + 20_000
        var new: Set<UUID> = emptySet()
        while (new.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            new = workIds(worker) - before
            Thread.sleep(10)
        }
        val id = new.single()
        val spec = inApp { WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(id.toString())!! }
        workManager.cancelWorkById(id)
        return runWorker(worker, id, spec.input)
    }

    private fun runWorker(worker: Class<out CoroutineWorker>, id: UUID, input: Data): ListenableWorker.Result {
        val factory = (app as MyApplication).workManagerConfiguration.workerFactory
        val params = WorkerParameters(
            id, input, listOf(worker.name), WorkerParameters.RuntimeExtras(), 0, 0,
            Executors.newSingleThreadExecutor(), WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), factory,
            { _, _, _ -> throw UnsupportedOperationException() }, { _, _, _ -> throw UnsupportedOperationException() }
        )
        val made = factory.createWorkerWithDefaultFallback(app, worker.name, params) as CoroutineWorker
        return inApp { made.doWork() }
    }

    private fun backendActivity(path: String): List<JsonObject> =
        backend().activity().filter { it["_path"]?.asString == path && it["_user_id"].asLong == DriverFixture.DRIVER_ID }

    private fun notificationTexts(): List<String> =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.map {
            "${it.extras.getCharSequence("android.title")}: ${it.extras.getCharSequence("android.text")}"
        }

    /** The intent Play services sends a geofence PendingIntent: transition, triggering geofence and location. */
    private fun geofenceIntent(receiver: Class<out BroadcastReceiver>, requestId: String, transition: Int): Intent {
        val geofence = Geofence.Builder().setRequestId(requestId).setCircularRegion(12.9352, 77.6245, 200f)
            .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(transition).build()
        val parcel = Parcel.obtain()
        (geofence as Parcelable).writeToParcel(parcel, 0)
        val bytes = parcel.marshall()
        parcel.recycle()
        val location = Location("fused").apply { latitude = 12.9352; longitude = 77.6245; accuracy = 10f }
        return Intent(app, receiver)
            .putExtra("com.google.android.location.intent.extra.transition", transition)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(bytes))
            .putExtra("com.google.android.location.intent.extra.triggering_location", location)
    }

    private fun dutyOn(repo: DataRepository) {
        val vm = MainViewModel(app, SavedStateHandle(), repo.dataSource, repo)
        assertTrue(await { vm.changeDutyStatus(true, it) } is ResultState.Success)
    }

    // BOOT_COMPLETED stores the power-on time and battery, and StatusSyncWorker sends them to the backend
    @Test
    fun bootRecordsPowerOnAndSyncsDeviceStatus() {
        val repo = login()
        val session = repo.dataSource.sessionManager
        val work = runsWork(com.mellefen.worker.StatusSyncWorker::class.java) {
            app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        }
        assertEquals(ListenableWorker.Result.success(), work)
        assertNotNull(session.lastOnTime)
        val sent = backendActivity("/api/drivers/v3/devicestatus").last()
        assertEquals(session.lastOnTime, sent["dev_boot_time"].asString)
        assertEquals(session.afterOnBattery, sent["after_battery_percent"].asInt)
    }

    // Shutdown (both actions) and charger plug/unplug store their times in the session
    @Test
    fun shutdownAndChargerEventsAreRecorded() {
        val session = login().dataSource.sessionManager
        app.sendBroadcast(Intent("android.intent.action.QUICKBOOT_POWEROFF"))
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(session.lastShutdownTime)
        session.lastShutdownTime = null
        app.sendBroadcast(Intent(Intent.ACTION_SHUTDOWN))
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(session.lastShutdownTime)

        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(session.lastPluggedTime)
        assertEquals(null, session.lastUnPluggedTime)
        app.sendBroadcast(Intent(Intent.ACTION_POWER_DISCONNECTED))
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(session.lastUnPluggedTime)
    }

    // Entering a reporting hub's geofence checks the driver in there (backend, session, notification,
    // local broadcast); leaving it checks out
    @Test
    fun hubGeofenceChecksInAndOut() {
        val repo = login()
        dutyOn(repo)
        val session = repo.dataSource.sessionManager
        var yardEvents = 0
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { yardEvents++ }
        }, IntentFilter(HubGeoFenceReceiver.ACTION_UPDATED_YARD_CHECK_EVENT))

        val enter = runsWork(com.mellefen.worker.GeofenceWorker::class.java) {
            app.sendBroadcast(geofenceIntent(HubGeoFenceReceiver::class.java, "301", Geofence.GEOFENCE_TRANSITION_ENTER))
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("$enter", enter is ListenableWorker.Result.Success && "\"check_in\":true" in enter.outputData.getString("hub")!!)
        assertTrue(session.checkInDetails.checkIn)
        assertEquals(1, yardEvents)
        assertTrue(notificationTexts().toString(), notificationTexts().any { it.startsWith("Checked In") && "Koramangala Hub" in it })

        val exit = runsWork(com.mellefen.worker.GeofenceWorker::class.java) {
            app.sendBroadcast(geofenceIntent(HubGeoFenceReceiver::class.java, "301", Geofence.GEOFENCE_TRANSITION_EXIT))
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("$exit", exit is ListenableWorker.Result.Success && "\"check_in\":false" in exit.outputData.getString("hub")!!)
        assertFalse(session.checkInDetails.checkIn)
        assertEquals(2, yardEvents)
    }

    // The stop's geofence as TripActivity adds it (its PendingIntent with the trip and order ids, the trip's
    // flag set once added); Play services' event for entering it tells the backend once that the driver arrived
    @Test
    fun dropGeofenceSendsArrivalOnce() {
        login()
        val fence = app.geoFencePendingIntent(Bundle().apply { putLong("trip_id", 7001); putLong("order_id", 6001) })!!
        TripPreference.getInstance(app).geoFenceAdded = true
        val event = geofenceIntent(GeoFenceBroadcastReceiver::class.java, "TRP-7001", Geofence.GEOFENCE_TRANSITION_ENTER)
        val work = runsWork(com.mellefen.worker.GeofenceWorker::class.java) { fence.send(app, 0, event) }
        assertEquals(ListenableWorker.Result.success(), work)
        val arrival = backendActivity("/api/drivers/v4/arrival").single()
        assertEquals("7001" to "6001", arrival["trip_id"].asString to arrival["order_id"].asString)

        fence.send(app, 0, event)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, backendActivity("/api/drivers/v4/arrival").size)
    }

    // The GPS status of a trip that LocationService hands to GPSStatusWorker reaches the backend
    @Test
    fun gpsStatusWorkerReportsTheStatus() {
        login()
        val work = runsWork(GPSStatusWorker::class.java) {
            GPSStatusWorker.enqueue(app, GPSStatusWorker.createGpsInputData(7002, false, true))
        }
        assertEquals(ListenableWorker.Result.success(), work)
        val sent = backendActivity("/api/drivers/v4/gpsstatus").last()
        assertEquals("7002", sent["trip_id"].asString)
        assertFalse(sent["is_gps_on"].asBoolean)
        assertTrue(sent["socket_connect_fail"].asBoolean)
    }

    // The duty scheduler enqueues its periodic work; its worker (made by the app's HiltWorkerFactory), for an
    // on-duty driver with GPS off and no trip, asks to turn GPS on. (The first periodic run is 10 min out by the wall
    // clock, flex 5 of 15, so the test runs the scheduled work's worker itself.)
    @Test
    fun dutyWorkerAsksToTurnOnGps() {
        val repo = login()
        dutyOn(repo)
        (app as MyApplication).initDutyStatusScheduler()
        val scheduled = workManager.getWorkInfosForUniqueWork(MyApplication.DUTY_STATUS_WORKER_TAG).get().single()
        assertEquals(WorkInfo.State.ENQUEUED, scheduled.state)

        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        assertEquals(ListenableWorker.Result.success(), runWorker(DutyStatusWorker::class.java, scheduled.id, Data.EMPTY))
        assertTrue(notificationTexts().toString(), "Turn on GPS: Enable GPS for receiving booking request" in notificationTexts())
    }

    // A CleverTap push with a big picture enqueues ImageNotificationWorker, which shows the notification
    // with the picture downloaded from its host (a local image host standing in for CleverTap's CDN)
    @Test
    fun cleverTapPictureShownByTheImageWorker() {
        login()
        val png = java.io.ByteArrayOutputStream().also {
            javax.imageio.ImageIO.write(java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", it)
        }.toByteArray()
        val host = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("localhost", 0), 0)
        host.createContext("/offer.png") { ex -> ex.sendResponseHeaders(200, png.size.toLong()); ex.responseBody.use { it.write(png) } }
        host.start()
        try {
            val service = org.robolectric.Robolectric.buildService(com.mellefen.service.MyFirebaseMessagingService::class.java).create().get()
            val push = com.google.firebase.messaging.RemoteMessage.Builder("app@fcm.googleapis.com")
                .addData("wzrk_pn", "true").addData("wzrk_id", "1").addData("nt", "Diwali offer").addData("nm", "Tyres at 10% off")
                .addData("wzrk_nms", "This week only").addData("wzrk_bp", "http://localhost:${host.address.port}/offer.png").build()
            val work = runsWork(com.mellefen.worker.ImageNotificationWorker::class.java) { service.onMessageReceived(push) }
            assertEquals(ListenableWorker.Result.success(), work)
            val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
                .single { it.extras.getCharSequence("android.title")?.toString() == "Diwali offer" }
            assertEquals("Tyres at 10% off", shown.extras.getCharSequence("android.text").toString())
            assertTrue(shown.extras.containsKey("android.picture"))
        } finally {
            host.stop(0)
        }
    }
}
