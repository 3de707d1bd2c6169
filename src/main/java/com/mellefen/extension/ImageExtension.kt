package com.mellefen.extension

import android.content.Context
import android.net.Uri
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.TypedValue
import android.widget.ImageButton
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.mellefen.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.yalantis.ucrop.UCrop

fun ImageView.bindThumbnailImage(
    thumbnailUrl: String?,
    requestOptions: RequestOptions = RequestOptions()
        .placeholder(R.drawable.no_img_placeholder)
        .error(R.drawable.no_img_placeholder)
        .centerCrop()
) {
    Glide.with(context.applicationContext)
        .asBitmap()
        .load(thumbnailUrl)
        .apply(requestOptions)
        .into(this)
}

fun ImageView.bindImage(url: String?) {
    Glide.with(context.applicationContext)
        .asBitmap()
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)
        .load(url)
        .into(this)
}

fun ImageView.bindImageAsset(url: String?, requestOptions: RequestOptions = RequestOptions().fitCenter()) {
    Glide.with(context.applicationContext)
        .asBitmap()
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)
        .load(url)
        .apply(requestOptions)
        .into(this)
}

fun ImageButton.simulateClick(delay: Long = ANIMATION_FAST_MILLIS) {
    performClick()
    isPressed = true
    invalidate()
    postDelayed({
        invalidate()
        isPressed = false
    }, delay)
}

/**
 * The drawable as a bitmap with the text drawn over its centre in bold white 14sp, e.g. a stop
 * number on a map marker; null when the drawable is missing or has no intrinsic size.
 */
fun Context.drawTextToBitmap(@DrawableRes drawableRes: Int, text: String): Bitmap? {
    val drawable = getCompatDrawable(drawableRes) ?: return null
    if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) return null

    val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)

    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        typeface = Typeface.DEFAULT_BOLD
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
    }
    val textBounds = Rect()
    paint.getTextBounds(text, 0, text.length, textBounds)
    canvas.drawText(text, canvas.width / 2f, canvas.height / 2f - textBounds.exactCenterY(), paint)
    return bitmap
}

const val ANIMATION_FAST_MILLIS = 50L
const val ANIMATION_SLOW_MILLIS = 100L

/** Width and height of an ID-1 card (85.60 mm x 53.98 mm), the shape of the identity cards the app captures. */
private const val CARD_WIDTH_MM = 85.60f
private const val CARD_HEIGHT_MM = 53.98f

/** Longest side, in pixels, of a cropped image the app keeps. */
private const val CROP_MAX_SIZE = 1920

/** JPEG quality of the cropped images. */
private const val CROP_QUALITY = 80

private fun cropOptions(title: String?): UCrop.Options = UCrop.Options().apply {
    setCompressionFormat(Bitmap.CompressFormat.JPEG)
    setCompressionQuality(CROP_QUALITY)
    withMaxResultSize(CROP_MAX_SIZE, CROP_MAX_SIZE)
    if (!title.isNullOrBlank()) setToolbarTitle(title)
}

/** A crop request of [source] into [destination], or null when there is no source to crop. */
private fun cropRequest(source: Uri, destination: Uri, options: UCrop.Options): UCrop? {
    if (source == Uri.EMPTY || source.toString().isBlank()) return null
    return UCrop.of(source, destination).withOptions(options)
}

/** Crop of an identity card photo (document [code] as the title), in the card's landscape shape. */
fun Context.getCropSettingForCard(code: String, source: Uri, destination: Uri): UCrop? =
    cropRequest(source, destination, cropOptions(code))
        ?.withAspectRatio(CARD_WIDTH_MM, CARD_HEIGHT_MM)

/** Crop of a paper document (proof of delivery, receipts …) titled [title], any shape. */
fun Context.getCropSettingForDocument(title: String, source: Uri, destination: Uri): UCrop? =
    cropRequest(source, destination, cropOptions(title.ifBlank { getString(R.string.app_name) }))

/** Crop of a profile photo (selfie): square. */
fun getCropSettingForPhoto(context: Context, source: Uri, destination: Uri): UCrop? =
    cropRequest(source, destination, cropOptions(null))
        ?.withAspectRatio(1f, 1f)

/** Crop with the default settings: any shape. */
fun Context.getDefaultCropSetting(source: Uri, destination: Uri): UCrop? =
    cropRequest(source, destination, cropOptions(null))
