/*
 * Forwards a clicked view to onClickContinue and casts receiver to PackageListFragment, which
 * throws for any other receiver.
 */
package com.mellefen.ui.scan

import android.view.View

internal class PackageListFragmentOnViewCreatedClosure3(
    private val receiver: Any
) : (View) -> Unit {

    override fun invoke(p0: View) {
        (receiver as PackageListFragment).onClickContinue(p0)
    }
}
