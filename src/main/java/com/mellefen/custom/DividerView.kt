/*
 * Turns the dp constants into pixels once with the display density. onMeasure asks for the stroke
 * thickness as its natural size, and onDraw draws through the middle of the thinner side.
 */
package com.mellefen.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.mellefen.extension.getCompatColor

/**
 * A divider line: a dashed horizontal line across the view's width, or a vertical one down its
 * height when the view is taller than it is wide.
 */
class DividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val density = context.resources.displayMetrics.density

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = context.getCompatColor(com.mellefen.R.color.list_divider)
        strokeWidth = DEFAULT_THICKNESS_DP * density
        // 4 dp dashes and 4 dp gaps with phase 0, so the pattern starts with a dash at the left or
        // top edge.
        pathEffect = DashPathEffect(
            floatArrayOf(DEFAULT_DASH_LENGTH_DP * density, DEFAULT_DASH_GAP_DP * density),
            0f
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Stroke width rounded up to whole pixels, e.g. 1 dp at density 2.75 gives 3. resolveSize
        // keeps that when unspecified, caps it by an at-most limit and yields to an exact size.
        val thickness = Math.ceil(paint.strokeWidth.toDouble()).toInt()
        setMeasuredDimension(
            resolveSize(thickness, widthMeasureSpec),
            resolveSize(thickness, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A square view draws horizontally.
        if (height > width) {
            val x = width / 2f
            canvas.drawLine(x, 0f, x, height.toFloat(), paint)
        } else {
            val y = height / 2f
            canvas.drawLine(0f, y, width.toFloat(), y, paint)
        }
    }

    companion object {
        private const val DEFAULT_THICKNESS_DP = 1f
        private const val DEFAULT_DASH_LENGTH_DP = 4f
        private const val DEFAULT_DASH_GAP_DP = 4f
    }
}
