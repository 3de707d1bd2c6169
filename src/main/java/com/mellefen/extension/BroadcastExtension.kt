/*
 * Runs a suspend block for a broadcast receiver after onReceive returns: it takes the pending
 * result, launches the block in a new scope and finishes the result when the block ends or throws.
 */
package com.mellefen.extension

import android.content.BroadcastReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

fun BroadcastReceiver.goAsync(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
) {
    // Members win over extensions, so this calls the platform goAsync, not this function.
    val pendingResult = goAsync()
    // With an empty context the block runs on Dispatchers.Default, in a scope tied to no
    // lifecycle.
    CoroutineScope(SupervisorJob()).launch(context) {
        try {
            block()
        } finally {
            pendingResult.finish()
        }
    }
}
