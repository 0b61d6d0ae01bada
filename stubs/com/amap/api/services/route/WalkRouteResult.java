// Stand-in for the AMap class com.amap.api.services.route.WalkRouteResult, written for this project so it can run on a desktop JVM.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

/**
 * Result of a walking route search. The stand-in's RouteSearch runs no searches, so a result
 * holds no paths and no points.
 */
public class WalkRouteResult {

    /** The paths found, or null. */
    public List<WalkPath> getPaths() {
        return null;
    }

    public LatLonPoint getStartPos() {
        return null;
    }

    public LatLonPoint getTargetPos() {
        return null;
    }
}
