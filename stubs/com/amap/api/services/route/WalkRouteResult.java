// Stand-in for the AMap class com.amap.api.services.route.WalkRouteResult, written for this project so it can run on a desktop JVM.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

/** Result of a walking route search: the paths found and the start and target points. */
public class WalkRouteResult {
    private List<WalkPath> paths;
    private LatLonPoint startPos;
    private LatLonPoint targetPos;

    /** The paths found, or null. */
    public List<WalkPath> getPaths() {
        return paths;
    }

    public LatLonPoint getStartPos() {
        return startPos;
    }

    public LatLonPoint getTargetPos() {
        return targetPos;
    }
}
