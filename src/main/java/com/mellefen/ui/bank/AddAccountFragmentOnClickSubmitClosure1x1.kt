package com.mellefen.ui.bank

import androidx.navigation.NavController

/**
 * Pops the current destination off the navigation back stack
 */
internal class AddAccountFragmentOnClickSubmitClosure1x1(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
