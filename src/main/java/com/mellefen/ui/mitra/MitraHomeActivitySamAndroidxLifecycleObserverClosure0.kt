/*
 * Adapts a plain function into a LiveData Observer, passing each onChanged value straight to that
 * function.
 */
package com.mellefen.ui.mitra

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class MitraHomeActivitySamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override final fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hashCode both follow the wrapped function, so two adapters around one function
     * count as the same observer.
     */
    override final fun equals(other: Any?): Boolean {
        return (other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate)
    }

    override final fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override final fun onChanged(it: Any?) {
        function.invoke(it)
    }
}
