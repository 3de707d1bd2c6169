/*
 * Interface the trip screens use to reach their host. It adds trip actions such as live tracking,
 * syncing, reordering and completion to NavigationCallback and TripCompleteCallback, and exposes
 * the NavController.
 */
package com.mellefen.ui.trips

import android.os.Bundle

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import com.mellefen.model.trips.stops.StopDetail
import com.mellefen.ui.home.NavigationCallback

interface TripOptionCallback : NavigationCallback, TripCompleteCallback {
    fun initNavigateTo(destinationId: Int)

    /**
     * The found stop detail arrives through the callback, not a return value.
     */
    fun findFakeAttemptStop(callback: (StopDetail) -> Unit)

    fun popupFakeAttempt(bundle: Bundle)

    fun notifyLiveTracking()

    fun syncTripDetails()

    fun showDriverQRCode()

    fun navigateTripOptions()

    fun onCallCustomer()

    fun onTripCompleted()

    fun updateReorder(stopId: Long)
    val navigationController: NavController

    /**
     * Nullable, so callers must handle a missing entry.
     */
    val currentBackStackEntry: NavBackStackEntry?
}
