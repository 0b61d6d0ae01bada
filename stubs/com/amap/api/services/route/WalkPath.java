// Stand-in for the AMap class com.amap.api.services.route.WalkPath, written for this project so it can run on a desktop JVM.
package com.amap.api.services.route;

/** One walking path of a route result. */
public class WalkPath {
}
