/*
 * Adapts a Kotlin function to a lifecycle Observer and passes each value to it unchanged.
 */
package com.mellefen.ui.mitra

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LoanDetailFragmentSamAndroidxLifecycleObserverClosure0<T>(
  private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
  public override fun onChanged(value: T) {
    function.invoke(value)
  }

  /**
   * Equality and hashCode both rest on the wrapped function, so two adapters around the same
   * function compare equal and hash alike.
   */
  public override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter
      && functionDelegate == (other as FunctionAdapter).functionDelegate

  public override fun hashCode(): Int = functionDelegate.hashCode()

  public override fun getFunctionDelegate(): Function<*> = function
}
