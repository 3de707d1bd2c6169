/*
 * Wraps a one-argument function as a LiveData Observer, and onChanged passes each value to that
 * function.
 */
package com.mellefen.ui.bulkpickup

import androidx.lifecycle.Observer

public class OrderScanningFragmentSamAndroidxLifecycleObserverClosure0(
  private val function: Function1<Any?, Unit>,
) : Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {
  public override fun getFunctionDelegate(): kotlin.Function<*> = function

  /**
   * Two wrappers count as equal when they delegate to equal functions, so the same function
   * wrapped twice names one observer.
   */
  public override fun equals(other: kotlin.Any?): Boolean {
    return if (other !is Observer<*> || other !is kotlin.jvm.internal.FunctionAdapter) false else getFunctionDelegate() ==
        other.getFunctionDelegate()
  }

  public override fun hashCode(): kotlin.Int = getFunctionDelegate().hashCode()

  public override fun onChanged(value: Any?): Unit {
    function.invoke(value)
  }
}
