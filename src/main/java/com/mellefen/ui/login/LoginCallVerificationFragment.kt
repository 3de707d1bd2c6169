/*
 * Runs login by phone-call verification and falls back to an SMS OTP after repeated failures.
 * onAttach requires the host to implement LoginUiCallback, which every navigation and the SMS
 * receiver go through. onViewCreated sets the toolbar, instruction bullets and observers, then
 * wires the button to either restart verification or request an OTP. The verification callbacks
 * update the waiting and footer views; success sends a call-verified login through the
 * activity-scoped LoginViewModel, and failure bumps callVerificationCount. The view model's
 * userDetails and requestOtpResponse drive navigation back to login or on to the OTP screen.
 */
package com.mellefen.ui.login

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.mellefen.R
import com.mellefen.custom.BulletPointAdapter
import com.mellefen.databinding.FragmentCallVerificationBinding
import com.mellefen.extension.gone
import com.mellefen.extension.invisible
import com.mellefen.extension.setUpToolbar
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.extension.showSnackBar
import com.mellefen.extension.showAlertDialog
import com.mellefen.extension.showConfirmBottomDialog
import com.mellefen.extension.showToast
import com.mellefen.extension.visible
import com.mellefen.model.auth.LoginRequest
import com.mellefen.mvvm.ResultState
import com.belnonor.verification.VerificationDetail
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class LoginCallVerificationFragment : Hilt_LoginCallVerificationFragment() {
    private lateinit var binding: FragmentCallVerificationBinding

    private lateinit var loginRequest: LoginRequest

    /**
     * Set in onAttach and cleared in onDestroy, so the safe calls below do nothing once the
     * fragment is destroyed.
     */
    private var loginUiCallback: LoginUiCallback? = null

    /**
     * Scoped to the activity, so its savedStateHandle and LiveData are shared with the other login
     * screens hosted there.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is LoginUiCallback) {
            throw IllegalArgumentException("Parent activity must be implement LoginUICallback")
        }

        loginUiCallback = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentCallVerificationBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).setUpToolbar(binding.toolbar)
        binding.otpPoints.adapter = BulletPointAdapter(
            resources.getStringArray(R.array.call_verification_instructions).toList()
        )
        initObserver()

        binding.btnVerification.setOnSafeClickListener {
            // After two failed call verifications, fall back to an OTP by SMS
            if (callVerificationCount >= 2) {
                // Changes the shared loginRequest in place, so loginBy stays "OTP" for any later
                // use of this object.
                loginRequest.loginBy = "OTP"
                loginViewModel.requestLoginOtp(loginRequest)
            } else {
                initializeVerification()
            }
        }

        updateButton()
    }

    private fun initObserver() {
        // bindData reads the loginRequest field, so it must already be set here; an uninitialized
        // lateinit throws.
        initializeVerification()
        bindData(loginRequest)
        loginViewModel.userDetails.observe(viewLifecycleOwner, Observer { state ->
            if (state is ResultState.Error) {
                // Any login error after call verification sends the user back to the login screen.
                onNavigateToHome()
            }
        })

        loginViewModel.requestOtpResponse.observe(viewLifecycleOwner, Observer { state ->
            if (state is ResultState.Success) {
                loginViewModel.clearOtpResponse()
                hideLoading()
                loginUiCallback?.run {
                    smsActionCallback.startSMSReceive()
                    navigateTo(LoginCallVerificationFragmentDirections.actionFragmentExoVerificationToOtpLogin())
                }
            } else if (state is ResultState.Error) {
                hideLoading()
                // Closing the error dialog also returns to the login screen.
                requireContext().showAlertDialog(
                    R.string.title_error,
                    state.exception.errorMessage
                ) { onNavigateToHome() }
            } else if (state is ResultState.Loading) {
                showLoading(getString(R.string.label_request_otp))
            }
        })
    }

    private fun updateButton() {
        // With the count at 0, one failure gives 1 and the label stays "verify". A second failure
        // gives 2, the label switches, and the next click requests an OTP.
        binding.btnVerification.text = if (callVerificationCount >= 2) {
            "Request OTP SMS"
        } else {
            getString(R.string.label_verify)
        }
    }

    private fun bindData(loginRequest: LoginRequest) {
        this.loginRequest = loginRequest
        binding.otpPhone.setText(getSpannedDescription(), TextView.BufferType.SPANNABLE)
    }

    override val phoneNumber: String
        get() = loginRequest.mobileNumber!!

    override fun onPermissionDeclined() {
        updateButton()
        binding.grpOtpWaiting.invisible()
        binding.layoutFooter.visible()
    }

    override fun onUpdateTimeUI(millisUntilFinished: Long) {
        // Integer division truncates. For example, 125000 ms gives 125 s and shows "02:05", while
        // 999 ms shows "00:00".
        val timeLeft = millisUntilFinished / 1000
        binding.timer.text = String.format(
            Locale.getDefault(),
            "%02d:%02d",
            timeLeft / 60,
            timeLeft % 60
        )
        // The waiting group is hidden when the countdown reports zero and shown on every other
        // tick.
        binding.grpOtpWaiting.visibility = if (millisUntilFinished == 0L) View.INVISIBLE else View.VISIBLE
    }

    override fun onNavigateToHome() {
        loginUiCallback?.navigateTo(
            LoginCallVerificationFragmentDirections.actionFragmentExoVerificationToLogin(
                isDriver = loginRequest.isDriver
            )
        )
    }

    override fun onBackPressed() {
        // Only a confirmed cancel stops SMS receiving and leaves the screen.
        requireContext().showConfirmBottomDialog(message = "Do you want to cancel login?") {
            loginUiCallback?.smsActionCallback?.stopSMSReceive()
            onNavigateToHome()
        }
    }

    override fun onVerificationStarted(verificationDetail: VerificationDetail) {
        // Only the snackbar is guarded; the footer is hidden either way.
        if (view != null) {
            binding.root.showSnackBar("Verification Started", Snackbar.LENGTH_SHORT)
        }
        binding.layoutFooter.gone()
    }

    override fun onVerificationSuccess(verificationDetail: VerificationDetail) {
        if (view != null) {
            binding.root.showSnackBar("Verification Success", Snackbar.LENGTH_SHORT)
        }
        // A fresh request is built, so a loginBy of "OTP" set by the fallback never reaches this
        // call-based login.
        loginViewModel.userLogin(
            loginRequest = LoginRequest(
                isDriver = loginRequest.isDriver,
                mobileNumber = this@LoginCallVerificationFragment.loginRequest.mobileNumber,
                loginBy = "CALL",
                pickNumberFrom = loginRequest.pickNumberFrom,
                callVerified = true
            )
        )
    }

    override fun onVerificationFailed(verificationFailed: VerificationDetail) {
        // trimMargin strips everything up to each "|", so the id, type, status and error are
        // logged on separate lines.
        Log.i("ExoVerification", with(verificationFailed) {
            """Verification Failed: 
                        |$verificationId
                        |$verificationType
                        |$verificationStatus
                        |$verificationError""".trimMargin()
        })
        context?.showToast("Verification Failed")
        // The count is raised before updateButton, so the label reflects this failure.
        callVerificationCount++
        updateButton()
        binding.grpOtpWaiting.invisible()
        binding.layoutFooter.visible()
    }

    override fun onDestroy() {
        super.onDestroy()
        loginUiCallback = null
    }

    override fun initializeRequest() {
        // Reads the request stored under "Login Request". If it is absent, the user goes back to
        // login and loginRequest stays uninitialized.
        loginViewModel.savedStateHandle.get<LoginRequest>("Login Request")
            ?.let { loginRequest = it }
            ?: run { onNavigateToHome() }
    }
}
