/*
 * Runs as a coroutine body during setup, registering a one-shot layout callback and a child
 * coroutine that lives as long as the given scope.
 */
package com.mellefen.ui.trips

import androidx.core.view.doOnPreDraw
import com.mellefen.R
import com.mellefen.extension.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Measures the no-connection label once it is laid out and closes the screen
 * when the online status turns off.
 */
internal class TripActivityOnCreateClosure2x1(
    private val activity: TripActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val labelView = activity.binding.labelNoConnection
        // doOnPreDraw runs once, before the next draw, so labelHeight is set before
        // initHeightAnimator is called.
        labelView.doOnPreDraw { view ->
            activity.labelHeight = view.height
            activity.initHeightAnimator()
        }
        scope.launch {
            activity.viewModel.isOnline.collectLatest { online ->
                if (online == false) {
                    activity.showToast(activity.getString(R.string.caption_duty_status))
                    activity.finish()
                }
            }
        }
    }
}
