package com.mellefen.ui.bank

import android.view.View
import android.widget.CheckBox
import androidx.lifecycle.SavedStateHandle
import com.google.android.material.textfield.TextInputLayout
import com.mellefen.ManifestProvidersRunner
import com.mellefen.R
import com.mellefen.dao.DataRepository
import com.mellefen.model.auth.LoginRequest
import com.mellefen.model.user.UserDetail
import com.mellefen.mvvm.ResultState
import com.mellefen.network.ApiRetrofit
import com.mellefen.ui.home.DriverFixture
import com.mellefen.ui.home.DriverFixture.app
import com.mellefen.ui.home.DriverFixture.await
import com.mellefen.ui.login.JobTestSupport.shownFragment
import com.mellefen.ui.login.JobTestSupport.shownText
import com.mellefen.ui.login.JobTestSupport.tap
import com.mellefen.ui.login.JobTestSupport.waitFor
import com.mellefen.ui.signup.document.DocumentFragment
import com.mellefen.ui.signup.document.DocumentPageFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/**
 * Part B section F: BankAccountActivity's screens (PanViewFragment, the add-PAN DocumentFragment, BankAccountFragment,
 * AddAccountFragment) and BankAccountViewModel, against the backend replacement, which also answers IFSC lookups.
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

    // A driver in a fleet sees his fleet owner (no permission) and gets no account of his own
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

    // On the real screens: a driver of his own without PAN is asked for it, hands the PAN's photo (as the
    // camera and crop give it) to the add-PAN screen, uploads it and then sees it pending verification
    @Test
    fun aPanIsUploadedBeforeBankAccess() {
        bankViewModel("9876500002", "1111")
        val screen = Robolectric.buildActivity(BankAccountActivity::class.java).setup().get()
        shownText(screen, "PAN card")
        tap(screen.findViewById(R.id.btn_pan))
        val addPan = shownFragment<DocumentFragment>(screen)
        addPan.childFragmentManager.fragments.filterIsInstance<DocumentPageFragment>().single().onCropResult(DriverFixture.photo("pan.jpg"))
        tap(addPan.requireView().findViewById(R.id.btn_done))
        shownText(screen, screen.getString(R.string.verification_pending))
        shownText(screen, "Verification")
    }

    // On the real screens: a driver whose PAN is verified has no account yet; an unknown IFSC code finds no
    // bank, the right one does; the account is saved and the bank screen shows it verified
    @Test
    fun aBankAccountIsAddedAfterAnIfscLookup() {
        bankViewModel("9876500004", "1357")
        val screen = Robolectric.buildActivity(BankAccountActivity::class.java).setup().get()
        val bank = shownFragment<BankAccountFragment>(screen)
        waitFor { bank.requireView().findViewById<View>(R.id.fab_add_account)!!.isShown }
        tap(bank.requireView().findViewById(R.id.fab_add_account))
        val add = shownFragment<AddAccountFragment>(screen)
        fun field(id: Int) = add.requireView().findViewById<TextInputLayout>(id)!!.editText!!
        field(R.id.til_acc_num).setText("123456789012")
        field(R.id.til_confirm_acc_num).setText("123456789012")
        field(R.id.til_ifsc_code).setText("ABCD0123456")
        shownText(screen, screen.getString(R.string.err_bank_details_not_found))
        field(R.id.til_ifsc_code).setText("SBIN0000813")
        shownText(screen, "Koramangala")
        add.requireView().findViewById<CheckBox>(R.id.check_terms)!!.isChecked = true
        tap(add.requireView().findViewById(R.id.btnUpload))
        tap(ShadowDialog.getLatestDialog()!!.findViewById(R.id.btn_positive))
        shownFragment<BankAccountFragment>(screen)
        shownText(screen, screen.getString(R.string.label_verified))
        assertEquals("State Bank of India", shownText(screen, "State Bank"))
    }

    // On the real screen: a fleet driver is told his fleet owner holds the bank account; a driver of his own sees his PAN first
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
