/*
 * Navigation calls that act only when the controller stands at the expected destination. Otherwise
 * they do nothing, so a repeated tap or an action missing from the current destination is skipped
 * instead of throwing.
 */
package com.mellefen.extension

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDirections

fun NavController.safeNavigate(direction: NavDirections) {
    currentDestination?.getAction(direction.actionId)?.run { navigate(direction) }
}

fun NavController.safeNavigate(currentDestinationId: Int, id: Int, args: Bundle? = null) {
    currentDestination?.let {
        if (currentDestinationId == it.id) {
            navigate(id, args)
        }
    }
}

fun NavController.safePopBackStack(currentDestinationId: Int) {
    currentDestination?.let {
        if (currentDestinationId == it.id) {
            popBackStack()
        }
    }
}
