/*
 * A no-argument callback that copies the light status and navigation bar settings from one
 * window's insets controller to another's. If either window is null, it does nothing.
 */
package com.mellefen.ui.earnings

import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat

internal class EarningComposeFragmentCalculationDialogClosure1x1(
    private val window: Window?,
    private val dialogWindow: Window?,
    private val view: View
) : () -> Unit {
    override fun invoke() {
        if (window == null || dialogWindow == null) return
        // The dialog draws behind the system bars: keep their appearance as the activity has it
        val activityController = WindowCompat.getInsetsController(window, window.decorView)
        // The dialog's controller is built from the given view, not from the dialog window's decor
        // view.
        val dialogController = WindowCompat.getInsetsController(dialogWindow, view)
        dialogController.isAppearanceLightStatusBars = activityController.isAppearanceLightStatusBars
        dialogController.isAppearanceLightNavigationBars = activityController.isAppearanceLightNavigationBars
    }
}
