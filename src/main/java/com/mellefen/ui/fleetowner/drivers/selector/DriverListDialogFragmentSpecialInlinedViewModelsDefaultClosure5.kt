/*
 * Chooses the ViewModelProvider.Factory for a lazily created view model. If the owner implements
 * HasDefaultViewModelProviderFactory, its default factory is used; otherwise the fragment's own
 * default factory is used. Reading ownerDelegate.value resolves the owner on the first call.
 */
package com.mellefen.ui.fleetowner.drivers.selector

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

public class DriverListDialogFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
  override operator fun invoke(): ViewModelProvider.Factory = ownerDelegate.value.let { owner ->
      owner as? HasDefaultViewModelProviderFactory
  }?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
}
