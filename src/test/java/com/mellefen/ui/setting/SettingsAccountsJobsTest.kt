/*
 * Exercises the settings, about and account screens on their real activities under Robolectric:
 * each test builds a screen, clicks a preference, row or button, then reads the intent started,
 * the value saved or the dialog shown. settings() and accountTab() supply the screens, row() finds
 * a list row by its text, and started() pops the next started intent. The main looper is driven by
 * hand: idle() runs what is due, later() also moves the clock, and a few steps poll with real
 * sleeps where a result can arrive after the looper is idle.
 */
package com.mellefen.ui.setting

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mellefen.AppStart
import com.mellefen.ManifestProvidersRunner
import com.mellefen.R
import com.mellefen.databinding.ActivityAboutBinding
import com.mellefen.ui.about.AboutActivity
import com.mellefen.ui.accounts.AccountsFragment
import com.mellefen.ui.activity.DriverHomeActivity
import com.mellefen.ui.gamification.GamificationActivity
import com.mellefen.ui.home.DriverFixture
import com.mellefen.ui.home.DriverFixture.app
import com.mellefen.ui.language.LanguageSelectionDialog
import com.mellefen.ui.login.OTPLoginActivity
import com.mellefen.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import com.mellefen.ui.home.ownBackend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Part B sections I (settings, about, language: the real SettingsActivity / AboutActivity and their clicks) and D
 * (the driver's Account tab in the real DriverHomeActivity reached from the app's start).
 */
@RunWith(ManifestProvidersRunner::class)
class SettingsAccountsJobsTest {

    /**
     * Runs before every test, so each one talks to this JVM's own backend.
     */
    @Before
    fun backendOfThisJvm() {
        ownBackend()
    }

