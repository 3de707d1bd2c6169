/*
 * Returns the fragment's arguments Bundle, read again on every call.
 */
package com.mellefen.ui.trips.shipment

import androidx.fragment.app.Fragment

// Supplies the fragment's arguments for navArgs
internal class NavArgsBundleProducer(
    val fragment: Fragment
) : () -> android.os.Bundle {
    override fun invoke(): android.os.Bundle {
        // Null arguments throw IllegalStateException instead of yielding an empty Bundle.
        return fragment.arguments ?:
            throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
