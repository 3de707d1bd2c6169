/*
 * Adapts a Kotlin function into a LiveData Observer that passes each value straight through.
 * Equality and hashing use the wrapped function, so two adapters around the same function compare
 * as equal.
 */
package com.mellefen.ui.camerax

import androidx.lifecycle.Observer

internal class CameraFragmentSamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) : Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): kotlin.Function<*> = function

    override fun equals(other: Any?): Boolean = other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
