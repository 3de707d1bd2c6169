/*
 * Wraps a Kotlin function as a LiveData Observer and passes each changed value straight to it.
 */
package com.mellefen.ui.fleetowner.vehicles.add

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class AddVehicleFragmentSamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Equality and hash come from the wrapped function, so two wrappers around the same function
     * count as the same observer. Anything that is not both an Observer and a FunctionAdapter is
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if ((other is Observer<*>) && (other is FunctionAdapter)) {
            return functionDelegate == other.functionDelegate
        }

        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
