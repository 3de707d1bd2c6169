/*
 * Turns a TripDetail into map data exposed as LiveData: a decoded route polyline, the coordinates
 * of each stop, and one marker per stop. updateStops publishes the polyline first and then handles
 * the stops. It keeps only stops that have a coordinate pair, and builds the point list and the
 * marker list in the same pass, publishing both together. updatePolyline refreshes the route
 * alone. All work runs in viewModelScope, so it is cancelled when the view model is cleared.
 */
package com.mellefen.ui.trips.map

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mellefen.R
import com.mellefen.application.MyApplication
import com.mellefen.model.trips.TripDetail
import com.mellefen.model.trips.stops.StopDetail
import com.mellefen.ui.trips.MarkerItem
import com.mellefen.utilities.PolylineUtil
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

class TripMapViewModel @Inject constructor(application: Application): AndroidViewModel(application) {

    companion object {
        const val TAG = "TripMapViewModel"
    }

    private val _polylineOptions = MutableLiveData<PolylineOptions>()
    val polylineOptions: LiveData<PolylineOptions> = _polylineOptions

    private val _latLngPoints = MutableLiveData<List<LatLng>>()
    val latLngPoints: LiveData<List<LatLng>> = _latLngPoints

    private val _markerItems = MutableLiveData<List<MarkerItem>>()
    val markerItems: LiveData<List<MarkerItem>> = _markerItems

    fun updateStops(tripDetail: TripDetail) {
        viewModelScope.launch {
            validatePolyline(tripDetail)
            val latLngPoints = mutableListOf<LatLng>()
            // Keep only stops that carry a usable [lng, lat] coordinate pair
            tripDetail.stopDetails.filter {
                val shippingAddress = it.stopModel.shippingAddress
                val geopoint = shippingAddress?.geopoint
                val geoPoints = geopoint?.coordinates
                val latLng = if (geoPoints != null && geoPoints.size >= 2) {
                    // Index 1 becomes latitude and index 0 longitude, so [13.4, 52.5] yields
                    // LatLng(52.5, 13.4).
                    LatLng(geoPoints[1], geoPoints[0])
                } else null
                latLng != null
            }.map {
                val shippingAddress = it.stopModel.shippingAddress
                val geopoint = shippingAddress?.geopoint
                val geoPoints = geopoint?.coordinates
                (if (geoPoints != null && geoPoints.size >= 2) {
                    LatLng(geoPoints[1], geoPoints[0])
                } else null)?.let { it1 -> latLngPoints.add(it1) }
                prepareMarkerItem(tripDetail, it)
            }.let {
                // viewModelScope runs on the main dispatcher, which allows assigning value
                // directly here.
                _latLngPoints.value = latLngPoints
                _markerItems.value = it
            }
        }
    }

    private fun prepareMarkerItem(
        tripDetail: TripDetail,
        stopDetail: StopDetail
    ): MarkerItem {
        val application = getApplication<MyApplication>()
        // "Pickup" stops get the pickup label. Any other type gets the drop-off label only when
        // the trip status equals "In-Progress" ignoring case, and otherwise the starting-location
        // label.
        val title = when (stopDetail.stopModel.stopType) {
            "Pickup" -> application.resources.getString(R.string.pickup_address)
            else -> {
                if (tripDetail.tripModel.status.equals("In-Progress", true))
                    application.resources.getString(R.string.drop_off_address)
                else application.resources.getString(R.string.starting_location)
            }
        }
        // Delivery stops join the address name and formatted address with a comma. Other types
        // show only the formatted address, which may be null.
        val addressDetail = if (stopDetail.stopModel.stopType == "Delivery") {
            "${stopDetail.shippingAddress?.name}, ${stopDetail.shippingAddress?.formattedAddress}"
        } else stopDetail.shippingAddress?.formattedAddress

        val shippingAddress = stopDetail.stopModel.shippingAddress
        // Precondition: the stop must have a geopoint with at least two coordinates. updateStops
        // filters for this; otherwise the !! assertions throw.
        val geoPoints = shippingAddress?.geopoint!!.coordinates
        val loc = if (geoPoints != null && geoPoints.size >= 2)
            LatLng(geoPoints[1], geoPoints[0])
        else null
        return MarkerItem(loc!!, title, addressDetail, stopDetail)

    }

    fun updatePolyline(tripDetail: TripDetail) {
        viewModelScope.launch {
            validatePolyline(tripDetail)
        }
    }

    /**
     * Only the first encoded polyline is used. A null or empty list, or an empty decode result,
     * leaves the previously published polylineOptions unchanged.
     */
    private suspend fun validatePolyline(tripDetail: TripDetail) {
        // Get Polyline from Trip
        tripDetail.tripModel.tripPlanPolylines?.let { polyLines ->
            if (polyLines.isNotEmpty()) {
                // Decoding runs on the IO dispatcher and returns either options or null to the
                // caller's context.
                withContext(Dispatchers.IO) {
                    val decodePolyline = PolylineUtil.decodePolyline(polyLines[0], 6)
                    Log.d(TAG, "updateMarker: Decoded Polyline $decodePolyline")
                    if (decodePolyline.isNotEmpty()) PolylineOptions().clickable(false).addAll(decodePolyline)
                    else null
                }?.let {
                    // This runs after withContext has returned to the launching main context, so
                    // setting value is permitted.
                    _polylineOptions.value = it
                }
            }
        }
    }

}
