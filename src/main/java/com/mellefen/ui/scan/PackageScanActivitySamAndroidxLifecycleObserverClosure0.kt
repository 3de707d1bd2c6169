/*
 * Wraps a one-argument lambda as an androidx lifecycle Observer, passing every onChanged value
 * straight to it and exposing it as the function delegate.
 */
package com.mellefen.ui.scan

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class PackageScanActivitySamAndroidxLifecycleObserverClosure0(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    /**
     * Hashes the delegate, so adapters that are equal under equals also share a hash code.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
