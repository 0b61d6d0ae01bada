// Stand-in for the AMap class com.amap.api.services.core.LatLonPoint, written for this project so it can run on a desktop JVM.
package com.amap.api.services.core;

/** A latitude/longitude pair used by the search services. */
public class LatLonPoint {
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return latitude + "," + longitude;
    }
}
