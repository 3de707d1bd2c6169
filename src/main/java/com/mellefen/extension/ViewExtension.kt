/*
 * Extension functions on View that toggle visibility, show or hide the soft keyboard, build
 * snackbars and popup menus, wrap clicks in SafeClickListener, size a ConstraintLayout child,
 * report keyboard visibility and place a tab indicator. The two keyboard listeners share one
 * pattern. If layout is pending, they wait for one layout pass. They then report the current IME
 * visibility once and afterwards report only changes. The last reported state lives in a local var
 * that the later listener captures.
 */
package com.mellefen.extension

import android.annotation.SuppressLint
import android.content.Context
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.annotation.MenuRes
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import com.mellefen.R
import com.mellefen.utilities.SafeClickListener
import com.google.android.material.snackbar.Snackbar

/**
 * GONE also removes the view from layout, while invisibleIf keeps its space.
 */
fun View.visibleIf(condition: Boolean) {
  visibility = if (condition) View.VISIBLE else View.GONE
}

fun View.goneIf(condition: Boolean) {
  visibility = if (condition) View.GONE else View.VISIBLE
}

fun View.invisibleIf(condition: Boolean) {
  visibility = if (condition) View.INVISIBLE else View.VISIBLE
}

fun View.visible() {
  visibility = View.VISIBLE
}

fun View.gone() {
  visibility = View.GONE
}

fun View.invisible() {
  visibility = View.INVISIBLE
}


/**
 * Excludes this view and all its descendants from autofill; any exception thrown by the setter is
 * caught and ignored.
 */
fun View.disableAutofill() {
  try {
    importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
  } catch (e:Exception) {

  }
}

/**
 * A null receiver returns false without looking up the service; otherwise the result is whether
 * the input method manager accepted hiding for this view's window token.
 */
fun View?.getHideSoftInput(): Boolean {
  if (this == null) return false
  val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
  return imm.hideSoftInputFromWindow(this.windowToken, 0)
}

/**
 * An EditText is made focusable and given focus before the request so the input method has a
 * focused target; any other view is passed to showSoftInput unchanged.
 */
fun View.getShowSoftInput(): Boolean {
  if (this is EditText) {
    isFocusable = true
    isFocusableInTouchMode = true
    requestFocus()
  }

  val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

  return imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

// Property forms of the two functions above; their getters take other JVM names so they don't
// clash with getHideSoftInput/getShowSoftInput
val View?.hideSoftInput: Boolean
  @JvmName("hideSoftInputValue")
  get() = getHideSoftInput()

/**
 * Function form of the property above, also safe on a null receiver.
 */
fun View?.hideSoftInput(): Boolean = getHideSoftInput()

val View.showSoftInput: Boolean
  @JvmName("showSoftInputValue")
  get() = getShowSoftInput()

/**
 * The action button, labelled with R.string.retry, is added only when action is non-null;
 * anchorView, if given, sets the snackbar's anchorView to it.
 */
fun View.showSnackBar(
    message: String, duration: Int = Snackbar.LENGTH_LONG,
    anchorView: View? = null, action: (() -> Unit)? = null
): Snackbar {
  val snackBar = Snackbar.make(this, message, duration)
  anchorView?.let { snackBar.anchorView = it }

  action?.let {
    snackBar.setAction(R.string.retry) { _ -> it() }
  }
  snackBar.show()
  return snackBar
}

/**
 * menuRes comes after a defaulted parameter, so callers name it or pass every argument; onPrepare
 * runs after inflation and before show, so it can change items, and callback's Boolean is returned
 * as the click-handled result.
 */
fun View.showPopupMenu(
    iconVisible: Boolean = true,
    @MenuRes menuRes: Int,
    onPrepare: ((Menu) -> Unit)? = null,
    callback: ((MenuItem) -> Boolean)
) {
  PopupMenu(context, this).apply {
    menuInflater.inflate(menuRes, menu)
    setOnMenuItemClickListener { item ->
      callback(item)
    }
    onPrepare?.invoke(menu)
    setForceShowIcon(iconVisible)
    show()
  }
}

fun View.setOnSafeClickListener(onSafeClick: (View) -> Unit) {
  val safeClickListener = SafeClickListener { v -> onSafeClick(v) }

  setOnClickListener(safeClickListener)
}

/**
 * Acts only when the layout params are ConstraintLayout params, otherwise nothing changes; e.g.
 * heightPixels 2000 with the default 0.35 gives 700 px.
 */
fun View.updateConstraintChildHeight(height: Float = 0.35f) {
  when (val layoutParams = getLayoutParams()) {
    is ConstraintLayout.LayoutParams -> {
      layoutParams.height = (resources.displayMetrics.heightPixels * height).toInt()
      setLayoutParams(layoutParams)
    }
  }
}

// Reports the current keyboard state once laid out, then only on changes
@SuppressLint("WrongConstant")
fun View.addKeyboardListener(keyboardCallback: (isKeyboardVisible: Boolean) -> Unit) {
  // Before the first layout, or while a layout is pending, insets may not be current, so the first
  // report waits for the next layout change.
  if (!isLaidOut || isLayoutRequested) {
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
      override fun onLayoutChange(
          view: View,
          left: Int,
          top: Int,
          right: Int,
          bottom: Int,
          oldLeft: Int,
          oldTop: Int,
          oldRight: Int,
          oldBottom: Int
      ) {
        // Removing itself makes this listener run once, so later layouts don't register further
        // global layout listeners.
        view.removeOnLayoutChangeListener(this)

        // A null rootWindowInsets counts as keyboard hidden; this var holds the last reported
        // state for the listener below.
        var keyboardVisible = rootWindowInsets?.isVisible(WindowInsets.Type.ime()) == true
        keyboardCallback(keyboardVisible)

        // This listener is never removed and runs on every global layout, but it calls back only
        // when visibility flips.
        viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
              override fun onGlobalLayout() {
                val keyboardHeightNow = rootWindowInsets?.isVisible(WindowInsets.Type.ime()) == true
                if (keyboardHeightNow != keyboardVisible) {
                  keyboardVisible = keyboardHeightNow
                  keyboardCallback(keyboardVisible)
                }
              }
            })
      }
    })
  } else {
    // Already laid out, so the current state is reported at once.
    var keyboardVisible = rootWindowInsets?.isVisible(WindowInsets.Type.ime()) == true
    keyboardCallback(keyboardVisible)

    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        val keyboardHeightNow = rootWindowInsets?.isVisible(WindowInsets.Type.ime()) == true
        if (keyboardHeightNow != keyboardVisible) {
          keyboardVisible = keyboardHeightNow
          keyboardCallback(keyboardVisible)
        }
      }
    })
  }
}

