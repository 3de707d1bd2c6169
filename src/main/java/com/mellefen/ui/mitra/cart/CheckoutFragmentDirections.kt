/*
 * Exposes the global cart and order-history navigation actions to the checkout screen by
 * forwarding each one, without arguments, to NavigationMitraDirections.
 */
package com.mellefen.ui.mitra.cart

import androidx.navigation.NavDirections
import com.mellefen.NavigationMitraDirections

class CheckoutFragmentDirections private constructor() {
    companion object {
        fun actionGlobalFragmentCart(): NavDirections {
            return NavigationMitraDirections.actionGlobalFragmentCart()
        }

        fun actionGlobalFragmentOrderHistory(): NavDirections {
            return NavigationMitraDirections.actionGlobalFragmentOrderHistory()
        }
    }
}
