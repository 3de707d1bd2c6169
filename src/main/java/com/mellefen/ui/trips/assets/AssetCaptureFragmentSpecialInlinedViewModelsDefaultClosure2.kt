/*
 * Calls the wrapped owner producer on every invoke and returns its result, caching nothing itself.
 */
package com.mellefen.ui.trips.assets

import androidx.lifecycle.ViewModelStoreOwner

class AssetCaptureFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> ViewModelStoreOwner) : Function0<ViewModelStoreOwner> {
  public override fun invoke(): ViewModelStoreOwner {
    return this.ownerProducer.invoke()
  }
}
