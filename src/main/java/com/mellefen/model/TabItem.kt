/*
 * Parcelable data for one tab: id, label text, and a count and icon resource that both default to
 * zero.
 */
package com.mellefen.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TabItem(
    val id: Int,
    val text: String,
    val count: Int = 0, // Default count set to 0
    val iconResId: Int = 0
) : Parcelable
