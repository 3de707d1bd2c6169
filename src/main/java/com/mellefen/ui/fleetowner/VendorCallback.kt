/*
 * Lets a host expose the id of its currently selected driver.
 */
package com.mellefen.ui.fleetowner

interface VendorCallback {
    val selectedDriverId: Long
}
