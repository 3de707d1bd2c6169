package com.mellefen.custom

import android.graphics.Color
import androidx.annotation.ColorInt
import com.mellefen.extension.getCompatColor

/**
 * Applies a tinted background with the given status text.
 *
 * @param status The status message to display in the TextView.
 * @param colorRes The resource ID for the color to tint the background.
 * @param textColor The default color for the text in the TextView (e.g., white).
 */
fun LabelTextView.applyBackgroundAndTextColor(status: String, colorRes: Int, textColor: Int = Color.WHITE) {
    this.setTextColor(textColor)
    this.text = status // Set the status text
    this.setBackgroundTintColor(context.getCompatColor(colorRes)) // Apply the color tint
}

/**
 * Applies a transparent background with a tinted text color.
 *
 * @param colorRes The resource ID for the color to use for both the text and background tint.
 */
fun LabelTextView.applyTransparentBackground(colorRes: Int) {
    val color = context.getCompatColor(colorRes) // Get the color from resources
    this.setTextColor(color) // Set the text color
    this.setBackgroundTintColor(color, isTransparent = true) // Apply the color tint to the background
}

/**
 * Applies a transparent background with the specified text color.
 *
 * @param color The color to use for both the text and background tint.
 */
fun LabelTextView.applyTransparentBackgroundColor(@ColorInt color: Int) {
    this.setTextColor(color) // Set the text color
    this.setBackgroundTintColor(color, isTransparent = true) // Apply the color tint to the background
}
