// Stand-in for the AMap class com.amap.api.maps.CameraUpdateFactory, written for this project so it can run on a desktop JVM.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        if (cameraPosition == null || cameraPosition.target == null) {
            throw new IllegalArgumentException("camera position and its target must not be null");
        }
        return new CameraUpdate(cameraPosition);
    }
}
