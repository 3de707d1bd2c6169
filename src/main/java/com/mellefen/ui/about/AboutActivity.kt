/*
 * Shows the about screen: a toolbar, an underlined button that opens the open-source licenses
 * list, and a version line. Tapping the app icon more than TOTAL_ACTION_COUNT times opens a debug
 * dialog. That dialog gathers database facts, trip preference values and session values into one
 * key/value list. The same list backs the dialog's adapter and is indexed on click, so the row
 * tapped is the value copied to the clipboard.
 */
package com.mellefen.ui.about

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.mellefen.R
import com.mellefen.databinding.ActivityAboutBinding
import com.mellefen.db.AppDatabase
import com.mellefen.extension.copyToClipboard
import com.mellefen.extension.makeUnderline
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.extension.setUpToolbar
import com.mellefen.extension.showToast
import com.mellefen.model.KeyValue
import com.mellefen.preferences.SessionManager
import com.mellefen.preferences.TripPreference
import com.mellefen.utilities.formattedTotalTimeFromMs
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class AboutActivity : Hilt_AboutActivity() {

    @Inject
    lateinit var appDatabase: AppDatabase

    @Inject
    lateinit var tripPreference: TripPreference

    @Inject
    lateinit var sessionManager: SessionManager

    private lateinit var binding: ActivityAboutBinding

    /**
     * Counts icon taps. It only rises to TOTAL_ACTION_COUNT and is never reset, so once eight taps
     * are counted every further tap opens the dialog. It lives in this instance only and starts at
     * zero again when the activity is recreated.
     */
    private var attempt = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUpToolbar(binding.toolbar)

        binding.btnLicenses.run {
            makeUnderline()

            setOnSafeClickListener {
                val intent = Intent(
                    this@AboutActivity,
                    OssLicensesMenuActivity::class.java
                )
                startActivity(intent)
            }
        }

        // Repeated taps on the app icon reveal the debug info dialog
        binding.imgApp.setOnClickListener {
            // With TOTAL_ACTION_COUNT at 8, taps one to eight take attempt from 0 to 8, and the
            // ninth tap is the first to reach showDebugInfo.
            if (attempt < TOTAL_ACTION_COUNT) {
                ++attempt
            } else {
                showDebugInfo(it)
            }
        }

        // Yields "Version - 13.4.2 (268)"; the default locale decides how the digits of the %d
        // number are written.
        binding.textVersion.text = String.format(
            Locale.getDefault(),
            "Version - %s (%d)", "13.4.2", 268
        )
    }

    private fun showDebugInfo(it: View) {
        // Disabled so further taps can't start a second load and a stacked dialog while the
        // coroutine runs; it is re-enabled once the dialog has been shown.
        it.isEnabled = false
        lifecycleScope.launch {
            val savedLocationCount: Int = appDatabase.tripDao().savedLocationCount()
            val dbInfo = arrayOf(
                KeyValue("Dpi", getString(R.string.dpi_value)),
                KeyValue("DB Version", "25"),
                KeyValue("Saved Locations", savedLocationCount.toString())
            )
            val allKeyValues = mutableListOf(*dbInfo)
            // Rows keep this order: the three fixed entries, then trip preferences, then session
            // values.
            validateTripPreference(tripPreference.getAllKeyValues(), allKeyValues)
            allKeyValues.addAll(sessionManager.getAllKeyValues())
            showListDialog(allKeyValues)

            withContext(Dispatchers.Main) {
                it.isEnabled = true
            }
        }
    }

    private fun validateTripPreference(
        tripPreferences: List<KeyValue>,
        allKeyValues: MutableList<KeyValue>
    ) {
        tripPreferences.forEach {
            // Only gps_usage_total_time is rewritten, reading its value as milliseconds and
            // formatting it. A value that fails to parse is logged and left out of the list, while
            // every other entry is added as is.
            if (it.key == "gps_usage_total_time") {
                try {
                    allKeyValues.add(
                        KeyValue(it.key, it.value.toLong().formattedTotalTimeFromMs)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                allKeyValues.add(it)
            }
        }
    }

    private fun showListDialog(allKeyValues: MutableList<KeyValue>) {
        val adapter = object : ArrayAdapter<KeyValue>(
            this,
            android.R.layout.simple_list_item_2,
            allKeyValues
        ) {

            // Inflates a fresh two-line row for each position, ignoring convertView, and shows the
            // key in bold above its value; a null item leaves both lines empty.
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val item = getItem(position)
                val view: View = LayoutInflater.from(context)
                    .inflate(android.R.layout.simple_list_item_2, parent, false)
                val text1: TextView? = view.findViewById(android.R.id.text1)
                text1?.run {
                    this.setTypeface(this.typeface, Typeface.BOLD)
                    this.text = item?.key
                }

                val text2: TextView? = view.findViewById(android.R.id.text2)
                text2?.run {
                    this.text = item?.value
                }

                return view
            }
        }

        MaterialAlertDialogBuilder(this)
            .setTitle("Logs")
            .setAdapter(adapter) { _, which ->
                val keyValue = allKeyValues[which]
                Log.i("About", keyValue.toString())
                // Copies only the value, not the key, and reports the outcome in a toast.
                this@AboutActivity.copyToClipboard(keyValue.value) { isSuccess: Boolean ->
                    showToast(
                        if (isSuccess) "Copied!" else getString(R.string.copy_error)
                    )
                }
            }
            .create()
            .show()
    }

    companion object {
        /**
         * Number of counted taps before the dialog opens; the dialog needs one tap more than this.
         */
        const val TOTAL_ACTION_COUNT = 8
    }
}
