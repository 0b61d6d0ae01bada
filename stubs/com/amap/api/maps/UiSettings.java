// Stand-in for the AMap class com.amap.api.maps.UiSettings, written for this project so it can run on a desktop JVM.
package com.amap.api.maps;

/** Map UI switches. The stand-in map draws no buttons. */
public class UiSettings {

    UiSettings() {
    }

    /**
     * Ignored here, unlike AMap, which shows or hides the locate button.
     */
    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
