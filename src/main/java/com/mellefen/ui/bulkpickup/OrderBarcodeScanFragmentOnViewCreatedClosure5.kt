/*
 * Sends a click on the given view to the fragment's onClickDone handler.
 */
package com.mellefen.ui.bulkpickup

import android.view.View

internal class OrderBarcodeScanFragmentOnViewCreatedClosure5(
    private val fragment: OrderBarcodeScanFragment
) : (View) -> Unit {
    
    override operator fun invoke(view: View) {
        fragment.onClickDone(view)
    }
}
