/*
 * Checks decoding of the encoded polyline that the backend sends for a trip route: the sample
 * string must yield exactly three points with the asserted coordinates, and a null string must
 * yield an empty list. Robolectric runs it with a plain Application, so the app's own application
 * class is not started.
 */
package com.mellefen.utilities

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The trip map draws the route that the backend sends as an encoded polyline.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PolylineUtilTest {

    @Test
    fun decodesTheRouteOfATrip() {
        val path = PolylineUtil.decodePolyline("_p~iF~ps|U_ulLnnqC_mqNvxq`@", 5)

        assertEquals(3, path.size)
        assertEquals(38.5, path[0].latitude, 1e-9)
        assertEquals(-120.2, path[0].longitude, 1e-9)
        assertEquals(40.7, path[1].latitude, 1e-9)
        assertEquals(-120.95, path[1].longitude, 1e-9)
        assertEquals(43.252, path[2].latitude, 1e-9)
        assertEquals(-126.453, path[2].longitude, 1e-9)
    }

    @Test
    fun noRouteGivesNoPoints() {
        assertTrue(PolylineUtil.decodePolyline(null).isEmpty())
    }
}
