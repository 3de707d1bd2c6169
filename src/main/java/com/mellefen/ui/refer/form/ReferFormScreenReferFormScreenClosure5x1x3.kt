/*
 * A stateless singleton change listener whose body does nothing with the edited value.
 */
package com.mellefen.ui.refer.form

import androidx.compose.ui.text.input.TextFieldValue

// Ignores text changes.
internal object ReferFormScreenReferFormScreenClosure5x1x3 : (TextFieldValue) -> Unit {
    override fun invoke(it: TextFieldValue) {
    }
}
