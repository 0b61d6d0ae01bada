// Stand-in for the AMap class com.amap.api.location.AMapLocationClientOption, written for this project so it can run on a desktop JVM.
package com.amap.api.location;

/** Settings for AMapLocationClient. */
public class AMapLocationClientOption {
    private boolean onceLocation;
    private boolean needAddress = true;
    private boolean locationCacheEnable = true;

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

    /**
     * Stored only. The client always delivers the provider's last known location first; it keeps
     * no cache of its own.
     */
    public AMapLocationClientOption setLocationCacheEnable(boolean enable) {
        this.locationCacheEnable = enable;
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }

    public boolean isLocationCacheEnable() {
        return locationCacheEnable;
    }
}
