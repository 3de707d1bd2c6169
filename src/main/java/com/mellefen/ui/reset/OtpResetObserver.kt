/*
 * Wraps a Kotlin function as a LiveData Observer that passes each changed value to it. The
 * function is exposed as the delegate, so equality and hashing follow the wrapped function.
 */
package com.mellefen.ui.reset

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class OtpResetObserver(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * The hash comes from the delegate, matching equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
