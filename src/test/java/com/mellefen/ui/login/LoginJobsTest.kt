/*
 * Robolectric tests drive the app start and login screens end to end and check where each path
 * leads: the next activity started, the session flags, or the nav destination. openLogin grants
 * permissions and launches OTPLoginActivity into the lateinit activity field. nav, screen,
 * viewModel and view() all read that field, so openLogin must run before them. They are getters,
 * so after a second openLogin they resolve against the newly launched activity. session always
 * resolves against DriverFixture.app, so what one step saves can be checked in the same test.
 */
package com.mellefen.ui.login

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.telephony.TelephonyManager
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.belnonor.verification.constant.Constants
import com.google.android.gms.tasks.Tasks
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.mellefen.AppStart
import com.mellefen.ManifestProvidersRunner
import com.mellefen.R
import com.mellefen.model.auth.LoginRequest
import com.mellefen.mvvm.ResultState
import com.mellefen.preferences.SessionManager
import com.mellefen.stubs.verification.VerificationServer
import com.mellefen.ui.activity.DriverHomeActivity
import com.mellefen.ui.barcode.MLBarcodeActivity
import com.mellefen.ui.fleetowner.FoHomeActivity
import com.mellefen.ui.gamification.GamificationActivity
import com.mellefen.ui.home.DriverFixture
import com.mellefen.ui.home.ForceUpdateActivity
import com.mellefen.ui.login.JobTestSupport.grantPermissions
import com.mellefen.ui.login.JobTestSupport.idle
import com.mellefen.ui.login.JobTestSupport.launch
import com.mellefen.ui.login.JobTestSupport.otpPrinted
import com.mellefen.ui.login.JobTestSupport.screenshot
import com.mellefen.ui.login.JobTestSupport.started
import com.mellefen.ui.login.JobTestSupport.tap
import com.mellefen.ui.login.JobTestSupport.waitFor
import com.mellefen.ui.signup.SignUpActivity
import com.mellefen.ui.signup.document.DocumentUploadActivity
import com.mellefen.ui.splash.SplashActivity
import `in`.aabhasjindal.otptextview.OtpTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

