/*
 * Sends each edit of the mobile field to the view model, which it holds only as Any.
 */
package com.mellefen.ui.refer.form

import androidx.compose.ui.text.input.TextFieldValue

// Bound reference to ReferFormViewModel.updateMobile.
internal class ReferFormScreenReferFormScreenClosure5x1x2(
    private val receiver: Any
) : (TextFieldValue) -> Unit {
    /**
     * The cast runs on every call and throws ClassCastException if the receiver is another type.
     */
    override fun invoke(value: TextFieldValue) {
        (receiver as ReferFormViewModel).updateMobile(value)
    }
}
