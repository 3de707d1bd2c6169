package com.mellefen.custom

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import com.mellefen.extension.getCompatColor
import com.google.android.material.color.MaterialColors
import com.google.android.material.textview.MaterialTextView
import androidx.annotation.ColorInt

class LabelTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MaterialTextView(context, attrs, defStyleAttr) {

    private var cornerRadius = 0f
    var defaultTextColor = Color.BLACK
    var tintColor = 0
    private lateinit var gradientDrawable: GradientDrawable
    private var colorAlphaPercent = 0.16f
    private var invertColor = false

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        val color = MaterialColors.getColor(this, androidx.appcompat.R.attr.colorPrimary)

        gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.RECTANGLE

        context.obtainStyledAttributes(attrs, com.mellefen.R.styleable.LabelTextView, 0, 0).apply {
            cornerRadius = getDimension(
                com.mellefen.R.styleable.LabelTextView_cornerRadius,
                context.resources.getDimension(com.mellefen.R.dimen.shape_small)
            )
            tintColor = getColor(com.mellefen.R.styleable.LabelTextView_tintColor, color)
            defaultTextColor =
                getColor(
                    com.mellefen.R.styleable.LabelTextView_android_textColor,
                    context.getCompatColor(com.mellefen.R.color.app_text_color)
                )
            invertColor = getBoolean(com.mellefen.R.styleable.LabelTextView_invertColor, false)
            colorAlphaPercent = getFloat(com.mellefen.R.styleable.LabelTextView_color_alpha_percent, 0f)
            recycle()
        }
        gradientDrawable.cornerRadius = cornerRadius
        setBackgroundTintColor()
    }

    fun setRadius(radius: Float) {
        cornerRadius = radius
        gradientDrawable.cornerRadius = radius
        background = gradientDrawable.mutate()
    }

    fun setBackgroundTintColor(
        color: Int,
        cornerRadius: Float = this.cornerRadius,
        invertColor: Boolean = this.invertColor,
        colorPercent: Float = this.colorAlphaPercent
    ) {
        tintColor = color
        this.colorAlphaPercent = colorPercent
        this.cornerRadius = cornerRadius
        this.invertColor = invertColor
        setBackgroundTintColor()
    }

    private fun setBackgroundTintColor() {
        if (invertColor) {
            setTextColor(tintColor)
            val alpha = (if (colorAlphaPercent <= 0f) 0.1f else colorAlphaPercent).times(
                255
            ).toInt()
            setBackgroundTint(tintColor, alpha)
        } else {
            setBackgroundTint(tintColor)
        }
    }

    private fun setBackgroundTint(color: Int, alpha: Int = DEFAULT_ALPHA) {
        gradientDrawable.cornerRadius = cornerRadius
        gradientDrawable.setColor(
            MaterialColors.compositeARGBWithAlpha(color, alpha)
        )
        background = gradientDrawable.mutate()
        tintColor = color
    }

    private fun getRoundedShape(tintColor: Int, alpha: Int = DEFAULT_ALPHA, radius: Float = 14f) =
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = radius
            setColor(
                MaterialColors.compositeARGBWithAlpha(tintColor, alpha)
            )
        }

    companion object {
        const val DEFAULT_ALPHA = 255
    }
}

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
    this.setBackgroundTintColor(context.getCompatColor(colorRes), invertColor = false) // Apply the color tint
}

/**
 * Applies a transparent background with a tinted text color.
 *
 * @param colorRes The resource ID for the color to use for both the text and background tint.
 */
fun LabelTextView.applyTransparentBackground(colorRes: Int) {
    val color = context.getCompatColor(colorRes) // Get the color from resources
    this.setTextColor(color) // Set the text color
    this.setBackgroundTintColor(color, invertColor = true) // Apply the color tint to the background
}

/**
 * Applies a transparent background with the specified text color.
 *
 * @param color The color to use for both the text and background tint.
 */
fun LabelTextView.applyTransparentBackgroundColor(@ColorInt color: Int) {
    this.setTextColor(color) // Set the text color
    this.setBackgroundTintColor(color, invertColor = true) // Apply the color tint to the background
}
