/*
 * Parcelable pair of a name and mobile number, for passing between Android components.
 */
package com.mellefen.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContactModel(val name: String, val mobileNumber: String) : Parcelable
