package com.mellefen.ui.mydocument

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import androidx.lifecycle.SavedStateHandle
import com.mellefen.ManifestProvidersRunner
import com.mellefen.R
import com.mellefen.model.documents.DocumentResponse
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.activity.MainViewModel
import com.mellefen.ui.home.DriverFixture
import com.mellefen.ui.home.DriverFixture.app
import com.mellefen.ui.home.DriverFixture.await
import com.mellefen.ui.home.DriverFixture.inApp
import com.mellefen.ui.home.DriverFixture.login
import com.mellefen.ui.login.JobTestSupport.launch
import com.mellefen.ui.login.JobTestSupport.pick
import com.mellefen.ui.login.JobTestSupport.shownFragment
import com.mellefen.ui.login.JobTestSupport.tap
import com.mellefen.ui.login.JobTestSupport.waitFor
import com.mellefen.ui.mydocument.list.DocumentListFragment
import com.mellefen.ui.mydocument.list.MyDocumentFragment
import com.mellefen.ui.mydocument.upload.OtherDocumentUploadFragment
import com.mellefen.ui.signup.document.DocumentPageFragment
import com.mellefen.ui.terms.LegalViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import com.mellefen.ui.home.ownBackend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.mellefen.ui.home.DriverFixture.stored

/**
 * Part B section H (my documents) and legal (terms, TDS, accepting the terms) for driver 9876500001, through
 * MyDocumentActivity's screens and MyDocumentViewModel as they call it, LegalViewModel as LegalFragment calls it and
 * MainViewModel as the driver home's TermsDialog callback calls it.
 */
@RunWith(ManifestProvidersRunner::class)
class MyDocumentLegalJobsTest {

    @Before
    fun backendOfThisJvm() {
        ownBackend()
    }

    private fun documents(vm: MyDocumentViewModel): DocumentResponse {
        vm.fetchMyDocuments()
        shadowOf(Looper.getMainLooper()).idle()
        val docs = await(vm.myDocuments)
        assertTrue("$docs", docs is ResultState.Success)
        return (docs as ResultState.Success).data
    }

    // The driver's and vehicle's documents with the states; the support numbers to call
    @Test
    fun listsMyDocumentsAndSupportNumbers() {
        val vm = MyDocumentViewModel(app, SavedStateHandle(), login())
        val docs = documents(vm)
        assertTrue(docs.driverDocuments.map { it.code }.containsAll(listOf("AADHAAR", "PAN", "DL")))
        assertEquals(listOf("RC", "GOODS_PERMIT"), docs.vehicleDocuments.map { it.code })
        assertEquals(docs.states.sorted(), docs.states)
        assertTrue(docs.states.isNotEmpty())
        assertTrue(await(vm.userDetails) is ResultState.Success)
        assertTrue(vm.contacts.value.orEmpty().isNotEmpty())
    }

    // On the real screens: the vehicle documents offer the goods permit; its form takes the number, the state (from
    // the backend's list), the expiry date (picked) and a photo (as the camera and crop give it); a number against the
    // permit's rule is refused by the backend, the right one is stored with its state and expiry
    @Test
    fun uploadsAnOtherDocumentWithNumberStateAndExpiry() {
        login()
        val screen = launch(MyDocumentActivity::class.java)
        val tabs = screen.findViewById<TabLayout>(R.id.tabs)!!
        waitFor { tabs.tabCount == 2 }
        tabs.getTabAt(1)!!.select()
        val pages = shownFragment<MyDocumentFragment>(screen).childFragmentManager
        var rows: RecyclerView? = null
        waitFor {
            rows = pages.fragments.firstOrNull { it.arguments?.getString(DocumentListFragment.DOCUMENT_TYPE) == DocumentListFragment.VEHICLE_DOCUMENT }
                ?.view?.findViewById(R.id.recycler_view)
            rows?.findViewHolderForAdapterPosition(1) != null
        }
        tap(rows!!.findViewHolderForAdapterPosition(1)!!.itemView)

        val form = shownFragment<OtherDocumentUploadFragment>(screen).requireView()
        form.findViewById<TextInputLayout>(R.id.til_doc_no)!!.editText!!.setText("KA12")
        pick(form.findViewById(R.id.state)!!) { it == "Karnataka" }
        tap(form.findViewById<TextInputLayout>(R.id.til_date)!!.editText)
        val picker = screen.supportFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().single()
        tap(picker.requireView().findViewById(com.google.android.material.R.id.confirm_button))
        val expiry = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(picker.selection as Long))
        assertEquals(expiry, form.findViewById<TextInputLayout>(R.id.til_date)!!.editText!!.text.toString())
        shownFragment<OtherDocumentUploadFragment>(screen).childFragmentManager.fragments
            .filterIsInstance<DocumentPageFragment>().single().onCropResult(DriverFixture.photo("permit.jpg"))

        tap(form.findViewById(R.id.btn_upload))
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.text_body)?.text == "Enter a valid permit number" }
        tap(ShadowDialog.getLatestDialog()!!.findViewById(R.id.btn_positive))
        form.findViewById<TextInputLayout>(R.id.til_doc_no)!!.editText!!.setText("KA01GP2024001")
        tap(form.findViewById(R.id.btn_upload))
        shownFragment<MyDocumentFragment>(screen)
        val permit = stored("documents").single { it["document_type"].asString == "GOODS_PERMIT" }
        assertEquals(listOf("KA01GP2024001", "Karnataka", expiry), listOf("number", "doc_state", "expiry_date").map { permit[it].asString })
    }

    // The terms page is on the running backend (this JVM's own port) and loads; the TDS declaration page
    @Test
    fun readsTermsAndTdsDeclaration() {
        val vm = LegalViewModel(app, login())
        val tos = await { vm.fetchTos(it) }
        assertTrue("$tos", tos is ResultState.Success)
        val page = (tos as ResultState.Success).data.tosAbsoluteUrl!!
        assertEquals(ownBackend().url() + "terms", page)
        assertTrue(URL(page).readText().startsWith("Terms of service"))
        val tds = await { vm.fetchTds(it) }
        assertTrue("$tds", tds is ResultState.Success)
        assertTrue((tds as ResultState.Success).data.contains("<html>"))
    }

    // For a driver: accepting the terms from the dialog is stored at the backend and in Room
    @Test
    fun acceptsTheTerms() {
        val repo = login()
        val vm = MainViewModel(app, SavedStateHandle(), repo.dataSource, repo)
        val accepted = await { vm.updateTos(it) }
        assertTrue("$accepted", accepted is ResultState.Success)
        assertEquals("Accepted", inApp { repo.dataSource.apiService.getTos() }.driverTos)
        assertEquals(true, inApp { repo.getDriverDetails() }.tosAccepted)
    }
}
