/*
 * Callback that SwipeButton invokes once a released swipe activates it.
 */
package com.mellefen.widget.swipebutton

fun interface OnActiveListener {
  fun onActive()
}
