/*
 * Builds the preference screen from its XML and gives each known preference a click or change
 * handler. These handlers open the about screen, the system notification settings for this app,
 * the privacy policy page, a language picker and a theme switch. The language summary is read from
 * the injected session manager, so injection must be done before onCreatePreferences runs. Any key
 * that is missing from the XML is skipped through the safe calls.
 */
package com.mellefen.ui.setting

import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.lifecycle.lifecycleScope
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

import com.mellefen.R
import com.mellefen.extension.openChromeBrowser
import com.mellefen.preferences.SessionManager
import com.mellefen.ui.about.AboutActivity
import com.mellefen.ui.language.LanguageSelectionDialog
import com.mellefen.ui.splash.SplashActivity
import com.mellefen.utilities.ThemeHelper

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {

    @Inject
    lateinit var sessionManager: SessionManager

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences, rootKey)

        findPreference<Preference>("aboutPref")?.apply {
            summary = "Version 13.4.2"

            // Returning true from a click listener marks the click as handled, so no default
            // action follows.
            setOnPreferenceClickListener {
                startActivity(Intent(requireContext(), AboutActivity::class.java))
                true
            }
        }

        findPreference<Preference>("notificationPref")?.apply {
            setOnPreferenceClickListener {
                val intent = Intent()
                // From API 26 the package is passed under the platform extra key, while older
                // releases read the package name and uid from separate extras.
                if (Build.VERSION.SDK_INT >= 26) {
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("android.provider.extra.APP_PACKAGE", requireContext().packageName)
                } else {
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("app_package", requireContext().packageName)
                    intent.putExtra("app_uid", requireContext().applicationInfo.uid)
                }
                startActivity(intent)
                true
            }
        }

        findPreference<Preference>("privacyPref")?.apply {
            setOnPreferenceClickListener {
                requireActivity().openChromeBrowser(getString(R.string.privacy_policy_url))
                true
            }
        }

        findPreference<Preference>("languagePref")?.apply {
            summary = sessionManager.selectedLanguage.languageNameInEnglish
            setOnPreferenceClickListener {
                val languageSelectionDialog = LanguageSelectionDialog.newInstance()
                // Once a language is chosen, the fragment waits 400 ms and then restarts from the
                // splash screen. The coroutine runs in the fragment's lifecycle scope, so it is
                // cancelled if the fragment is destroyed first.
                languageSelectionDialog.callback = { lifecycleScope.launch {
                    delay(400)
                    SplashActivity.navigateTo(requireActivity())
                } }
                val ft = childFragmentManager.run {
                    // Pending child transactions are flushed before this one begins, so an earlier
                    // dialog transaction has already been applied.
                    executePendingTransactions()
                    beginTransaction()
                }
                ft.add(languageSelectionDialog, "language_dialog")
                    .commitAllowingStateLoss()
                true
            }
        }

        findPreference<ListPreference>("themePref")?.apply {
            onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                ThemeHelper.applyTheme(newValue as String)
                true
            }
        }
    }

}
