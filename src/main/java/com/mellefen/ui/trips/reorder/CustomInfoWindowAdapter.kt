/*
 * Info window of the stop markers on the trip maps: the marker's title and snippet in the app's
 * own window (custom_info_window); the map's default frame is not used.
 */
package com.mellefen.ui.trips.reorder

import android.app.Activity
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.mellefen.databinding.CustomInfoWindowBinding

class CustomInfoWindowAdapter(activity: Activity) : GoogleMap.InfoWindowAdapter {

    private val windowBinding = CustomInfoWindowBinding.inflate(activity.layoutInflater)

    override fun getInfoWindow(marker: Marker): View {
        windowBinding.title.text = marker.title
        windowBinding.snippet.text = marker.snippet
        return windowBinding.root
    }

    // The whole window is drawn by getInfoWindow, so the map never asks for contents only.
    override fun getInfoContents(marker: Marker): View? = null
}
