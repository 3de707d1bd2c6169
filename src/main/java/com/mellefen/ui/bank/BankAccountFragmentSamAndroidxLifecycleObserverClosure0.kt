package com.mellefen.ui.bank

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a Kotlin function to a LiveData observer, comparing instances by the wrapped function.
internal class BankAccountFragmentSamAndroidxLifecycleObserverClosure0(
  private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> = this.function

  override fun onChanged(value: Any?) {
    this.function(value)
  }

  override fun equals(other: Any?): Boolean =
    if (other is Observer<*> && other is FunctionAdapter) {
      getFunctionDelegate() == other.getFunctionDelegate()
    } else {
      false
    }

  override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
