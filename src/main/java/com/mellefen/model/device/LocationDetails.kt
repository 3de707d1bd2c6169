/*
 * Holds coordinates, a mock flag and an address under the JSON keys given in SerializedName.
 * toLocation turns them into an Android Location for the given provider.
 */
package com.mellefen.model.device

import android.location.Location
import com.google.gson.annotations.SerializedName

data class LocationDetails(
    @SerializedName("mLatitude")
    var mLatitude: Double? = null,
    @SerializedName("mLongitude")
    var mLongitude: Double? = null,
    @SerializedName("is_mock_location")
    var isMockLocation: Boolean? = null,
    @SerializedName("address")
    var address: String? = null
) {
    // A missing coordinate is taken as 0.0
    fun toLocation(provider: String): Location {
        val location = Location(provider)
        location.latitude = mLatitude ?: 0.0
        location.longitude = mLongitude ?: 0.0
        return location
    }
}
