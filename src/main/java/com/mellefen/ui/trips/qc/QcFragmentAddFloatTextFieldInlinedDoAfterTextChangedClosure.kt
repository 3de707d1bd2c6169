/*
 * Watches one QC text field, parses its trimmed text as a Float and stores the result in one
 * attribute of the fragment's qc config, chosen by index and attributeIndex. Only afterTextChanged
 * does any work.
 */
package com.mellefen.ui.trips.qc

import android.text.Editable
import android.text.TextWatcher
import com.mellefen.databinding.LayoutFieldTextBinding

class QcFragmentAddFloatTextFieldInlinedDoAfterTextChangedClosure(
  private val fieldBinding: LayoutFieldTextBinding,
  private val fragment: QcFragment,
  private val index: Int,
  private val attributeIndex: Int,
) : TextWatcher {
  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

  }

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

  }

  override fun afterTextChanged(s: Editable?) {
    s.toString().trim().apply {
      // Empty or whitespace-only text is skipped, so the attribute keeps its earlier value.
      if (isNotEmpty()) {
        this.toFloatOrNull().let {
          if (it == null) {
            // Text that does not parse, such as "1.2.3", puts an error on the field and leaves the
            // attribute unchanged.
            fieldBinding.editText.error = "Invalid data-type"
          } else {
            // Either !! throws NullPointerException if qcConfig or qcAttributes is null.
            fragment.qc.qcConfig!![index].qcAttributes!![attributeIndex].value = it
          }
        }
      }
    }
  }
}
