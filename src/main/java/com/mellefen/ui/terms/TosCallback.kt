/*
 * Declares a single callback that signals the terms of service were accepted.
 */
package com.mellefen.ui.terms

interface TosCallback {
    fun onTosAccepted()
}
