package com.mellefen.assistants

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.pm.ShortcutManager
import android.os.Binder
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.gson.Gson
import com.mellefen.ManifestProvidersRunner
import com.mellefen.R
import com.mellefen.application.MyApplication
import com.mellefen.extension.updateWidget
import com.mellefen.model.trips.orders.OrderModel
import com.mellefen.ui.bulkpickup.BulkPickupActivity
import com.mellefen.ui.gamification.GamificationActivity
import com.mellefen.ui.home.DriverFixture
import com.mellefen.ui.home.DriverFixture.app
import com.mellefen.ui.home.DriverFixture.backend
import com.mellefen.ui.home.DriverFixture.inApp
import com.mellefen.ui.home.DriverFixture.login
import com.mellefen.ui.mitra.MitraHomeActivity
import com.mellefen.ui.login.OTPLoginActivity
import com.google.assistant.appactions.widgets.pinappwidget.PinAppWidgetProxyImpl
import com.google.assistant.appactions.widgets.pinappwidget.PinAppWidgetService
import com.mellefen.ui.scan.PackageScanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Part B, home-screen widgets, the Assistant answer and widget pinning, app shortcuts with their removal and the duty
 * scheduler's cancel at logout, for driver 9876500001. Widgets are placed on the (Robolectric) widget host; the app
 * refreshes them as DriverHomeActivity does (Context.updateWidget: APPWIDGET_UPDATE to each provider).
 */
@RunWith(ManifestProvidersRunner::class)
class WidgetShortcutJobsTest {

    private val widgets get() = AppWidgetManager.getInstance(app)

    /** Places a widget of the provider on the home screen (with Assistant options, if any); returns its id. */
    private fun place(provider: Class<*>, layout: Int, id: Int, options: Bundle = Bundle()): Int {
        val component = ComponentName(app, provider)
        shadowOf(widgets).addInstalledProvider(AppWidgetProviderInfo().apply { this.provider = component; initialLayout = layout })
        shadowOf(widgets).setAllowedToBindAppWidgets(true)
        assertTrue(widgets.bindAppWidgetIdIfAllowed(id, component, options))
        return id
    }

