/*
 * Wraps a one-argument function as a LiveData Observer and passes each emitted value straight
 * through onChanged. Equality and hash code come from the wrapped function, so two wrappers around
 * the same function count as the same observer.
 */
package com.mellefen.ui.gamification

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

private class LeaderBoardsFragmentSamObserver(
    private val function: Function1<Any?, Any?>,
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(p0: Any?) {
        function(p0)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
