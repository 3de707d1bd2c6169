/*
 * Adapts a plain function into a LiveData Observer, passing each changed value straight to it.
 */
package com.mellefen.ui.trips.info

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        // Equality and hash code both rest on the wrapped function, so two wrappers of one lambda
        // count as the same observer, for example when removing one.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(it: T) {
        function(it)
    }
}
