/*
 * Holds two AtomicReference holders supplied by its creator, who can read them after invoke runs.
 * Each call overwrites both values, so only the results of the most recent call remain.
 */
package com.mellefen.ui.trips.scan

import java.util.concurrent.atomic.AtomicReference

// Writes the scan result flags back into the caller's holders
internal class PackageScanFragmentValidateScannedCodePackageScanCallbackClosure(
    private val childPackage: AtomicReference<Boolean?>,
    private val newChildPackage: AtomicReference<Boolean?>
) : (Boolean, Boolean) -> Unit {
    override fun invoke(childPackage: Boolean, newChildPackage: Boolean) {
        this.childPackage.set(childPackage)
        this.newChildPackage.set(newChildPackage)
    }
}
