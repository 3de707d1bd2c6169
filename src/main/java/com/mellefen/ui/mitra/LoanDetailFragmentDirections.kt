/*
 * Offers the loan detail screen's navigation actions by delegating each to the matching global
 * action in NavigationMitraDirections.
 */
package com.mellefen.ui.mitra

import androidx.navigation.NavDirections
import com.mellefen.NavigationMitraDirections

/**
 * The private constructor leaves the companion functions as the only way in.
 */
class LoanDetailFragmentDirections private constructor() {


    companion object {


        fun actionGlobalFragmentOrderHistory(
        ): NavDirections = NavigationMitraDirections.actionGlobalFragmentOrderHistory()


        fun actionGlobalFragmentCart(
        ): NavDirections = NavigationMitraDirections.actionGlobalFragmentCart()
    }
}
