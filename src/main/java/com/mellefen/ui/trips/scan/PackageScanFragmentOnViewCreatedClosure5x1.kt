/*
 * Sets the scan screen's starting state from the number of order references in its arguments. With
 * exactly one, that reference is passed to updateLastScannedOrder and the last-scan layout is
 * shown. With several, the layout is hidden. With none, the back stack is popped.
 */
package com.mellefen.ui.trips.scan

import android.view.View

import androidx.navigation.fragment.findNavController

import com.mellefen.extension.safePopBackStack

import kotlinx.coroutines.CoroutineScope

internal class PackageScanFragmentOnViewCreatedClosure5x1(
    private val fragment: PackageScanFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when {
            fragment.args.orderReferences.size == 1 -> {
                fragment.updateLastScannedOrder(fragment.args.orderReferences[0])
                fragment.binding.layoutLastScan.visibility = View.VISIBLE
            }

            fragment.args.orderReferences.size > 1 -> {
                fragment.binding.layoutLastScan.visibility = View.GONE
            }

            // Nothing to scan: leave the screen
            else -> fragment.findNavController().safePopBackStack(fragment.fragmentScanPackageId)
        }
    }
}
