package com.mellefen.ui.trips

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

/**
 * An [Observer] that wraps a [Function1] and calls it on
 * [Observer.onChanged] calls. Two instances are equal when they wrap the same function.
 */
internal class TripFragmentSamAndroidxLifecycleObserverClosure0(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
