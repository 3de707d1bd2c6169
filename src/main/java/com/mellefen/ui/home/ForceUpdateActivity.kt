/*
 * Shows a blocking update screen whose behaviour depends on an intent extra. The remote-config
 * path shows the content at once and sends the update button to the Play Store. The Play Store
 * path registers an InAppUpdateObserver on the lifecycle and waits for its InAppCallback results,
 * keeping the content hidden until onAppUpdateAvailable reveals it. In that path the activity
 * finishes when no update exists or when the update flow returns any result. navigateTo starts the
 * screen in a fresh task and finishes the caller.
 */
package com.mellefen.ui.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import com.mellefen.R
import com.mellefen.application.MyApplication
import com.mellefen.clevertap.CleverTapHelper
import com.mellefen.databinding.ActivityForceUpdateBinding
import com.mellefen.extension.getCompatColor
import com.mellefen.extension.openPlayStore
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.ui.base.BaseActivity
import com.mellefen.utilities.InAppCallback
import com.mellefen.utilities.InAppUpdateObserver
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.InstallState
import java.util.Locale
import java.util.regex.Pattern

class ForceUpdateActivity : BaseActivity(), InAppCallback {

    private lateinit var binding: ActivityForceUpdateBinding
    private lateinit var inAppUpdateObserver: InAppUpdateObserver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityForceUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing or empty extra closes the screen before any content is set up, and so does any
        // value other than the two known sources.
        val forceUpdateFrom = intent?.extras?.getString(KEY_FORCE_UPDATE_FROM)
        if (forceUpdateFrom.isNullOrEmpty()) {
            finish()
            return
        }

        when (forceUpdateFrom) {
            FORCE_UPDATE_FROM_RC -> initRcUpdate()
            FORCE_UPDATE_FROM_PLAY_STORE -> {
                // inAppUpdateObserver is assigned only in this branch, and the button handler set
                // in onAppUpdateAvailable calls it.
                inAppUpdateObserver = InAppUpdateObserver(this, this, this, true)
                lifecycle.addObserver(inAppUpdateObserver)
            }
            else -> {
                finish()
                return
            }
        }
        initContent()
    }

    private fun initRcUpdate() {
        // Records an analytics event each time the screen opens from the remote-config path.
        CleverTapHelper.pushEvent(applicationContext as MyApplication, "App update popup screen")
        binding.btnUpdate.setOnSafeClickListener {
            openPlayStore()
        }
        // The container is shown at once here, while the Play Store path keeps it hidden until
        // onAppUpdateAvailable.
        binding.mainContainer.visibility = View.VISIBLE
    }

    private fun initContent() {
        val primaryColor = getCompatColor(R.color.app_text_color)
        val text = SpannableString(getString(R.string.label_force_update_desc))
        try {
            // Every case-insensitive match gets a bold span and a colour span over the same range.
            // For example, a match with start 10 and end 26 styles characters 10 to 25, because
            // end is exclusive.
            val partnerText: Pattern = Pattern.compile("(Mellefen partner)", Pattern.CASE_INSENSITIVE)
            val matcher = partnerText.matcher(text)
            while (matcher.find()) {
                try {
                    val startIndex: Int = matcher.start()
                    val endIndex: Int = matcher.end()
                    text.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, 0)
                    text.setSpan(
                        ForegroundColorSpan(primaryColor), startIndex, endIndex, 0
                    )
                } catch (e: Exception) {
                    Log.e(TAG, "FindText failed ${e.message}")
                }
            }
        } catch (e: Exception) {
            // Ignore
        }

        // BufferType.SPANNABLE keeps the spans, so the highlighting is displayed.
        binding.textSubTitle.setText(text, TextView.BufferType.SPANNABLE)

    }

    override fun onAppUpdateAvailable(updateInfo: AppUpdateInfo, appUpdateType: Int) {

        // The click starts the update with the same info and type the observer reported. An
        // exception leaves the screen as it is.
        binding.btnUpdate.setOnSafeClickListener {
            try {
                inAppUpdateObserver.doAppUpdate(updateInfo, appUpdateType)
            } catch (ignore: Exception) {
            }
        }

        // Both the footer and the main container become visible only once an update is known to be
        // available.
        binding.layoutFooter.visibility = View.VISIBLE
        binding.mainContainer.visibility = View.VISIBLE
    }

    /**
     * With no update available, there is nothing to force, so the screen closes.
     */
    override fun onAppUpdateNotAvailable() {
        finish()
    }

    /**
     * Any result from the update flow closes the screen, whether the update succeeded or not.
     */
    override fun onAppUpdateResult(result: ActivityResult) {
        finish()
    }

    override fun onAppDownloadState(state: InstallState, downloading: Boolean, downloadProgress: Int) {
        // A progress of 42 is shown as "42 %", since %% prints a literal percent sign. The label
        // is hidden whenever downloading is false.
        binding.textProgress.text = String.format(Locale.getDefault(), "%d %%", downloadProgress)
        binding.textProgress.visibility = if (downloading) View.VISIBLE else View.GONE
    }

    companion object {

        const val APP_UPDATE_CODE = 21
        const val TAG = "ForceUpdateActivity"
        const val KEY_FORCE_UPDATE_FROM = "force_update_from"
        const val FORCE_UPDATE_FROM_RC = "remote_config"
        const val FORCE_UPDATE_FROM_PLAY_STORE = "play_store"

        @JvmStatic
        fun navigateTo(context: Context, forceUpdateFrom: String) {
            val intent = Intent(context, ForceUpdateActivity::class.java)
                .putExtra(KEY_FORCE_UPDATE_FROM, forceUpdateFrom)
            // NEW_TASK with CLEAR_TASK makes this activity the only one in a new task, so back
            // cannot return to earlier screens. The context is cast to Activity and finished right
            // after starting.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
            (context as Activity).finish()
        }
    }
}
