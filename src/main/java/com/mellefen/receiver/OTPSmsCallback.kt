/*
 * Callbacks that SmsConsentReceiver uses to hand back OTP results; all of its failures arrive as
 * ApiServiceException through onOTPException.
 */
package com.mellefen.receiver

import com.mellefen.exception.ApiServiceException
import com.mellefen.mvvm.ResultState

/**
 * Listener used from:
 * @see SmsConsentReceiver
 */
interface OTPSmsCallback {
  fun onOTPResponse(resultState: ResultState<String>)
  fun onOTPReceived(otp: String)
  fun onOTPException(exception: ApiServiceException)
}
