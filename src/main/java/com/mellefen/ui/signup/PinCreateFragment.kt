/*
 * Collects a passcode twice through a PIN entry view and creates the account through the shared
 * sign-up view model once both entries match. It then asks the host activity to log in with the
 * phone number and the new passcode. The host activity supplies navigation and login through
 * SignUpUiCallback, and the pending SignUpRequest is read from the view model's saved state when
 * the view is created. The first completed entry is kept in password, and the next entry is
 * compared against it. Only a match enables the create button, and userCreated sends any later tap
 * straight to login.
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
import com.mellefen.R
import com.mellefen.databinding.FragmentPinCreateBinding
import com.mellefen.extension.hideSoftInput
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.extension.setUpToolbar
import com.mellefen.extension.showAlertDialog
import com.mellefen.extension.showConfirmDialog
import com.mellefen.extension.showSoftInput
import com.mellefen.extension.showToast
import com.mellefen.model.auth.SignUpRequest
import com.mellefen.mvvm.ResultState
import dagger.hilt.android.AndroidEntryPoint
import `in`.aabhasjindal.otptextview.OTPListener

@AndroidEntryPoint
class PinCreateFragment :
    Hilt_PinCreateFragment(),
    OTPListener {

    private lateinit var binding: FragmentPinCreateBinding
    private val viewModel: SignUpViewModel by activityViewModels()
    /**
     * Assigned in onAttach from the host context, so it can be used from attach onwards.
     */
    lateinit var signupUiCallback: SignUpUiCallback
    private lateinit var signUpRequest: SignUpRequest
    /**
     * Null until the first complete entry; after that it holds the trimmed first entry that the
     * confirmation entry must equal.
     */
    private var password: String? = null
    /**
     * Becomes true only on a successful create result, so later submits skip the create call and
     * go straight to login.
     */
    private var userCreated = false

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is SignUpUiCallback) {
            signupUiCallback = context
        } else {
            // Any host that does not implement the callback makes attach fail at once.
            throw IllegalArgumentException("Parent activity must be implement SignUpUiCallback")
        }

        // The callback is enabled from the start, so every back press on this screen asks for
        // confirmation before it returns to sign-up.
        val backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireContext().showConfirmDialog(
                    R.string.confirm,
                    getString(R.string.msg_cancel_create_pwd)
                ) {
                    signupUiCallback.navigateTo(
                        PinCreateFragmentDirections.actionFragmentCreatePinToSignup()
                    )
                }
            }
        }

        // Passing this fragment as the lifecycle owner limits the back handling to the time this
        // screen is active.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPinCreateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.layoutFooter.visibility = View.GONE
        (requireActivity() as AppCompatActivity).setUpToolbar(binding.toolbar)

        val signupRequest =
            viewModel.savedStateHandle.get<Any?>("SIGNUP_REQUEST") as? SignUpRequest

        // Without a stored request there is nothing to submit, so the whole activity is closed
        // rather than only this screen.
        if (signupRequest == null) {
            requireActivity().finish()
            return
        }

        signUpRequest = signupRequest

        binding.pinView.requestFocusOTP()
        binding.pinView.setOtpListener(this)
        binding.pinView.showSoftInput
    }

    override fun onResume() {
        super.onResume()
        binding.pinView.requestFocusOTP()
    }

    override fun onInteractionListener() {
        Log.d("SignUpActivity", "onInteractionListener -> ")
    }

    /**
     * Example: entering 1234 stores it and clears the view for confirmation. Entering 1234 again
     * enables the button, while 1243 shows the mismatch error and keeps the first value.
     */
    override fun onOTPComplete(otp: String) {
        binding.layoutFooter.visibility = View.VISIBLE
        Log.d("SignUpActivity", "onOTPComplete -> ")

        if (password.isNullOrEmpty()) {
            password = otp.trim()
            binding.labelEnterPasscode.text = getString(R.string.labe_confirm_password)
            binding.pinView.setOTP("")
        } else if (password == otp) {
            binding.btnCreate.isEnabled = true
            binding.btnCreate.setOnSafeClickListener {
                onPasswordSubmit(otp)
            }
            binding.pinView.hideSoftInput
        } else {
            binding.pinView.showError()
            binding.passwordMismatched.visibility = View.VISIBLE
            requireContext().showToast("Password doesn't match")
        }
    }

    private fun onPasswordSubmit(password: String) {
        if (!userCreated) {
            signUpRequest.password = password
            viewModel.createUser(signUpRequest) {
                // The result callback may run after the view is gone, and any result that arrives
                // then is dropped.
                if (view == null || context == null) {
                    return@createUser
                }

                when (it) {
                    is ResultState.Loading -> {
                        showLoading("Signing Up...")
                    }
                    is ResultState.Success -> {
                        hideLoading()
                        userCreated = true
                        // phoneNumber is asserted non-null, so a request without a phone number
                        // throws here.
                        signupUiCallback.loginByOtp(
                            signUpRequest.isDriver,
                            signUpRequest.phoneNumber!!,
                            password
                        )
                    }
                    is ResultState.Error -> {
                        requireContext().showAlertDialog(
                            R.string.title_error,
                            it.exception.errorMessage
                        )
                        hideLoading()
                    }
                }
            }
        } else {
            signupUiCallback.loginByOtp(
                signUpRequest.isDriver,
                signUpRequest.phoneNumber!!,
                password
            )
        }
    }
}
