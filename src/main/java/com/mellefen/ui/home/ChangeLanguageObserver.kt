/*
 * Reacts to the change-language flag from saved state. Null or false does nothing. True logs the
 * change, clears the flag, shows loading and reloads in-app notifications.
 */
package com.mellefen.ui.home

import android.util.Log
import androidx.lifecycle.SavedStateHandle

internal class ChangeLanguageObserver(
    private val savedStateHandle: SavedStateHandle,
    private val fragment: HomeFragment,
) : (Boolean?) -> Unit {
    override fun invoke(b: Boolean?) {
        if (b == null) {
            return
        }
        if (b) {
            Log.i("HomeFragment", "CHANGE_LANGUAGE -> $b")
            // Clearing the key stops the same flag from being handled again.
            savedStateHandle.remove<Boolean>("change_language")
            fragment.showLoading()
            fragment.mainViewModel.fetchInAppNotifications(true)
        }
    }
}
