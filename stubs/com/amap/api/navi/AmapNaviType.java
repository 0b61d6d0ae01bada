// Stand-in for the AMap enum com.amap.api.navi.AmapNaviType, written for this project so it can run on a desktop JVM.
package com.amap.api.navi;

/** Travel mode of a navigation request. */
public enum AmapNaviType {
    /**
     * Only two modes here; AMap's enum also has RIDE.
     */
    DRIVER,
    WALK
}
