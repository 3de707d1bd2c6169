package com.mellefen.ui.trips

import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.mellefen.AppStart
import com.mellefen.ManifestProvidersRunner
import com.mellefen.R
import com.mellefen.dao.DataRepository
import com.mellefen.ui.home.DriverFixture
import com.mellefen.ui.home.DriverFixture.app
import com.mellefen.ui.home.DriverFixture.backendTrip
import com.mellefen.ui.home.DriverFixture.stored
import com.mellefen.ui.home.DriverFixture.waitUntil
import com.mellefen.ui.login.JobTestSupport
import com.mellefen.ui.login.JobTestSupport.answer
import com.mellefen.ui.login.JobTestSupport.launch
import com.mellefen.ui.login.JobTestSupport.shownDialog
import com.mellefen.ui.login.JobTestSupport.shownFragment
import com.mellefen.ui.login.JobTestSupport.shownText
import com.mellefen.ui.login.JobTestSupport.swipe
import com.mellefen.ui.login.JobTestSupport.swipeTheFirstStop
import com.mellefen.ui.login.JobTestSupport.takePhoto
import com.mellefen.ui.login.JobTestSupport.tap
import com.mellefen.ui.trips.assets.AssetCaptureFragment
import com.mellefen.ui.trips.items.ItemVerificationFragment
import com.mellefen.ui.trips.loading.FinishLoadingFragment
import com.mellefen.ui.trips.qc.QcFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * On the real trip screens: driver 9876500006's TRP-1003, loaded at Koramangala Hub (its delivery's
 * order workflow checks ORD-6012's items and assets at loading), then the pickup of the return order ORD-6011, whose
 * stop screen asks for a quality check. Ordered: the trip is started and loaded first, its pickup made next.
 */
@RunWith(ManifestProvidersRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class TripLoadingQcJobsTest {

    private fun login(): DataRepository = DriverFixture.login("9876500006", "3636")

    private fun tripScreen(): TripActivity {
        JobTestSupport.grantPermissions()
        AppStart.bindableServices(app)
        return launch(TripActivity::class.java)
    }

    private fun order(repo: DataRepository, stopId: Long) =
        backendTrip(repo).getAsJsonArray("stops").map { it.asJsonObject }.first { it["id"].asLong == stopId }["order"].asJsonObject

    /** The loading screen's row of the order with the given reference. */
    private fun row(loading: FinishLoadingFragment, reference: String): View {
        val rows = loading.requireView().findViewById<RecyclerView>(R.id.rv_orders)!!
        var row: View? = null
        waitUntil { row = rows.children.firstOrNull { reference in JobTestSupport.texts(it) }; row != null }   // the list is diffed off the main thread
        return row!!
    }

    /** The loading swipe while an order of the trip still waits for its checks: refused, the trip stays loading. */
    private fun loadingRefused(screen: TripActivity, repo: DataRepository) {
        swipe(shownFragment<FinishLoadingFragment>(screen).requireView().findViewById(R.id.swipe_btn)!!)
        assertEquals("Need to verify all pending packages", ShadowToast.getTextOfLatestToast())
        assertEquals("Vehicle-Loading", backendTrip(repo)["status"].asString)
    }

    // The start swipe opens the loading step; its swipe is refused until ORD-6012's items are verified
    // (its lines shown, Verify) and its crates captured (the asset screen shows them, Continue); then it goes on
    @Test
    fun a_loadingWaitsForTheOrdersItemsAndAssets() {
        val repo = login()
        val screen = tripScreen()
        swipe(shownFragment<TripFragment>(screen).requireView().findViewById(R.id.btnSwipe)!!)
        loadingRefused(screen, repo)

        tap(row(shownFragment(screen), "REF-6012").findViewById(R.id.btnVerifyItems))
        val items = shownFragment<ItemVerificationFragment>(screen)
        shownText(screen, "LED bulb")
        tap(items.requireView().findViewById(R.id.btnDone))
        loadingRefused(screen, repo)
        assertTrue(order(repo, 2022)["is_items_verified"].asBoolean)

        tap(row(shownFragment(screen), "REF-6012").findViewById(R.id.btnCaptureAssets))
        val assets = shownFragment<AssetCaptureFragment>(screen)
        shownText(screen, "CR-6012-2")
        tap(assets.requireView().findViewById(R.id.btnContinue))
        swipe(shownFragment<FinishLoadingFragment>(screen).requireView().findViewById(R.id.swipe_btn)!!)
        shownFragment<TripFragment>(screen)
        assertEquals("In-Progress", backendTrip(repo)["status"].asString)
        assertTrue(order(repo, 2022)["is_assests_captured"].asBoolean)
    }

    // Picked at the return order's pickup opens its quality check (packaging, count, photo); an empty submit is
    // refused; filled in (Yes, 1, a photo from the camera, cropped), Passed and confirmed, the backend keeps the check
    // with the photo and the order is picked
    @Test
    fun b_qualityCheckBeforeTheReturnPickup() {
        val repo = login()
        val screen = tripScreen()
        tap(swipeTheFirstStop(screen).findViewById(R.id.card_option_1))   // Picked
        val qc = shownFragment<QcFragment>(screen).requireView()
        shownText(screen, "Is the packaging intact?")
        tap(qc.findViewById(R.id.btn_qc_passed))
        assertEquals("Fill all mandatory fields before submitting", ShadowToast.getTextOfLatestToast())

        val fields = qc.findViewById<View>(R.id.layout_fields)!!
        tap(fields.findViewById<RadioGroup>(R.id.rg_values)!!.getChildAt(0))   // Yes
        fields.findViewById<EditText>(R.id.editText)!!.setText("1")
        tap(fields.findViewById(R.id.layout_camera))
        takePhoto(screen)
        answer(screen, shadowOf(screen).nextStartedActivityForResult)   // the crop screen
        tap(qc.findViewById(R.id.btn_qc_passed))
        tap(shownDialog(R.id.btn_positive).findViewById(R.id.btn_positive))

        waitUntil { order(repo, 2021)["status"].asString == "Picked" }
        val check = stored("qcResults").single { it["_order_number"].asString == "ORD-6011" }
        val answers = check.getAsJsonObject("form").getAsJsonArray("qc_config")[0].asJsonObject.getAsJsonArray("qc_attributes")
            .associate { it.asJsonObject["name"].asString to it.asJsonObject }
        assertEquals(listOf("true", "1"), listOf("packaging_intact", "item_count").map { answers[it]!!["value"].asString })
        assertTrue(answers["item_photo"]!!["_file"].asString.contains("/files/"))
    }
}
