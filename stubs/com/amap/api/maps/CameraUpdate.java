// Stand-in for the AMap class com.amap.api.maps.CameraUpdate, written for this project so it can run on a desktop JVM.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/** A camera move, made by CameraUpdateFactory and applied by AMap.animateCamera. */
public final class CameraUpdate {
    private final CameraPosition cameraPosition;

    CameraUpdate(CameraPosition cameraPosition) {
        this.cameraPosition = cameraPosition;
    }

    /** The position the camera ends at. */
    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    @Override
    public String toString() {
        return "CameraUpdate{" + cameraPosition + "}";
    }
}
