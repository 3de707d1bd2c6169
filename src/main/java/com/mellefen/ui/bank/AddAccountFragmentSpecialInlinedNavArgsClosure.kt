package com.mellefen.ui.bank

import android.os.Bundle

import androidx.fragment.app.Fragment

// Returns the fragment's arguments, failing when there are none
class AddAccountFragmentSpecialInlinedNavArgsClosure(
    private val fragment: Fragment,
) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
