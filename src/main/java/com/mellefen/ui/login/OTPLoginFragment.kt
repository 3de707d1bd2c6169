/*
 * Runs the one-time-password step of login. The fragment reads the pending LoginRequest from the
 * saved state of the LoginViewModel shared with the activity, and shows a message with the mobile
 * number highlighted. It then mirrors the ViewModel's countdown, OTP and resend-response LiveData
 * into the view. The host activity must implement LoginUiCallback, which handles navigation and
 * controls SMS receiving. Typed or filled-in codes go from the OTP view's listener callbacks to
 * loginByOtp, and the countdown started in onCreate decides when resending is allowed.
 */
package com.mellefen.ui.login

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import com.mellefen.R
import com.mellefen.custom.BulletPointAdapter
import com.mellefen.databinding.FragmentOtpLoginBinding
import com.mellefen.extension.getCompatColor
import com.mellefen.extension.hideSoftInput
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.extension.setUpToolbar
import com.mellefen.extension.showConfirmBottomDialog
import com.mellefen.extension.showInfoBottomDialog
import com.mellefen.extension.showSnackBar
import com.mellefen.extension.showToast
import com.mellefen.model.auth.LoginRequest
import com.mellefen.mvvm.ResultState
import dagger.hilt.android.AndroidEntryPoint
import `in`.aabhasjindal.otptextview.OTPListener
import java.util.Locale
import java.util.regex.Pattern

/**
 * OTP login Fragment
 */
@AndroidEntryPoint
class OTPLoginFragment : Hilt_OTPLoginFragment(), OTPListener {
    /**
     * Assigned in onCreateView, so any access before the view exists throws.
     */
    private lateinit var binding: FragmentOtpLoginBinding

    /**
     * Scoped to the activity, so the timer, saved state and OTP results outlive this fragment's
     * view and are shared with sibling fragments.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()
    lateinit var loginUiCallback: LoginUiCallback
    /**
     * Set only by bindData; the back handler reads isDriver from it inside a try whose exceptions
     * are swallowed.
     */
    lateinit var loginRequest: LoginRequest

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Checked at attach time so every later use of loginUiCallback can rely on the cast.
        if (context !is LoginUiCallback)
            throw IllegalArgumentException("Parent activity must be implement LoginUICallback")
        loginUiCallback = context

