/*
 * Gets an owner from an untyped producer and casts it to ViewModelStoreOwner, which throws if the
 * result is null or is not an owner.
 */
package com.mellefen.ui.trips.items

import androidx.lifecycle.ViewModelStoreOwner

public class ViewModelsOwnerLambda(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
  override fun invoke(): ViewModelStoreOwner {
    return ownerProducer() as ViewModelStoreOwner
  }
}
