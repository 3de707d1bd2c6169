/*
 * Returns the host activity's default ViewModelProvider.Factory; requireActivity throws if the
 * fragment is not attached to an activity.
 */
package com.mellefen.ui.trips

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ShipmentSelectionDialogViewModelFactoryProvider(private val fragment:Fragment):
    Function0<ViewModelProvider.Factory> {
  public override fun invoke(): ViewModelProvider.Factory {
    return fragment.requireActivity().defaultViewModelProviderFactory
  }
}
