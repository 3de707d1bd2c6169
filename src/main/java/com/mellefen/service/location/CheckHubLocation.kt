package com.mellefen.service.location

import android.location.Location
import com.mellefen.model.order.HubDetail
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LocationServiceController.checkHubLocation(
    checkedInHub: HubDetail?,
    newLocation: Location
) {
    if (checkedInHub == null) {
        // Start Geofence worker when the current location is near a reporting hub
        val reportingHub =
            reportingHubs.firstOrNull {
                it.latitude?.let { lat->
                    it.longitude?.let { lng->
                        SphericalUtil.computeDistanceBetween(
                            LatLng(newLocation.latitude, newLocation.longitude),
                            LatLng(lat, lng)
                        ) < 1000.0
                    }
                } ?: false
            }
        reportingHub?.let {
            withContext(Dispatchers.Main) {
                notifyReportingHub(it, newLocation)
            }
        }
    } else {
        val geoPoint =
            checkedInHub.address?.geopoint?.coordinates?.let {
                if (it.size >= 2) {
                    //Lat - coordinates[1] and Lng - coordinates[0]
                    LatLng(it[1], it[0])
                } else null
            }

        geoPoint?.let {

            val distanceInMeters = SphericalUtil.computeDistanceBetween(
                LatLng(newLocation.latitude, newLocation.longitude),
                LatLng(geoPoint.latitude, geoPoint.longitude)
            )

            // If distance between the current location and the hub we are checked in at is more than
            // 1000 meters, start the geofence worker.
            if (distanceInMeters > 1000) {
                withContext(Dispatchers.Main) {
                    notifyCheckedInHub(checkedInHub, newLocation)
                }
            }
        }
    }
}
