/*
 * Wraps one stop's position, title and snippet text as a map cluster item, and carries its
 * StopDetail alongside.
 */
package com.mellefen.ui.trips

import com.mellefen.model.trips.stops.StopDetail
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

class MarkerItem(
        val latLng: LatLng, val clusterTitle: String?,
        val snippetText: String?,
        val stopDetails: StopDetail) : ClusterItem {
    override fun getSnippet(): String? {
        return snippetText
    }

    override fun getTitle(): String? {
        return clusterTitle
    }

    override fun getPosition(): LatLng {
        return latLng
    }

    /**
     * Every item reports the same z-index, so no marker is layered above another.
     */
    override fun getZIndex(): Float? {
        return 1.0f
    }
}
