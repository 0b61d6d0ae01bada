// Stand-in for the AMap class com.amap.api.services.route.RouteSearch, written for this project so it can run on a desktop JVM.
package com.amap.api.services.route;

import android.content.Context;

/** Route search service. The stand-in runs no searches. */
public class RouteSearch {

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public RouteSearch(Context context) {
    }

    /**
     * The listener is dropped and never called; AMap's service delivers search results to it.
     */
    public void setRouteSearchListener(OnRouteSearchListener listener) {
    }
}
