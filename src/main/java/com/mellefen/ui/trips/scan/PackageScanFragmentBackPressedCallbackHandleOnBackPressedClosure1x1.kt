/*
 * Calls safePopBackStack with fragmentScanPackageId on the fragment's NavController, the same call
 * the view-created closure makes when there are no orders.
 */
package com.mellefen.ui.trips.scan

import androidx.navigation.fragment.findNavController

import com.mellefen.extension.safePopBackStack

internal class PackageScanFragmentBackPressedCallbackHandleOnBackPressedClosure1x1(
    private val fragment: PackageScanFragment
) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().safePopBackStack(fragment.fragmentScanPackageId)
    }
}
