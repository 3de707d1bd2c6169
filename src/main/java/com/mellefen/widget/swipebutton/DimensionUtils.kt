package com.mellefen.widget.swipebutton

import android.content.Context
import android.util.DisplayMetrics

import kotlin.math.roundToInt

object DimensionUtils {
  @JvmStatic
  fun convertPxToSp(px: Float, context: Context): Float {
    return px / context.resources.displayMetrics.density
  }

  fun Context.dpToPx(dp: Int): Int {
    return (dp * (this.resources.displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT)).roundToInt()
  }
}
