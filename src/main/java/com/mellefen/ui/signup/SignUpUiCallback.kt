/*
 * Declares what a signup host activity must offer beyond navigation: OTP login, an SMS callback
 * and a way to contact support.
 */
package com.mellefen.ui.signup

import com.mellefen.helper.sms.SMSCallback
import com.mellefen.ui.home.NavigationCallback

interface SignUpUiCallback : NavigationCallback{
    fun loginByOtp(isDriver: Boolean, mobNumber: String, pin: String)

    fun getSmsActionCallback(): SMSCallback

    fun callSupportTeam()
}
