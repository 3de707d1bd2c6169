/*
 * Runs the OTP step of sign-up. On creation it starts SMS listening and the countdown in the
 * activity-scoped SignUpViewModel. It then shows the phone number from the view model's saved
 * state and waits for a four-digit code. A code can come from the widget's completion callback,
 * the verify button, or the view model's otp LiveData, which writes it into the widget. A
 * successful verification moves to PIN creation. Resend runs signUp again and restarts the timer
 * and SMS listening. The host activity must implement SignUpUiCallback, because back handling, SMS
 * control and navigation all go through it.
 */
package com.mellefen.ui.signup

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.mellefen.R
import com.mellefen.custom.BulletPointAdapter
import com.mellefen.databinding.FragmentOtpBinding
import com.mellefen.extension.hideSoftInput
import com.mellefen.extension.safeNavigate
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.extension.setUpToolbar
import com.mellefen.extension.showAlertDialog
import com.mellefen.extension.showConfirmBottomDialog
import com.mellefen.extension.showSnackBar
import com.mellefen.model.auth.SignUpRequest
import com.mellefen.mvvm.ResultState
import dagger.hilt.android.AndroidEntryPoint
import `in`.aabhasjindal.otptextview.OTPListener
import java.util.Locale

@AndroidEntryPoint
class OTPSignUpFragment : Hilt_OTPSignUpFragment(), OTPListener {

    /**
     * Scoped to the activity, so the timer, the otp LiveData and savedStateHandle are shared with
     * the other sign-up screens and outlive this fragment's view.
     */
    internal val viewModel: SignUpViewModel by activityViewModels()

    private lateinit var binding: FragmentOtpBinding

    private lateinit var signUpRequest: SignUpRequest
    internal lateinit var signUpUiCallback: SignUpUiCallback

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onCreate reads signUpUiCallback right away, so this check in onAttach must run first;
        // any other host fails fast here.
        if (context is SignUpUiCallback) {
            signUpUiCallback = context
        } else {
            throw IllegalArgumentException("Parent activity must be implement SignUpUiCallback")
        }

