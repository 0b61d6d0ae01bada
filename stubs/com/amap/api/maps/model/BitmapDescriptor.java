// Stand-in for the AMap class com.amap.api.maps.model.BitmapDescriptor, written for this project so it can run on a desktop JVM.
package com.amap.api.maps.model;

/** An icon for the map, kept as the drawable resource id it was made from. */
public final class BitmapDescriptor {
    private final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }

    /** The drawable resource id this icon was made from. */
    public int getResId() {
        return resId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BitmapDescriptor && ((BitmapDescriptor) o).resId == resId;
    }

    @Override
    public int hashCode() {
        return resId;
    }

    @Override
    public String toString() {
        return "BitmapDescriptor{resId=0x" + Integer.toHexString(resId) + "}";
    }
}
