/*
 * Chooses a view model factory. The owner's default factory is used when the owner implements
 * HasDefaultViewModelProviderFactory, and the fragment's own default factory is used otherwise.
 */
package com.mellefen.ui.trips.assets

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class AssetCaptureFragmentSpecialInlinedViewModelsDefaultClosure5(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
  public override fun invoke(): ViewModelProvider.Factory {
    val owner: ViewModelStoreOwner = ownerDelegate.value
    // The safe cast yields null for an owner without a default factory, which sends control to the
    // fragment fallback below.
    var factory: ViewModelProvider.Factory? = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
    // Use the fragment's factory when the owner provides none
    if (factory == null) {
      factory = this.fragment.defaultViewModelProviderFactory
    }

    return factory
  }
}
