/*
 * Builds the navigation action to the order scan screen, carrying an optional title. The
 * constructor is private, so callers get the action only through the companion factory, which
 * returns it as plain NavDirections.
 */
package com.mellefen.ui.bulkpickup

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mellefen.R

class HubSelectionFragmentDirections private constructor() {

    private data class ActionNavigationCustomerToOrderScan(
        val title: String? = null
    ) : NavDirections {

        override val actionId: Int
            get() = R.id.action_navigation_customer_to_order_scan

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                return result
            }

    }

    companion object {

        fun actionNavigationCustomerToOrderScan(
            title: String? = null
        ): NavDirections = ActionNavigationCustomerToOrderScan(title)

    }

}