        // Registered with this fragment as lifecycle owner, so the dispatcher uses it only while
        // the fragment is started and drops it when the fragment is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireContext().showConfirmBottomDialog(
                        message = "Do you want to cancel OTP login?") {
                    // When cancelling is confirmed, SMS receiving stops before returning to the
                    // login screen, which gets the request's driver flag.
                    try {
                        loginUiCallback.smsActionCallback.stopSMSReceive()
                        loginUiCallback.navigateTo(OTPLoginFragmentDirections
                                .actionFragmentOtpToLogin(loginRequest.isDriver))
                    } catch (e: Exception) {}
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs once per fragment instance rather than once per view, so recreating the
        // view does not restart the countdown.
        loginViewModel.startTimer()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOtpLoginBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity() as AppCompatActivity
        activity.setUpToolbar(binding.toolbar)

        binding.otpPoints.adapter = BulletPointAdapter(resources.getStringArray(R.array.otp_instructions).toList())

        binding.otpView.apply {
            setFocusable(false)
            setOtpListener(this@OTPLoginFragment)
        }

        (loginViewModel.savedStateHandle.get<Any>("Login Request") as? LoginRequest)?.let {
            // bindData returns Unit, so let yields a non-null value whenever a LoginRequest is
            // stored and also runs. Only a missing or differently typed value reaches run, which
            // pops this fragment.
            bindData(it)
        }?.also {
            // Observes the result of resendLoginOtp; Loading shows the progress indicator and
            // Error shows its message in a snackbar.
            loginViewModel.requestOtpResponse.observe(viewLifecycleOwner) { state ->
                when (state) {
                    is ResultState.Success -> {
                        // After a successful resend, resending is disabled and the countdown
                        // restarts. An empty success value is also pushed through the otp
                        // LiveData, and the otp observer then clears the OTP view with setOTP("").
                        loginViewModel.clearOtpResponse()
                        binding.btnResendOtp.isEnabled = false
                        loginViewModel.restartTimer()
                        loginViewModel.updateOtp(ResultState.Success(""))
                        loginUiCallback.smsActionCallback.restartSMSReceive()
                        hideLoading()
                    }
                    is ResultState.Error -> {
                        binding.root.showSnackBar(state.exception.errorMessage)
                        hideLoading()
                    }
                    is ResultState.Loading -> {
                        showLoading()
                    }
                    else -> {
                    }
                }
            }
        } ?: run {
            loginUiCallback.popBackStack()
        }
    }

    private fun bindData(loginRequest: LoginRequest) {
        this.loginRequest = loginRequest
        val phoneBoldColor = requireContext().getCompatColor(R.color.app_text_color)
        val mobileNumber = loginRequest.mobileNumber
        val message = getString(R.string.enter_otp_sent, mobileNumber)
        val editText = SpannableString(message)
        try {
            // Pattern.quote makes the number match literally, so characters such as a plus sign
            // are not read as regex syntax. Every occurrence gets both the bold and the colour
            // span.
            val pattern = Pattern.compile("(" + Pattern.quote("$mobileNumber") + ")", Pattern.CASE_INSENSITIVE)
            val matcher = pattern.matcher(editText)
            while (matcher.find()) {
                try {
                    val start = matcher.start()
                    val end = matcher.end()
                    editText.setSpan(StyleSpan(Typeface.BOLD), start, end, 0) // for bold
                    editText.setSpan(ForegroundColorSpan(phoneBoldColor), start, end, 0)
                } catch (e: Exception) {
                    Log.e("LoginActivity", "FindText failed " + e.message)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // SPANNABLE keeps the spans applied above.
        binding.otpPhone.setText(editText, TextView.BufferType.SPANNABLE)

        binding.btnResendOtp.setOnSafeClickListener {
            onClickResend(it)
        }

        // leftTime is in milliseconds; each tick refreshes the clock and the resend controls.
        loginViewModel.leftTime.observe(viewLifecycleOwner) {
            updateTimeUI(it)
        }

        loginViewModel.otp.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResultState.Success -> {
                    // Fills the OTP view with the code delivered through the otp LiveData.
                    binding.otpView.setOTP(result.data)
                }
                is ResultState.Error -> {
                    // status code 15: too many OTP attempts, stop the countdown
                    if (result.exception.statusCode == 15) {
                        requireContext().showToast(result.exception.errorMessage)
                        loginViewModel.cancelTimer()
                    } else
                        requireContext().showInfoBottomDialog(
                                getString(R.string.label_error),
                                result.exception.errorMessage) {
                            // Errors other than status 15 end the OTP step once the dialog is
                            // dismissed: SMS receiving stops, then the fragment is popped, or the
                            // activity finishes if nothing could be popped.
                            try {
                                loginUiCallback.smsActionCallback.stopSMSReceive()
                                if(!loginUiCallback.popBackStack()){
                                    requireActivity().finish()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                }
                is ResultState.Loading -> {
                }
                else -> {
                }
            }
        }
    }

    /**
     * Resend OTP
     */
    fun onClickResend(view: View) {
        view.hideSoftInput
        // Only starts the request; loading state and result come back through the
        // requestOtpResponse observer.
        loginViewModel.resendLoginOtp()
    }

    fun updateTimeUI(millisUntilFinished: Long) {
        // Integer division truncates, so 125000 ms becomes 125 s and displays as 02:05, while 999
        // ms already shows 00:00.
        val timeLeftInSeconds = millisUntilFinished / 1000
        // displaying formated time
        binding.timer.text = java.lang.String.format(
                Locale.getDefault(),
                "%02d:%02d",
                timeLeftInSeconds / 60,
                timeLeftInSeconds % 60)

        // Resending is enabled only at exactly zero. INVISIBLE rather than GONE keeps the waiting
        // group's layout space.
        binding.btnResendOtp.isEnabled = millisUntilFinished == 0L
        binding.grpOtpWaiting.visibility = if (millisUntilFinished != 0L) View.VISIBLE else View.INVISIBLE
    }

    override fun onInteractionListener() {
        Log.d("LoginActivity", "onInteractionListener -> " + binding.otpView.otp)
        // Verify is enabled only once four characters are entered.
        binding.verify.isEnabled = binding.otpView.otp != null && binding.otpView.otp.length == 4
    }

    override fun onOTPComplete(otp: String) {
        Log.d("LoginActivity", "onOTPComplete -> $otp")
        // The four single-digit views are filled only for a four-character code, but loginByOtp is
        // called whatever the length.
        if (otp.length == 4) {
            binding.otp1.text = otp[0].toString()
            binding.otp2.text = otp[1].toString()
            binding.otp3.text = otp[2].toString()
            binding.otp4.text = otp[3].toString()
        }

       loginViewModel.loginByOtp(otp)
    }
}
