package com.mellefen.ui.inapp

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import com.google.gson.JsonObject
import com.mellefen.ManifestProvidersRunner
import com.mellefen.R
import com.mellefen.dao.DataRepository
import com.mellefen.databinding.LayoutFieldRadioButtonsBinding
import com.mellefen.databinding.LayoutFieldTextBinding
import com.mellefen.mvvm.ResultState
import com.mellefen.stubs.backend.BackendServer
import com.mellefen.ui.activity.DriverHomeActivity
import com.mellefen.ui.activity.MainViewModel
import com.mellefen.ui.home.DriverFixture
import com.mellefen.ui.home.DriverFixture.app
import com.mellefen.ui.home.DriverFixture.await
import com.mellefen.ui.home.DriverFixture.backend
import com.mellefen.ui.home.DriverFixture.waitUntil
import com.mellefen.ui.notifications.NotificationDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Part A, in-app forms (J56) and notifications (J57) for driver 9876543210 (who has two notifications and a mandatory
 * form): the real DriverHomeActivity with its in-app form dialog, MainViewModel as HomeFragment calls it, and the real
 * NotificationDetailActivity.
 */
@RunWith(ManifestProvidersRunner::class)
class FormsNotificationsJobsTest {

    private fun login(): DataRepository = DriverFixture.login("9876543210", "1234")

    @Suppress("UNCHECKED_CAST")
    private fun stored(list: String): List<JsonObject> =
        BackendServer::class.java.getDeclaredField(list).apply { isAccessible = true }.get(backend()) as List<JsonObject>

    // J56 on the real home screen: the mandatory vehicle-check form opens by itself with its fields; an empty submit is
    // refused; the chosen radio value and the typed text go to the backend, after which no mandatory form is left
    @Test
    fun answersTheMandatoryInAppForm() {
        val repo = login()
        val home = Robolectric.buildActivity(DriverHomeActivity::class.java).setup().get()
        var page: InAppFormPageFragment? = null
        waitUntil {
            val dialog = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments
                ?.filterIsInstance<InAppFormDialogFragment>()?.firstOrNull()
            page = dialog?.childFragmentManager?.fragments?.filterIsInstance<InAppFormPageFragment>()?.firstOrNull()
            page?.view?.findViewById<LinearLayout>(R.id.layout_fields)?.childCount == 2
        }
        val view = page!!.requireView()
        val fields = view.findViewById<LinearLayout>(R.id.layout_fields)!!
        val radio = LayoutFieldRadioButtonsBinding.bind(fields.getChildAt(0))
        val text = LayoutFieldTextBinding.bind(fields.getChildAt(1))
        assertEquals(listOf("Tyres in good condition", "Remarks"), listOf(radio.textFieldName.text.toString(), text.textFieldName.text.toString()))

        view.findViewById<View>(R.id.btn_submit)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Select Tyres in good condition", ShadowToast.getTextOfLatestToast())
        assertTrue(stored("formAnswers").isEmpty())

        (0 until radio.rgValues.childCount).map { radio.rgValues.getChildAt(it) as RadioButton }.first { it.text == "Yes" }.performClick()
        text.editText.setText("All fine")
        view.findViewById<View>(R.id.btn_submit)!!.performClick()
        waitUntil { stored("formAnswers").isNotEmpty() }
        val answer = stored("formAnswers").single().getAsJsonArray("fields").map { it.asJsonObject["value"].asString }
        assertEquals(listOf("Yes", "All fine"), answer)

        val main = MainViewModel(app, SavedStateHandle(), repo.dataSource, repo)
        main.fetchInAppNotifications()
        assertTrue(await(main.inAppNotifications) is ResultState.Success)
        assertFalse(main.isInAppMandatory)
    }

    // J57: the notification list comes newest first; opening one marks it read at the backend and its detail
    // screen shows it; the detail screen without an id closes
    @Test
    fun readsANotification() {
        val repo = login()
        val main = MainViewModel(app, SavedStateHandle(), repo.dataSource, repo)
        main.refreshNotifications()
        val list = await(main.notifications)
        assertTrue("$list", list is ResultState.Success)
        assertEquals(listOf("Diwali bonus", "Welcome"), (list as ResultState.Success).data.map { it.title })

        val first = list.data.first()
        assertTrue(await { main.makeRead(first.id!!, it) } is ResultState.Success)
        assertTrue(stored("notifications").first { it["id"].asInt == first.id }["is_read"].asBoolean)

        val detail = Robolectric.buildActivity(NotificationDetailActivity::class.java,
            Intent(app, NotificationDetailActivity::class.java).putExtra(NotificationDetailActivity.NOTIFICATION_ID, first.id!!)).setup().get()
        val title = detail.findViewById<TextView>(R.id.text_title)!!
        val end = System.currentTimeMillis() + 20_000
        while (title.text.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals("Diwali bonus", title.text.toString())

        assertTrue(Robolectric.buildActivity(NotificationDetailActivity::class.java).setup().get().isFinishing)
    }
}