// App start and login jobs on the real SplashActivity, ForceUpdateActivity and OTPLoginActivity (nav graph
// navigation_login), against the backend stand-in.
@RunWith(ManifestProvidersRunner::class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // one sandbox (its backend), drawn and measured as on a phone
class LoginJobsTest {

    private lateinit var activity: OTPLoginActivity
    /**
     * Recomputed on each access; the cast fails if the nav_host_fragment container holds anything
     * but a NavHostFragment.
     */
    private val nav get() =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    /**
     * The fragment currently shown by the nav host; the !! throws if navigation has not yet set a
     * primary fragment.
     */
    private val screen: Fragment get() =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
    /**
     * ViewModelProvider with the activity as owner returns the instance already stored in that
     * activity's ViewModelStore, creating it only if absent.
     */
    private val viewModel get() = ViewModelProvider(activity)[LoginViewModel::class.java]
    private val session get() = SessionManager.getInstance(DriverFixture.app)

    /**
     * The default intent carries no extras; tests that need a launch extra pass their own.
     */
    private fun openLogin(intent: Intent = Intent(DriverFixture.app, OTPLoginActivity::class.java)) {
        // Permissions are granted before launch, so the activity finds them already held when it
        // starts.
        grantPermissions()
        activity = launch(OTPLoginActivity::class.java, intent)
    }

    /**
     * The cast to T is unchecked; the !! throws when the id is not in the current layout.
     */
    private fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!

    /** A button of the dialog in front, once one that has it shows. */
    private fun shownButton(id: Int): View {
        var button: View? = null
        // The block both stores the lookup in button and reports whether it succeeded; takeIf
        // drops a latest dialog that is no longer showing.
        waitFor { button = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById(id); button != null }
        // Holds the view found on the check that ended the wait.
        return button!!
    }

    private fun assertDriverHome(intent: Intent) {
        // Compares class names; an intent without a component yields null and fails here.
        assertEquals(DriverHomeActivity::class.java.name, intent.component?.className)
        assertTrue(session.isDriverLoggedIn)
    }

    // A driver still onboarding who opens the app is routed by the launcher (permissions, remote config,
    // stored user, backend status) to the onboarding documents.
    @Test
    fun startRoutesAnOnboardingDriverToDocuments() {
        // Order matters: the backend and network are set up before the repository is built on
        // them.
        DriverFixture.backend()
        DriverFixture.online()
        val repo = DriverFixture.repository()
        // Clearing the tables leaves only the user logged in on the next line as the stored user
        // the launcher can find.
        DriverFixture.inApp { repo.dataSource.appDatabase.clearAllTables() }   // a phone where no one else logged in
        val login = DriverFixture.inApp { repo.loginUser(LoginRequest(true, "9876500002", "1111", loginBy = LoginRequest.LOGIN_BY_PASSWORD)) }
        // The message prints the result, so a failed login shows its error.
        assertTrue("$login", login is ResultState.Success)
        // maxHops = 1 is passed as written, and the first activity returned is the one checked.
        val first = AppStart.launch(maxHops = 1, launchTimeoutMs = 20_000, settleMs = 1_000)
        // The message is the activity's class name, so a wrong route names where it went.
        assertTrue(first.javaClass.name, first is DocumentUploadActivity)
    }

    // The launcher's permission gate: the consent dialog needs the tick, then asks for location; a denied
    // permission offers a popup whose No closes the app.
    @Test
    fun consentIsNeededBeforeTheLocationPromptAndADenialCanCloseTheApp() {
        DriverFixture.backend()
        // A private companion method reached by reflection; getDeclaredMethod throws if it is
        // renamed or its parameter changes.
        AppStart.Companion::class.java.getDeclaredMethod("installPlayServices", Application::class.java)
            .apply { isAccessible = true }.invoke(AppStart.Companion, DriverFixture.app)
        // setup() runs the activity through create, start and resume, so the terms dialog is
        // already added under its tag.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // requireDialog throws if the fragment has no dialog yet.
        val terms = (splash.supportFragmentManager.findFragmentByTag("terms-dialog") as DialogFragment).requireDialog()

        tap(terms.findViewById<View>(R.id.btn_positive))
        // Without the tick, the positive button only toasts the privacy policy text and requests
        // no permission.
        assertEquals(splash.getString(R.string.content_privacy_policy), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(splash).lastRequestedPermission)

        terms.findViewById<CheckBox>(R.id.check_terms)!!.isChecked = true
        tap(terms.findViewById<View>(R.id.btn_positive))
        val asked = shadowOf(splash).lastRequestedPermission
        // Request code 100 is asserted because the result below is delivered with that same code.
        assertEquals(100, asked.requestCode)
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), asked.requestedPermissions.toList())

        // Robolectric shows no system prompt, so the denial is delivered by calling the callback
        // directly.
        splash.onRequestPermissionsResult(100, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        val popup = ShadowDialog.getLatestDialog()
        assertTrue(popup.isShowing)
        tap(popup.findViewById<View>(R.id.btn_negative))
        // The popup's No finishes the splash activity.
        assertTrue(splash.isFinishing)
    }

    // The forced update from remote config sends the user to the store; an unknown source closes the screen.
    @Test
    fun forcedUpdateOpensTheStore() {
        val app = DriverFixture.app
        // The remote-config source extra is what makes the screen show its container rather than
        // close.
        val update = launch(ForceUpdateActivity::class.java, Intent(app, ForceUpdateActivity::class.java)
            .putExtra(ForceUpdateActivity.KEY_FORCE_UPDATE_FROM, ForceUpdateActivity.FORCE_UPDATE_FROM_RC))
        assertTrue(update.findViewById<View>(R.id.main_container)!!.isShown)
        tap(update.findViewById<View>(R.id.btn_update))
        // nextStartedActivity takes the store intent off Robolectric's queue of started intents.
        val store = shadowOf(update).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The message prints the URI, so a mismatch shows the whole link.
        assertTrue("${store.data}", store.data.toString().contains("id=${app.packageName}"))

        // No source extra at all, so the activity finishes at once.
        val unknown = launch(ForceUpdateActivity::class.java, Intent(app, ForceUpdateActivity::class.java))
        assertTrue(unknown.isFinishing)
    }

    // The language chooser opens as a bottom sheet as wide as the screen, its title and each of the six languages
    // on one line; the chosen language is saved.
    @Test
    fun chosenLanguageIsSaved() {
        openLogin()
        // Captured first, so the wait further down can tell when the saved language has changed.
        val before = session.selectedLanguage
        tap(view(R.id.btn_language))
        val dialog = activity.supportFragmentManager.findFragmentByTag("language_dialog") as DialogFragment
        val list = dialog.requireDialog().findViewById<RecyclerView>(R.id.rv_languages)!!
        // RecyclerView binds its rows in a layout pass, so the rows are waited for rather than
        // read at once.
        waitFor { list.childCount > 0 }
        screenshot(dialog.requireDialog().window!!.decorView, "target/language-chooser.png")
        // The sheet's root view width equals the display width, which is 360dp under the test's
        // qualifiers.
        assertEquals(activity.resources.displayMetrics.widthPixels, dialog.requireView().width)
        // childCount counts only attached rows, so 6 also proves that all six fit on the
        // 640dp-high screen at once.
        assertEquals(6, list.childCount)
        val rows = (0 until 6).map { list.getChildAt(it).findViewById<TextView>(R.id.text_title)!! }
        // Each of the six row titles and the sheet title must lay out on a single line.
        for (text in rows + dialog.requireView().findViewById<TextView>(R.id.textTitle)!!) assertEquals("${text.text}", 1, text.lineCount)
        // Picks row 1 when the saved code is "en", else row 0; the next wait ends only once the
        // saved code differs from before.
        list.findViewHolderForAdapterPosition(if (before.languageCode == "en") 1 else 0)!!.itemView.performClick()
        waitFor { session.selectedLanguage.languageCode != before.languageCode }
        // Choosing a language saves it both as the selected language and as the in-app language.
        assertEquals(session.selectedLanguage.languageCode, session.selectedInAppLanguage.languageCode)
    }

    // A login whose launch carried navigate_to=leaderboard opens the leaderboard above home.
    @Test
    fun leaderboardLinkOpensAfterLogin() {
        openLogin(Intent(DriverFixture.app, OTPLoginActivity::class.java).putExtra("navigate_to", "leaderboard"))
        // Calls the view model directly, skipping the form, so only the extra's effect after login
        // is tested.
        viewModel.userLogin(LoginRequest(true, DriverFixture.PHONE, DriverFixture.PIN, loginBy = LoginRequest.LOGIN_BY_PASSWORD))
        assertEquals(GamificationActivity::class.java.name, started(activity).component?.className)
    }

    // Number screen → call verification (verification SDK against its stand-in) → login; an unknown number → sign-up.
    @Test
    fun callVerifiedNumberLogsInAndAnUnknownNumberGoesToSignUp() {
        openLogin()
        val verification = VerificationServer(0)
        // Registered with the app's own string resources, so the credentials the SDK sends match
        // the server's records.
        verification.registerApp(activity.getString(R.string.accountSid), activity.getString(R.string.NotpAppId),
            activity.getString(R.string.appSecret), activity.packageName)
        verification.start()
        // Points the verification SDK at the local server's URL.
        Constants.baseUrl = verification.url()
        // Sets the signature list the shadow package manager reports for this app.
        shadowOf(activity.packageManager).getInternalMutablePackageInfo(activity.packageName).signatures =
            arrayOf(Signature(byteArrayOf(0x30, 0x01, 0x02, 0x03)))

        // idle() runs pending main-looper work so the fragment's views exist before they are
        // looked up.
        nav.navigate(R.id.fragment_login, MobileLoginFragmentArgs(true).toBundle()); idle()
        val button = view<View>(R.id.btn_login)
        val number = view<TextInputLayout>(R.id.til_user_name).editText!!
        number.setText("98765000"); idle()
        // Eight digits keep the login button disabled.
        assertFalse(button.isEnabled)
        number.setText("9000000999")
        // Ten digits; the number is not one the backend knows, so the flow ends in sign-up.
        tap(button)
        // the call-consent sheet, then the backend's "not registered" notice: each is accepted
        repeat(2) {
            // Each pass waits for a showing dialog that has a positive button.
            tap(shownButton(R.id.btn_positive))
        }
        val signUp = started(activity)
        assertEquals(SignUpActivity::class.java.name, signUp.component?.className)
        // The sign-up intent is flagged as a driver sign-up.
        assertTrue(signUp.getBooleanExtra("is_driver", false))

        // The same field and button are reused, so the form returns to the number screen.
        number.setText(DriverFixture.PHONE)
        tap(button)
        // Only the consent sheet shows for a known number.
        tap(shownButton(R.id.btn_positive))
        var caller: String? = null
        // lastCallTo throws until the server records a call to the number in +91 form; runCatching
        // turns that into null, so the wait continues.
        waitFor { caller = runCatching { verification.lastCallTo("+91${DriverFixture.PHONE}") }.getOrNull(); caller != null }
        // A ringing phone-state broadcast carrying the number the server called from is what
        // completes the verification.
        activity.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
            .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
            .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, caller))
        assertDriverHome(started(activity))
    }

    // SMS OTP login; a wrong OTP is refused, the printed one logs in.
    @Test
    fun smsOtpLogsInAndAWrongOtpDoesNot() {
        openLogin()
        // otpPrinted returns the OTP printed for the number while the block runs.
        val otp = otpPrinted(DriverFixture.PHONE) {
            viewModel.requestLoginOtp(LoginRequest(isDriver = true, mobileNumber = DriverFixture.PHONE, loginBy = "OTP"))
        }
        // The login below is only attempted once the OTP request has succeeded.
        waitFor { viewModel.requestOtpResponse.value is ResultState.Success }
        // Sends a code that is sure to differ from the printed one: "1111" if the OTP is "0000",
        // else "0000".
        viewModel.loginByOtp(if (otp == "0000") "1111" else "0000")
        waitFor { viewModel.userDetails.value is ResultState.Error }

        viewModel.loginByOtp(otp)
        assertDriverHome(started(activity))
    }

    // The role dialog offers the driver who logged in before; the PIN screen logs in with the right PIN only.
    @Test
    fun savedPinLogsInAndAWrongPinDoesNot() {
        // Stores a logged-in driver first, so the role dialog can offer that driver.
        DriverFixture.login()
        openLogin()
        tap(view(R.id.btn_login))
        tap(ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.card_driver_role))
        // Tapping the driver card leads to the PIN screen rather than the number screen.
        assertEquals(R.id.fragment_pin_login, nav.currentDestination?.id)

        view<OtpTextView>(R.id.user_pin_view).setOTP("0000")
        waitFor { viewModel.userDetails.value is ResultState.Error }

        view<OtpTextView>(R.id.user_pin_view).setOTP(DriverFixture.PIN)
        assertDriverHome(started(activity))
    }

    // The hidden passcode (remote config) opens the username login; a wrong passcode does not; a driver (the
    // role checked at first) and a fleet owner log in there with number and PIN.
    @Test
    fun passcodeOpensLegacyLoginWhereADriverAndAFleetOwnerLogIn() {
        // Tasks.await blocks until the defaults are stored, so the dialog compares against 4242.
        DriverFixture.inApp { Tasks.await(Firebase.remoteConfig.setDefaultsAsync(mapOf("qr_login_passcode" to 4242L))) }
        openLogin()
        // Six taps on the logo open the passcode dialog.
        repeat(6) { view<View>(R.id.img_company_logo).performClick() }
        val dialog = ShadowDialog.getLatestDialog()
        val passcode = dialog.findViewById<TextInputLayout>(R.id.til_passcode)!!
        passcode.editText!!.setText("1234")
        tap(dialog.findViewById<View>(R.id.btn_positive))
        // 1234 is not the configured 4242, so the dialog stays and shows this error.
        assertEquals("Enter a valid passcode", passcode.error)
        passcode.editText!!.setText("4242")
        tap(dialog.findViewById<View>(R.id.btn_positive))
        assertEquals(R.id.fragment_legacy_login, nav.currentDestination?.id)

        view<TextInputLayout>(R.id.tilUserName).editText!!.setText("9876543210")
        view<TextInputLayout>(R.id.til_password).editText!!.setText("1234")
        // The login button enables only after both fields are filled.
        waitFor { view<View>(R.id.btnLogin).isEnabled }
        tap(view(R.id.btnLogin))
        // No role is chosen, so the role checked at first, driver, is used.
        assertDriverHome(started(activity))

        // Relaunches; activity now points at the new instance, and so do nav and view().
        openLogin()
        // Navigating straight to the destination skips the passcode dialog.
        nav.navigate(R.id.fragment_legacy_login); idle()
        view<View>(R.id.btnFleetOwner).performClick()
        view<TextInputLayout>(R.id.tilUserName).editText!!.setText("9123456780")
        view<TextInputLayout>(R.id.til_password).editText!!.setText("5678")
        waitFor { view<View>(R.id.btnLogin).isEnabled }
        tap(view(R.id.btnLogin))
        assertEquals(FoHomeActivity::class.java.name, started(activity).component?.className)
        // A fleet owner login sets the vendor flag.
        assertTrue(session.isVendorLoggedIn)
    }

    // The QR button opens the scanner; the scanned code logs the driver in.
    @Test
    fun scannedQrCodeLogsIn() {
        openLogin()
        nav.navigate(R.id.fragment_legacy_login); idle()
        view<View>(R.id.btn_qr).performClick()
        // The scanner is started for a result, so it is read from the for-result queue.
        val scan = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MLBarcodeActivity::class.java.name, scan.intent.component?.className)
        // Also takes the scanner's intent off the plain started queue, so the intent checked at
        // the end is not the scanner's.
        shadowOf(activity).nextStartedActivity
        // Delivers the scanned code as an OK result to the request the scanner was started with.
        shadowOf(activity).receiveResult(scan.intent, android.app.Activity.RESULT_OK, Intent().putExtra("scan_code", "DRIVER-101"))
        assertDriverHome(started(activity))
    }

    // The developer config dialog sets (an environment chip fills the URL, a scheme is added) and resets the
    // base URL; empty input keeps it.
    @Test
    fun configDialogSetsAndResetsTheBaseUrl() {
        openLogin()
        // Looked up afresh on each call, since reopening settings shows a new dialog under the
        // same tag.
        fun config() = (screen.childFragmentManager.findFragmentByTag("bottom_config") as DialogFragment).requireDialog()
        tap(view(R.id.btn_settings))
        val url = config().findViewById<TextInputLayout>(R.id.til_url)!!.editText!!
        // An empty URL saves nothing, so the custom base URL stays null.
        url.setText(""); config().findViewById<View>(R.id.btn_my_ip)!!.performClick()
        assertNull(session.customBaseUrl)
        config().findViewById<View>(R.id.chip_uat)!!.performClick()
        // The chip fills the host without a scheme.
        assertEquals("uat.app.example", url.text.toString())
        config().findViewById<View>(R.id.btn_my_ip)!!.performClick()
        assertEquals("https://uat.app.example", session.customBaseUrl)

        tap(view(R.id.btn_settings))
        // Reset clears the custom URL from the session.
        config().findViewById<View>(R.id.btn_reset)!!.performClick()
        assertNull(session.customBaseUrl)
    }
}
