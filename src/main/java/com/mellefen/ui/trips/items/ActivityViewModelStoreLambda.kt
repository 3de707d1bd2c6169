/*
 * Returns the host activity's view model store, so view models obtained through it live as long as
 * the activity rather than the fragment.
 */
package com.mellefen.ui.trips.items

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

public class ActivityViewModelStoreLambda(private val thisActivityViewModels: Fragment) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore {
    return thisActivityViewModels.requireActivity().viewModelStore
  }
}
