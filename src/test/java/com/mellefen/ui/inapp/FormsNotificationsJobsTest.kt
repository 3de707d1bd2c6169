package com.mellefen.ui.inapp

import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.mellefen.ManifestProvidersRunner
import com.mellefen.R
import com.mellefen.dao.DataRepository
import com.mellefen.databinding.LayoutFieldRadioButtonsBinding
import com.mellefen.databinding.LayoutFieldTextBinding
import com.mellefen.mvvm.ResultState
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
import java.time.Duration
import com.mellefen.ui.home.DriverFixture.stored

/**
 * Part A, in-app forms and notifications for driver 9876543210 (who has two notifications and a mandatory
 * form): the real DriverHomeActivity with its in-app form dialog and its notification list, MainViewModel as
 * HomeFragment calls it, and the real NotificationDetailActivity.
 */
@RunWith(ManifestProvidersRunner::class)
class FormsNotificationsJobsTest {

    private fun login(): DataRepository = DriverFixture.login("9876543210", "1234")

    // On the real home screen: the mandatory vehicle-check form opens by itself with its fields; an empty submit is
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

    // Notifications (driver home) lists the backend's notifications, newest first, each row laid out with its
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
