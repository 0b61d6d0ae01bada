// Stand-in for the AMap class com.amap.api.location.AMapLocationClientOption, written for this project so it can run on a desktop JVM.
package com.amap.api.location;

/** Settings for AMapLocationClient. */
public class AMapLocationClientOption {
    private boolean onceLocation;
    private boolean needAddress = true;

    /** Stop after the first fix is delivered. Default false. */
    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    /** Fill in city and city code from the fix's extras. Default true. */
    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    /** The client keeps no cache of its own: it delivers the provider's last known location first. */
    public AMapLocationClientOption setLocationCacheEnable(boolean enable) {
        // The flag is ignored here, while in the AMap SDK it switches the client's own location
        // cache on or off.
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }
}
