/*
 * Converts between pixel, sp and dp units using the context's display metrics.
 */
package com.mellefen.widget.swipebutton

import android.content.Context
import android.util.DisplayMetrics

import kotlin.math.roundToInt

object DimensionUtils {
  @JvmStatic
  fun convertPxToSp(px: Float, context: Context): Float {
    return px / context.resources.displayMetrics.scaledDensity
  }

  @JvmName("dpToPxOf")
  fun dpToPx(context: Context, dp: Int): Int = context.dpToPx(dp)

  fun Context.dpToPx(dp: Int): Int {
    // Scales by densityDpi over 160, so at 480 dpi, 10 dp becomes 30 px.
    return (dp * (this.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).roundToInt()
  }
}
