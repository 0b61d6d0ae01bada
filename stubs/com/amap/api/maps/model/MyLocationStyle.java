// Stand-in for the AMap class com.amap.api.maps.model.MyLocationStyle, written for this project so it can run on a desktop JVM.
package com.amap.api.maps.model;

/** How the map's own-location layer should look; the stand-in map only stores it. */
public class MyLocationStyle {
    private int myLocationType;
    private BitmapDescriptor myLocationIcon;
    private long interval;

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.myLocationIcon = icon;
        return this;
    }

    public MyLocationStyle interval(long intervalMillis) {
        this.interval = intervalMillis;
        return this;
    }

    public int getMyLocationType() {
        return myLocationType;
    }

    public BitmapDescriptor getMyLocationIcon() {
        return myLocationIcon;
    }

    public long getInterval() {
        return interval;
    }
}
