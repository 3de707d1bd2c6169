/*
 * Closed set of three user states, so a when over UserStatus needs no else branch.
 */
package com.mellefen.model

sealed class UserStatus {

    data object NotLoggedIn : UserStatus()
    data object Available : UserStatus()
    data object NotOnline : UserStatus()
}
