package com.mellefen.ui.trips.assets

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class AssetCaptureFragmentSpecialInlinedViewModelsDefaultClosure4(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
  public override fun invoke(): CreationExtras {
    var extras: CreationExtras? = extrasProducer?.invoke()
    // Fall back to the owner's default extras, or empty extras if it has no default factory
    if (extras == null) {
      val owner: ViewModelStoreOwner = ownerDelegate.value
      extras = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
      if (extras == null) {
        extras = CreationExtras.Empty
      }
    }

    return extras
  }
}
