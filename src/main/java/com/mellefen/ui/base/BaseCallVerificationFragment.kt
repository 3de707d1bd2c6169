/*
 * Runs phone-call verification for subclass fragments. onCreate calls initializeRequest, registers
 * a single-permission launcher and calls checkPermissions. checkPermissions asks for one missing
 * permission at a time, and each grant calls it again until all are held. It then calls
 * initializeVerification, which verifies the ISD-prefixed phoneNumber and reports through
 * VerificationListener and onUpdateTimeUI. After a denial, callVerificationCount counts retries
 * from the popup; once it exceeds MAX_VERIFICATION_COUNT, onPermissionDeclined ends the flow.
 */
package com.mellefen.ui.base

import android.Manifest
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import com.mellefen.R
import com.mellefen.extension.getCompatColor
import com.mellefen.extension.showPermissionNeedPopup
import com.mellefen.utilities.hasPermission
import com.mellefen.utilities.hasPermissions
import com.belnonor.verification.ExoverifyApp
import com.belnonor.verification.VerificationListener
import com.belnonor.verification.VerificationParams
import com.belnonor.verification.VerificationType
import com.belnonor.verification.creds.Credentials
import com.belnonor.verification.verification_apps.VerificationApp
import java.util.regex.Matcher
import java.util.regex.Pattern

abstract class BaseCallVerificationFragment : BaseFragment(), VerificationListener {

    companion object {
        /**
         * The count starts at 1, so the first positive popup click makes it 2 and retries. The
         * second click makes it 3, which is above 2, so onPermissionDeclined is called.
         */
        const val MAX_VERIFICATION_COUNT = 2
        const val TAG = "ExoVerification"
    }

    private lateinit var phoneCallPermission: ActivityResultLauncher<String>

    protected var callVerificationCount: Int = 1

    /**
     * Set in checkPermissions just before launch, so the result callback knows which permission
     * the user refused.
     */
    private lateinit var launchPermission: String

    /**
     * Sends system back presses to the abstract onBackPressed. The callback is tied to this
     * fragment's lifecycle through addCallback(this, ...).
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressed()
                }
            }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subclass setup runs before initContract, because checkPermissions may start verification
        // at once if every permission is already held.
        initializeRequest()
        initContract()
    }

    /**
     * Must run from onCreate, since registerForActivityResult has to be called before the fragment
     * is started.
     */
    private fun initContract() {
        // Đăng ký quyền truy cập cuộc gọi điện thoại
        phoneCallPermission =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted: Boolean ->
                Log.d(TAG, "permissions permissions granted $granted")
                if (granted) {
                    checkPermissions()
                } else {
                    // Kiểm tra lý do không được cấp quyền
                    val showRequestPermissionRationale =
                        if (launchPermission == Manifest.permission.ANSWER_PHONE_CALLS) {
                            // The rationale is only checked for ANSWER_PHONE_CALLS on API 29 and
                            // above. Below that, the denial itself bumps callVerificationCount and
                            // the rationale counts as false.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                ActivityCompat.shouldShowRequestPermissionRationale(
                                    baseActivity,
                                    launchPermission,
                                )
                            } else {
                                callVerificationCount++
                                false
                            }
                        } else {
                            ActivityCompat.shouldShowRequestPermissionRationale(
                                baseActivity,
                                launchPermission,
                            )
                        }

