/*
 * Debounces swipe activations: onActive passes a swipe on to onButtonSwiped only when at least
 * defaultInterval milliseconds have passed since the last one passed on, timed on the
 * elapsed-realtime clock.
 */
package com.mellefen.utilities

import android.os.SystemClock
import android.util.Log

import com.mellefen.widget.swipebutton.OnActiveListener

abstract class SafeSwipeListener @JvmOverloads constructor(private val defaultInterval: Int = 1000) :
    OnActiveListener {

    private var lastTimeClicked: Long = 0

    override fun onActive() {
        // With the default 1000 ms, a second swipe 400 ms after the first is logged and dropped,
        // and the stored time keeps the first swipe's value.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            Log.i(TAG, "Button Already Swiped -> $this")
            return
        }
        Log.i(TAG, "Button Swiped -> $this")

        lastTimeClicked = SystemClock.elapsedRealtime()

        onButtonSwiped()
    }

    abstract fun onButtonSwiped()

    companion object {
        const val TAG = "SafeSwipeListener"
    }
}
