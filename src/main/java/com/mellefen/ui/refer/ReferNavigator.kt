/*
 * Defines the route strings for the refer flow's three destinations, and picks the list screen's
 * route as the navigation start.
 */
package com.mellefen.ui.refer

sealed class ReferNavigator(val route: String) {
    object ListScreen : ReferNavigator("list_screen")
    data object FormScreen : ReferNavigator("form_screen")
    data object CityDialogScreen : ReferNavigator("city_selection")

    companion object {
        fun getStartNavigator(): String {
            return ListScreen.route
        }
    }
}
