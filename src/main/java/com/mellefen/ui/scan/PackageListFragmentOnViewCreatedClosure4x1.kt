/*
 * Clears the view model's scanned orders, fully redraws both adapters, and only then calls
 * validatePkg on the emptied data.
 */
package com.mellefen.ui.scan

internal class PackageListFragmentOnViewCreatedClosure4x1(
    private val fragment: PackageListFragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.clearScannedOrders()
        fragment.selectedCustomerAdapter.notifyDataSetChanged()
        fragment.scannedPkgAdapter.notifyDataSetChanged()
        fragment.validatePkg()
    }
}
