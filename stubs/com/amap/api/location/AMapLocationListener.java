// Stand-in for the AMap interface com.amap.api.location.AMapLocationListener, written for this project so it can run on a desktop JVM.
package com.amap.api.location;

public interface AMapLocationListener {
    /** Called on the main thread with a fix, or with a non-zero error code on failure. */
    void onLocationChanged(AMapLocation location);
}
