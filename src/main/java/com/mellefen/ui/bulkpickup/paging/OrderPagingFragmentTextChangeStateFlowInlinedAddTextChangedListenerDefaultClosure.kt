/*
 * Publishes the edited text into a MutableStateFlow after each change, lowercased and trimmed; the
 * before-change and on-change callbacks do nothing.
 */
package com.mellefen.ui.bulkpickup.paging

import android.text.Editable
import android.text.TextWatcher
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow

class OrderPagingFragmentTextChangeStateFlowInlinedAddTextChangedListenerDefaultClosure(
    private val query: MutableStateFlow<String?>,
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // Trims spaces and control characters from both ends
        query.value = s.toString().lowercase(Locale.ENGLISH).trim { it <= ' ' }
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
    }
}
