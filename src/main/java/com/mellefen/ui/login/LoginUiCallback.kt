package com.mellefen.ui.login

import com.mellefen.helper.sms.SMSCallback
import com.mellefen.ui.home.NavigationCallback

/**
 * Callback for the login UI, through which it asks the host to perform actions.
 */
interface LoginUiCallback : NavigationCallback {

    fun openPhoneSelector()
    fun openSelectLanguage()
    fun openQrCode()
    val smsActionCallback: SMSCallback

}
