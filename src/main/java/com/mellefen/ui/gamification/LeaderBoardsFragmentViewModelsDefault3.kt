/*
 * Returns the ViewModelStore of a lazily resolved owner; reading value resolves the owner on first
 * use, and the Lazy reuses it afterwards.
 */
package com.mellefen.ui.gamification

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

private class LeaderBoardsFragmentViewModelsDefault3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
