/*
 * Wraps a one-argument function as a LiveData Observer, so each value passed to onChanged goes
 * straight to that function.
 */
package com.mellefen.ui.fleetowner.drivers

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class MyDriversFragmentSamAndroidxLifecycleObserverClosure0<T>(
  private val function: Function1<T, Unit>,
) : Observer<T>, FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> = function

  // Two observers are equal when they wrap the same function.
  override fun equals(other: Any?): Boolean =
    if (other is Observer<*> && other is FunctionAdapter) {
      functionDelegate == other.functionDelegate
    } else {
      false
    }

  /**
   * The hash comes from the same delegate that equals compares, so wrappers that are equal also
   * hash alike.
   */
  override fun hashCode(): Int = functionDelegate.hashCode()

  override fun onChanged(t: T) {
    function(t)
  }
}
