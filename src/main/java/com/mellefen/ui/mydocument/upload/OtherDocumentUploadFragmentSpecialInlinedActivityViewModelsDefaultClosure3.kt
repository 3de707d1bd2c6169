/*
 * Returns the host activity's default ViewModelProvider.Factory, and requireActivity throws if the
 * fragment is not attached.
 */
package com.mellefen.ui.mydocument.upload

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class OtherDocumentUploadFragmentSpecialInlinedActivityViewModelsDefaultClosure3(
  private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory =
      fragment.requireActivity().defaultViewModelProviderFactory
}
