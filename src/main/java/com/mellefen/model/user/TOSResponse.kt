/*
 * Gson-mapped terms-of-service and TDS acceptance state, where validateData fills tosAbsoluteUrl
 * from tosLink and a base URL.
 */
package com.mellefen.model.user

import android.os.Parcelable

import com.mellefen.utilities.StaticHelper
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

import java.io.Serializable

@Parcelize
data class TOSResponse(
    @SerializedName("driver_tos")
    val driverTos: String? = null,
    @SerializedName("is_tds_accepted")
    val isTdsAccepted: Boolean = false,
    @SerializedName("unaccepted_tds_year")
    val unacceptedTdsYear: String? = null,
    @SerializedName("tos_link")
    val tosLink: String? = null,
    var tosAbsoluteUrl: String? = null
) : Parcelable, Serializable {

    /**
     * Prepend base url to TOS link to get absolute link to TOS
     */
    fun validateData(baseUrl: String) {
        // Throws NullPointerException when tosLink is null, and mutates this instance, so copies
        // made earlier keep the old value.
        tosAbsoluteUrl = StaticHelper.getAbsoluteUrl(baseUrl, tosLink!!)
    }
}
