/*
 * Decodes an encoded polyline string into LatLng points; null or empty text gives an empty list.
 */
package com.mellefen.utilities

import com.google.android.gms.maps.model.LatLng

object PolylineUtil {

    fun decodePolyline(text: String?, precision: Int? = 6): List<LatLng> {

        if (text.isNullOrEmpty())
            return emptyList()

        val len = text.length
        val path: MutableList<LatLng> = ArrayList()
        var index = 0
        var lat = 0
        var lng = 0
        // Decoded integers are divided by 10^precision: with the default 6, 12345678 becomes
        // 12.345678. A null precision throws here.
        val prec: Double = Math.pow(10.0, precision!!.toDouble())
        while (index < len) {
            var result = 0
            var shift = 0
            var b: Int
            // Each value is a chunk sequence of 5 bits; a chunk below 0x20 ends the value
            while (index < len) {
                b = text[index++].code - 63
                result = result or ((b and 0x1f) shl shift)
                shift += 5
                if (b < 0x20) break
            }
            // The low bit marks a negative value: result 3 gives -2, and result 4 gives 2.
            val deltaLat = if (result and 1 == 1) (result shr 1).inv() else result shr 1
            result = 0
            shift = 0
            while (index < len) {
                b = text[index++].code - 63
                result = result or ((b and 0x1f) shl shift)
                shift += 5
                if (b < 0x20) break
            }
            val deltaLng = if (result and 1 == 1) (result shr 1).inv() else result shr 1
            // Each pair is a delta from the previous point, so the deltas are summed before each
            // point is added.
            lat += deltaLat
            lng += deltaLng
            path.add(LatLng(lat / prec, lng / prec))
        }
        return path
    }
}
