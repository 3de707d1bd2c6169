package com.mellefen.service

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.mellefen.model.trips.orders.PODModel
import android.content.Intent
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mellefen.ManifestProvidersRunner
import com.mellefen.R
import com.mellefen.application.MyApplication
import com.mellefen.model.trips.OfflineLocation
import com.mellefen.stubs.backend.BackendServer
import com.mellefen.ui.home.DriverFixture
import com.mellefen.ui.home.DriverFixture.app
import com.mellefen.ui.home.DriverFixture.backendTrip
import com.mellefen.ui.home.DriverFixture.inApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Part B, services and MQTT for driver 9876500001, against the backend with its Moquette broker
 * (R.string.mqtt_url). Services are the manifest's, created by Robolectric with the intents the app starts them with.
 * Ordered: the trip accepted by the booking (a_) takes the proof uploaded in e_.
 */
@RunWith(ManifestProvidersRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class ServiceMqttJobsTest {

    private fun backend(): BackendServer = BackendServer.current() ?: BackendServer.start(8080, 1883)

    private fun login() = backend().let { DriverFixture.login() }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out: $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The app's MQTT client connected and subscribed to message/driver/{id}, as LocationService does at duty on. */
    private fun connectMqtt(): com.mellefen.network.MQTTClient {
        val myApp = app as MyApplication
        myApp.connectMQTT()
        waitFor("MQTT subscribed") { myApp.getMQTTClient().subscribed }
        return myApp.getMQTTClient()
    }

    // A booking offered over MQTT starts BookingRequestService; it acknowledges the dispatch, shows the
    // full-screen booking notification, and its Accept action accepts the order (backend trip), then it stops
    @Test
    fun a_bookingOverMqttIsAcknowledgedAndAccepted() {
        val repo = login()
        connectMqtt()
        val offer = backend().offerBooking(DriverFixture.DRIVER_ID, null)
        val dispatchId = offer["dispatch_id"].asLong
        var started: Intent? = null
        waitFor("booking service start") {
            generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == BookingRequestService::class.java.name }
                ?.also { started = it } != null
        }
        assertEquals(BookingRequestService.ACTION_START_FOREGROUND_SERVICE, started!!.action)
        assertEquals(BookingRequestService::class.java.name, started!!.component!!.className)

        val controller = Robolectric.buildService(BookingRequestService::class.java, started).create().startCommand(0, 1)
        val service = controller.get()
        waitFor("dispatch ack") { backend().dispatch(dispatchId)["status"].asString == "Received" }
        assertEquals("MQTT", backend().dispatch(dispatchId)["_via"].asString)
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(app.getString(R.string.booking_request), notification.extras.getCharSequence("android.title").toString())
        assertTrue(notification.fullScreenIntent != null)

        controller.withIntent(Intent(app, BookingRequestService::class.java).setAction(BookingRequestService.ACTION_ACCEPT_SERVICE))
            .startCommand(0, 2)
        waitFor("service stopped") { shadowOf(service).isStoppedBySelf }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Accepted", backend().dispatch(dispatchId)["status"].asString)
        assertEquals("Accepted", backendTrip(repo)["status"].asString)

        // An answer still loading when the countdown ends, then refused (a booking the backend doesn't know), stops the service
        val message = JsonParser.parseString(started!!.getStringExtra(BookingRequestService.KEY_MESSAGE)).asJsonObject
        message.addProperty("dispatch_id", -1)
        message.addProperty("dispatch_time", 0)
        val late = Robolectric.buildService(BookingRequestService::class.java,
            Intent(started).putExtra(BookingRequestService.KEY_MESSAGE, message.toString())).create().startCommand(0, 1)
        late.withIntent(Intent(app, BookingRequestService::class.java).setAction(BookingRequestService.ACTION_ACCEPT_SERVICE))
            .startCommand(0, 2)
        val end = System.currentTimeMillis() + 20_000
        while (!late.get().loading) {   // set before the answer waits for the main thread, which is held here
            check(System.currentTimeMillis() < end) { "timed out: answer loading" }
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitFor("late answer's service stopped") { shadowOf(late.get()).isStoppedBySelf }
    }

    // MQTT part: stored trip location points are published to location/driver/{group}/{driverId}
    @Test
    fun b_locationPointsArePublishedOverMqtt() {
        login()
        val client = connectMqtt()
        val point = JsonObject().apply { addProperty("lat", 12.9352); addProperty("lng", 77.6245) }.toString()
        val published = inApp {
            client.syncMqtt(listOf(OfflineLocation.prepareOfflineData(DriverFixture.DRIVER_ID, 7003, point))) {}
        }
        assertTrue(published)
        waitFor("location at the broker") { backend().activity().any { it["_topic"]?.asString?.endsWith("/${DriverFixture.DRIVER_ID}") == true } }
        val received = backend().activity().last { it.has("_topic") }
        assertTrue(received["_topic"].asString, Regex("location/driver/\\d+/${DriverFixture.DRIVER_ID}").matches(received["_topic"].asString))
        assertTrue(received["_payload"].asString, received["_payload"].asString.contains("12.9352"))
    }

    // A new FCM token of a logged-in driver is registered with the backend
    @Test
    fun c_newFcmTokenIsRegistered() {
        val repo = login()
        val session = repo.dataSource.sessionManager
        session.isFcmRegistered = false
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onNewToken("fcm-token-102")
        waitFor("token registered") { session.isFcmRegistered }
    }

    // A config push marks remote config stale; a notification_screen push shows the notification and keeps it in Room
    @Test
    fun d_pushMessagesAreActedOn() {
        login()
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").addData("CONFIG_STATE", "1").build())
        assertTrue(DriverFixture.repository().dataSource.sessionManager.sharedPreferences.getBoolean("CONFIG_STALE", false))

        val payload = """{"action":"notification_screen","data":{"title":"Holiday","message":"Hubs close at 6 pm"}}"""
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").addData("mellefen_notification", payload).build())
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .map { "${it.extras.getCharSequence("android.title")}: ${it.extras.getCharSequence("android.text")}" }
        assertTrue(shown.toString(), "Holiday: Hubs close at 6 pm" in shown)
        val db = DriverFixture.repository().dataSource.appDatabase.openHelper.readableDatabase
        waitFor("notification row") { db.query("SELECT COUNT(*) FROM notifications").use { it.moveToFirst(); it.getInt(0) } > 0 }
        db.query("SELECT title, content FROM notifications").use {
            it.moveToFirst()
            assertEquals("Holiday", it.getString(0))
            assertEquals("Hubs close at 6 pm", it.getString(1))
        }
    }

    // On the trip accepted in a_: a saved trip proof (Room) is uploaded by FileUploadService as TripViewModel/OfflinePODActivity start it:
    // the backend takes it, the Room row and the file are removed, the upload state is broadcast, the service stops
    @Test
    fun e_savedProofIsUploaded() {
        val repo = login()
        val tripId = backendTrip(repo)["id"].asLong
        val file = java.io.File(app.filesDir, "proof.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 1, 2, 3)) }
        inApp { repo.savePOD(PODModel(tripId = tripId, docType = PODModel.DOC_TYPE_PROOF, imagePath = file.path)) }
        val states = mutableListOf<Int>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                @Suppress("DEPRECATION")
                states += intent.getParcelableExtra<PODModel.UploadStatus>(FileUploadService.UPLOAD_STATUS)!!.statusCode
            }
        }, IntentFilter(FileUploadService.ACTION_POD_UPLOAD_STATE))

        FileUploadService.startService(app, Bundle())
        val started = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == FileUploadService::class.java.name }
        val service = Robolectric.buildService(FileUploadService::class.java, started).create().startCommand(0, 1).get()
        waitFor("upload done") { shadowOf(service).isStoppedBySelf }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("$states", FileUploadService.STATUS_POD_UPLOADING in states)
        assertEquals(FileUploadService.STATUS_POD_UPLOADED, states.last())
        assertEquals(emptyList<PODModel>(), inApp { repo.getPodList() })
        assertTrue(!file.exists())
    }
}
