/*
 * Hosts the settings screen by setting up the toolbar and placing the settings fragment into the
 * frame container. The fragment is placed only once, on first creation.
 */
package com.mellefen.ui.setting

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.mellefen.R
import com.mellefen.databinding.ActivitySettingsBinding
import com.mellefen.extension.setUpToolbar

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUpToolbar(binding.toolbar)

        // After recreation the fragment manager restores the fragment that is already there, so
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.frame_container, SettingsFragment(), "SettingsFragmentTag")
                .commit()
        }
    }
}
