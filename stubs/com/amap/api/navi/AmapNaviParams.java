// Stand-in for the AMap class com.amap.api.navi.AmapNaviParams, written for this project so it can run on a desktop JVM.
package com.amap.api.navi;

import com.amap.api.maps.model.Poi;

import java.util.List;

/** A navigation request: start, optional way points, end and travel mode. */
public class AmapNaviParams {
    private final Poi start;
    private final List<Poi> ways;
    private final Poi end;
    private final AmapNaviType naviType;

    public AmapNaviParams(Poi start, List<Poi> ways, Poi end, AmapNaviType naviType) {
        this.start = start;
        this.ways = ways;
        this.end = end;
        this.naviType = naviType;
    }

    public Poi getStart() {
        return start;
    }

    /** The way points, or null when none were given. */
    public List<Poi> getWays() {
        return ways;
    }

    public Poi getEnd() {
        return end;
    }

    public AmapNaviType getNaviType() {
        return naviType;
    }

    @Override
    public String toString() {
        return "AmapNaviParams{" + start + " -> " + end + ", ways=" + ways + ", type=" + naviType + "}";
    }
}
