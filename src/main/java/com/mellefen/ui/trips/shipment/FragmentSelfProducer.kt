package com.mellefen.ui.trips.shipment

import androidx.fragment.app.Fragment

// Supplies the fragment itself as the ViewModel owner
internal class FragmentSelfProducer(
    val fragment: Fragment
) : () -> androidx.fragment.app.Fragment {
    override fun invoke(): androidx.fragment.app.Fragment {
        return fragment
    }
}
