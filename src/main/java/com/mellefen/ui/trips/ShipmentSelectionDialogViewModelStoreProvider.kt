/*
 * Returns the host activity's ViewModelStore, so view models obtained with it live at activity
 * scope.
 */
package com.mellefen.ui.trips

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ShipmentSelectionDialogViewModelStoreProvider(private val fragment:Fragment):
    Function0<ViewModelStore> {
  public override fun invoke(): ViewModelStore {
    return fragment.requireActivity().viewModelStore
  }
}
