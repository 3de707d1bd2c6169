package com.mellefen.extension

import android.widget.ImageButton
import android.widget.ImageView
import com.mellefen.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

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

const val ANIMATION_FAST_MILLIS = 50L
const val ANIMATION_SLOW_MILLIS = 100L
