// Stand-in for the AMap class com.amap.api.maps.model.BitmapDescriptorFactory, written for this project so it can run on a desktop JVM.
package com.amap.api.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    /** An icon backed by the given drawable resource; the id is kept, nothing is decoded here. */
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}
