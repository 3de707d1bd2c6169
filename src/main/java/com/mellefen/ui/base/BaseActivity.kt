/*
 * Gives screens one shared blocking progress dialog, a sign-out routine, and a locale-wrapped base
 * context. The dialog and its inflated loading binding live in two fields. showProgressDialog
 * either builds both or changes the text of the dialog already open, and hideProgressDialog
 * dismisses the dialog and clears both fields. The loading methods just forward to these. logOut
 * shows the dialog, clears session data in a lifecycle coroutine, then hides the dialog and opens
 * the OTP login screen.
 */
package com.mellefen.ui.base

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkManager
import com.mellefen.R
import com.mellefen.databinding.LayoutLoadingBinding
import com.mellefen.db.AppDatabase
import com.mellefen.extension.showToast
import com.mellefen.preferences.SessionManager
import com.mellefen.utilities.AppShortcutUtil
import com.mellefen.utilities.LocaleHelper
import com.mellefen.utilities.NotificationUtil
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mellefen.application.MyApplication
import com.mellefen.clevertap.CleverTapHelper
import com.mellefen.service.location.LocationService
import com.mellefen.ui.login.OTPLoginActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseActivity : AppCompatActivity(), IBaseView {

    /**
     * Non-null from the moment showProgressDialog builds a dialog until hideProgressDialog resets
     * it.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Kept beside the dialog so a later show call can reach the open dialog's text view.
     */
    private var binding: LayoutLoadingBinding? = null

    override fun attachBaseContext(newBase: Context?) {
        Log.i("BaseActivity", "attachBaseContext -> $newBase")
        super.attachBaseContext(LocaleHelper.onAttach(newBase ?: return super.attachBaseContext(null)))
    }

    override fun showProgressDialog(message: String?) {
        runOnUiThread {
            val alertDialog = alertDialog
            // Reuse path: showing "Saving" and then "Uploading" changes one dialog's text instead
            // of stacking a second dialog.
            if (alertDialog != null && alertDialog.isShowing) {
                binding?.textView?.text = message ?: getString(R.string.msg_processing)
                return@runOnUiThread
            }

            val localAlertDialogBinding = LayoutLoadingBinding
                    .inflate(getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            binding = localAlertDialogBinding
            localAlertDialogBinding.textView.text = message ?: getString(R.string.msg_processing)

            // Cancelling is turned off, so a back press or outside tap leaves the dialog up and
            // only hideProgressDialog closes it.
            this.alertDialog = MaterialAlertDialogBuilder(this)
                    .setView(binding!!.root)
                    .create()
                    .apply {
                        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        setCancelable(false)
                        setCanceledOnTouchOutside (false)
                    }
                    .also { it.show() }
        }
    }

    override fun showProgressDialog(messageId: Int) {
        runOnUiThread {
            // An id that getString cannot resolve falls back to a fixed text instead of throwing.
            showProgressDialog(try {
                getString(messageId)
            } catch (ex: Exception) {
                "Unknown error message"
            })
        }
    }

    override fun hideProgressDialog() {
        this.alertDialog?.run {
            if (isShowing) {
                this.dismiss()
            }
        }
        // Both fields are cleared even when the dialog was not showing, so the next show inflates
        // a fresh layout.
        this.alertDialog = null
        this.binding = null
    }

    override fun showLoading(message: String?) {
        showProgressDialog(message)
    }

    override fun showLoading(messageId: Int) {
        // Unlike the Int overload of showProgressDialog, this path lets an unresolvable id throw
        // from getString.
        showLoading(getString(messageId))
    }

    override fun hideLoading() {
        hideProgressDialog()
    }

    override fun onSupportNavigateUp(): Boolean {
        val supportNavigateUp = super.onSupportNavigateUp()
        // When default up navigation has nowhere to go, a back press is dispatched instead, but
        // the original false is still returned.
        if (!supportNavigateUp) {
            onBackPressedDispatcher.onBackPressed()
        }
        return supportNavigateUp
    }


    override fun logOut(message: String?) {
        runOnUiThread {
            val sessionManager = SessionManager.getInstance(applicationContext)
            val appDatabase = AppDatabase.getInstance(applicationContext)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                //Clear shortcuts
                AppShortcutUtil.removeAllShortcuts(this)
            }
            message?.let {
                showToast(it)
            }
            // Shown before the coroutine starts so the user is blocked while the cleanup below
            // runs.
            showProgressDialog(getString(R.string.msg_signing_out))

            // The duty service, database and worker steps each catch their own exceptions, so a
            // failure there is logged and the flow still reaches the login screen.
            lifecycleScope.launch {
                val applicationContext = applicationContext as MyApplication
                
                // Push "User Logged Out" event to CleverTap
                CleverTapHelper.pushEvent(
                    applicationContext, 
                    "User Logged Out", 
                    mutableMapOf("Session Expired" to !message.isNullOrEmpty())
                )

                try {
                    LocationService.updateDutyService(this@BaseActivity, false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                sessionManager.removeDriverCredentials()
                sessionManager.removeVendorCredentials()
                applicationContext.deleteFcmToken()
                try {
                    Log.d("BaseActivity", "Database Clearing...")
                    with(appDatabase) {
                        userDao().apply {
                            deleteDrivers()
                            deleteFleetOwner()
                        }
                        tripDao().apply {
                            deleteTrips()
                            clearPod()
                        }
                        notificationDao().clearNotifications()
                    }
                    Log.d("BaseActivity", "Database Cleared!")
                } catch (ex: Exception) {
                    Log.e("BaseActivity", "Database Clear Failed!", ex)
                }
                try {
                    // Stop status worker manually
                    WorkManager.getInstance(applicationContext).cancelAllWorkByTag("DUTY_STATUS_WORKER_TAG")
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                // The dialog is dismissed before navigating, so it closes along with this
                // activity's screen.
                withContext(Dispatchers.Main) {
                    hideProgressDialog()
                    OTPLoginActivity.navigateTo(this@BaseActivity)
                }
            }
            NotificationUtil.cancelNotification(this, 20)
        }
    }

    override fun onDestroy() {
        // Dismissing here keeps an open dialog from leaking the window of the activity being
        // destroyed.
        hideProgressDialog()
        super.onDestroy()
    }
}
