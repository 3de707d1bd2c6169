/*
 * Reply carrying a checksum and Paytm order id inside data, or an errors string; either part may
 * be null.
 */
package com.mellefen.model.mitra

import com.google.gson.annotations.SerializedName

data class CheckSumGenResponse(
        @SerializedName("data")
        val data: Data?,
        @SerializedName("errors")
        val errors: String?
)
{
    data class Data(
            @SerializedName("checksum")
            val checksum: String?,
            @SerializedName("paytm_order_id")
            val paytmOrderId: String?
    )
}
