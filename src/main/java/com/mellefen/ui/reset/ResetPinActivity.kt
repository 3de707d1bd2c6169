/*
 * Hosts the navigation graph for the reset PIN screens and passes OTP results into ResetViewModel.
 * onCreate builds the SMS observer, ties it to the activity lifecycle, looks up the NavController
 * and restores isDriver. The navigation overrides delegate to that controller. Each of the three
 * OTP callbacks turns its input into a ResultState that goes to updateOtp.
 */
package com.mellefen.ui.reset

import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import com.mellefen.R
import com.mellefen.databinding.ActivityResetPasswordBinding
import com.mellefen.exception.ApiServiceException
import com.mellefen.extension.safeNavigate
import com.mellefen.helper.sms.OtpSmsObserver
import com.mellefen.helper.sms.SMSCallback
import com.mellefen.mvvm.ResultState
import com.mellefen.receiver.OTPSmsCallback
import dagger.hilt.android.AndroidEntryPoint

/**
 * Implements [ResetUiCallback] and [OTPSmsCallback]
 * for the reset PIN flow and
 * is used to start sms retrieval for verify otp.
 */
@AndroidEntryPoint
class ResetPinActivity : Hilt_ResetPinActivity(), ResetUiCallback, OTPSmsCallback {

    private lateinit var binding: ActivityResetPasswordBinding

    private lateinit var navController: NavController

    private val viewModel: ResetViewModel by viewModels()

    /**
     * Stays null until onCreate runs, so smsActionCallback also returns null before then.
     */
    private var otpSmsObserver: OtpSmsObserver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        otpSmsObserver = OtpSmsObserver(this, this)

        binding = ActivityResetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must follow the observer's creation above, because the non-null assertion would throw if
        // it ran earlier.
        lifecycle.addObserver(otpSmsObserver!!)
        navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

        // Saved state takes precedence over the intent extra, so the value survives recreation.
        // Whichever source is used, a missing key yields true.
        viewModel.isDriver =
            savedInstanceState?.getBoolean("is_driver", true) ?: intent.getBooleanExtra(
                "is_driver",
                true
            )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Uses the same key that onCreate reads back.
        outState.putBoolean("is_driver", viewModel.isDriver)
    }

    override fun navigateTo(@IdRes id: Int) {
        navController.navigate(id)
    }

    override fun navigateTo(@IdRes id: Int, args: Bundle) {
        navController.navigate(id, args)
    }

    override fun navigateTo(navDirections: NavDirections) {
        // Unlike the id-based overloads, this one goes through safeNavigate rather than calling
        // navigate directly.
        navController.safeNavigate(navDirections)
    }

    override fun popBackStack(): Boolean {
        return navController.popBackStack()
    }

    /**
     * Hands out the observer as the SMSCallback that callers use to start SMS retrieval.
     */
    override val smsActionCallback: SMSCallback?
        get() = otpSmsObserver

    override fun onOTPResponse(resultState: ResultState<String>) {
        viewModel.updateOtp(resultState)
    }

    override fun onOTPReceived(otp: String) {
        viewModel.updateOtp(ResultState.Success(otp))
    }

    override fun onOTPException(exception: ApiServiceException) {
        viewModel.updateOtp(ResultState.Error(exception))
    }

    companion object {
        const val TAG = "ResetPinActivity"
    }
}
