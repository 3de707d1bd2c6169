/*
 * Wraps a one-argument function as a LiveData Observer and hands every changed value to it.
 * Equality and hash code both follow the wrapped function. Two wrappers around the same function
 * therefore count as the same observer, which matters when an observer is looked up or removed.
 */
package com.mellefen.ui.fleetowner.me.edit

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class EditProfileFragmentSamAndroidxLifecycleObserverClosure0(private val function: Function1<Any?, Unit>) : Observer<Any?>,
    FunctionAdapter {
    /**
     * Equal only to an object that is both an Observer and a FunctionAdapter with an equal
     * delegate.
     */
    override fun equals(o: Any?): Boolean {
        return if (o is Observer<*> && o is FunctionAdapter) {
            this.functionDelegate == o.functionDelegate
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return this.functionDelegate.hashCode()
    }

    /**
     * The value is passed straight through, including null.
     */
    override fun onChanged(o: Any?) {
        function.invoke(o);
    }
}