                    val info: String = getString(R.string.missed_call_permission_info)
                    // isGoSetting is true when the system reports no rationale to show. A negative
                    // click does nothing and leaves the flow stopped.
                    baseActivity.showPermissionNeedPopup(
                        isGoSetting = !showRequestPermissionRationale,
                        msg = info,
                        negativeClick = {
                        },
                        positiveClick = {
                            callVerificationCount++
                            if (callVerificationCount > MAX_VERIFICATION_COUNT) {
                                onPermissionDeclined()
                            } else {
                                checkPermissions()
                            }
                        },
                    )
                }
            }
        // Starts the permission flow as soon as the launcher exists.
        checkPermissions()
    }

    private fun checkPermissions() {
        val verificationPermissions =
            arrayOf(
                Manifest.permission.READ_CALL_LOG,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE,
            )

        // ANSWER_PHONE_CALLS exists from API 26. So four permissions are required on API 26 and
        // later, and three below it.
        val updatedPermissions =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                verificationPermissions + Manifest.permission.ANSWER_PHONE_CALLS
            } else {
                verificationPermissions
            }

        // Kiểm tra xem tất cả quyền cần thiết đã được cấp chưa
        val readyToVerify =
            context?.hasPermissions(
                *updatedPermissions,
            )
        if (readyToVerify!!) {
            initializeVerification()
        } else {
            // Nếu chưa được cấp, yêu cầu quyền
            for (permission in updatedPermissions) {
                launchPermission = permission
                if (context?.hasPermission(launchPermission)!!) {
                    continue
                } else {
                    phoneCallPermission.launch(launchPermission)
                    break
                }
            }
        }
    }

    /**
     * Called first in onCreate, before any permission check or verification.
     */
    abstract fun initializeRequest()

    /**
     * Read by initializeVerification and getSpannedDescription.
     */
    abstract val phoneNumber: String

    /**
     * Xác minh thiết bị bằng nhà cung cấp OTP khả dụng
     */
    protected fun initializeVerification() {
        Log.e("nOTP/1.7.0", "initializeVerification: ")
        try {
            // The account SID and secret come from string resources.
            val credentials: Credentials =
                Credentials.appCredential(
                    getString(R.string.accountSid),
                    getString(R.string.appSecret),
                )

            val verificationApp: VerificationApp =
                ExoverifyApp.BuildVerificationApp()
                    .setVerificationType(VerificationType.NOTP)
                    .setId(getString(R.string.NotpAppId))
                    .setCredentials(credentials)
                    .setContext(context?.applicationContext)
                    .build()

            // Verification results go to this fragment's VerificationListener methods, and timer
            // ticks go to onUpdateTimeUI.
            val verificationParams =
                VerificationParams.Builder()
                    .setVerificationListener(this)
                    .setTimerListener(::onUpdateTimeUI)
                    .setTimeout(15)
                    .build()

            // The ISD code is joined directly in front of phoneNumber with no separator.
            verificationApp.verify(
                "${resources.getString(R.string.isd_code)}${phoneNumber}",
                verificationParams,
            )
        } catch (ex: Exception) {
            // Any failure while building or starting verification takes the same path as a
            // declined permission.
            Log.e("nOTP/1.7.0", "Exception: ${ex.message}")
            onPermissionDeclined()
        }
    }

    abstract fun onBackPressed()

    /**
     * Not called anywhere in this class.
     */
    abstract fun onNavigateToHome()

    /**
     * Called when popup retries are used up or when verification setup throws.
     */
    abstract fun onPermissionDeclined()

    abstract fun onUpdateTimeUI(millisUntilFinished: Long)

    /**
     * Fills msg_call_verification with phoneNumber, then marks every occurrence of that number in
     * the text as bold and in app_text_color. If the number never appears, the text is returned
     * with no spans.
     */
    protected fun getSpannedDescription(): SpannableString {
        val number = phoneNumber
        val colorHighlight: Int = requireContext().getCompatColor(R.color.app_text_color)
        val descriptionText =
            getString(
                R.string.msg_call_verification,
                number,
            )

        val spannable = SpannableString(descriptionText)
        try {
            // Pattern.quote makes characters such as "+" in the number match literally instead of
            // acting as regex operators.
            val pattern: java.util.regex.Pattern =
                java.util.regex.Pattern.compile("(" + Pattern.quote("$number") + ")", Pattern.CASE_INSENSITIVE)
            val matcher: Matcher = pattern.matcher(spannable)
            while (matcher.find()) {
                try {
                    val start: Int = matcher.start()
                    val end: Int = matcher.end()
                    spannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        start, end,
                        0,
                    )
                    spannable.setSpan(
                        ForegroundColorSpan(colorHighlight),
                        start,
                        end,
                        0,
                    )
                } catch (e: java.lang.Exception) {
                    Log.e("LoginActivity", "FindText failed " + e.message)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return spannable
    }
}
