/*
 * Lets screens navigate by directions or by destination id, with or without arguments, and go
 * back.
 */
package com.mellefen.ui.home

import android.os.Bundle
import androidx.navigation.NavDirections

interface NavigationCallback {
    fun navigateTo(navDirections: NavDirections)

    fun navigateTo(id: Int)

    fun navigateTo(id: Int, args: Bundle)

    fun popBackStack(): Boolean

}
