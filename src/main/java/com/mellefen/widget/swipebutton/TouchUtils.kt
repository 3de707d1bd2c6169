/*
 * Tells whether a touch's x lies past the view's right edge, taken as view.x plus width.
 */
package com.mellefen.widget.swipebutton

import android.view.MotionEvent
import android.view.View

object TouchUtils {
  @JvmStatic
  fun isTouchOutsideInitialPosition(event: MotionEvent, view: View): Boolean {
    return event.x > view.x + view.width
  }
}
