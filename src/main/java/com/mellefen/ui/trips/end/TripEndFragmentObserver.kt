/*
 * Adapts a plain function into a LiveData observer that passes each new value straight to it.
 */
package com.mellefen.ui.trips.end

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class TripEndFragmentObserver(
    private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    // Observers wrapping the same function are considered equal
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    /**
     * The hash comes from the wrapped function, which keeps it consistent with equals for
     * observers wrapping the same function.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(p1: Any?) {
        function.invoke(p1)
    }
}
