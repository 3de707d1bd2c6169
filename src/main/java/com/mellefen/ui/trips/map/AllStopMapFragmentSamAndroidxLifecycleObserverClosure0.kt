/*
 * Adapts a Kotlin function that takes Any? into a lifecycle Observer. Equality and hashing follow
 * the wrapped function, so two adapters around the same function compare equal.
 */
package com.mellefen.ui.trips.map

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class AllStopMapFragmentSamAndroidxLifecycleObserverClosure0 internal constructor(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) {
        function(t)
    }

    /**
     * Matches any other Observer that is also a FunctionAdapter with an equal delegate, and
     * hashCode below agrees with this.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
