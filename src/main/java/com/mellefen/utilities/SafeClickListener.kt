/*
 * Click listener whose lambda runs only when defaultInterval ms (1200 by default) have passed
 * since the last accepted tap; both dropped and accepted taps are logged with the listener's
 * toString.
 */
package com.mellefen.utilities

import android.os.SystemClock
import android.util.Log
import android.view.View

open class SafeClickListener(
    private var defaultInterval: Long = 1200,
    private val onSafeCLick: (View) -> Unit
) : View.OnClickListener {
    companion object {
        const val TAG = "SafeClickListener"
    }

    private var lastTimeClicked: Long = 0

    override fun onClick(v: View) {
        if ((SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval)) {
            Log.i(TAG, "Button Already Clicked -> " + this)
            return
        }

        Log.i(TAG, "Button Clicked -> " + this)

        onSafeCLick(v)
        lastTimeClicked = SystemClock.elapsedRealtime()
    }
}
