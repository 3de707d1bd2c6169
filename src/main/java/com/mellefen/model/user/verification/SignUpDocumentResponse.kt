/*
 * Wraps a Gson-parsed response holding a nullable document list, a nullable list of state names
 * and an optional support phone number.
 */
package com.mellefen.model.user.verification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SignUpDocumentResponse(
    @SerializedName("document_list")
    var documents: List<DocumentModel>? = null,
    @SerializedName("states")
    var states: List<String>? = null,
    @SerializedName("support_phone_number")
    val supportPhoneNumber: String? = null
)
