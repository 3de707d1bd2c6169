/*
 * Declares one callback for logging out, optionally carrying a message.
 */
package com.mellefen.ui.base

interface ICredentialCallback {

    /**
     * Callers may omit the message, which then defaults to null.
     */
    fun logOut(message: String? = null)
}
