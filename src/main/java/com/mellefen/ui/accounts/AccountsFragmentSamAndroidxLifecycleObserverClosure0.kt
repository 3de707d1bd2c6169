/*
 * Adapts a plain Kotlin function to a LiveData Observer, handing each emitted value to that
 * function.
 */
package com.mellefen.ui.accounts

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class AccountsFragmentSamAndroidxLifecycleObserverClosure0<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    // Two observers wrapping the same function are considered equal
    override fun equals(other: Any?): Boolean {
        // Both interfaces are required so the other object's function delegate can be read. Both
        // equality and hashCode rest on the delegate, so they stay consistent.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
