/*
 * Bottom sheet callback that only logs each state change and slide offset under the "TripActivity"
 * tag; it changes no state and drives no UI.
 */
package com.mellefen.ui.trips

import android.util.Log
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class TripFragmentBottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        Log.i("TripActivity", "onStateChanged and $bottomSheet")
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        Log.i("TripActivity", "onSlide -> $slideOffset and $bottomSheet")
    }
}
