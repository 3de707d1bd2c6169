/*
 * Returns the host activity's ViewModelStore, and requireActivity throws IllegalStateException if
 * the fragment is not attached.
 */
package com.mellefen.ui.mydocument.upload

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class OtherDocumentUploadFragmentSpecialInlinedActivityViewModelsDefaultClosure(
  private val fragment: Fragment
) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
