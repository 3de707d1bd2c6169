/*
 * Suspend action that reads view sizes through one-shot pre-draw listeners, so each size is read
 * only after layout has measured the view. The no-connection label's height is stored on the
 * activity, and then its height animator is built. The navigation view's size is stored and used
 * to set the nav host's margin.
 */
package com.mellefen.ui.activity

import android.util.Log
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.updateLayoutParams
import kotlinx.coroutines.CoroutineScope

internal class DriverHomeActivityOnCreateClosure2x1(
    private val activity: DriverHomeActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.binding.labelNoConnection.also { view ->
            OneShotPreDrawListener.add(view) {
                Log.d("DriverHomeActivity", "Height of Label -> ${view.height}")
                activity.labelHeight = view.height
                activity.heightAnimator = activity.initHeightAnimator()
            }
        }

        activity.binding.navView.also { view ->
            OneShotPreDrawListener.add(view) {
                Log.d("DriverHomeActivity", "Height of BottomNav -> ${view.width} * ${view.height}")

                activity.bottomNavHeight = view.height

                // Keep the nav host clear of the bottom (phone) or side (tablet) navigation bar
                activity.binding.navHostFragment.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // On a phone only the bottom margin changes, to the bar's height; otherwise
                    // only the left margin changes, to the bar's width.
                    if (activity.isPhone) {
                        bottomMargin = view.height
                    } else {
                        leftMargin = view.width
                    }
                }
            }
        }
    }
}
