package com.mellefen.ui.camerax

import android.util.Log

/**
 * Callback that logs the average luminosity reported by the image analyzer.
 */
internal object CameraFragmentBindCameraUseCasesClosure1x1 : (Double) -> Unit {
    override fun invoke(luma: Double) {
        Log.d("CameraxFragment", "Average luminosity: $luma")
    }
}
