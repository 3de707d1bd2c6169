/*
 * Singleton action whose invoke does nothing, shared by all its callers.
 */
package com.mellefen.ui.activity

internal object DriverHomeActivityInitContractClosure1x2 : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
