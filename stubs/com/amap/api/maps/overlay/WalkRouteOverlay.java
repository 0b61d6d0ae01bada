// Stand-in for the AMap class com.amap.api.maps.overlay.WalkRouteOverlay, written for this project so it can run on a desktop JVM.
package com.amap.api.maps.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;

/**
 * Draws a walking route on a map as a start marker (title "start") and an end marker (title
 * "end"). The path itself carries no geometry here, so no line is drawn.
 */
public class WalkRouteOverlay {
    private final AMap map;
    private final LatLonPoint start;
    private final LatLonPoint end;
    private Marker startMarker;
    private Marker endMarker;

    /**
     * The context and path go unused; AMap's overlay draws the path's steps as a line with step
     * markers.
     */
    public WalkRouteOverlay(Context context, AMap map, WalkPath path,
            LatLonPoint start, LatLonPoint end) {
        this.map = map;
        this.start = start;
        this.end = end;
    }

    /** Adds the start and end markers (replacing any this overlay added before). */
    public void addToMap() {
        removeFromMap();
        if (start != null) {
            startMarker = map.addMarker(new MarkerOptions()
                    .position(toLatLng(start))
                    .icon(BitmapDescriptorFactory.fromResource(android.R.drawable.presence_online))
                    .title("start")
                    .infoWindowEnable(false));
        }
        if (end != null) {
            endMarker = map.addMarker(new MarkerOptions()
                    .position(toLatLng(end))
                    .icon(BitmapDescriptorFactory.fromResource(android.R.drawable.presence_busy))
                    .title("end")
                    .infoWindowEnable(false));
        }
    }

    /** Removes the markers this overlay added. */
    public void removeFromMap() {
        if (startMarker != null) {
            startMarker.remove();
            startMarker = null;
        }
        if (endMarker != null) {
            endMarker.remove();
            endMarker = null;
        }
    }

    /** Centres the camera on the midpoint of start and end, keeping the zoom. */
    public void zoomToSpan() {
        // AMap's overlay fits the camera to the whole route, changing the zoom; this stub only
        // recentres, and skips when either end is null.
        if (start == null || end == null) return;
        LatLng mid = new LatLng((start.getLatitude() + end.getLatitude()) / 2,
                (start.getLongitude() + end.getLongitude()) / 2);
        map.animateCamera(CameraUpdateFactory.newCameraPosition(
                CameraPosition.fromLatLngZoom(mid, map.getCameraPosition().zoom)));
    }

    private static LatLng toLatLng(LatLonPoint p) {
        return new LatLng(p.getLatitude(), p.getLongitude());
    }
}
