/*
 * Forwards each call to the wrapped owner producer, so the owner is asked for anew on every call.
 */
package com.mellefen.ui.gamification

import androidx.lifecycle.ViewModelStoreOwner

private class LeaderBoardsFragmentViewModelsDefault2(
    private val ownerProducer: Function0<ViewModelStoreOwner>,
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
