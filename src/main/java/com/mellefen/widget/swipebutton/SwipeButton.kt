package com.mellefen.widget.swipebutton

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.mellefen.utilities.DrawableUtil
import com.mellefen.widget.swipebutton.DimensionUtils.dpToPx

/**
 * A bar with a handle on its left: swiping the handle to the right end activates it and calls the
 * [OnActiveListener]; [toggleState] puts it back.
 */
class SwipeButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

  private val centerText = TextView(context)
  private val swipeHandle = View(context)
  private var onActiveListener: OnActiveListener? = null
  private var active = false
  private var disabledDrawable: Drawable? = null
  private var enabledDrawable: Drawable? = null

  var text: CharSequence?
    get() = centerText.text
    set(value) {
      centerText.text = value
    }

  init {
    setBackgroundColor(Color.parseColor("#1B5E20"))
    centerText.setTextColor(Color.WHITE)
    centerText.gravity = Gravity.CENTER
    addView(centerText, LayoutParams(LayoutParams.MATCH_PARENT, context.dpToPx(HANDLE_SIZE_DP)))
    swipeHandle.setBackgroundColor(Color.parseColor("#A5D6A7"))
    addView(swipeHandle, LayoutParams(context.dpToPx(HANDLE_SIZE_DP), context.dpToPx(HANDLE_SIZE_DP)))
    // the label a layout gives it (android:text), until the code sets another
    context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).apply { text = getText(0); recycle() }
  }

  fun setOnActiveListener(listener: OnActiveListener) {
    onActiveListener = listener
  }

  /** The label in the theme's bold font. */
  fun setTextStyle(context: Context) {
    centerText.typeface = DrawableUtil.getAttributeTypeface(context)
  }

  fun setTextColor(color: Int) {
    centerText.setTextColor(color)
  }

  /** The handle while the button waits for a swipe. */
  fun setDisabledDrawable(drawable: Drawable?) {
    disabledDrawable = drawable
    showHandleState()
  }

  /** The handle once the swipe has activated the button. */
  fun setEnabledDrawable(drawable: Drawable?) {
    enabledDrawable = drawable
    showHandleState()
  }

  private fun showHandleState() {
    (if (active) enabledDrawable else disabledDrawable)?.let { swipeHandle.background = it }
  }

  /** Swaps between the active state (handle at the end) and the inactive one (handle at the start). */
  fun toggleState() {
    active = !active
    swipeHandle.x = if (active) (width - swipeHandle.width).toFloat() else 0f
    showHandleState()
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent): Boolean {
    if (active) return false
    when (event.action) {
      MotionEvent.ACTION_DOWN -> return !TouchUtils.isTouchOutsideInitialPosition(event, swipeHandle)
      MotionEvent.ACTION_MOVE -> {
        swipeHandle.x = (event.x - swipeHandle.width / 2f).coerceIn(0f, (width - swipeHandle.width).toFloat())
        return true
      }
      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
        if (swipeHandle.x + swipeHandle.width >= width * ACTIVATE_AT) {
          active = true
          swipeHandle.x = (width - swipeHandle.width).toFloat()
          showHandleState()
          onActiveListener?.onActive()
        } else {
          swipeHandle.x = 0f
        }
        return true
      }
    }
    return false
  }

  private companion object {
    const val HANDLE_SIZE_DP = 56
    const val ACTIVATE_AT = 0.85f
  }
}
