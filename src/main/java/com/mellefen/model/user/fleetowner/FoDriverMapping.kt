/*
 * Holds one Gson-mapped record linking a driver to a vendor by their ids, with a status, two
 * timestamp strings and an optional nested driver; only id is non-nullable.
 */
package com.mellefen.model.user.fleetowner

import com.google.gson.annotations.SerializedName

data class FoDriverMapping(
        @SerializedName("id")
        val id: Int,
        @SerializedName("created_time")
        val createdTime: String? = null,
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("modified_time")
        val modifiedTime: String? = null,
        @SerializedName("driver_id")
        val driverId: Int? = null,
        @SerializedName("vendor_id")
        val vendorId: Int? = null,
        @SerializedName("driver")
        val driver: FoDriver? = null
) {
    /**
     * Status values for comparing against status; nothing here restricts status to these four.
     */
    companion object {
        const val REQUESTED = "REQUESTED"
        const val INVITED = "INVITED"
        const val ACCEPTED = "ACCEPTED"
        const val REJECTED = "REJECTED"
    }
}
