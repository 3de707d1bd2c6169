package com.mellefen.ui.login

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.Signature
import android.telephony.TelephonyManager
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.belnonor.verification.constant.Constants
import com.google.android.material.textfield.TextInputLayout
import com.mellefen.ManifestProvidersRunner
import com.mellefen.R
import com.mellefen.model.auth.LoginRequest
import com.mellefen.mvvm.ResultState
import com.mellefen.preferences.SessionManager
import com.mellefen.stubs.verification.VerificationServer
import com.mellefen.ui.activity.DriverHomeActivity
import com.mellefen.ui.barcode.MLBarcodeActivity
import com.mellefen.ui.login.JobTestSupport.backend
import com.mellefen.ui.login.JobTestSupport.confirmDialog
import com.mellefen.ui.login.JobTestSupport.idle
import com.mellefen.ui.login.JobTestSupport.otpPrinted
import com.mellefen.ui.login.JobTestSupport.started
import com.mellefen.ui.login.JobTestSupport.waitFor
import com.mellefen.ui.signup.SignUpActivity
import `in`.aabhasjindal.otptextview.OtpTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// Login jobs J4, J6–J11 on the real OTPLoginActivity and its nav graph, against the backend stand-in.
@RunWith(ManifestProvidersRunner::class)
class LoginJobsTest {

    private lateinit var activity: OTPLoginActivity
    private val nav get() =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    private val viewModel get() = ViewModelProvider(activity)[LoginViewModel::class.java]
    private val session get() = SessionManager.getInstance(activity)

    @Before
    fun setUp() {
        backend()
        activity = Robolectric.buildActivity(OTPLoginActivity::class.java).setup().get()
        idle()
    }

    private fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!

    private fun assertDriverHome(intent: Intent) {
        assertEquals(DriverHomeActivity::class.java.name, intent.component?.className)
        assertTrue(session.isDriverLoggedIn)
    }

    // J8: the role dialog offers the saved driver; the PIN screen logs in with the right PIN only.
    @Test
    fun savedPinLogsInAndAWrongPinDoesNot() {
        session.savedDriverNumber = "9876500001"
        view<View>(R.id.btn_login).performClick(); idle()
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.card_driver_role)!!.performClick(); idle()
        assertEquals(R.id.fragment_pin_login, nav.currentDestination?.id)

        view<OtpTextView>(R.id.user_pin_view).setOTP("0000"); idle()
        waitFor { viewModel.userDetails.value is ResultState.Error }
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(session.isDriverLoggedIn)

        view<OtpTextView>(R.id.user_pin_view).setOTP("4321")
        assertDriverHome(started(activity))
    }

    // J6: number screen → call verification (verification SDK against its stand-in) → login; an unknown number → sign-up.
    @Test
    fun callVerifiedNumberLogsInAndAnUnknownNumberGoesToSignUp() {
        val verification = VerificationServer(0)
        verification.registerApp(activity.getString(R.string.accountSid), activity.getString(R.string.NotpAppId),
            activity.getString(R.string.appSecret), activity.packageName)
        verification.start()
        Constants.baseUrl = verification.url()
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_CALL_LOG,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE, Manifest.permission.ANSWER_PHONE_CALLS)
        shadowOf(activity.packageManager).getInternalMutablePackageInfo(activity.packageName).signatures =
            arrayOf(Signature(byteArrayOf(0x30, 0x01, 0x02, 0x03)))

        nav.navigate(R.id.fragment_login, MobileLoginFragmentArgs(true).toBundle()); idle()
        val button = view<View>(R.id.btn_login)
        val number = view<TextInputLayout>(R.id.til_user_name).editText!!
        number.setText("98765000"); idle()
        assertFalse(button.isEnabled)
        number.setText("9000000999"); idle()
        button.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog()?.isShowing == true }
        if (shadowOf(activity).peekNextStartedActivity() == null) confirmDialog()
        val signUp = started(activity)
        assertEquals(SignUpActivity::class.java.name, signUp.component?.className)
        assertTrue(signUp.getBooleanExtra("is_driver", false))

        number.setText("9876500001"); idle()
        button.performClick()
        var caller: String? = null
        waitFor { caller = runCatching { verification.lastCallTo("+919876500001") }.getOrNull(); caller != null }
        activity.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
            .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
            .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, caller))
        assertDriverHome(started(activity))
    }

    // J7: SMS OTP login; a wrong OTP is refused, the printed one logs in.
    @Test
    fun smsOtpLogsInAndAWrongOtpDoesNot() {
        val otp = otpPrinted("9876500001") {
            viewModel.requestLoginOtp(LoginRequest(isDriver = true, mobileNumber = "9876500001", loginBy = "OTP"))
        }
        waitFor { viewModel.requestOtpResponse.value is ResultState.Success }
        viewModel.loginByOtp(if (otp == "0000") "1111" else "0000")
        waitFor { viewModel.userDetails.value is ResultState.Error }
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(session.isDriverLoggedIn)

        viewModel.loginByOtp(otp)
        assertDriverHome(started(activity))
    }

    // J10: QR login opens the scanner and logs in with the scanned code.
    @Test
    fun scannedQrCodeLogsIn() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        activity.openQrCode()
        val scan = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MLBarcodeActivity::class.java.name, scan.intent.component?.className)
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("scan_code", "DRIVER-101"))
        assertDriverHome(started(activity))
    }

    // J4: the language dialog saves the chosen language.
    @Test
    fun chosenLanguageIsSaved() {
        val before = session.selectedLanguage
        view<View>(R.id.btn_language).performClick(); idle()
        val list = ShadowDialog.getLatestDialog()!!.findViewById<RecyclerView>(R.id.rv_languages)!!
        list.measure(0, 0); list.layout(0, 0, 1000, 2000); idle()
        list.findViewHolderForAdapterPosition(if (before.languageCode == "en") 1 else 0)!!.itemView.performClick()
        waitFor { session.selectedLanguage != before }
        assertNotEquals(before.languageCode, session.selectedLanguage.languageCode)
        assertEquals(session.selectedLanguage.languageCode, session.selectedInAppLanguage.languageCode)
    }

    // J11: the developer config dialog sets (with a scheme added) and resets the base URL; empty input keeps it.
    @Test
    fun configDialogSetsAndResetsTheBaseUrl() {
        ConfigBottomDialog().show(activity.supportFragmentManager, "config"); idle()
        val dialog = ShadowDialog.getLatestDialog()!!
        val url = dialog.findViewById<TextInputLayout>(R.id.til_url)!!.editText!!
        url.setText(""); dialog.findViewById<View>(R.id.btn_my_ip)!!.performClick(); idle()
        assertNull(session.customBaseUrl)
        url.setText("uat.app.example"); dialog.findViewById<View>(R.id.btn_my_ip)!!.performClick(); idle()
        assertEquals("https://uat.app.example", session.customBaseUrl)

        ConfigBottomDialog().show(activity.supportFragmentManager, "config2"); idle()
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.btn_reset)!!.performClick(); idle()
        assertNull(session.customBaseUrl)
    }
}
