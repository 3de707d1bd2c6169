package com.mellefen.service.location

import android.location.Location
import com.mellefen.model.order.HubDetail
import com.mellefen.model.user.DutyStatusResponse
import com.mellefen.worker.GeofenceWorker

// The driver has moved beyond the checked-in hub's radius; start the geofence worker.
internal fun LocationServiceController.notifyCheckedInHub(checkedInHub: HubDetail, newLocation: Location) {
    val hubId = checkedInHub.id
    val data = GeofenceWorker.getGeofenceJsonObject(hubId, false, "background_service")
    callback.onStartGeofenceWorker(data, newLocation)
}

// The driver is within a reporting hub's radius; start the geofence worker.
internal fun LocationServiceController.notifyReportingHub(reportingHub: DutyStatusResponse.HubDetail, newLocation: Location) {
    val hubId = reportingHub.id
    val data = GeofenceWorker.getGeofenceJsonObject(hubId, true, "background_service")
    callback.onStartGeofenceWorker(data, newLocation)
}
