/*
 * Supplies a MenuProvider that inflates the given menu resource when the menu is built and passes
 * each selected item to the fragment's onMenuItemSelected, whose result tells whether the
 * selection was handled.
 */
package com.mellefen.ui.camerax

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider

/**
 * Inflates [menuRes] and forwards menu item selections to [fragment].
 */
class BaseCameraFragmentInitMenuProviderProviderClosure internal constructor(
    private val menuRes: Int,
    private val fragment: BaseCameraFragment
) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(menuRes, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return fragment.onMenuItemSelected(menuItem)
    }
}
