/*
 * Drives the forgotten-PIN flow through the view model that ResetPinActivity itself holds: an
 * unknown number is refused, the OTP for the real number is sent, a wrong code fails and the sent
 * one verifies, a new PIN is set, and password logins with the old and new PIN confirm the change.
 * One PasswordRequest carries the number, and later the new PIN, through every step.
 */
package com.mellefen.ui.reset

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.mellefen.ManifestProvidersRunner
import com.mellefen.model.SuccessResponse
import com.mellefen.model.auth.LoginRequest
import com.mellefen.model.reset.PasswordRequest
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.home.DriverFixture
import com.mellefen.ui.home.DriverFixture.await
import com.mellefen.ui.home.DriverFixture.inApp
import com.mellefen.ui.login.JobTestSupport.launch
import com.mellefen.ui.login.JobTestSupport.otpPrinted
import com.mellefen.ui.login.JobTestSupport.waitFor
import okhttp3.ResponseBody
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

// Reset a forgotten PIN through ResetPinActivity's own view model, as its fragments call it. The onboarding driver
// 9876500002 (PIN 1111) is used; this class has a backend of its own.
@RunWith(ManifestProvidersRunner::class)
class ResetPinJobsTest {

    private val number = "9876500002"

    @Test
    fun forgottenPinIsResetWithTheSmsOtp() {
        val activity = launch(ResetPinActivity::class.java, Intent(DriverFixture.app, ResetPinActivity::class.java)
            .putExtra("is_driver", true).putExtra("mobile_number", number))
        // With the activity as owner, the provider returns the activity-scoped instance, the same
        // one its fragments use.
        val viewModel = ViewModelProvider(activity)[ResetViewModel::class.java]

        val unknown = await<ResponseBody> { viewModel.sendOtp(PasswordRequest(true, "9000000888"), it) }
        assertTrue("$unknown", unknown is ResultState.Error)

        val request = PasswordRequest(true, number)
        var sent: ResultState<ResponseBody>? = null
        // The callback form is used so the result can be polled below; otpPrinted returns the OTP
        // sent to this number.
        val otp = otpPrinted(number) { viewModel.sendOtp(request) { sent = it } }
        // The callback may first report Loading, so the wait ends only on a final state.
        waitFor { sent != null && sent !is ResultState.Loading }
        assertTrue("$sent", sent is ResultState.Success)

        // The wrong code always differs from the real one: "1111" when the OTP is "0000",
        // otherwise "0000".
        val wrong = await<SuccessResponse> { viewModel.verifyOtp(request, if (otp == "0000") "1111" else "0000", it) }
        assertTrue("$wrong", wrong is ResultState.Error)
        val right = await<SuccessResponse> { viewModel.verifyOtp(request, otp, it) }
        assertTrue("$right", right is ResultState.Success)

        request.setNewPassword("7531")
        val changed = await<SuccessResponse> { viewModel.changePassword(request, it) }
        assertTrue("$changed", changed is ResultState.Success)

        // A fresh repository logs in by password: the old PIN 1111 must fail and the new 7531
        // succeed.
        val repo = DriverFixture.repository()
        assertTrue(inApp { repo.loginUser(LoginRequest(true, number, "1111", loginBy = LoginRequest.LOGIN_BY_PASSWORD)) } is ResultState.Error)
        assertTrue(inApp { repo.loginUser(LoginRequest(true, number, "7531", loginBy = LoginRequest.LOGIN_BY_PASSWORD)) } is ResultState.Success)
    }
}
