package com.mellefen.ui.trips.payment

import android.os.Bundle

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment's arguments, throwing [IllegalStateException]
 * when `fragment.getArguments() == null`.
 */
class ShipmentPaymentFragmentSpecialInlinedNavArgsClosure(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle =
        fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
