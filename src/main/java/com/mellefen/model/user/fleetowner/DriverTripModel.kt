/*
 * Describes a trip assigned to a driver as Gson reads it from JSON, bundling the trip's customers,
 * hub address and assigned driver with that driver's vehicles. The companion object builds one
 * fully populated instance from constant values, so code can get a complete trip without parsing a
 * response.
 */
package com.mellefen.model.user.fleetowner

import com.mellefen.model.trips.CustomerModel
import com.mellefen.model.trips.address.GeoPointModel
import com.mellefen.model.trips.address.ShippingAddressModel
import com.google.gson.annotations.SerializedName

/**
 * tripNumber is the only parameter without a default, so every construction must supply it; id
 * defaults to 0 and the rest to null. status, customers and hubAddress are var and can be
 * reassigned after construction, while the other fields stay fixed.
 */
data class DriverTripModel(
        @SerializedName("id")
        val id: Long = 0,

        @SerializedName("trip_number")
        val tripNumber: String,

        @SerializedName("scheduled_at")
        val scheduledAt: String? = null,

        @SerializedName("status")
        var status: String? = null,

        @SerializedName("customers")
        var customers: List<CustomerModel>? = null,

        @SerializedName("hub_address")
        var hubAddress: ShippingAddressModel? = null,

        @SerializedName("driver")
        val driver: FoDriver? = null
) {
    companion object {
        /**
         * Built once when the companion is first loaded and shared by every reader, so reassigning
         * status, customers or hubAddress here changes what all later users see. Arguments are
         * positional up to hubAddress, then named from driver onward; the single FoVehicle takes
         * thirteen positional arguments, so their order must match FoVehicle's parameter list.
         */
        val DRIVER_TRIP_MODEL = DriverTripModel(
                1582,
                "TRIP-26AW8EQ",
                "May 04, 2021 07:30",
                "New",
                listOf(
                        CustomerModel(null, "Greenfield Orchard", "9000000001", "contact@greenfield-orchard.example")
                ),
                ShippingAddressModel(
                        1582,
                        "",
                        "",
                        "Greenfield Orchard,Sample Nagar",
                        "560000",
                        geopoint = GeoPointModel(
                                "Point",
                                listOf(
                                        77.64233350753784,
                                        12.891214210285787
                                )
                        )

                ),
                driver = FoDriver(
                        id=61319,
                        name= "Arjun Rao",
                        phoneNumber="9000000002",
                        status = "active",
                        photo = "https://cdn.example/media/uploads/documents/drivers/driver_61319/2022-06-13/23K7LRX/SELFIE.JPG?Expires=1663753225&Signature=SIGNATURE_PLACEHOLDER&Key-Pair-Id=KEY_PAIR_ID_PLACEHOLDER",
                        fatherName = "TEST FATHER NAME",
                        operatingCity = "Bengaluru",
                        vehicles = listOf(FoVehicle(
                                0,
                                "Mahindra Bolero",
                                null,
                                "KA01AB1234",
                                " Pickup -Truck",
                                null,
                                null,
                                "",
                                "",
                                null,
                                null,
                                null,
                                ""

                        ))



                )
        )
    }
}
