/*
 * Passes each edit of the name field, as a TextFieldValue with text and selection, to
 * viewModel.updateName.
 */
package com.mellefen.ui.refer.form

import androidx.compose.ui.text.input.TextFieldValue

internal class ReferFormScreenReferFormScreenClosure5x1x1(
    private val viewModel: ReferFormViewModel
) : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        viewModel.updateName(value)
    }
}
