/*
 * Abstract click listener that forwards a tap to performClick only when at least defaultInterval
 * ms (1200 by default) have passed since the last forwarded tap, so a tap 500 ms later is dropped.
 */
package com.mellefen.utilities

import android.os.SystemClock
import android.view.View

abstract class OnSafeClickListener(
    private var defaultInterval: Long = 1200
) : View.OnClickListener {
    companion object {
        const val TAG = "SafeClickListener"
    }

    private var lastTimeClicked: Long = 0
    abstract fun performClick(view: View)

    override fun onClick(v: View) {

        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return
        }
        performClick(v)
        lastTimeClicked = SystemClock.elapsedRealtime()
    }
}
