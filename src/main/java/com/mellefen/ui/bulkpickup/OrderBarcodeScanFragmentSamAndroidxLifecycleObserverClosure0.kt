/*
 * Adapts a Kotlin function into an AndroidX lifecycle Observer that passes each changed value
 * straight to that function. Equality and hash code follow the wrapped function, so two adapters
 * around the same function count as equal observers.
 */
package com.mellefen.ui.bulkpickup

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

@Suppress("UNCHECKED_CAST")
internal class OrderBarcodeScanFragmentSamAndroidxLifecycleObserverClosure0<T>(
    private val function: Function1<T, Unit>
) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        (function as Function1<T, Unit>)
            .invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter
                && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