        // Enabled from the start and registered with this fragment as its lifecycle owner, so
        // every back press asks for confirmation for as long as the fragment is alive.
        val backPressedHandler = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireContext().showConfirmBottomDialog(
                    R.string.confirm,
                    "Do you want to close SignUp?") {
                    // Stops the countdown and SMS listening before leaving, so neither keeps
                    // running on the sign-up screen. Navigation exceptions are swallowed, so a
                    // failed navigation just leaves the user here.
                    viewModel.cancelTimer()
                    signUpUiCallback.getSmsActionCallback().stopSMSReceive()
                    try {
                        signUpUiCallback.navigateTo(
                            OTPSignUpFragmentDirections.actionFragmentOtpToSignup())
                    } catch (_: Exception) {
                    }
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedHandler)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs once per fragment instance, not each time the view is rebuilt, so a view
        // recreation does not restart the timer or SMS listening.
        signUpUiCallback.getSmsActionCallback().startSMSReceive()
        viewModel.startTimer()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentOtpBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).setUpToolbar(binding.toolbar)
        binding.otpPoints.adapter = BulletPointAdapter(
            resources.getStringArray(R.array.otp_instructions).toList()
        )

        // With no saved request there is no phone number to verify, so the activity is closed and
        // the early return skips all listener setup.
        signUpRequest =
            viewModel.savedStateHandle.get<SignUpRequest>("SIGNUP_REQUEST") ?: run {
            requireActivity().finish()
            return
        }

        binding.otpPhone.text = getString(R.string.enter_otp_sent, signUpRequest.phoneNumber)
        binding.otpView.run {
            requestFocusOTP()
            otpListener = this@OTPSignUpFragment
        }

        binding.btnResendOtp.setOnSafeClickListener(this::onClickResend)
        binding.btnVerify.setOnSafeClickListener(this::onClickVerify)
        viewModel.leftTime.observe(viewLifecycleOwner, this::updateTimeUI)

        viewModel.otp.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ResultState.Success -> {
                    binding.otpView.setOTP(state.data)
                }

                is ResultState.Error -> {
                    // Status code 15 only stops the countdown and shows nothing. Any other error
                    // shows its message and puts focus back on the OTP field when the dialog is
                    // dismissed.
                    if (state.exception.statusCode == 15) {
                        viewModel.cancelTimer()
                    }else {
                        requireContext().showAlertDialog(
                            R.string.label_error,
                            state.exception.errorMessage
                        ) {
                            binding.otpView.requestFocusOTP()
                        }
                    }
                }

                is ResultState.Loading -> {

                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.otpView.requestFocusOTP()
    }

    internal fun onClickResend(view: View) {
        view.hideSoftInput
        viewModel.signUp(signUpRequest) { state ->
            when (state) {
                is ResultState.Success -> {
                    // Disabled as soon as resend succeeds. updateTimeUI turns the button back on
                    // only when leftTime reaches exactly 0.
                    binding.btnResendOtp.isEnabled = false
                    viewModel.restartTimer()
                    signUpUiCallback.getSmsActionCallback().restartSMSReceive()
                    hideLoading()
                }

                is ResultState.Error -> {
                    hideLoading()
                    requireContext().showAlertDialog(
                        R.string.title_error,
                        state.exception.errorMessage
                    )
                }

                is ResultState.Loading -> {
                    showLoading()
                }
            }
        }
    }

    internal fun onClickVerify(view: View) {
        view.hideSoftInput
        binding.otpView.otp.orEmpty().run {
            // A null code becomes empty through orEmpty, so anything other than exactly four
            // characters shows the snackbar instead of calling the server.
            if (length == 4) {
                onOtpCompleted(this)
            } else {
                binding.root.showSnackBar(
                    getString(R.string.msg_enter_valid_otp)
                )
            }
        }
    }

    private fun onOtpCompleted(otp: String) {
        view?.hideSoftInput
        viewModel.verifyOtp(signUpRequest, otp) { state ->
            when (state) {
                is ResultState.Success -> {
                    hideLoading()
                    findNavController().safeNavigate(
                        OTPSignUpFragmentDirections.actionFragmentOtpToCreatePin()
                    )
                }

                is ResultState.Error -> {
                    // The widget shows its error state together with the dialog, leaving the wrong
                    // code visible so it can be corrected.
                    binding.otpView.showError()
                    requireContext().showAlertDialog(
                        R.string.title_error,
                        state.exception.errorMessage
                    )
                    hideLoading()
                }

                is ResultState.Loading -> {
                    showLoading()
                }
            }
        }
    }

    internal fun updateTimeUI(millisUntilFinished: Long) {
        // Integer division truncates. For example, 125000 ms gives 125 s, shown as "02:05". A
        // value of 999 ms shows "00:00" while the resend button stays disabled.
        val seconds = millisUntilFinished / 1000
        binding.timer.text = String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60)
        binding.btnResendOtp.isEnabled = millisUntilFinished == 0L
        binding.grpOtpWaiting.visibility =
            if (millisUntilFinished == 0L) View.INVISIBLE else View.VISIBLE
    }

    override fun onInteractionListener() {
        val otp = binding.otpView.otp?.toString()
        Log.d("SignUpActivity", "onInteractionListener -> length ${otp?.length}")
        // Keeps the verify button in step with the field: it is enabled only while exactly four
        // characters are entered.
        binding.btnVerify.isEnabled = otp?.length == 4
    }

    /**
     * A completed code is verified at once through the same path as the verify button, so both
     * share the same loading and error handling.
     */
    override fun onOTPComplete(otp: String) {
        onOtpCompleted(otp)
        binding.otpView.hideSoftInput()
    }

}
