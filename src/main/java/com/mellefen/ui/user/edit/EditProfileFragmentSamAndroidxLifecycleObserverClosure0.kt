/*
 * Wraps a Kotlin function as a LiveData Observer and forwards each value to it. Equality and hash
 * code follow the wrapped function, so two wrappers around one function count as the same
 * observer.
 */
package com.mellefen.ui.user.edit

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Used to convert lambda Function1<T, Unit> to Observer.
 */
internal class EditProfileFragmentSamAndroidxLifecycleObserverClosure0<T>(private val function: Function1<T, Unit>) : Observer<T>,
    FunctionAdapter {
    override fun onChanged(o: T) {
        function(o)
    }

    override fun equals(other: Any?): Boolean {
        // Only another observer that is also a FunctionAdapter can be equal; anything else,
        // including null, gives false.
        val isSameObject = other is Observer<*> && other is FunctionAdapter
        return if (isSameObject) {
            getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
