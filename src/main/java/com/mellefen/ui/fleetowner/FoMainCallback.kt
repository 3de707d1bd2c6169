/*
 * Navigation callbacks extended with hooks for a support click and for dialling a phone number.
 */
package com.mellefen.ui.fleetowner

import com.mellefen.ui.home.NavigationCallback

interface FoMainCallback : NavigationCallback {

    fun onClickSupport()

    fun makeDial(phoneNumber: String)
}
