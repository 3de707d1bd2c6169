/*
 * Callback that writes its two boolean arguments into AtomicReference holders it shares with its
 * creator, who can read them after the call.
 */
package com.mellefen.ui.bulkpickup

import java.util.concurrent.atomic.AtomicReference

// Stores the child-package flags reported by a package scan
class BulkPickUpViewModelAddToSelectionPackageScanCallbackClosure1x1(
    private val childPackage: AtomicReference<Boolean?>,
    private val newChildPackage: AtomicReference<Boolean?>
) : (Boolean, Boolean) -> Unit {

    override fun invoke(isChildScanning: Boolean, isNewChildScanning: Boolean) {
        // Each call overwrites both references; until the first call they hold whatever the
        // creator set, which may be null.
        childPackage.set(isChildScanning)
        newChildPackage.set(isNewChildScanning)
    }
}
