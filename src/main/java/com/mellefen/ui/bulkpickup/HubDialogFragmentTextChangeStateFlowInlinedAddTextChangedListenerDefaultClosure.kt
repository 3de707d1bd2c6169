/*
 * Keeps a MutableStateFlow holding the watched field's current text, and only onTextChanged does
 * any work.
 */
package com.mellefen.ui.bulkpickup

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.flow.MutableStateFlow

// Publishes the search field's text on every change.
internal class HubDialogFragmentTextChangeStateFlowInlinedAddTextChangedListenerDefaultClosure(
    private val state: MutableStateFlow<String>
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // StateFlow ignores a value equal to the current one, and a null text becomes the string
        // "null" through toString().
        state.value = text.toString()
    }

    override fun afterTextChanged(s: Editable?) {}
}