    private fun widgetText(id: Int, view: Int, expected: String): String {
        val end = System.currentTimeMillis() + 20_000
        var text: String? = null
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            text = shadowOf(widgets).getViewFor(id)?.findViewById<TextView>(view)?.text?.toString()
            if (text == expected) break
            Thread.sleep(20)
        }
        return text.toString()
    }

    /** Google Assistant's side of the widget extension: the bundles the app sends it. */
    private class AssistantSender : Binder() {
        val sent = mutableListOf<Bundle>()
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            data.enforceInterface("com.google.assistant.appactions.widgets.IWidgetExtensionSender")
            if (data.readInt() != 0) sent += Bundle.CREATOR.createFromParcel(data)
            return true
        }
    }

    // The earnings widget shows this month's due payment from the backend
    @Test
    fun earningWidgetShowsTheMonthsDuePayment() {
        login()
        val id = place(EarningWidgetProvider::class.java, R.layout.earning_widget, 11)
        app.updateWidget()
        assertEquals("₹0.00", widgetText(id, R.id.appwidget_amount, "₹0.00"))
        assertTrue(widgetText(id, R.id.appwidget_date_range, "").isNotBlank())
    }

    // The trip widget answers an Assistant query: no activity, then the accepted trip with its speech
    @Test
    fun tripWidgetShowsTheTripAndAnswersAssistant() {
        val repo = login()
        val assistant = AssistantSender()
        val options = Bundle().apply {
            putString("com.google.assistant.appactions.widgets.APP_ACTIONS_BII", "actions.intent.GET_EXERCISE_OBSERVATION")
            putBundle("com.google.assistant.appactions.widgets.APP_ACTIONS_PARAMS", Bundle().apply { putString("aboutExerciseName", "trip") })
            putBinder("appActionsWidgetExtensionSender", assistant)
        }
        val id = place(TripAppWidgetProvider::class.java, R.layout.trip_stats_widget, 12, options)
        // Robolectric hands an explicit APPWIDGET_UPDATE to every receiver whose filter matches; Android gives it to the
        // named provider only, so the earnings provider (which would redraw widget 12 with its own layout) is taken out.
        shadowOf(app).registeredReceivers.filter { it.broadcastReceiver is EarningWidgetProvider }
            .forEach { app.unregisterReceiver(it.broadcastReceiver) }

        app.updateWidget()
        val none = app.getString(R.string.widget_no_activity_text)
        assertEquals(none, widgetText(id, R.id.widgetCustomerName, none))
        assertEquals(app.getString(R.string.widget_no_activity_speech), assistant.sent.last().getString("appActionsSpeechResponse"))

        val offer = backend().offerBooking(DriverFixture.DRIVER_ID, null)
        val order = Gson().fromJson(offer["data"].asString, OrderModel::class.java)
        val trip = inApp {
            repo.bookingDecision(offer["dispatch_id"].asLong, order, "accept")
            repo.syncTrip()
        }
        app.updateWidget()
        assertEquals(trip.tripModel.tripNumber, widgetText(id, R.id.widgetTripNumber, trip.tripModel.tripNumber))
        assertEquals("Accepted", widgetText(id, R.id.widgetTripStatus, "Accepted"))
        assertEquals("You have accepted the trip, but not started yet", assistant.sent.last().getString("appActionsSpeechResponse"))
    }

    // Assistant binds PinAppWidgetService (action PIN_APP_WIDGET); a caller that is not Google-signed is refused
    // and nothing is pinned. When the launcher has pinned a widget, it sends the proxy's completion PendingIntent with
    // the new widget's id filled in; the broadcast to PinAppWidgetBroadcastReceiver hands the Assistant options to the
    // widget. (The Google-signed caller's path needs Play services' Google-certificates module, which does not run here.)
    @Test
    fun assistantWidgetPinning() {
        val intent = android.content.Intent("com.google.android.assistant.appactions.widgets.PIN_APP_WIDGET")
        val service = Robolectric.buildService(PinAppWidgetService::class.java, intent).create().get()
        assertEquals(null, service.onBind(android.content.Intent("other")))
        val proxy = service.onBind(intent) as PinAppWidgetProxyImpl
        val trip = ComponentName(app, TripAppWidgetProvider::class.java)
        val options = Bundle().apply { putString("com.google.assistant.appactions.widgets.APP_ACTIONS_BII", "actions.intent.GET_EXERCISE_OBSERVATION") }
        shadowOf(widgets).setRequestPinAppWidgetSupported(true)
        assertEquals(false, proxy.requestPinAppWidget(trip, options, null))
        assertEquals(0, widgets.getAppWidgetIds(trip).size)

        val pinned = place(TripAppWidgetProvider::class.java, R.layout.trip_stats_widget, 13)
        val pending = PinAppWidgetProxyImpl::class.java.getDeclaredMethod("getCompletionIntent", Bundle::class.java, android.content.Context::class.java)
            .apply { isAccessible = true }.invoke(null, options, app) as android.app.PendingIntent
        pending.send(app, 0, android.content.Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, pinned))
        // The completion broadcast names the receiver explicitly (no intent filter): Android delivers it to that class,
        // which Robolectric only does for filtered receivers, so the test hands it over the same way.
        val completion = shadowOf(app).broadcastIntents.last()
        val receiver = Class.forName(completion.component!!.className).getDeclaredConstructor()
            .apply { isAccessible = true }.newInstance() as android.content.BroadcastReceiver
        receiver.onReceive(app, completion)
        assertEquals("actions.intent.GET_EXERCISE_OBSERVATION",
            widgets.getAppWidgetOptions(pinned).getString("com.google.assistant.appactions.widgets.APP_ACTIONS_BII"))
    }

    // After login the app adds the Scan / Bulk pickup / Mitra shortcuts (each opens its screen); logout removes
    // them and cancels the duty scheduler
    @Test
    fun shortcutsAfterLoginAndTheirRemovalAtLogout() {
        login()
        (app as MyApplication).createDynamicShortcut()
        val shortcuts = app.getSystemService(ShortcutManager::class.java)!!.dynamicShortcuts.associateBy { it.id }
        assertEquals(setOf("bh_scan_package", "bh_bulk_pickup", "mellefen_mitra"), shortcuts.keys)
        val scan = shortcuts.getValue("bh_scan_package").intents!!
        assertEquals(PackageScanActivity::class.java.name, scan.last().component!!.className)
        assertEquals("net.mellefen.driverapp.scan_package", scan.last().action)
        assertTrue(scan.last().getBooleanExtra("navigate_from_shortcut", false))
        val bulk = shortcuts.getValue("bh_bulk_pickup").intents!!
        assertEquals(listOf("DriverHomeActivity", "BulkPickupActivity"), bulk.map { it.component!!.shortClassName.substringAfterLast('.') })
        assertEquals("net.mellefen.driverapp.bulk_pickup", bulk.last().action)
        val mitra = shortcuts.getValue("mellefen_mitra").intent!!
        assertEquals(MitraHomeActivity::class.java.name, mitra.component!!.className)
        assertEquals(BulkPickupActivity::class.java.name, app.packageManager.resolveActivity(bulk.last(), 0)!!.activityInfo.name)

        (app as MyApplication).initDutyStatusScheduler()
        val activity = Robolectric.buildActivity(GamificationActivity::class.java).setup().get()
        activity.logOut(null)
        val end = System.currentTimeMillis() + 20_000
        var next: android.content.Intent? = null
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(activity).nextStartedActivity
            Thread.sleep(20)
        }
        assertEquals(OTPLoginActivity::class.java.name, next?.component?.className)
        assertTrue(!DriverFixture.repository().dataSource.sessionManager.isDriverLoggedIn)
        assertEquals(emptyList<Any>(), app.getSystemService(ShortcutManager::class.java)!!.dynamicShortcuts)
        val duty = WorkManager.getInstance(app).getWorkInfosForUniqueWork(MyApplication.DUTY_STATUS_WORKER_TAG).get()
        assertEquals(listOf(WorkInfo.State.CANCELLED), duty.map { it.state })
    }
}
