/*
 * Handles the SMS Retriever consent broadcast: setOTPListener must be called first to supply a
 * listener and a consent-intent callback, and onReceive then reads the status and the consent
 * intent from the extras. A success status with a consent intent goes to the callback; every other
 * outcome becomes an ApiServiceException sent to onOTPException.
 */
package com.mellefen.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import com.mellefen.exception.ApiServiceException
import com.mellefen.extension.showToast
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS User Consent broadcast and hands the consent intent or the error to the listener.
 */
class SmsConsentReceiver : BroadcastReceiver() {

  /**
   * Both fields stay null until setOTPListener runs; until then, failures are silently dropped by
   * the safe calls.
   */
  private var intentCallBack: ((Intent) -> Unit)? = null
  private var otpListener: OTPSmsCallback? = null

  fun setOTPListener(otpListener: OTPSmsCallback?, consentIntentCallBack: (Intent) -> Unit) {
    intentCallBack = consentIntentCallBack
    this.otpListener = otpListener
  }

  override fun onReceive(context: Context, intent: Intent) {
    Log.d("LoginActivity", "SmsConsentReceiver.onReceive  -> ${intent.action}")
    if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
      val extras: Bundle? = intent.extras
      // The status key must be present; otherwise the message is
      // reported as not found with code 500.
      if (extras != null && extras.containsKey(SmsRetriever.EXTRA_STATUS)) {
        // API 33 and later use the typed getParcelable; older versions cast with as?, so an extra
        // of another type becomes null.
        val smsRetrieverStatus = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          extras.getParcelable(SmsRetriever.EXTRA_STATUS, Status::class.java)
        } else {
          extras.getParcelable<Parcelable>(SmsRetriever.EXTRA_STATUS) as? Status
        }
        Log.d("LoginActivity", "SmsRetrieverStatus -> $smsRetrieverStatus")
        // A missing status gives code 0, which equals CommonStatusCodes.SUCCESS, so it takes the
        // success path.
        when (val statusCode = smsRetrieverStatus?.statusCode ?: 0) {
          CommonStatusCodes.SUCCESS -> {
            // The consent intent is delivered only when a listener is set; otherwise a toast is
            // shown instead.
            if (otpListener != null) {
              val consentIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT, Intent::class.java)
              } else {
                extras.getParcelable<Parcelable>(SmsRetriever.EXTRA_CONSENT_INTENT) as? Intent
              }
              if (consentIntent != null) {
                intentCallBack?.invoke(consentIntent)
              } else {
                otpListener?.onOTPException(
                    ApiServiceException(500, "Consent Intent not found")
                )
              }
            } else {
              context.showToast("OTP Callback not found")
            }
          }
          CommonStatusCodes.TIMEOUT -> {
            otpListener?.onOTPException(
                ApiServiceException(CommonStatusCodes.TIMEOUT, "OTP Read Connection Timeout, Retry")
            )
          }
          CommonStatusCodes.ERROR -> {
            otpListener?.onOTPException(
                ApiServiceException(
                    CommonStatusCodes.ERROR, "Something went wrong. Try again"
                )
            )
          }
          else -> {
            // Unlisted codes use the library's constant name with underscores replaced by spaces;
            // for example, code 7 gives 'NETWORK ERROR'.
            otpListener?.onOTPException(
                ApiServiceException(statusCode,
                    CommonStatusCodes.getStatusCodeString(statusCode)
                        .replace("_", " ")))
          }
        }
      } else {
        otpListener?.onOTPException(ApiServiceException(500, "OTP message not found"))
      }
    }
  }
}
