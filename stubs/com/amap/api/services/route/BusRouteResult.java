// Stand-in for the AMap class com.amap.api.services.route.BusRouteResult, written for this project so it can run on a desktop JVM.
package com.amap.api.services.route;

/** Result of a route search; the app reads nothing from it. */
public class BusRouteResult {
}
