/*
 * Calls the wrapped producer and casts its untyped result to ViewModelStoreOwner.
 */
package com.mellefen.ui.trips.items

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(
  private val ownerProducer: Function0<Any>
) : Function0<ViewModelStoreOwner> {
  override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
