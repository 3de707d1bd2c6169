/*
 * Builds map bounds around a set of points and widens them so they are never smaller than a fixed
 * square around their center. Offsets in metres become latitude/longitude degrees through a
 * spherical Earth radius.
 */
package com.mellefen.utilities

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

object LocationUtil {

    /**
     * Radius in metres used for metre-to-degree conversion.
     */
    private const val EARTH_RADIUS = 6366198.0

    /**
     * The result covers both points plus a square 709 m north/east and south/west of their center,
     * so the diagonal is at least about 2 × √2 × 709 ≈ 2005 m.
     */
    fun createBoundsWithMinDiagonal(src: LatLng, dest: LatLng): LatLngBounds {
        val builder: LatLngBounds.Builder =
            LatLngBounds.Builder().include(src).include(dest)
        // This first build only finds the center; the same builder is extended afterwards, so the
        // original points stay inside.
        val tmpBounds = builder.build()
        val center: LatLng = tmpBounds.center
        val northEast: LatLng = move(center, 709.0, 709.0)
        val southWest: LatLng = move(center, -709.0, -709.0)
        return builder.include(southWest).include(northEast).build()
    }

    /**
     * An empty list leaves the builder with no points, and LatLngBounds.Builder.build fails in
     * that case.
     */
    fun createBoundsWithMinDiagonal(latLongs: List<LatLng>): LatLngBounds {
        val builder: LatLngBounds.Builder =
            LatLngBounds.Builder()
        for(latLng in latLongs){
            builder.include(latLng)
        }
        val tmpBounds = builder.build()
        val center: LatLng = tmpBounds.center
        val northEast: LatLng = move(center, 709.0, 709.0)
        val southWest: LatLng = move(center, -709.0, -709.0)
        return builder.include(southWest).include(northEast).build()
    }

    private fun move(startLL: LatLng, toNorth: Double, toEast: Double): LatLng {
        // Longitude uses the start latitude because a degree east shrinks toward the poles.
        val lonDiff: Double = meterToLongitude(toEast, startLL.latitude)
        val latDiff: Double = meterToLatitude(toNorth)
        return LatLng(startLL.latitude + latDiff, startLL.longitude + lonDiff)
    }

    private fun meterToLongitude(meterToEast: Double, latitude: Double): Double {
        val latArc: Double = Math.toRadians(latitude)
        // Example: at latitude 60° the parallel's radius is half of EARTH_RADIUS, so 709 m east is
        // about 0.0128° versus 0.0064° at the equator.
        val radius: Double = Math.cos(latArc) * EARTH_RADIUS
        val rad: Double = meterToEast / radius
        return Math.toDegrees(rad)
    }

    private fun meterToLatitude(meterToNorth: Double): Double {
        // A degree of latitude spans the same distance everywhere on the sphere: 709 m gives about
        // 0.0064°.
        val rad: Double = meterToNorth / EARTH_RADIUS
        return Math.toDegrees(rad)
    }
}
