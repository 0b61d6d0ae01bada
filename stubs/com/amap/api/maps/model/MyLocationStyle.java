// Stand-in for the AMap class com.amap.api.maps.model.MyLocationStyle, written for this project so it can run on a desktop JVM.
package com.amap.api.maps.model;

/** How the map's own-location layer should look; the stand-in map draws no such layer. */
public class MyLocationStyle {

    /**
     * Ignores the type, as the other setters ignore theirs; AMap's style keeps each value.
     */
    public MyLocationStyle myLocationType(int type) {
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        return this;
    }

    public MyLocationStyle interval(long intervalMillis) {
        return this;
    }
}
