/*
 * Adapts a Kotlin lambda to a LiveData Observer and hands each changed value to that lambda.
 */
package com.mellefen.ui.splash

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class SplashActivitySamAndroidxLifecycleObserverClosure0<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    /**
     * Two adapters are equal when the other is an Observer and a FunctionAdapter with an equal
     * delegate, so an observer removed by an adapter of the same function matches the one
     * registered.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false
        return functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> = function
    /**
     * The hash comes from the delegate, which keeps it consistent with equals.
     */
    override fun hashCode() = functionDelegate.hashCode()
    override fun onChanged(t: T) = function(t)
}
