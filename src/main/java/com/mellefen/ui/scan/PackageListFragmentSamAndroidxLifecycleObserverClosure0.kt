/*
 * Adapts a Kotlin function to an androidx Observer, so each onChanged value is passed straight to
 * that function.
 */
package com.mellefen.ui.scan

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class PackageListFragmentSamAndroidxLifecycleObserverClosure0<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    /**
     * Two adapters are equal when they wrap the same function, so passing the same lambda twice
     * yields matching observers, and hashCode follows that delegate.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: T) {
        function(value)
    }
}
