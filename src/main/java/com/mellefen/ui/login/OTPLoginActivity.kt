/*
 * Hosts the OTP login flow: a navigation graph of login screens whose fragments reach the activity
 * through LoginUiCallback, while the activity owns the platform work they cannot do themselves.
 * Phone-number hints, SMS OTP events, QR scan results and language choice are turned into
 * LoginViewModel calls, and the single userDetails observer reacts to the login outcome by showing
 * progress, errors or signup, or by handing the user to SplashActivity routing. Lifecycle
 * observers for location, SMS and in-app updates are attached in onCreate, and the result
 * launchers must be registered there, before any callback can launch them.
 */
package com.mellefen.ui.login

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import com.mellefen.R
import com.mellefen.application.MyApplication
import com.mellefen.databinding.ActivityOtpLoginBinding
import com.mellefen.exception.ApiServiceException
import com.mellefen.extension.safeNavigate
import com.mellefen.extension.showAlertDialog
import com.mellefen.extension.showToast
import com.mellefen.extension.validateMobileNumber
import com.mellefen.helper.location.LocationObserver
import com.mellefen.helper.location.LocationObserverCallback
import com.mellefen.helper.sms.OtpSmsObserver
import com.mellefen.helper.sms.SMSCallback
import com.mellefen.model.auth.LoginRequest
import com.mellefen.model.user.ReferredDriver
import com.mellefen.model.user.UserDetail
import com.mellefen.mvvm.ResultState
import com.mellefen.receiver.OTPSmsCallback
import com.mellefen.ui.barcode.MLBarcodeActivity
import com.mellefen.ui.home.ForceUpdateActivity
import com.mellefen.ui.language.LanguageSelectionDialog
import com.mellefen.ui.signup.SignUpActivity
import com.mellefen.ui.splash.SplashActivity
import com.mellefen.utilities.InAppCallback
import com.mellefen.utilities.InAppUpdateObserver
import com.mellefen.utilities.hasPermission
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.play.core.install.InstallState
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OTPLoginActivity : Hilt_OTPLoginActivity(), LocationObserverCallback,
    LoginUiCallback, OTPSmsCallback, InAppCallback {

    private val viewModel: LoginViewModel by viewModels()


    private lateinit var binding: ActivityOtpLoginBinding
    private lateinit var navController: NavController
    private lateinit var otpSmsObserver: OtpSmsObserver
    private lateinit var locationObserver: LocationObserver

    private lateinit var phoneSelectorResultLauncher: ActivityResultLauncher<IntentSenderRequest>
    private lateinit var cameraPermission: ActivityResultLauncher<String>
    private lateinit var barcodeResult: ActivityResultLauncher<Intent>

    /**
     * locationObserver is assigned in onCreate, which always runs before the system asks to save
     * state, so the lateinit is set by this point.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        locationObserver.onSaveInstanceState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOtpLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The observer is built before restoring, so any state saved by onSaveInstanceState is
        // handed back before the observer is added to the lifecycle and starts receiving events.
        locationObserver = LocationObserver(this, viewModel.dataSource.sessionManager, this)
        locationObserver.onRestoreSaveInstanceState(savedInstanceState)
        lifecycle.addObserver(locationObserver)


        otpSmsObserver = OtpSmsObserver(this, this)
        lifecycle.addObserver(otpSmsObserver)

        // In-app update check is skipped for debug builds
        if (!"release".equals("debug", true)) {
            lifecycle.addObserver(
                InAppUpdateObserver(
                    this,
                    this,
                    this
                )
            )
        }

        // Activity result launchers have to be registered before the activity reaches STARTED, so
        // this stays in onCreate ahead of anything that could trigger a launch.
        initContract()


        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Below API 30, keyboard visibility is read from the IME insets on the decor view and
            // pushed to the view model; the insets are returned unchanged so normal inset handling
            // continues.
            ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, windowInsets ->
                val isKeyboardOpen = windowInsets.isVisible(WindowInsetsCompat.Type.ime())
                viewModel.keyboardCallback.invoke(isKeyboardOpen)
                windowInsets
            }
        }


        // The NavHostFragment only exists after setContentView inflates the layout, so this lookup
        // must follow it.
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

        handleIntent()

        initObserver()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent()
    }

    private fun handleIntent() {

    }


    /**
     * Reads the lateinit observer, so callers must not use it before onCreate has run.
     */
    override val smsActionCallback: SMSCallback
        get() = otpSmsObserver

    /**
     * Every failure path, including a launch that throws, reports null to the view model, so the
     * screen always gets an answer when no hint is available.
     */
    override fun openPhoneSelector() {
        // Request a phone number hint from the device
        val request = GetPhoneNumberHintIntentRequest.builder().build()
        val signInClient = Identity.getSignInClient(this)

        val intentTask = signInClient.getPhoneNumberHintIntent(request)

        intentTask
            .addOnSuccessListener { pendingIntent ->
                try {
                    phoneSelectorResultLauncher.launch(
                        IntentSenderRequest.Builder(pendingIntent).build()
                    )
                } catch (e: Exception) {
                    Log.e(TAG, "Launching the PendingIntent failed")
                    viewModel.updatePhoneNumber(null)
                }
            }
            .addOnFailureListener { e ->
                Log.e(TAG, "Phone Number Request Hint failed", e)
                viewModel.updatePhoneNumber(null)
            }
    }

    override fun navigateTo(id: Int) {
        navController.navigate(id)
    }

    override fun navigateTo(id: Int, args: Bundle) {
        navController.navigate(id, args)
    }

    override fun navigateTo(navDirections: NavDirections) {
        // Unlike the id overloads above, direction-based navigation goes through the safeNavigate
        // extension.
        navController.safeNavigate(navDirections)
    }

    override fun popBackStack(): Boolean {
        return navController.popBackStack()
    }


    override fun onOTPResponse(resultState: ResultState<String>) {
        viewModel.updateOtp(resultState)
    }

    override fun onOTPReceived(otp: String) {
        Log.i(TAG, "onOTPReceived -> $otp")
        // A number read from SMS is wrapped as a success so it takes the same path in updateOtp as
        // results delivered through onOTPResponse.
        viewModel.updateOtp(ResultState.Success(otp))
    }

    override fun onOTPException(exception: ApiServiceException) {
        viewModel.updateOtp(ResultState.Error(exception))
    }

    private fun initContract() {
        phoneSelectorResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            try {
                // Extracts the picked number from the result intent; a cancelled picker or bad
                // data throws here and falls through to the catch, which reports null.
                val phoneNumber =
                    Identity.getSignInClient(this)
                        .getPhoneNumberFromIntent(result.data)

                val validNumber = validateMobileNumber(phoneNumber)
                // validateMobileNumber may reject the raw hint, so an empty or null result is
                // treated the same as no selection.
                if (validNumber.isNullOrEmpty()) {
                    viewModel.updatePhoneNumber(null)
                } else {
                    viewModel.updatePhoneNumber(validNumber)
                }
            } catch (e: Exception) {
                Log.e(TAG, "Phone Number Result Hint failed", e)
                viewModel.updatePhoneNumber(null)
            }
        }

        //Barcode Scanner Feature
        cameraPermission = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { result ->
            when (result) {
                // After the permission is granted, openQrCode checks the permission again and this
                // time opens the scanner.
                true -> openQrCode()
                else -> showToast("Permission Required for take scan QR Code")
            }
        }

        barcodeResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // A cancelled scan does nothing; a successful result with no data shows a toast, while
            // data with an empty scan_code is silently dropped without a login attempt.
            if (it.resultCode == Activity.RESULT_OK) {
                val data = it.data
                if (data != null) {
                    val scanCode = data.getStringExtra("scan_code")
                    if (scanCode.isNullOrEmpty().not()) {
                        // The scanned text becomes a QR login request, and its outcome arrives
                        // through the userDetails observer set up in initObserver.
                        viewModel.userLogin(LoginRequest(true, qrCode = scanCode, loginBy = "QR"))
                    }
                } else {
                    showToast("Invalid QR code")
                }
            }
        }
    }

    private fun initObserver() {
        viewModel.userDetails.observe(this) {
            when (it) {
                is ResultState.Error -> {
                    // The error dialog or signup redirect is triggered before the progress dialog
                    // is dismissed.
                    handleLoginError(it)
                    hideProgressDialog()
                }
                is ResultState.Loading -> showProgressDialog(R.string.logging_in)
                is ResultState.Success -> {
                    hideProgressDialog()

                    // Drivers get a dynamic launcher shortcut created before routing; a success
                    // carrying null data dismisses progress but navigates nowhere.
                    if (it.data is UserDetail.Driver) {
                        (application as MyApplication).createDynamicShortcut()
                    }
                    //Navigate User to respective page
                    it.data?.let { userDetail -> SplashActivity.validateNavigation(this, userDetail) }
                }
                else -> {
                    //no-op
                }
            }
        }
    }

    private fun handleLoginError(it: ResultState.Error) {

        // Status 412 sends the user to signup rather than showing an error; the error body is
        // parsed as a ReferredDriver, and a null body or bad JSON throws into the empty catch,
        // leaving referredDriver null.
        if (it.exception.statusCode == 412) {
            var referredDriver: ReferredDriver? = null
            try {
                referredDriver = Gson().fromJson(
                    it.exception.errorBody!!,
                    ReferredDriver::class.java
                )
            } catch (ignored: Exception) {
            }

            // is_driver is copied from the error's bundle and defaults to true when the bundle or
            // the key is absent.
            val navigateToSignup = {
                startActivity(
                    Intent(this, SignUpActivity::class.java)
                        .putExtra(
                            "is_driver", it.bundle?.getBoolean(
                                "is_driver", true
                            ) ?: true
                        )
                        .putExtra("referred_driver", referredDriver)
                )
            }

            val msg = referredDriver?.message
            // With no referral message the user goes straight to signup; otherwise signup opens
            // only when the dialog's positive button is pressed.
            if (msg.isNullOrEmpty()) {
                navigateToSignup.invoke()
            } else {
                showAlertDialog(
                    message = msg,
                    positiveClick = { navigateToSignup() }
                )
            }

        } else {
            // Any other status shows the server-provided error message under a generic error
            // title.
            showAlertDialog(
                titleResId = R.string.title_error,
                message = it.exception.errorMessage
            )
        }

    }

    /**
     * Shared by the UI callback and the permission result; the scanner opens only with camera
     * permission, otherwise the request is made and its callback returns here.
     */
    override fun openQrCode() {
        val permission = hasPermission(Manifest.permission.CAMERA)
        if (permission) {
            barcodeResult.launch(Intent(this, MLBarcodeActivity::class.java))
        } else {
            cameraPermission.launch(Manifest.permission.CAMERA)
        }
    }

    override fun openSelectLanguage() {
        val languageDialog = LanguageSelectionDialog.newInstance()
        // The selection is handled in lifecycleScope, so the work is cancelled if the activity is
        // destroyed first.
        languageDialog.callback = {
            lifecycleScope.launch {
                languageSelected(this@OTPLoginActivity)
            }
        }
        // Pending fragment transactions are flushed first, then the dialog is added with
        // commitAllowingStateLoss so a call after state is saved does not throw.
        supportFragmentManager.executePendingTransactions()
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.add(languageDialog, "language_dialog")
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * coroutineScope suspends until everything launched inside the invoked block has finished.
     */
    private suspend fun languageSelected(activity: OTPLoginActivity) = coroutineScope {
        OTPLoginActivityOpenSelectLanguageClosure1x1(activity).invoke(this)
    }

    private fun updateTopBottomInsets(windowInsets: WindowInsets?) {
        val topInset = windowInsets?.getInsets(WindowInsets.Type.statusBars())?.top ?: 0
        val bottomInset = windowInsets?.getInsets(WindowInsets.Type.navigationBars())?.bottom ?: 0

        Log.i(TAG, "statusBars -> $topInset, navigationBar Height -> $bottomInset")

        val params = (binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = topInset
            bottomMargin = bottomInset
        }
        binding.root.layoutParams = params
    }

    override fun onAppUpdateNotAvailable() {
        val mFireBaseRemoteConfig = Firebase.remoteConfig
        try {
            // Any remote config error returns without forcing an update; the force update screen
            // opens only when the flag is true and the remote version code exceeds the local one.
            val mandatoryUpdate =
                mFireBaseRemoteConfig.getBoolean("unified_driver_app_force_update_required")
            if (!mandatoryUpdate) return
            val latestVersionCode =
                mFireBaseRemoteConfig.getLong("unified_driver_app_force_update_version_code").toInt()
            val currentVersionCode = 268

            // Example: a remote version code of 270 makes 268 >= 270 false, so execution falls
            // through to the force update screen; a remote value of 268 or lower returns here.
            if (currentVersionCode >= latestVersionCode) return
        } catch (ignored: Exception) {
            return
        }
        ForceUpdateActivity.navigateTo(this, "remote_config")
    }

    override fun onAppUpdateResult(result: ActivityResult) {
        // The activity finishes whatever the update flow returned, including a cancellation.
        finish()
    }

    override fun onAppDownloadState(state: InstallState, downloading: Boolean, downloadProgress: Int) {
        Log.i(TAG, "onAppDownloadState -> $state -> $downloading -> $downloadProgress")
    }

    override fun onLocationEnabled() {

    }

    /**
     * Returns false on every call, whatever the state of location.
     */
    override fun onLocationDisabled(): Boolean {
        return false
    }

    companion object {
        const val TAG = "LoginActivity"
        @JvmStatic
        fun navigateTo(context: Context) {
            context.startActivity(
                Intent(context, OTPLoginActivity::class.java)
                    .setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    )
            )
            (context as Activity).finish()
        }
    }
}
