/*
 * One page of hubs from the server, together with the value of next.
 */
package com.mellefen.model.order

import com.google.gson.annotations.SerializedName

data class HubListResponse(
    @SerializedName("result")
    val result: List<HubDetail>? = null,
    @SerializedName("next")
    val next: Int? = null
)
