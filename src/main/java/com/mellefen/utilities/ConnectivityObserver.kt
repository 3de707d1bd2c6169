/*
 * Declares a contract for emitting network status changes as a flow.
 */
package com.mellefen.utilities

import kotlinx.coroutines.flow.Flow

interface ConnectivityObserver {
    enum class Status {
        Available, Unavailable, Losing, Lost
    }

    /**
     * The flow's element type is nullable, so collectors must handle null as well as the four
     * statuses.
     */
    fun observe(): Flow<Status?>
}
