/*
 * Wraps a Kotlin function as a LiveData Observer, so each changed value goes straight to that
 * function, and the wrapper's identity follows the wrapped function.
 */
package com.mellefen.ui.signup

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class OTPSignUpFragmentSamAndroidxLifecycleObserverClosure0<T>(private val function: Function1<T, Unit>) :
    Observer<T>, FunctionAdapter {
    public override fun onChanged(value: T) {
        function.invoke(value)
    }

    public override fun getFunctionDelegate(): Function<*> {
        return function
    }

    // Two adapters are equal when they wrap the same function
    public override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            // Comparing delegates means a new wrapper around the same function matches one
            // registered earlier.
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    public override fun hashCode(): Int {
        // Hashes the delegate so the hash stays consistent with equals.
        return getFunctionDelegate().hashCode()
    }
}
