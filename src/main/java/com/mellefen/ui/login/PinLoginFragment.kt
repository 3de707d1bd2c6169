/*
 * Shows a PIN entry screen for the mobile number taken from navigation arguments and sends a login
 * request once the PIN is fully typed. The binding is inflated in onCreateView and wired in
 * onViewCreated, so those calls must come before any view access. onResume focuses the PIN field.
 * The OTP view's completion callback builds a LoginRequest for the activity-scoped LoginViewModel.
 * A forgot-PIN button opens ResetPinActivity for the same account.
 */
package com.mellefen.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.mellefen.R
import com.mellefen.databinding.FragmentPinLoginBinding
import com.mellefen.extension.bindThumbnailImage
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.extension.setUpToolbar
import com.mellefen.extension.showSoftInput
import com.mellefen.model.auth.LoginRequest
import com.mellefen.ui.reset.ResetPinActivity
import com.bumptech.glide.request.RequestOptions
import dagger.hilt.android.AndroidEntryPoint
import `in`.aabhasjindal.otptextview.OTPListener

/**
 * Logs a user in with the PIN entered for the mobile number passed in the navigation arguments.
 */
@AndroidEntryPoint
class PinLoginFragment : Hilt_PinLoginFragment(), OTPListener {

    /**
     * Assigned in onCreateView; any access before that throws because the property is lateinit.
     */
    private lateinit var binding: FragmentPinLoginBinding
    /**
     * Scoped to the host activity, so it outlives this fragment and can be shared with other
     * fragments of that activity.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()
    private val args: PinLoginFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPinLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).setUpToolbar(binding.toolbar)

        initView()
    }

    private fun initView() {
        // Joins the ISD code string and the number with a hyphen, giving text shaped like
        // "<isd>-<number>".
        binding.textMobNumber.text = String.format("%s-%s", getString(R.string.isd_code), args.mobileNumber)
        // Registers this fragment so onOTPComplete runs once every PIN box has been filled.
        binding.userPinView.setOtpListener(this)

        // The avatar drawable is shown while the image loads and again if loading fails.
        binding.imgLogo.bindThumbnailImage(args.profileUrl,
            RequestOptions().centerCrop()
                .placeholder(R.drawable.ic_avatar)
                .error(R.drawable.ic_avatar)
        )

        // Sends the driver flag and number under "is_driver" and "mobile_number" so the reset flow
        // works on the same account.
        binding.btnForgotPin.setOnSafeClickListener {
            startActivity(
                Intent(it.context, ResetPinActivity::class.java)
                    .putExtra("is_driver", args.isDriver)
                    .putExtra("mobile_number", args.mobileNumber)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Focus is requested on every resume, so coming back from the reset screen puts the cursor
        // in the PIN field again.
        binding.userPinView.apply {
            requestFocusOTP()
            showSoftInput
        }
    }

    override fun onOTPComplete(otp: String) {
        // Receives only the completed PIN, sent as the pin of a "PASSWORD" login together with the
        // number and driver flag from the arguments.
        loginViewModel.userLogin(
            LoginRequest(
            isDriver = args.isDriver,
            mobileNumber = args.mobileNumber,
            pinCode = otp,
            pickNumberFrom = "History",
            loginBy = "PASSWORD"
        ))
    }

    override fun onInteractionListener() {
    }

    companion object {
        const val TAG = "PinLoginFragment"
    }
}
