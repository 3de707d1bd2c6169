/*
 * Holds the product classes, each with its partners, and the list of hubs. ProductClass and
 * Partner are Parcelable, so they can be put in a Bundle or Intent; the outer response and Hub
 * cannot.
 */
package com.mellefen.model.mitra

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Both lists are nullable, and a key missing from the JSON leaves its list null rather than empty.
 */
data class ProductServiceResponse(
    @SerializedName("product_classes")
    val productClasses: List<ProductClass>? = null,
    @SerializedName("hub_list")
    var hubList: List<Hub>? = null
) {

    /**
     * id has no default, so Gson has no no-argument constructor to call, and a missing id reads as
     * 0.
     */
    @Parcelize
    data class ProductClass(
        @SerializedName("id")
        val id: Long,
        @SerializedName("caption")
        val caption: String? = null,
        @SerializedName("image")
        val image: String? = null,
        @SerializedName("is_active")
        val isActive: Boolean? = null,
        @SerializedName("partners")
        val partners: List<Partner>? = null
    ) : Parcelable {

        @Parcelize
        data class Partner(
            @SerializedName("id")
            val id: Long,
            @SerializedName("caption")
            val caption: String? = null,
            @SerializedName("image")
            val image: String? = null,
            @SerializedName("identifier")
            val identifier: String? = null,
            @SerializedName("product")
            val product: Product? = null,
            @SerializedName("eligibility_url")
            val eligibilityUrl: String? = null,
            @SerializedName("client_id")
            val clientId: Int? = null,
            @SerializedName("apply_url")
            val applyUrl: String? = null,
            @SerializedName("webview_url")
            val webviewUrl: String? = null
        ) : Parcelable
    }

    /**
     * Carries only id and name and is not Parcelable, unlike ProductClass.
     */
    data class Hub(
        @SerializedName("id")
        val id: Long,
        @SerializedName("name")
        val name: String? = null
    )
}
