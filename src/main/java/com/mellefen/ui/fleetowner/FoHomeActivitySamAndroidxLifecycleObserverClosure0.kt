/*
 * Adapts a one-argument function to the LiveData Observer interface, forwarding each changed value
 * to it unchanged.
 */
package com.mellefen.ui.fleetowner

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as a LiveData Observer; equality follows the wrapped function.
 */
internal class FoHomeActivitySamAndroidxLifecycleObserverClosure0(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Anything that is not both an Observer and a FunctionAdapter is never equal, even if it
        // wraps the same function.
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Uses the same function as equals, so adapters that compare equal also hash alike.
     */
    override fun hashCode() = getFunctionDelegate().hashCode()
}
