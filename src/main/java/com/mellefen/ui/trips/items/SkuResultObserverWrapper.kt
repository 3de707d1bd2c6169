/*
 * Adapts a function to a LiveData Observer of SkuModel and passes each new value to that function.
 */
package com.mellefen.ui.trips.items

import androidx.lifecycle.Observer

import com.mellefen.model.trips.orders.SkuModel

import kotlin.jvm.internal.FunctionAdapter

internal class SkuResultObserverWrapper(private val function: (SkuModel) -> Unit) : Observer<SkuModel>, FunctionAdapter {
  override fun onChanged(value: SkuModel) {
    function(value)
  }

  override fun getFunctionDelegate(): Function<*> = function

  /**
   * Equality and hash code follow the wrapped function, so two wrappers around the same function
   * count as one observer.
   */
  override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

  override fun hashCode() = getFunctionDelegate().hashCode()
}
