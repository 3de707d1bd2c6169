/*
 * Holds the navigation action from the summary screen to the hub dialog; the private constructor
 * leaves only the companion factory.
 */
package com.mellefen.ui.bulkpickup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mellefen.R

class SummaryFragmentDirections private constructor() {
  companion object {
    fun actionFragmentSummaryToDialogHub(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_summary_to_dialog_hub)
  }
}
