/*
 * Lifecycle observer that gets a one-time code through the SMS User Consent flow and reports it to
 * an OTPSmsCallback. onCreate must run first, because it builds the retriever client and the
 * result launcher. startSMSReceive registers a consent receiver and asks Play services for
 * consent. The receiver is given launchSmsActivity, which unregisters it and opens the consent
 * screen, and that screen's result is parsed into the code.
 */
package com.mellefen.helper.sms

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.Log

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.mellefen.exception.ApiServiceException
import com.mellefen.extension.parseOneTimeCode
import com.mellefen.extension.showToast
import com.mellefen.mvvm.ResultState
import com.mellefen.receiver.OTPSmsCallback
import com.mellefen.receiver.SmsConsentReceiver
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient

class OtpSmsObserver(
    private val activity: ComponentActivity,
    private val otpSmsCallback: OTPSmsCallback,
) : DefaultLifecycleObserver, SMSCallback {

    private lateinit var smsActivityResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var smsRetrieverClient: SmsRetrieverClient
    /**
     * Non-null once registerSmsConsent has created a receiver; stopSMSReceive unregisters it and
     * sets it back to null.
     */
    private var smsReceiver: BroadcastReceiver? = null

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        Log.i(TAG, "onCreate")
        smsRetrieverClient = SmsRetriever.getClient(activity)
        // The launcher is registered here because androidx requires result launchers to be
        // registered before the activity reaches STARTED.
        smsActivityResultLauncher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { activityResult ->
            val resultIntent = activityResult.data
            // A cancelled or denied consent, or a result with no data, only shows a toast, and the
            // callback is not told.
            if (activityResult.resultCode == Activity.RESULT_OK && resultIntent != null) {
                try {
                    val message = resultIntent.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                    // Any exception from reading or parsing the message is reported to the
                    // callback as an ApiServiceException with code 500.
                    val code = message.parseOneTimeCode
                    otpSmsCallback.onOTPResponse(ResultState.Success(code))
                } catch (e: Exception) {
                    otpSmsCallback.onOTPException(
                        ApiServiceException(
                            500,
                            e.message ?: "Something went wrong. Try again",
                        ),
                    )
                }
            } else {
                activity.showToast("Denied to read a message")
            }
        }
    }

    /**
     * User consent for sms received. This is done on Android 8.0 (API lvl 26) and above.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun registerSmsConsent() {
        if (smsReceiver == null) {
            val receiver = SmsConsentReceiver()
            receiver.setOTPListener(otpSmsCallback, ::launchSmsActivity)
            smsReceiver = receiver
        }
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // From API 33 an export flag is passed, and the receiver is exported because the broadcast
        // comes from Play services. SEND_PERMISSION limits which senders can deliver it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(
                smsReceiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                null,
                Context.RECEIVER_EXPORTED,
            )
        } else {
            activity.registerReceiver(
                smsReceiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                null,
            )
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        Log.i(TAG, "onResume")
    }

    override fun startSMSReceive() {
        Log.i(TAG, "startSMSListener -> $smsReceiver")
        // This returns at once while a receiver exists, so repeated calls do not register twice;
        // below API 26 no receiver is ever created.
        if (smsReceiver != null) return
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                registerSmsConsent()
            }
            // A null sender address asks for consent on a message from any sender.
            val task = smsRetrieverClient.startSmsUserConsent(null)
            task.addOnSuccessListener {
                Log.i(TAG, "SMS Receive Started")
            }
            task.addOnFailureListener { e ->
                Log.e(TAG, "SMS Receive Failed", e)
                // On failure the receiver is unregistered first, so a later startSMSReceive can
                // register again.
                stopSMSReceive()
                otpSmsCallback.onOTPException(
                    ApiServiceException(
                        500,
                        e.message ?: "Something went wrong. Try again",
                    ),
                )
            }
        } catch (e: Exception) {
            stopSMSReceive()
            e.printStackTrace()
        }
    }

    override fun stopSMSReceive() {
        Log.i(TAG, "stopSMSListener")
        val receiver = smsReceiver
        if (receiver != null) {
            activity.unregisterReceiver(receiver)
            smsReceiver = null
        }
    }

    override fun restartSMSReceive() {
        Log.i(TAG, "restartSMSListener")
        // Stop must come first, because startSMSReceive does nothing while smsReceiver is
        // non-null.
        stopSMSReceive()
        startSMSReceive()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        Log.i(TAG, "onPause")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // The receiver is unregistered here so the activity does not keep it registered after it
        // is destroyed.
        stopSMSReceive()
        super.onDestroy(owner)
        Log.i(TAG, "onDestroy")
    }

    private fun launchSmsActivity(intent: Intent) {
        // Listening stops at the first consent intent, so another start is needed before a second
        // code can arrive.
        stopSMSReceive()
        try {
            smsActivityResultLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            // When no activity can handle the consent intent, the hosting activity is closed.
            activity.finish()
        }
    }

    companion object {
        const val TAG = "OtpSmsObserver"
    }
}