    /**
     * Runs only tasks already due on the paused main looper; delayed ones stay queued until the
     * clock moves.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the clock pass the app's double-tap guard (SafeClickListener, 1.2 s) and runs what is due. */
    private fun later(ms: Long = 1_500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Builds SettingsActivity through its lifecycle to resumed, idles so the fragment is attached,
     * then finds it by the tag the activity adds it under; the cast fails if that tag changes.
     */
    private fun settings(): Pair<SettingsActivity, SettingsFragment> {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        idle()
        return activity to activity.supportFragmentManager.findFragmentByTag("SettingsFragmentTag") as SettingsFragment
    }

    /**
     * Each call consumes one started intent; an empty queue fails the test with "nothing started".
     */
    private fun started(activity: Activity): Intent = shadowOf(activity).nextStartedActivity ?: error("nothing started")

    /** The row of a list that shows [text]. */
    private fun row(list: RecyclerView, text: String): View {
        // every row at once, as on a screen tall enough (a phone's shows them by scrolling)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(10_000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 10_000)
        // Depth-first: a view matches if it is a TextView with exactly this text or a group
        // holding such a view at any depth, so a row is found by any label nested in it.
        fun shows(v: View): Boolean = (v is TextView && v.text.toString() == text) ||
            (v is ViewGroup && (0 until v.childCount).any { shows(v.getChildAt(it)) })
        // Only laid-out children are searched and the first match wins; on a miss the message
        // lists the item count, child count, layout manager and each row's direct TextView texts.
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull(::shows) ?: error("no row \"$text\" in ${list.adapter?.itemCount} items, ${list.childCount} rows, ${list.layoutManager}, " +
            (0 until list.childCount).map { (list.getChildAt(it) as? ViewGroup)?.let { g -> (0 until g.childCount).map { i -> (g.getChildAt(i) as? TextView)?.text } } })
    }

    // Notifications opens the system's notification settings of this app
    @Test
    fun notificationsOpenTheAppNotificationSettings() {
        val (activity, fragment) = settings()
        // The click is handled at once, so the intent is already queued when it is read.
        fragment.findPreference<Preference>("notificationPref")!!.performClick()
        val intent = started(activity)
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", intent.action)
        // The package travels in the extra whose key is the string value of
        // Settings.EXTRA_APP_PACKAGE.
        assertEquals(app.packageName, intent.getStringExtra("android.provider.extra.APP_PACKAGE"))
    }

    // Privacy policy opens the policy address in the browser (Custom Tabs)
    @Test
    fun privacyPolicyOpensInTheBrowser() {
        val (activity, fragment) = settings()
        fragment.findPreference<Preference>("privacyPref")!!.performClick()
        val intent = started(activity)
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(app.getString(R.string.privacy_policy_url), intent.dataString)
    }

    // A language picked in the dialog is saved and the app restarts at the splash screen
    @Test
    fun languageChoiceIsSavedAndTheAppRestarts() {
        val (activity, fragment) = settings()
        fragment.findPreference<Preference>("languagePref")!!.performClick()
        idle()
        // The dialog is shown in the fragment's child manager, found only after the idle above has
        // run its transaction.
        val dialog = fragment.childFragmentManager.findFragmentByTag("language_dialog") as LanguageSelectionDialog
        row(dialog.requireView().requireViewById<RecyclerView>(R.id.rv_languages), "Hindi").performClick()
        // Moves the clock 600 ms so delayed work after the pick runs before the checks.
        later(600)
        // Picking Hindi sets both the selected language and the in-app language to "hi".
        assertEquals("hi", fragment.sessionManager.selectedLanguage.languageCode)
        assertEquals("hi", fragment.sessionManager.selectedInAppLanguage.languageCode)
        assertEquals(SplashActivity::class.java.name, started(activity).component!!.className)
    }

    // The theme choice is applied at once
    @Test
    fun themeChoiceIsApplied() {
        val (_, fragment) = settings()
        val theme = fragment.findPreference<ListPreference>("themePref")!!
        // callChangeListener returns true when the listener accepts the value; "dark" maps to
        // MODE_NIGHT_YES, "light" to MODE_NIGHT_NO.
        assertTrue(theme.callChangeListener("dark"))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(theme.callChangeListener("light"))
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }

    // About (from Settings) shows the version and opens the open-source licences
    @Test
    fun aboutShowsTheVersionAndOpensLicences() {
        val (settingsActivity, fragment) = settings()
        fragment.findPreference<Preference>("aboutPref")!!.performClick()
        val aboutIntent = started(settingsActivity)
        assertEquals(AboutActivity::class.java.name, aboutIntent.component!!.className)

        // The About screen is built from the very intent Settings started.
        val about = Robolectric.buildActivity(AboutActivity::class.java, aboutIntent).setup().get()
        // The binding is attached to the first child of the content frame, which holds the
        // activity's layout.
        val binding = ActivityAboutBinding.bind(about.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        assertEquals("Version - 13.4.2 (268)", binding.textVersion.text.toString())
        // The clock moves past the click guard before the licences button is clicked.
        later()
        binding.btnLicenses.performClick()
        assertEquals(OssLicensesMenuActivity::class.java.name, started(about).component!!.className)
    }

    // More than 8 taps on the icon list the debug values; tapping one copies it
    @Test
    fun hiddenDebugListCopiesAValue() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val icon = about.requireViewById<View>(R.id.img_app)
        // One tap more than TOTAL_ACTION_COUNT opens the debug list.
        repeat(AboutActivity.TOTAL_ACTION_COUNT + 1) { icon.performClick() }
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s of real time, idling every 10 ms, until the list dialog shows.
        while ((ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing != true && System.currentTimeMillis() < end) {
            idle(); Thread.sleep(10)
        }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = dialog.listView
        // Finds the row whose text contains "DB Version"; first() fails the test if there is none.
        val version = (0 until list.adapter.count).first { list.adapter.getItem(it).toString().contains("DB Version") }
        // Clicks the row with a view built for that position and the adapter's id, as a real tap
        // on the list would.
        list.performItemClick(list.adapter.getView(version, null, list), version, list.adapter.getItemId(version))
        idle()
        assertEquals("25", app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Copied!", ShadowToast.getTextOfLatestToast())
    }

    /** The app's start for the logged-in driver (DriverFixture's), then the Account tab of the bottom navigation. */
    private fun accountTab(): Pair<DriverHomeActivity, AccountsFragment> {
        // Starts the backend and logs in before the app starts, so AppStart.launch routes to the
        // driver home; the cast fails if it routes elsewhere.
        AppStart.startBackend(app)
        DriverFixture.login()
        val home = AppStart.launch() as DriverHomeActivity
        // Setting the selected item navigates to the accounts destination as a tap would.
        home.requireViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.fragment_accounts
        idle()
        val host = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        later()
        // The primary navigation fragment of the host's child manager is the current destination,
        // here the accounts screen.
        return home to host.childFragmentManager.primaryNavigationFragment as AccountsFragment
    }

    // The account menu opens a feature's screen (Settings); "View profile" opens the driver's game profile
    @Test
    fun accountMenuOpensSettingsAndMyGameProfile() {
        val (home, accounts) = accountTab()
        val view = accounts.requireView()
        assertEquals("Meena Das", view.requireViewById<TextView>(R.id.textUserName).text.toString())
        row(view.requireViewById<RecyclerView>(R.id.rvMenu), app.getString(R.string.menu_settings)).performClick()
        assertEquals(SettingsActivity::class.java.name, started(home).component!!.className)

        view.requireViewById<View>(R.id.btn_view_profile).performClick()
        val profile = started(home)
        assertEquals(GamificationActivity::class.java.name, profile.component!!.className)
        // The driver id is passed as a string extra, not a number.
        assertEquals(DriverFixture.DRIVER_ID.toString(), profile.getStringExtra("driver_id"))
    }

    // Sign out asks first; confirming clears the session and returns to the login screen
    @Test
    fun signOutAfterConfirmation() {
        val (home, accounts) = accountTab()
        row(accounts.requireView().requireViewById<RecyclerView>(R.id.rvMenu), app.getString(R.string.menu_sign_out)).performClick()
        idle()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        // Still logged in while the confirmation sheet is only showing.
        assertTrue(DriverFixture.repository().dataSource.sessionManager.isDriverLoggedIn)
        later()
        sheet.findViewById<View>(R.id.btn_positive)!!.performClick()
        val session = DriverFixture.repository().dataSource.sessionManager
        // Polls for up to 20 s of real time, idling every 10 ms, until the home screen starts
        // another activity.
        val end = System.currentTimeMillis() + 20_000
        var next: Intent? = null
        while (next == null && System.currentTimeMillis() < end) {
            idle(); Thread.sleep(10); next = shadowOf(home).nextStartedActivity
        }
        assertFalse(session.isDriverLoggedIn)
        // Either the login screen or the splash screen counts as a return after sign-out.
        assertTrue("$next", next?.component?.className in listOf(OTPLoginActivity::class.java.name, SplashActivity::class.java.name))
    }
}
