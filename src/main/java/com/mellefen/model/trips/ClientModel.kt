/*
 * A client from the server. isChecked has no SerializedName, so Gson reads and writes it under the
 * name isChecked.
 */
package com.mellefen.model.trips

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClientModel(
    @SerializedName("client_id")
    val clientId: Int,
    @SerializedName("client_name")
    val clientName: String? = null,
    var isChecked: Boolean = false
) : Parcelable
