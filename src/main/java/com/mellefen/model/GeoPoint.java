/*
 * Stores an immutable point as latitude and longitude in millionths of a degree, truncated and
 * clamped to fixed bounds when the object is built. Equality, hashing and ordering read only the
 * two integer fields. Two points whose doubles truncate to the same microdegrees are therefore
 * equal. Ordering compares longitude first and then latitude. The hash is computed once in the
 * constructor and then reused.
 */
package com.mellefen.model;

/**
 * This class is responsible for storing geographic location in microdegrees format.
 */
public class GeoPoint implements Comparable<GeoPoint> {
    private static final int CONVERSION_FACTOR = 1000000;

    static final double LATITUDE_MAX = 85.05113;
    static final double LATITUDE_MIN = -85.05113;
    static final double LONGITUDE_MAX = 180;
    static final double LONGITUDE_MIN = -180;

    // Number of latitude and longitude values multiplied by 1E6 (1 000 000)
    private final int latitudeE6;
    private final int longitudeE6;

    /**
     * Cached because both coordinates are final and never change after construction.
     */
    private final int hashCode;

    public GeoPoint(final double latitude, final double longitude) {
        // The int cast truncates toward zero: 12.3456789 becomes 12345678.9 and then 12345678.
        // Inputs too large for an int saturate at Integer.MAX_VALUE before clipping pulls them
        // back to the bound.
        this.latitudeE6 = clipLatitude((int) (latitude * CONVERSION_FACTOR));
        this.longitudeE6 = clipLongitude((int) (longitude * CONVERSION_FACTOR));
        // This must come after both coordinate assignments, because calculateHashCode reads them.
        this.hashCode = calculateHashCode();
    }

    @Override
    public int compareTo(final GeoPoint geoPoint) {
        // Longitude decides first, so latitude 10, longitude 5 sorts before latitude 0, longitude
        // 6. This ordering agrees with equals: it returns 0 only when both fields match.
        if (longitudeE6 > geoPoint.longitudeE6) {
            return 1;
        } else if (longitudeE6 < geoPoint.longitudeE6) {
            return -1;
        } else if (latitudeE6 > geoPoint.latitudeE6) {
            return 1;
        } else if (latitudeE6 < geoPoint.latitudeE6) {
            return -1;
        } else {
            return 0;
        }
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GeoPoint)) {
            return false;
        }

        final GeoPoint p = (GeoPoint) object;

        if (this.latitudeE6 != p.latitudeE6) {
            return false;
        }
        if (this.longitudeE6 != p.longitudeE6) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return hashCode;
    }

    @Override
    public String toString() {
        // Prints raw microdegrees, latitude first: (12.5, -3.25) prints as 12500000,-3250000.
        return latitudeE6 + "," + longitudeE6;
    }

    private int calculateHashCode() {
        final int prime = 31;
        int result = 7;
        // Example: latitude 1 and longitude 2 give 31*7+1 = 218, then 31*218+2 = 6760.
        result = prime * result + latitudeE6;
        result = prime * result + longitudeE6;
        return result;
    }

    private int clipLatitude(final int latitude) {
        // The bound is scaled into the same microdegree units as the argument before comparing,
        // and the cast of that product becomes the clamped value.
        if (latitude < (LATITUDE_MIN * CONVERSION_FACTOR)) {
            return (int) (LATITUDE_MIN * CONVERSION_FACTOR);
        }
        if (latitude > (LATITUDE_MAX * CONVERSION_FACTOR)) {
            return (int) (LATITUDE_MAX * CONVERSION_FACTOR);
        }

        return latitude;
    }

    private int clipLongitude(final int longitude) {
        if (longitude < (LONGITUDE_MIN * CONVERSION_FACTOR)) {
            return (int) (LONGITUDE_MIN * CONVERSION_FACTOR);
        }
        if (longitude > (LONGITUDE_MAX * CONVERSION_FACTOR)) {
            // Example: longitude 200.0 arrives as 200000000 and is clamped to 180000000.
            return (int) (LONGITUDE_MAX * CONVERSION_FACTOR);
        }

        return longitude;
    }
}
