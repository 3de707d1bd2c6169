/*
 * Checks a document-number field as the user types, and either sets an error on the
 * TextInputLayout or clears it. Only afterTextChanged does any work; the other two TextWatcher
 * callbacks are empty.
 */
package com.mellefen.ui.signup.document

import android.text.Editable
import android.text.TextWatcher
import com.mellefen.R
import com.mellefen.model.user.verification.DocumentModel
import com.google.android.material.textfield.TextInputLayout
import java.util.regex.Pattern

class DocumentFragmentInitDocumentViewLambdaLambdaInlinedDoAfterTextChangedClosure4x3x1(
    private val document: DocumentModel,
    private val layout: TextInputLayout,
    private val fragment: DocumentFragment
) :
    TextWatcher {

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val text = s.toString()
        // A null or empty regex accepts any text; otherwise the whole text must match the regex.
        val matches = document.regex.let { it.isNullOrEmpty() || Pattern.matches(it, text) }
        layout.error = when {
            text.isEmpty() || !matches -> {
                when {
                    // The document's own error message is used first, and the string resource is
                    // the fallback.
                    document.errorMessage.isNullOrEmpty() -> fragment.getString(R.string.err_valid_doc_num)
                    else -> document.errorMessage
                }
            }
            else -> {
                null
            }
        }
    }
}
