/*
 * Collects a new PIN twice through an OTP-style entry view and submits it through the
 * activity-scoped ResetViewModel when both entries match. The PasswordRequest must already be in
 * the view model's SavedStateHandle under "password_request", or the activity finishes. The first
 * completed entry is stored and the view cleared for confirmation. Each later entry is compared
 * with it. The host activity must implement ResetUiCallback, which back-press navigation depends
 * on.
 */
package com.mellefen.ui.reset

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import com.mellefen.R
import com.mellefen.databinding.FragmentPinSetBinding
import com.mellefen.extension.hideSoftInput
import com.mellefen.extension.setUpToolbar
import com.mellefen.extension.showConfirmBottomDialog
import com.mellefen.extension.showSoftInput
import com.mellefen.extension.showToast
import com.mellefen.model.reset.PasswordRequest
import com.mellefen.mvvm.ResultState
import dagger.hilt.android.AndroidEntryPoint
import `in`.aabhasjindal.otptextview.OTPListener

@AndroidEntryPoint
class PinSetFragment : Hilt_PinSetFragment(), OTPListener {

    /**
     * Scoped to the activity, so its SavedStateHandle is shared with other fragments of the same
     * activity.
     */
    private val viewModel: ResetViewModel by activityViewModels()
    private lateinit var binding: com.mellefen.databinding.FragmentPinSetBinding
    /**
     * Null until the first entry completes. After that, each completion is treated as the
     * confirmation.
     */
    private var password: String? = null
    internal lateinit var resetUiCallback: ResetUiCallback
    private lateinit var passwordRequest: com.mellefen.model.reset.PasswordRequest

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching fails with IllegalArgumentException unless the host implements
        // ResetUiCallback.
        if (context is ResetUiCallback) {
            resetUiCallback = context
        } else {
            throw IllegalArgumentException("Parent activity must be implement ResetUiCallback")
        }
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Handle the back button press
                requireContext().showConfirmBottomDialog(R.string.confirm, getString(R.string.msg_cancel_reset_pwd)) {
                    // The back navigation runs only after the user confirms the cancel dialog.
                    resetUiCallback.navigateTo(PinSetFragmentDirections.actionFragmentNewPasswordToReset())
                }
            }
        }
        // Registered with this fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = com.mellefen.databinding.FragmentPinSetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val baseActivity = requireActivity() as AppCompatActivity
        val toolbar = binding.toolbar
        baseActivity.setUpToolbar(toolbar)
        val savedStateHandle = viewModel.savedStateHandle
        val passwordRequest = savedStateHandle.get<PasswordRequest>("password_request")
        // Without a request there is nothing to submit, so the whole activity finishes and setup
        // stops here.
        if (passwordRequest != null) {
            this.passwordRequest = passwordRequest
        } else {
            requireActivity().finish()
            return
        }
        binding.pinView.requestFocusOTP()
        binding.pinView.setOtpListener(this)
        binding.pinView.showSoftInput
    }

    override fun onInteractionListener() {
    }

    override fun onOTPComplete(otp: String) {
        val password = this.password
        // An empty stored value counts as no first entry, so this completion is taken as the first
        // PIN.
        if (password != null && password.length != 0) {
            if (this.password == otp) {
                // For example, entering 1234 and then 1234 reaches this point and sends 1234 as
                // the new password.
                passwordRequest.setNewPassword(otp)
                viewModel.changePassword(passwordRequest) { resultState ->
                    if (view == null || context == null) return@changePassword
                    when (resultState) {
                        is ResultState.Success -> {
                            hideLoading()
                            context?.showToast(resultState.data.message!!)
                            // Success ends the whole reset activity instead of navigating further.
                            activity?.finish()
                        }
                        is ResultState.Error -> {
                            context?.showToast(resultState.exception.errorMessage)
                            hideLoading()
                        }
                        is ResultState.Loading -> {
                            showLoading(getString(R.string.updating_new_pin))
                        }
                        else -> {}
                    }
                }
                binding.pinView.hideSoftInput
            } else {
                // The stored first PIN is kept, so entering 1234 and then 4321 shows this error,
                // and the next entry is again checked against 1234.
                binding.pinView.showError()
                binding.passwordMismatched.visibility = View.VISIBLE
                requireContext().showToast("Pin doesn't match")
            }
        } else {
            // First entry: the trimmed value is kept, the label switches to the confirmation
            // prompt, and the view is cleared for re-entry.
            this.password = otp.trim().toString()
            binding.labelEnterPasscode.text = getString(R.string.labe_confirm_password)
            binding.pinView.setOTP("")
        }
    }
}
