/*
 * A phone-number login screen: the user types a number, the login button is enabled only when the
 * trimmed text matches the configured length, and a click goes through a call-verification dialog
 * before a LoginRequest is built and passed to the shared LoginViewModel. The fragment then
 * observes the view model's userValidation result. On success it navigates to the verification
 * screen through the host activity. A 412 error opens sign-up with any referral data, and other
 * errors show a dialog. Each success or error is cleared before it is handled, so the observer
 * next receives null and takes the empty branch.
 */
package com.mellefen.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.mellefen.R
import com.mellefen.databinding.FragmentMobileLoginBinding
import com.mellefen.extension.disableCopyPaste
import com.mellefen.extension.hideSoftInput
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.extension.setUpToolbar
import com.mellefen.extension.showCallVerificationDialog
import com.mellefen.extension.showInfoBottomDialog
import com.mellefen.extension.showSoftInput
import com.mellefen.model.auth.LoginRequest
import com.mellefen.model.user.ReferredDriver
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.signup.SignUpActivity
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class MobileLoginFragment : Hilt_MobileLoginFragment() {
    private lateinit var binding: FragmentMobileLoginBinding
    /**
     * Scoped to the activity, so this view model and its userValidation state are shared with the
     * host activity rather than owned by this fragment.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()
    private lateinit var loginUiCallback: LoginUiCallback
    private val args: MobileLoginFragmentArgs by navArgs()
    private var isDriver: Boolean? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement LoginUiCallback because it is the only route used for navigation
        // after a successful validation, so attaching to any other activity fails at once.
        if (context is LoginUiCallback) loginUiCallback = context else throw IllegalArgumentException(
            "Parent activity must be implement LoginUiCallback"
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMobileLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the argument is false the avatar is replaced; when true the layout's default image
        // stays.
        isDriver = args.isDriver
        (requireActivity() as AppCompatActivity).setUpToolbar(toolbar = binding.toolbar)
        if (!isDriver!!) binding.imgUserRole.setImageResource(R.drawable.ic_fo_avatar)
        val btnRequest = binding.btnLogin
        // onClickLogin runs only from the call-verification dialog's callback, using the view that
        // callback passes, not directly from the button click.
        btnRequest.setOnSafeClickListener { activity?.showCallVerificationDialog {
            onClickLogin(it)
        }}

        // Example: with a configured length of 10, " 9876543210 " trims to 10 characters and
        // enables the button, while a 9-digit entry leaves it disabled, since trim only strips
        // leading and trailing characters up to space.
        val phoneNumberLength = resources.getInteger(R.integer.phone_number_length)
        binding.tilUserName.editText!!.let { username ->
            username.disableCopyPaste()
            username.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    lifecycleScope.launch {
                        val mobNumber = username.text.toString().trim { it <= ' ' }
                        withContext(Dispatchers.Main) {
                            btnRequest.isEnabled = mobNumber.length == phoneNumberLength
                        }
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
        initObserver()
    }

    private fun initObserver() {
        // Bound to viewLifecycleOwner, so the observer is removed with the view and registered
        // again in the next onViewCreated.
        loginViewModel.userValidation.observe(viewLifecycleOwner, { userToken ->
            when (userToken) {
                is ResultState.Success -> {
                    loginViewModel.clearUserValidation()
                    hideLoading()
                    loginUiCallback.navigateTo(MobileLoginFragmentDirections.actionFragmentLoginToExoVerification())
                }
                is ResultState.Error -> {
                    loginViewModel.clearUserValidation()
                    hideLoading()
                    handleRequestOtpError(userToken)
                }
                is ResultState.Loading -> showLoading(getString(R.string.msg_verifying))
                else -> {}   // null after clearUserValidation()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        binding.tilUserName.editText?.showSoftInput
    }

    fun onClickLogin(view: View) {
        view.hideSoftInput
        // The text is used as typed, without the trimming applied in the button-enabling check.
        val mobileNumber = binding.tilUserName.editText?.text.toString()

        // loginBy is fixed to CALL, matching the call-verification dialog that leads to this
        // method.
        val loginRequest = LoginRequest(
            isDriver = args.isDriver,
            mobileNumber = mobileNumber,
            pickNumberFrom = "User",
            loginBy = "CALL"
        )
        // The request is saved under this key before validateUser is called.
        loginViewModel.saveData("Login Request", loginRequest)
        loginViewModel.validateUser(loginRequest)
    }

    companion object {
        const val TAG = "MobileLoginUI"
    }

    /**
     * 412 - expecting user registration
     */
    private fun handleRequestOtpError(error: ResultState.Error) {
        if (error.exception.statusCode == 412) {
            // The 412 body is parsed as a ReferredDriver; a parse failure is swallowed and leaves
            // referredDriver null, and sign-up still opens.
            val json = error.exception.errorBody!!
            var referredDriver: ReferredDriver? = null
            try {
                referredDriver =
                    Gson().fromJson(json, ReferredDriver::class.java)
            } catch (e: Exception) { }
            val successDialogCallBack = {
                startActivity(
                    Intent(baseActivity, SignUpActivity::class.java).putExtra(
                        "is_driver",
                        args.isDriver
                    ).apply {
                        // referredDriver may be null here, in which case a null extra is put.
                        putExtra("referred_driver", referredDriver)
                    }
                )
            }
            // With a null or empty message, sign-up starts immediately; otherwise the message is
            // shown first and sign-up starts from the dialog's callback.
            when (val message: String? = referredDriver?.message) {
                "", null -> successDialogCallBack()
                else -> baseActivity.showInfoBottomDialog(
                    getString(R.string.title_error),
                    message,
                    successDialogCallBack
                )
            }
        } else baseActivity.showInfoBottomDialog(
            getString(R.string.title_error),
            error.exception.errorMessage
        )
    }
}
