package com.mellefen.ui.refer.form

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.navigation.NavHostController
import com.mellefen.ui.refer.ReferNavigator
import kotlinx.coroutines.flow.FlowCollector

// Opens the city selection dialog once a press on the field is released.
internal class ReferFormScreenReferFormScreenClosure2x1(
    private val navController: NavHostController
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        if (value is PressInteraction.Release) {
            navController.navigate(ReferNavigator.CityDialogScreen.route)
        }
    }
}
