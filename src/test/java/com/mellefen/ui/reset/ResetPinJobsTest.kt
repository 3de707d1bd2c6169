package com.mellefen.ui.reset

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.mellefen.ManifestProvidersRunner
import com.mellefen.model.reset.PasswordRequest
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.login.JobTestSupport.backend
import com.mellefen.ui.login.JobTestSupport.idle
import com.mellefen.ui.login.JobTestSupport.otpPrinted
import com.mellefen.ui.login.JobTestSupport.waitFor
import com.mellefen.ui.login.backendPost
import com.mellefen.ui.login.freshNumber
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

// J22: reset a forgotten PIN through ResetPinActivity's own view model, as its fragments call it.
@RunWith(ManifestProvidersRunner::class)
class ResetPinJobsTest {

    @Test
    fun forgottenPinIsResetWithTheSmsOtp() {
        backend()
        val number = freshNumber()
        assertEquals(200, backendPost("/api/drivers/v4/signup", """{"phone_number":"$number","is_driver":true,"send_otp":false}"""))
        assertEquals(200, backendPost("/api/drivers/v4/partner/create", """{"phone_number":"$number","password":"1111","is_verified":true}"""))

        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(ResetPinActivity::class.java, Intent(app, ResetPinActivity::class.java)
            .putExtra("is_driver", true).putExtra("mobile_number", number)).setup().get()
        idle()
        val viewModel = ViewModelProvider(activity)[ResetViewModel::class.java]

        var sent: ResultState<*>? = null
        viewModel.sendOtp(PasswordRequest(true, "9000000888")) { sent = it }
        waitFor { sent is ResultState.Error }

        val request = PasswordRequest(true, number)
        val otp = otpPrinted(number) { viewModel.sendOtp(request) { sent = it } }
        waitFor { sent is ResultState.Success }

        var verified: ResultState<*>? = null
        viewModel.verifyOtp(request, if (otp == "0000") "1111" else "0000") { verified = it }
        waitFor { verified is ResultState.Error }
        viewModel.verifyOtp(request, otp) { verified = it }
        waitFor { verified is ResultState.Success || verified is ResultState.Error }
        assertTrue(verified is ResultState.Success)

        request.setNewPassword("7531")
        var changed: ResultState<*>? = null
        viewModel.changePassword(request) { changed = it }
        waitFor { changed is ResultState.Success || changed is ResultState.Error }
        assertTrue(changed is ResultState.Success)
        assertEquals(400, backendPost("/api/drivers/v4/login", """{"username":"$number","password":"1111"}"""))
        assertEquals(200, backendPost("/api/drivers/v4/login", """{"username":"$number","password":"7531"}"""))
    }
}
