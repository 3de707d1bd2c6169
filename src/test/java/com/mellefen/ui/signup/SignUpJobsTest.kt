package com.mellefen.ui.signup

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.mellefen.ManifestProvidersRunner
import com.mellefen.model.IdName
import com.mellefen.model.auth.SignUpRequest
import com.mellefen.model.user.SupplySource
import com.mellefen.mvvm.ResultState
import com.mellefen.preferences.SessionManager
import com.mellefen.ui.login.JobTestSupport.backend
import com.mellefen.ui.login.JobTestSupport.idle
import com.mellefen.ui.login.JobTestSupport.otpPrinted
import com.mellefen.ui.login.JobTestSupport.started
import com.mellefen.ui.login.JobTestSupport.waitFor
import com.mellefen.ui.login.freshNumber
import com.mellefen.ui.signup.document.DocumentUploadActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

// Sign-up jobs J12–J14 through SignUpActivity's own view model, as its fragments call it, against the backend stand-in.
@RunWith(ManifestProvidersRunner::class)
class SignUpJobsTest {

    @Test
    fun newDriverFillsTheFormVerifiesTheOtpCreatesAPinAndIsLoggedIn() {
        backend()
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(SignUpActivity::class.java,
            Intent(app, SignUpActivity::class.java).putExtra("is_driver", true)).setup().get()
        idle()
        val viewModel = ViewModelProvider(activity)[SignUpViewModel::class.java]
        assertTrue(viewModel.isDriver)

        // J12: the form's city and supply-source lists, then the sign-up request (SMS chosen)
        var cities: List<IdName?>? = null
        var sources: List<SupplySource>? = null
        viewModel.fetchCityList { if (it is ResultState.Success) cities = it.data }
        viewModel.fetchSupplySource { if (it is ResultState.Success) sources = it.data }
        waitFor { !cities.isNullOrEmpty() && !sources.isNullOrEmpty() }
        val number = freshNumber()
        val request = SignUpRequest(isDriver = true, phoneNumber = number, city = cities!!.first(),
            supplySource = sources!!.first(), sendOtp = true)
        var signUp: ResultState<*>? = null
        val otp = otpPrinted(number) { viewModel.signUp(request) { signUp = it } }
        waitFor { signUp is ResultState.Success || signUp is ResultState.Error }
        assertTrue(signUp is ResultState.Success)

        // J13: a wrong OTP is refused, the sent one verifies
        var verify: ResultState<*>? = null
        viewModel.verifyOtp(request, if (otp == "0000") "1111" else "0000") { verify = it }
        waitFor { verify is ResultState.Error }
        viewModel.verifyOtp(request, otp) { verify = it }
        waitFor { verify is ResultState.Success || verify is ResultState.Error }
        assertTrue(verify is ResultState.Success)

        // J14: the PIN creates the account and the activity logs the new driver in → onboarding documents
        request.password = "2580"
        var created: ResultState<*>? = null
        viewModel.createUser(request) { created = it }
        waitFor { created is ResultState.Success || created is ResultState.Error }
        assertTrue(created is ResultState.Success)
        activity.loginByOtp(true, number, "2580")
        assertEquals(DocumentUploadActivity::class.java.name, started(activity).component?.className)
        assertTrue(SessionManager.getInstance(activity).isDriverLoggedIn)
    }

    // J12 error path: a number already registered cannot sign up again.
    @Test
    fun aRegisteredNumberCannotSignUp() {
        backend()
        val activity = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[SignUpViewModel::class.java]
        var signUp: ResultState<*>? = null
        viewModel.signUp(SignUpRequest(isDriver = true, phoneNumber = "9876500001", sendOtp = true)) { signUp = it }
        waitFor { signUp is ResultState.Success || signUp is ResultState.Error }
        assertEquals(409, (signUp as ResultState.Error).exception.statusCode)
    }
}
