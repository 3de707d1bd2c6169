/*
 * Extends navigation callbacks with an optional SMS callback for reset screens.
 */
package com.mellefen.ui.reset

import com.mellefen.helper.sms.SMSCallback
import com.mellefen.ui.home.NavigationCallback

interface ResetUiCallback:NavigationCallback{
    val smsActionCallback: SMSCallback?
}
