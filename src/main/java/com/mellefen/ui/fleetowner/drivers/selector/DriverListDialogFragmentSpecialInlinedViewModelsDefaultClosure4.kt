/*
 * Supplies the CreationExtras for a lazily created view model. An explicit producer wins;
 * otherwise the owner's default extras are used if the owner offers them, and CreationExtras.Empty
 * is the last fallback. The owner is resolved only when no producer is given.
 */
package com.mellefen.ui.fleetowner.drivers.selector

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

public class DriverListDialogFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
  override operator fun invoke(): CreationExtras = extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
      owner as? HasDefaultViewModelProviderFactory
  }?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
