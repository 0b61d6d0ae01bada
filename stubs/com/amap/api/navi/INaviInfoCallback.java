// Stand-in for the AMap interface com.amap.api.navi.INaviInfoCallback, written for this project so it can run on a desktop JVM.
package com.amap.api.navi;

/** Callback for navigation progress; the stand-in navigation never calls it. */
public interface INaviInfoCallback {
}
