// Stand-in for the AMap class com.amap.api.navi.AmapNaviPage, written for this project so it can run on a desktop JVM.
package com.amap.api.navi;

import android.content.Context;
import android.util.Log;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;

/**
 * Entry to turn-by-turn navigation. The stand-in opens no screen: it logs the requested route and
 * keeps the last request, readable through getLastParams().
 */
public class AmapNaviPage {
    private static final String TAG = "AmapNaviPage";
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    private AmapNaviParams lastParams;

    private AmapNaviPage() {
    }

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    /**
     * The context and callback are ignored; AMap's page opens its route screen and reports
     * progress to the callback.
     */
    public synchronized void showRouteActivity(Context context, AmapNaviParams params,
            INaviInfoCallback callback) {
        lastParams = params;
        if (params == null) {
            Log.i(TAG, "route requested without params");
            return;
        }
        Log.i(TAG, "route " + describe(params.getStart()) + " -> " + describe(params.getEnd())
                + (params.getWays() != null && !params.getWays().isEmpty()
                        ? " via " + params.getWays().size() + " way point(s)" : "")
                + ", type " + params.getNaviType());
    }

    /** The params of the last showRouteActivity call, or null if none since the last clear. */
    public synchronized AmapNaviParams getLastParams() {
        return lastParams;
    }

    private static String describe(Poi poi) {
        if (poi == null) return "(none)";
        LatLng c = poi.getCoordinate();
        return poi.getName() + " (" + (c == null ? "?" : c.latitude + "," + c.longitude) + ")";
    }
}
