/*
 * Click listener that forwards each clicked view to the fragment's submit handler.
 */
package com.mellefen.ui.bank

import android.view.View

internal class AddAccountFragmentOnViewCreatedClosure4(
    private val fragment: AddAccountFragment,
) : (View) -> Unit {
    override fun invoke(p0: View) {
        fragment.onClickSubmit(p0)
    }
}
