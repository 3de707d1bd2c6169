package com.mellefen.ui.inapp

import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.mellefen.ManifestProvidersRunner
import com.mellefen.R
import com.mellefen.dao.DataRepository
import com.mellefen.mvvm.ResultState
import com.mellefen.stubs.backend.BackendServer
import com.mellefen.ui.activity.DriverHomeActivity
import com.mellefen.ui.activity.MainViewModel
import com.mellefen.ui.home.DriverFixture
import com.mellefen.ui.home.DriverFixture.app
import com.mellefen.ui.home.DriverFixture.await
import com.mellefen.ui.home.DriverFixture.backend
import com.mellefen.ui.notifications.NotificationDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Part A, in-app forms (J56) and notifications (J57) for driver 9876543210 (who has two notifications), through
 * MainViewModel / FormViewModel as HomeFragment and the form pages call them, and the notification list and detail
 * screens in the real DriverHomeActivity and NotificationDetailActivity.
 */
@RunWith(ManifestProvidersRunner::class)
class FormsNotificationsJobsTest {

    private fun login(): DataRepository = DriverFixture.login("9876543210", "1234")

    @Suppress("UNCHECKED_CAST")
    private fun stored(list: String): List<JsonObject> =
        BackendServer::class.java.getDeclaredField(list).apply { isAccessible = true }.get(backend()) as List<JsonObject>

    // J56: the mandatory vehicle-check form comes with home's in-app list (kept aside, not in the carousel); its
    // answers go to the backend, after which no mandatory form is left
    @Test
    fun answersTheMandatoryInAppForm() {
        val repo = login()
        val main = MainViewModel(app, SavedStateHandle(), repo.dataSource, repo)
        main.fetchInAppNotifications()
        val listed = await(main.inAppNotifications)
        assertTrue("$listed", listed is ResultState.Success && listed.data.isEmpty())
        assertTrue(main.isInAppMandatory)
        val form = main.formInAppNotifications.single()
        assertEquals("Vehicle check", form.title)

        // the payload InAppFormPageFragment builds from the chosen radio value and the typed text
        val payload = JsonObject().apply {
            addProperty("form_id", form.id.toString())
            add("fields", JsonArray().apply {
                form.fields!!.forEachIndexed { i, field ->
                    add(JsonObject().apply {
                        addProperty("field_id", "${field.id}")
                        addProperty("value", if (i == 0) "Yes" else "All fine")
                    })
                }
            })
        }
        val sent = await { FormViewModel(repo).updateForm(payload, it) }
        assertTrue("$sent", sent is ResultState.Success)
        assertEquals("Yes", stored("formAnswers").single().getAsJsonArray("fields")[0].asJsonObject["value"].asString)

        main.fetchInAppNotifications()
        assertTrue(await(main.inAppNotifications) is ResultState.Success)
        assertFalse(main.isInAppMandatory)
    }

    // J57: Notifications (driver home) lists the backend's notifications, newest first, each row laid out with its
    // title; opening one marks it read at the backend and starts its detail screen, which shows it; the detail
    // screen without an id closes
    @Test
    fun readsANotification() {
        login()
        val home = Robolectric.buildActivity(DriverHomeActivity::class.java).setup().get()
        home.navigateTo(R.id.fragment_notifications)
        val list = { home.findViewById<RecyclerView>(R.id.rv_notifications) }
        val titles = { list()?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) }
            .filter { it.height > 0 && it.bottom <= rv.height }.map { it.findViewById<TextView>(R.id.tv_title)?.text.toString() } } }
        val end = System.currentTimeMillis() + 20_000
        while (titles() != listOf("Diwali bonus", "Welcome") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        assertEquals(listOf("Diwali bonus", "Welcome"), titles())

        list()!!.getChildAt(0).performClick()
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(NotificationDetailActivity::class.java.name, opened.component!!.className)
        val id = opened.getIntExtra(NotificationDetailActivity.NOTIFICATION_ID, 0)
        DriverFixture.waitUntil { stored("notifications").first { it["id"].asInt == id }["is_read"].asBoolean }

        val detail = Robolectric.buildActivity(NotificationDetailActivity::class.java, opened).setup().get()
        val title = detail.findViewById<TextView>(R.id.text_title)!!
        DriverFixture.waitUntil { title.text.isNotEmpty() }
        assertEquals("Diwali bonus", title.text.toString())

        assertTrue(Robolectric.buildActivity(NotificationDetailActivity::class.java).setup().get().isFinishing)
    }
}
