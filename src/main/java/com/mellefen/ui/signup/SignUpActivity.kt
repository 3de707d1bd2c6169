package com.mellefen.ui.signup

import android.Manifest
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import com.mellefen.R
import com.mellefen.databinding.ActivitySignUpBinding
import com.mellefen.exception.ApiServiceException
import com.mellefen.extension.safeNavigate
import com.mellefen.extension.showRetryAlertDialog
import com.mellefen.extension.showSupportNumberDialog
import com.mellefen.helper.sms.OtpSmsObserver
import com.mellefen.helper.sms.SMSCallback
import com.mellefen.model.auth.LoginRequest
import com.mellefen.model.user.UserDetail
import com.mellefen.mvvm.ResultState
import com.mellefen.receiver.OTPSmsCallback
import com.mellefen.ui.splash.SplashActivity
import com.mellefen.utilities.hasPermission
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SignUpActivity : Hilt_SignUpActivity(), SignUpUiCallback, OTPSmsCallback {
    private val viewModel: SignUpViewModel by viewModels()

    private lateinit var dialPermission: ActivityResultLauncher<String>


    private lateinit var otpSmsObserver: OtpSmsObserver
    private lateinit var navController: NavController

    private lateinit var binding: ActivitySignUpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        otpSmsObserver = OtpSmsObserver(this, this)
        binding = ActivitySignUpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        lifecycle.addObserver(otpSmsObserver)

        initContract()

        navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

        viewModel.setDriver(savedInstanceState?.getBoolean("is_driver", true) ?: intent.getBooleanExtra("is_driver", true))

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("is_driver", viewModel.isDriver())
    }

    private fun initContract() {
        dialPermission = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            if (granted)
                showSupportNumberDialog()
            else
                Log.i("TripActivity", "permission denied")
        }
    }

    override fun getSmsActionCallback(): SMSCallback = otpSmsObserver

    override fun onOTPResponse(resultState: ResultState<String>) {
        viewModel.updateOtp(resultState)
    }

    override fun onOTPReceived(otp: String) {
        viewModel.updateOtp(ResultState.Success(otp))
    }

    override fun callSupportTeam() {
        if (!hasPermission(Manifest.permission.CALL_PHONE)) {
            dialPermission.launch(Manifest.permission.CALL_PHONE)
        } else {
            showSupportNumberDialog()
        }
    }

    override fun onOTPException(exception: ApiServiceException) {

    }

    override fun navigateTo(id: Int) {
        navController.navigate(id)
    }

    override fun navigateTo(id: Int, args: Bundle) {
        navController.navigate(id, args)
    }

    override fun navigateTo(navDirections: NavDirections) {
        navController.safeNavigate(navDirections)
    }

    override fun popBackStack(): Boolean {
        return navController.popBackStack()
    }

    override fun loginByOtp(isDriver: Boolean, mobNumber: String, pin: String) {
        val loginRequest = LoginRequest(
            isDriver = isDriver,
            mobile = mobNumber,
            pin = pin,
            source = "SIGN_UP"
        )
        viewModel.userLoginByPin(loginRequest) {
            if (it is ResultState.Success) {
                hideProgressDialog()
                SplashActivity.validateNavigation(this, it.data as UserDetail)
            } else if (it is ResultState.Error) {
                showRetryAlertDialog(message = it.exception.errorMessage, positiveClick = { loginByOtp(isDriver, mobNumber, pin) })
                hideProgressDialog()
            } else if (it is ResultState.Loading) {
                showProgressDialog()
            }
        }
    }

    companion object {

        const val TAG = "SignUpActivity"
        const val REFERRED_DRIVER = "referred_driver"
    }
}
