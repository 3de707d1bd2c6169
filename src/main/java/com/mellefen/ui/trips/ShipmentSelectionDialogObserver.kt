/*
 * Wraps a (Any?) -> Unit lambda as a LiveData Observer that forwards each value to it. Equality
 * and hash code use the wrapped function, so two wrappers around the same lambda count as one
 * observer.
 */
package com.mellefen.ui.trips

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

private class ShipmentSelectionDialogObserver(
  private val function:
      (Any?) -> Unit,
  ) :
    Observer<Any?>,
    FunctionAdapter {
  public override fun equals(other: Any?): Boolean {
    val thisFunctionDelegate = getFunctionDelegate()
    return if (other is Observer<*> && other is FunctionAdapter) {
      thisFunctionDelegate == other.getFunctionDelegate()
    } else {
      false
    }
  }

  public override fun getFunctionDelegate(): Function<*> = function

  public override fun hashCode(): Int = getFunctionDelegate().hashCode()

  public override fun onChanged(value: Any?): Unit {
    function.invoke(value)
  }
}
