/*
 * A composable lambda object that draws a back-arrow button. Its click pops the back stack, so it
 * needs the dialog's NavHostController.
 */
package com.mellefen.ui.refer

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

/** Navigation icon of the city selection dialog; closes the dialog. */
internal class CitySelectionDialogCitySelectionDialogClosure3x1x1(
    private val navController: NavHostController
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        IconButton(onClick = { navController.popBackStack() }) {
            // A null contentDescription leaves the icon without a spoken label for accessibility
            // services.
            Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
        }
    }
}
