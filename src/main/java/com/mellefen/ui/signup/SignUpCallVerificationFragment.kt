/*
 * Runs phone verification by call during signup and falls back to an SMS code after repeated
 * failures. The request comes from the activity-scoped view model's saved state. Verification
 * starts when the view is created and again on each button tap. Verification callbacks update the
 * countdown, footer and button label, and they record the outcome on the request. Each failure
 * raises a count, and once it reaches two the button resubmits the signup asking for an SMS code,
 * then opens code entry on success. The host activity must implement SignUpUiCallback, which
 * carries out every navigation.
 */
package com.mellefen.ui.signup

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.mellefen.R
import com.mellefen.custom.BulletPointAdapter
import com.mellefen.databinding.FragmentCallVerificationBinding
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.extension.setUpToolbar
import com.mellefen.extension.showAlertDialog
import com.mellefen.extension.showConfirmBottomDialog
import com.mellefen.extension.showSnackBar
import com.mellefen.extension.showToast
import com.mellefen.model.auth.SignUpRequest
import com.mellefen.mvvm.ResultState
import com.belnonor.verification.VerificationDetail
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class SignUpCallVerificationFragment : Hilt_SignUpCallVerificationFragment() {

    private lateinit var binding: FragmentCallVerificationBinding
    /**
     * Scoped to the host activity through activityViewModels, so fragments of that activity using
     * it share one instance.
     */
    private val viewModel : SignUpViewModel by activityViewModels()
    /**
     * Assigned only in initializeRequest (bindData reassigns the same value); reading it before
     * then throws UninitializedPropertyAccessException.
     */
    private lateinit var signUpRequest: SignUpRequest
    private lateinit var signupUiCallback: SignUpUiCallback

    /**
     * The !! throws if the request carries no phone number.
     */
    override val phoneNumber: String
        get() = signUpRequest.phoneNumber!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast with IllegalArgumentException when the host does not implement the callback,
        // since all navigation here goes through it.
        require(context is SignUpUiCallback) { "Parent activity must be implement SignUpUiCallback" }
        signupUiCallback = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCallVerificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).setUpToolbar(binding.toolbar)
        binding.otpPoints.adapter = BulletPointAdapter(
            resources.getStringArray(R.array.call_verification_instructions).toList()
        )

        initializeVerification()
        // Needs signUpRequest already assigned, or this lateinit read throws.
        bindData(signUpRequest)

        // After two failed call attempts, fall back to an SMS OTP
        binding.btnVerification.setOnSafeClickListener {
            // Counts 0 and 1 restart call verification; the second onVerificationFailed makes this
            // tap send the SMS request instead.
            if (callVerificationCount >= 2) {
                callSignUpForOtp()
            } else {
                initializeVerification()
            }
        }
        updateButton()
    }

    override fun onPermissionDeclined() {
        // Invisible rather than gone, so the waiting group keeps its layout space while the footer
        // appears.
        binding.grpOtpWaiting.isInvisible = true
        binding.layoutFooter.isVisible = true
        updateButton()
    }

    override fun onUpdateTimeUI(millisUntilFinished: Long) {
        // Minutes and leftover seconds, e.g. 125000 ms gives toMinutes 2 and 125 % 60 = 5, shown
        // as "02:05".
        binding.timer.text = String.format(
            Locale.getDefault(),
            "%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
        )
        // Hides the timer group only when exactly zero remains.
        binding.grpOtpWaiting.isInvisible = millisUntilFinished == 0L
    }

    override fun onVerificationStarted(verificationDetail: VerificationDetail) {
        binding.layoutFooter.isGone = true
        // Skipped when the fragment has no view, such as when the callback arrives after the view
        // is destroyed.
        view?.let { _ ->
            binding.root.showSnackBar("Verification Started", Snackbar.LENGTH_SHORT)
        }
    }

    override fun onVerificationSuccess(verificationDetail: VerificationDetail) {
        view?.let { _ ->
            binding.root.showSnackBar("Verification Success", Snackbar.LENGTH_SHORT)
        }
        // Flags the shared request as verified before leaving for PIN creation.
        signUpRequest.isVerified = true
        signupUiCallback.navigateTo(
            SignUpCallVerificationFragmentDirections.actionExoVerificationToCreatePin()
        )
    }

    override fun onVerificationFailed(verificationFailed: VerificationDetail) {
        with(verificationFailed) {
            var log = """Verification Failed: 
                        |$verificationId
                        |$verificationType
                        |$verificationStatus
                        |$verificationError"""
            // trimMargin strips each line's leading whitespace up to and including the bar.
            Log.i("ExoVerification", log.trimMargin())
            context?.showToast("Verification Failed")

            // At a count of two, updateButton relabels the button and the next tap goes to
            // callSignUpForOtp.
            callVerificationCount++
            updateButton()

            signUpRequest.isVerified = false
            binding.grpOtpWaiting.isInvisible = true
            binding.layoutFooter.isVisible = true
        }
    }

    override fun onNavigateToHome() {
        signupUiCallback.navigateTo(SignUpCallVerificationFragmentDirections.actionExoVerificationToSignup())
    }

    override fun onBackPressed() {
        requireContext().showConfirmBottomDialog(message = "Do you want to cancel Signup?") { onNavigateToHome() }
    }

    private fun callSignUpForOtp() {
        // Switches this submission to the SMS-code path and clears any verified flag left from
        // call verification.
        signUpRequest.sendOtp = true
        signUpRequest.isVerified = false
        viewModel.signUp(signUpRequest) {
            // Results that arrive while the fragment has no view are ignored, loading indicator
            // included.
            view?.let { _ ->
                when (it) {
                    is ResultState.Error -> {
                        hideLoading()
                        requireContext().showAlertDialog(R.string.title_error, it.exception.errorMessage)
                    }
                    is ResultState.Loading -> {
                        showLoading()
                    }
                    is ResultState.Success -> {
                        signupUiCallback.navigateTo(SignUpCallVerificationFragmentDirections.actionExoVerificationToOtp())
                        hideLoading()
                    }
                }
            }
        }
    }

    private fun updateButton() {
        // Uses the same threshold of two as the click handler in onViewCreated; the two must
        // change together.
        binding.btnVerification.text = if (callVerificationCount >= 2) "Request OTP SMS" else getString(R.string.label_verify)
    }

    private fun bindData(signUpRequest: SignUpRequest) {
        this@SignUpCallVerificationFragment.signUpRequest = signUpRequest
        // Set as spannable so the styling spans in spannedDescription are kept.
        binding.otpPhone.setText(spannedDescription, TextView.BufferType.SPANNABLE)
    }

    override fun initializeRequest() {
        // If saved state holds no request, navigates back to signup and returns, leaving the field
        // unassigned.
        signUpRequest = with(viewModel) { savedStateHandle["SIGNUP_REQUEST"] ?: return onNavigateToHome() }
    }
}
