/*
 * Parcelable id and name pair; isChecked is a var, so it can change after creation.
 */
package com.mellefen.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IdName(val id: Int, val name: String, var isChecked: Boolean = false) : Parcelable
