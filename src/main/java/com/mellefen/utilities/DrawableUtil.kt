/*
 * Resolves theme attributes into typefaces, drawables and pixel sizes, and builds or tints
 * GradientDrawable backgrounds from color ints. Each attribute lookup resolves the attribute
 * against the context's theme, following references, then loads the resource by the resulting id.
 * The shape builders create a new drawable on every call, while the tint helper changes the view's
 * existing background.
 */
package com.mellefen.utilities

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.core.content.res.ResourcesCompat
import com.mellefen.R
import com.mellefen.extension.getCompatDrawable
import com.google.android.material.color.MaterialColors

object DrawableUtil {

    fun getAttributeTypeface(context: Context, @AttrRes attr : Int = R.attr.fontBold) : Typeface {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        // A null font becomes an IllegalArgumentException, so callers get either a Typeface or an
        // exception.
        return ResourcesCompat.getFont(context, typedValue.resourceId) ?: throw IllegalArgumentException("Cannot load typeface")
    }

    fun getAttributeDrawable(context: Context, @AttrRes attr : Int = com.razorpay.R.attr.selectableItemBackground) : Drawable {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        return context.getCompatDrawable(typedValue.resourceId) ?: throw IllegalArgumentException("Cannot load drawable")
    }

    fun Context.getAttributeDimension(@DimenRes attr: Int) : Int {
        val typedValue = TypedValue()
        theme.resolveAttribute(attr, typedValue, true)
        // The dimension is returned as whole pixels.
        return resources.getDimensionPixelSize(typedValue.resourceId)
    }

    fun getOvalShape(@ColorInt fillColor: Int) : Drawable {
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.OVAL
        shape.setColor(fillColor)
        return shape
    }

    fun getRoundedShape(
        @ColorInt fillColor: Int,
        alpha: Int = 255,
        radius: Float = 14f
    ): GradientDrawable {

        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        // The radius is in pixels, so the default 14f is not scaled by screen density.
        shape.cornerRadius = radius
        // The alpha argument scales the color's own alpha, so the default 255 leaves the color
        // unchanged.
        shape.setColor(MaterialColors.compositeARGBWithAlpha(fillColor, alpha))
        return shape
    }

    fun applyBackgroundColor(view: View, @ColorInt color: Int) : Drawable? {
        // Returns null when the view has no background; any background that is not a
        // GradientDrawable makes the cast throw.
        val shape = view.background ?: return null
        (shape as GradientDrawable).apply {
            mutate() // Make sure it is applied to this view only
            // The color is applied as a tint on the same drawable, which is then returned.
            setTint(color)
            return this
        }
    }
}
