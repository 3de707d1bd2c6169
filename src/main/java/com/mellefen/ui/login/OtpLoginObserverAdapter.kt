/*
 * Adapts a one-argument function into a LiveData Observer, passing each changed value straight to
 * that function.
 */
package com.mellefen.ui.login

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class OtpLoginObserverAdapter(private val function: Function1<Any?, *>) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Equality and hash both follow the wrapped function, so two adapters built around the
        // same function count as the same observer.
        return if (!(other is Observer<*> && other is FunctionAdapter)) false else functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
