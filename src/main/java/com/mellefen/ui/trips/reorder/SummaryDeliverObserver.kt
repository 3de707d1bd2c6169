/*
 * Wraps a plain function as a LiveData observer, passing each emitted value straight to it.
 * Equality and hashing are based on that function rather than on the wrapper.
 */
package com.mellefen.ui.trips.reorder

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class SummaryDeliverObserver(
    private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return this.function
    }

    /**
     * Two wrappers around the same function compare equal, and hashCode uses the same delegate, so
     * the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return(other is Observer<*> && other is FunctionAdapter
                && this.getFunctionDelegate() == other.getFunctionDelegate())
    }

    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        this.function.invoke(value)
    }
}
