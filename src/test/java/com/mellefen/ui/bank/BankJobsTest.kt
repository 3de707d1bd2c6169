package com.mellefen.ui.bank

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import com.mellefen.ManifestProvidersRunner
import com.mellefen.dao.DataRepository
import com.mellefen.model.auth.LoginRequest
import com.mellefen.model.bank.BankAccountDetail
import com.mellefen.model.user.UserDetail
import com.mellefen.mvvm.ResultState
import com.mellefen.network.ApiRetrofit
import com.mellefen.ui.home.DriverFixture
import com.mellefen.ui.home.DriverFixture.app
import com.mellefen.ui.home.DriverFixture.await
import com.mellefen.ui.signup.document.DocFragViewModel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * Part B section F: BankAccountActivity's screens through BankAccountViewModel (PanViewFragment, BankAccountFragment,
 * AddAccountFragment) and DocFragViewModel (add PAN), against the backend replacement, which also answers IFSC lookups.
 */
@RunWith(ManifestProvidersRunner::class)
class BankJobsTest {

    private fun <T> ok(r: ResultState<T>): T = (r as? ResultState.Success)?.data ?: throw AssertionError("$r")

    /** Logs a driver in as the login screen does and opens the bank screens' view model. */
    private fun bankViewModel(phone: String, pin: String): Pair<BankAccountViewModel, DataRepository> {
        ApiRetrofit.ifscBaseUrl = DriverFixture.backend().url().trimEnd('/') + "/"
        DriverFixture.online()
        val repo = DriverFixture.repository()
        ok(DriverFixture.inApp { repo.loginUser(LoginRequest(true, phone, pin, loginBy = LoginRequest.LOGIN_BY_PASSWORD)) })
        return BankAccountViewModel(app, SavedStateHandle(), repo) to repo
    }

    // F1 + F3: a driver in a fleet sees his fleet owner (no permission) and gets no account of his own
    @Test
    fun aFleetDriverIsSentToHisFleetOwner() {
        val (vm, _) = bankViewModel(DriverFixture.PHONE, DriverFixture.PIN)
        val user = ok(await(vm.userDetails)) as UserDetail.Driver
        assertNotNull(user.driver.ownerData)
        vm.fetchBankAccountDetails()
        val none = await(vm.bankAccountDetails) as ResultState.Error
        assertEquals(400, none.exception.statusCode)
        assertEquals(true, JSONObject(none.exception.errorBody!!).getBoolean("has_fleet_owner"))
    }

    // F1 + F2: a driver without PAN is asked for it, uploads it, and then sees it pending verification
    @Test
    fun aPanIsUploadedBeforeBankAccess() {
        val (vm, repo) = bankViewModel("9876500002", "1111")
        ok(await(vm.userDetails))
        vm.fetchPanDocument()
        val pan = ok(await(vm.panDocument))
        assertEquals(null, pan.status) // not uploaded yet: no status, as DocumentModel.isNewForm reads it

        val docs = DocFragViewModel(SavedStateHandle(), repo)
        val photo = File(app.cacheDir, "pan.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -39)) }
        docs.uploadVerifiedDocument(pan, listOf(Uri.fromFile(photo)), mapOf("doc_number" to "ABCDE1234F"), true)
        ok(await(docs.documentUploadResponse))
        vm.fetchPanDocument()
        assertEquals("Pending" to "Verification", ok(await(vm.panDocument)).let { it.status to it.stage })
    }

    // F4 + F3: an IFSC code gives the bank (an unknown one is refused); the account is saved and shown verified
    @Test
    fun aBankAccountIsAddedAfterAnIfscLookup() {
        val (vm, _) = bankViewModel("9876500002", "1111")
        vm.fetchBankAccountDetails()
        assertEquals(false, JSONObject((await(vm.bankAccountDetails) as ResultState.Error).exception.errorBody!!).getBoolean("has_fleet_owner"))

        val unknown = await { vm.fetchBankDetails("ABCD0123456", it) } as ResultState.Error
        assertEquals(404, unknown.exception.statusCode)
        val bank = ok(await { vm.fetchBankDetails("SBIN0000813", it) })
        assertEquals("State Bank of India" to "Koramangala", bank.bank to bank.branch)

        ok(await { vm.submitBankDetails(false, BankAccountDetail(accountNumber = "123456789012", ifscCode = "SBIN0000813", bankName = bank.bank), it) })
        vm.fetchBankAccountDetails()
        val saved = ok(await(vm.bankAccountDetails))
        assertEquals(listOf("123456789012", "State Bank of India", "SBIN0000813", "Verified"),
            listOf(saved.accountNumber, saved.bankName, saved.ifscCode, saved.status))
    }

    private fun texts(v: View): List<String> = (if (v is TextView && v.isShown) listOf(v.text.toString()) else emptyList()) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())

    /** Idles the main looper (bounded; the clock moves so frames run) until the screen shows a text holding part. */
    private fun shownText(activity: Activity, part: String): String {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            texts(activity.window.decorView).firstOrNull { part in it }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("\"$part\" not shown in ${texts(activity.window.decorView)}")
    }

    // F1 on the real screen: a fleet driver is told his fleet owner holds the bank account; a driver of his own sees his PAN first
    @Test
    fun theBankScreenChecksWhoHoldsTheAccount() {
        bankViewModel(DriverFixture.PHONE, DriverFixture.PIN)
        val fleetDriver = Robolectric.buildActivity(BankAccountActivity::class.java).setup().get()
        assertEquals("Meena Das, you have no permission to check the bank details: they are managed by Anil Fleet.", shownText(fleetDriver, "Anil Fleet"))

        bankViewModel("9876500002", "1111")
        val ownDriver = Robolectric.buildActivity(BankAccountActivity::class.java).setup().get()
        shownText(ownDriver, "PAN card")
    }
}
