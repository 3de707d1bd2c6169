/*
 * Lists the legal section's destinations, each tied to the route string used for navigation.
 */
package com.mellefen.ui.terms

sealed class LegalScreen(val route: String) {
    data  object ListScreen: LegalScreen("home_list")
    data  object TdsScreen:LegalScreen("tds_screen")
    data object TermScreen:LegalScreen("t_and_c_screen")

}
