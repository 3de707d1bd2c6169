package com.mellefen.ui.mydocument

import android.net.Uri
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.mellefen.ManifestProvidersRunner
import com.mellefen.model.documents.DocumentResponse
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.activity.MainViewModel
import com.mellefen.ui.home.DriverFixture.app
import com.mellefen.ui.home.DriverFixture.await
import com.mellefen.ui.home.DriverFixture.inApp
import com.mellefen.ui.home.DriverFixture.login
import com.mellefen.ui.terms.LegalViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import com.mellefen.ui.home.ownBackend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Part B sections H (my documents) and I7–I9 (legal: terms, TDS, accepting the terms) for driver 9876500001, through
 * MyDocumentViewModel as MyDocumentActivity and its fragments call it, LegalViewModel as LegalFragment calls it and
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

    // H1 (+ H5's numbers): the driver's and vehicle's documents with the states; the support numbers to call
    @Test
    fun listsMyDocumentsAndSupportNumbers() {
        val vm = MyDocumentViewModel(app, SavedStateHandle(), login())
        val docs = documents(vm)
        assertTrue(docs.driverDocuments.map { it.code }.containsAll(listOf("AADHAAR", "PAN", "DL")))
        assertEquals(listOf("RC"), docs.vehicleDocuments.map { it.code })
        assertEquals(docs.states.sorted(), docs.states)
        assertTrue(docs.states.isNotEmpty())
        assertTrue(await(vm.userDetails) is ResultState.Success)
        assertTrue(vm.contacts.value.orEmpty().isNotEmpty())
    }

    // H3/H4: a document uploaded with number, state, expiry and a photo is listed with its file; a number that
    // fails the document's rule is refused
    @Test
    fun uploadsADocumentWithNumberStateAndExpiry() {
        val vm = MyDocumentViewModel(app, SavedStateHandle(), login())
        val dl = documents(vm).driverDocuments.single { it.code == "DL" }
        val photo = File(app.cacheDir, "dl-front.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 1, 2, 3)) }
        val model = dl.getToDocumentModel()
        val extras = mutableMapOf("doc_number" to "KA0120231234567", "expiry_date" to "2031-01-01", "document_state" to "Karnataka")

        vm.uploadDocument(model, listOf(Uri.fromFile(photo)), true, extras + ("doc_number" to "12345"))
        assertTrue(await(vm.documentUploadResponse) is ResultState.Error)

        vm.uploadDocument(model, listOf(Uri.fromFile(photo)), true, extras)
        val uploaded = await(vm.documentUploadResponse)
        assertTrue("$uploaded", uploaded is ResultState.Success)
        val after = documents(vm).driverDocuments.single { it.code == "DL" }
        assertEquals(1, after.documents.size)
        assertNotNull(after.documentUrls?.firstOrNull())
    }

    // I7 + I8: the terms page address and the TDS declaration page
    @Test
    fun readsTermsAndTdsDeclaration() {
        val vm = LegalViewModel(app, login())
        val tos = await { vm.fetchTos(it) }
        assertTrue("$tos", tos is ResultState.Success)
        assertTrue((tos as ResultState.Success).data.tosAbsoluteUrl!!.startsWith("http"))
        val tds = await { vm.fetchTds(it) }
        assertTrue("$tds", tds is ResultState.Success)
        assertTrue((tds as ResultState.Success).data.contains("<html>"))
    }

    // I9 (driver): accepting the terms from the dialog is stored at the backend and in Room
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
