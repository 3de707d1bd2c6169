/*
 * Returns the hosting activity's ViewModelStore, so view models resolved through it are shared
 * with the activity and outlive this fragment. requireActivity throws if the fragment is not
 * attached.
 */
package com.mellefen.ui.trips.qc

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class QcFragmentSpecialInlinedActivityViewModelsDefaultClosure(
  private val fragment: Fragment,
): Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
