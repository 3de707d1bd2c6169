package com.mellefen.ui.trips

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * Draws up to four drawables side by side in its bounds, as the stacked stop icons of a map cluster
 * (StopRenderer): one fills the bounds, two share it left and right, three and four fill the quarters.
 */
class MultiDrawable(private val drawables: List<Drawable>) : Drawable() {

    override fun draw(canvas: Canvas) {
        if (drawables.size == 1) {
            drawables[0].draw(canvas)
            return
        }
        val width = bounds.width()
        val height = bounds.height()
        canvas.save()
        canvas.clipRect(0, 0, width, height)
        if (drawables.size == 2 || drawables.size == 3) {
            // left half
            canvas.save()
            canvas.clipRect(0, 0, width / 2, height)
            canvas.translate(-width / 4f, 0f)
            drawables[0].draw(canvas)
            canvas.restore()
        }
        if (drawables.size == 2) {
            // right half
            canvas.save()
            canvas.clipRect(width / 2, 0, width, height)
            canvas.translate(width / 4f, 0f)
            drawables[1].draw(canvas)
            canvas.restore()
        } else {
            // quarters: the right ones for three, all four for four
            canvas.save()
            canvas.scale(.5f, .5f)
            canvas.translate(width.toFloat(), 0f)
            drawables[1].draw(canvas)
            canvas.translate(0f, height.toFloat())
            drawables[2].draw(canvas)
            if (drawables.size >= 4) {
                canvas.translate(-width.toFloat(), 0f)
                drawables[3].draw(canvas)
            }
            canvas.restore()
            if (drawables.size >= 4) {
                canvas.save()
                canvas.scale(.5f, .5f)
                drawables[0].draw(canvas)
                canvas.restore()
            }
        }
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
        drawables.forEach { it.alpha = alpha }
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        drawables.forEach { it.colorFilter = colorFilter }
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
