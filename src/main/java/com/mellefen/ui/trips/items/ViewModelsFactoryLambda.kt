/*
 * Chooses the view model factory for a lazily resolved store owner.
 */
package com.mellefen.ui.trips.items

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

public class ViewModelsFactoryLambda(private val thisViewModels: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    // An owner that has a default factory supplies it, and any other owner falls back to this
    // fragment's default factory. Reading the value here forces the lazy delegate, so the owner is
    // produced on the first invocation if it has not been produced already.
    return ownerDelegate.value.let { owner ->
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: thisViewModels.defaultViewModelProviderFactory
    }
  }
}
