/*
 * Contract to start, stop and restart listening for one-time-code SMS messages.
 */
package com.mellefen.helper.sms

interface SMSCallback {
    fun startSMSReceive()
    fun stopSMSReceive()
    fun restartSMSReceive()
}
