package com.mellefen.ui.bulkpickup

import androidx.lifecycle.Observer

public class OrderScanningFragmentSamAndroidxLifecycleObserverClosure0(
  private val function: Function1<Any?, Unit>,
) : Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {
  public override val functionDelegate: kotlin.Function<*> = function

  public override fun equals(other: kotlin.Any?): Boolean {
    return if (other !is Observer<*> || other !is kotlin.jvm.internal.FunctionAdapter) false else functionDelegate ==
        other.functionDelegate
  }

  public override fun hashCode(): kotlin.Int = functionDelegate.hashCode()

  public override fun onChanged(value: Any?): Unit {
    function.invoke(value)
  }
}
