/*
 * Runs the code-entry step of a password reset. It reads the pending PasswordRequest from the
 * shared ResetViewModel's saved state, takes a four-digit code typed by the user or pushed in
 * through the view model's otp value, and asks the view model to verify it before navigating to
 * the new-password screen. The host activity must implement ResetUiCallback, which supplies SMS
 * receiving and back-stack popping. The view model's countdown feeds leftTime, which drives the
 * timer text and when resend is allowed; a successful resend restarts that countdown.
 */
package com.mellefen.ui.reset

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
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
import com.mellefen.extension.safeNavigate
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.extension.setUpToolbar
import com.mellefen.extension.showAlertDialog
import com.mellefen.extension.showConfirmBottomDialog
import com.mellefen.extension.showToast
import com.mellefen.extension.hideSoftInput
import com.mellefen.extension.showSoftInput
import com.mellefen.model.reset.PasswordRequest
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import `in`.aabhasjindal.otptextview.OTPListener
import java.util.Locale

@AndroidEntryPoint
class OTPResetFragment : Hilt_OTPResetFragment(), OTPListener {

    /**
     * Scoped to the activity, so the saved request and the countdown are shared with the
     * activity's other reset screens rather than owned by this fragment.
     */
    private val viewModel by activityViewModels<ResetViewModel>()

    lateinit var resetUiCallback: ResetUiCallback

    private lateinit var binding: FragmentOtpBinding

    private lateinit var passwordRequest: PasswordRequest