// Same as addKeyboardListener, but tracks changes through applied window insets
@SuppressLint("WrongConstant")
fun View.addKeyboardInsetListener(
    keyboardCallback: (isKeyboardVisible: Boolean) -> Unit,
    doOnLayoutCallback: ((insets: WindowInsets?) -> Unit)? = null
) {
  if (!isLaidOut || isLayoutRequested) {
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
      override fun onLayoutChange(
          view: View,
          left: Int,
          top: Int,
          right: Int,
          bottom: Int,
          oldLeft: Int,
          oldTop: Int,
          oldRight: Int,
          oldBottom: Int
      ) {
        view.removeOnLayoutChangeListener(this)

        // Receives the root insets, which may be null, before the first keyboard report.
        doOnLayoutCallback?.let { it(rootWindowInsets) }

        var keyboardVisible = rootWindowInsets?.isVisible(WindowInsets.Type.ime()) == true
        keyboardCallback(keyboardVisible)

        // This replaces any existing apply-insets listener on the view, and the insets are
        // returned unchanged.
        setOnApplyWindowInsetsListener { _, windowInsets ->
          val keyboardHeightNow = rootWindowInsets?.isVisible(WindowInsets.Type.ime()) == true
          if (keyboardHeightNow != keyboardVisible) {
            keyboardVisible = keyboardHeightNow
            keyboardCallback(keyboardVisible)
          }
          windowInsets
        }
      }
    })
  } else {
    doOnLayoutCallback?.let { it(rootWindowInsets) }

    var keyboardVisible = rootWindowInsets?.isVisible(WindowInsets.Type.ime()) == true
    keyboardCallback(keyboardVisible)

    setOnApplyWindowInsetsListener { _, windowInsets ->
      val keyboardHeightNow = rootWindowInsets?.isVisible(WindowInsets.Type.ime()) == true
      if (keyboardHeightNow != keyboardVisible) {
        keyboardVisible = keyboardHeightNow
        keyboardCallback(keyboardVisible)
      }
      windowInsets
    }
  }
}

fun View.translateXTabIndicator(indicatorWidth: Int, positionOffset: Float, position: Int) {
  // For example, width 120, position 2 and offset 0.5 give 300 px.
  val translationX = (positionOffset + position) * indicatorWidth
  setTranslationX(translationX)
}

fun View.translateTabIndicator(indicatorWidth: Int, positionOffset: Float, position: Int) {
  // The cast throws ClassCastException unless the params are FrameLayout params; reassigning them
  // applies the margin, e.g. position 1, offset 0.25, width 120 gives 150.
  val params = (layoutParams as FrameLayout.LayoutParams)
  params.leftMargin = ((positionOffset + position) * indicatorWidth).toInt()
  layoutParams = params
}
