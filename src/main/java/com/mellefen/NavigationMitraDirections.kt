/*
 * Returns argument-free NavDirections for the order-history and cart global actions, using
 * ActionOnlyNavDirections, which carries just the action id and an empty Bundle.
 */
package com.mellefen

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavigationMitraDirections private constructor() {

    companion object {

        fun actionGlobalFragmentOrderHistory(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_fragment_order_history)

        fun actionGlobalFragmentCart(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_fragment_cart)
    }

}
