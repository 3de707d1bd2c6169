package com.mellefen.ui.activity

/**
 * Singleton action whose invoke does nothing, shared by all its callers.
 */
internal object DriverHomeActivityInitContractClosure1x1 : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