    override fun onAttach(context: Context) {
        super.onAttach(context)

        // onAttach runs before onCreate, so this check ensures resetUiCallback is set by the time
        // onCreate calls startSMSReceive.
        if (context !is ResetUiCallback) {
            throw IllegalArgumentException(
                "Parent activity must be implement ResetUiCallback"
            )
        }

        resetUiCallback = context


        // Back asks for confirmation first; on confirm it stops SMS receiving and pops the back
        // stack, finishing the activity only when nothing could be popped. Passing this fragment
        // as owner ties the callback to the fragment's lifecycle.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                try {
                    requireContext().showConfirmBottomDialog(
                        R.string.confirm,
                        "Do you want to cancel reset password?"
                    ) {
                        resetUiCallback.smsActionCallback?.stopSMSReceive()
                        if (!resetUiCallback.popBackStack()) {
                            activity?.finish()
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            onBackPressedCallback
        )

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Placed in onCreate, not onViewCreated, so SMS listening and the countdown start once per
        // fragment instance and not again when only the view is recreated; the otp value is reset
        // to null before the view starts observing it.
        resetUiCallback.smsActionCallback?.startSMSReceive()
        viewModel.startTimer()
        viewModel.setOtp(null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOtpBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = requireActivity() as AppCompatActivity
        activity.setUpToolbar(binding.toolbar)

        // Without a stored request there is nothing to verify, so the activity is finished and the
        // rest of the setup is skipped.
        val passwordRequest =
            viewModel.savedStateHandle.get<PasswordRequest>("password_request")
                ?: return activity.finish()

        binding.otpPoints.setAdapter(
            BulletPointAdapter(
                resources.getStringArray(R.array.otp_instructions).toList()
            )
        )

        this.passwordRequest = passwordRequest
        binding.otpView.run {
            requestFocusOTP()
            setOtpListener(this@OTPResetFragment)
            // A code already on the request is filled in only when non-empty; null or an empty
            // string leaves the boxes blank.
            passwordRequest.otp?.let { otp ->
                if (otp.isNotEmpty()) {
                    binding.otpView.setOTP(otp)
                }
            }
        }
        binding.otpPhone.text =
            getString(R.string.enter_otp_sent, passwordRequest.mobNumber)



        binding.btnResendOtp.setOnSafeClickListener(this::onClickResend)
        binding.btnVerify.setOnSafeClickListener(this::onClickVerify)

        viewModel.leftTime.observe(viewLifecycleOwner) {
            updateTimeUI(it)
        }

        viewModel.otp.observe(viewLifecycleOwner) {
            when (it) {
                is ResultState.Error -> {
                    // Status code 15 only stops the countdown and shows no dialog; every other
                    // error code is shown in an alert.
                    if (it.exception.statusCode == 15) {
                        viewModel.cancelTimer()
                    } else {
                        requireActivity().showAlertDialog(
                            R.string.label_error,
                            it.exception.errorMessage
                        ) { }
                    }
                }

                is ResultState.Success -> {
                    binding.otpView.setOTP(it.data)
                }

                else -> {}
            }

        }
    }

    override fun onResume() {
        super.onResume()
        binding.otpView.showSoftInput
    }

    internal fun onClickResend(view: View) {
        view.hideSoftInput
        val passwordRequest = this.passwordRequest
        viewModel.sendOtp(passwordRequest) {
            // The callback can arrive after the view or context is gone, so it returns early
            // instead of touching binding or showing dialogs.
            if (this@OTPResetFragment.view == null || context == null) {
                return@sendOtp
            }
            if (it is ResultState.Error) {
                context?.showAlertDialog(
                    R.string.title_error,
                    it.exception.errorMessage
                )
                hideLoading()
                return@sendOtp
            }

            if (it is ResultState.Loading) {
                showLoading(getString(R.string.label_request_otp))
                return@sendOtp
            }

            if (it is ResultState.Success) {
                // Disabled at once; updateTimeUI enables it again only when the restarted
                // countdown reaches exactly zero.
                binding.btnResendOtp.isEnabled = false
                viewModel.restartTimer()

                hideLoading()
            }
        }
    }

    internal fun onClickVerify(view: View) {
        view.hideSoftInput
        val otp = binding.otpView.otp ?: ""

        // Only exactly four characters pass: "123" shows a toast, while "1234" goes straight to
        // onOTPComplete, the same path the listener takes when entry completes.
        if (otp.length == 4) {
            onOTPComplete(otp)
        } else {
            view.context.showToast(getString(R.string.msg_enter_valid_otp))
        }
    }

    @SuppressLint("SetTextI18n")
    internal fun updateTimeUI(millisUntilFinished: Long) {
        // Integer division truncates: 125000 ms gives 125 s, shown as "02:05"; 999 ms shows
        // "00:00" while resend stays disabled until the value is exactly 0.
        val secondsUntilFinished = millisUntilFinished / 1000

        binding.timer.text = String.format(
            Locale.getDefault(),
            "%02d:%02d",
            secondsUntilFinished / 60,
            secondsUntilFinished % 60
        )

        binding.btnResendOtp.isEnabled = millisUntilFinished == 0L
        binding.grpOtpWaiting.visibility =
            if (millisUntilFinished == 0L) View.GONE else View.VISIBLE
    }

    override fun onInteractionListener() {
        val otp = binding.otpView.otp
        // Verify is enabled only when the entered code has exactly four characters, matching the
        // check in onClickVerify.
        binding.btnVerify.isEnabled = !otp.isNullOrEmpty() && otp.length == 4
    }

    override fun onOTPComplete(otp: String) {
        view?.hideSoftInput
        // passwordRequest is assigned in onViewCreated, so this must not run before the view is
        // set up.
        viewModel.verifyOtp(passwordRequest, otp) {
            if (view == null) {
                return@verifyOtp
            }


            if (it is ResultState.Success) {
                hideLoading()
                findNavController()
                    .safeNavigate(OTPResetFragmentDirections.actionFragmentResetOtpToNewPassword())

            } else if (it is ResultState.Error) {
                // On failure the boxes are marked as wrong and the message is shown before loading
                // is hidden.
                binding.otpView.showError()

                requireContext().showAlertDialog(
                    R.string.title_error,
                    it.exception.errorMessage
                )
                hideLoading()


            } else if (it is ResultState.Loading) {
                showLoading()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()

        // Cancelling here pairs with startTimer in onCreate, so the shared countdown stops when
        // this screen is destroyed.
        viewModel.cancelTimer()
    }


    companion object {
        const val TAG = "OTPResetFragment"
    }
}
