// Stand-in for the AMap class com.amap.api.maps.MapView, written for this project so it can run on a desktop JVM.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * A map view that draws no tiles. What the code puts on the map appears as plain child views:
 * <ul>
 * <li>each Marker is an ImageView showing its icon resource, content description = the marker's
 * title or "marker", tag = the Marker; clicking it calls the OnMarkerClickListener and, if that
 * does not consume the click, shows the marker's info window;</li>
 * <li>each MultiPointItem is an ImageView showing its overlay's icon, content description
 * "point", tag = the MultiPointItem; clicking it calls OnMultiPointClickListener.onPointClick;</li>
 * <li>the info window is a FrameLayout with content description "info window", tag = the Marker,
 * holding the view the InfoWindowAdapter returned; at most one is shown at a time.</li>
 * </ul>
 * Points are stacked below markers, and the info window above both. Views are placed by a linear
 * projection around the camera target: 256dp * 2^zoom per 360 degrees of longitude, and latitude
 * stretched by 1/cos(target latitude), with the target at the view's centre.
 */
public class MapView extends FrameLayout {

    static final String DESC_MARKER = "marker";
    static final String DESC_POINT = "point";
    static final String DESC_INFO_WINDOW = "info window";

    private static final String KEY_LAT = "com.amap.api.maps.MapView.camera.lat";
    private static final String KEY_LNG = "com.amap.api.maps.MapView.camera.lng";
    private static final String KEY_ZOOM = "com.amap.api.maps.MapView.camera.zoom";

    private final AMap map;
    private final Map<Marker, View> markerViews = new IdentityHashMap<>();
    private final Map<MultiPointOverlay, List<View>> pointViews = new IdentityHashMap<>();
    private View infoWindowView;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        map = new AMap(this);
    }

    public AMap getMap() {
        return map;
    }

    // ---- lifecycle ----

    /** Restores the camera saved by onSaveInstanceState, if the bundle holds one. */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_ZOOM)) {
            map.restoreCamera(new CameraPosition(
                    new LatLng(savedInstanceState.getDouble(KEY_LAT),
                            savedInstanceState.getDouble(KEY_LNG)),
                    savedInstanceState.getFloat(KEY_ZOOM)));
        }
    }

    /**
     * This is empty, as is onPause, because no tiles or renderer run here, while the AMap SDK
     * resumes and pauses its map rendering in these calls.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    /** Saves the camera target and zoom. */
    public void onSaveInstanceState(Bundle outState) {
        if (outState == null) return;
        CameraPosition camera = map.getCameraPosition();
        outState.putDouble(KEY_LAT, camera.target.latitude);
        outState.putDouble(KEY_LNG, camera.target.longitude);
        outState.putFloat(KEY_ZOOM, camera.zoom);
    }

    /** Takes every marker, point and info window off the map. */
    public void onDestroy() {
        // This only takes the views off the map, while the AMap SDK also releases the map and its
        // rendering resources here.
        map.clearAll();
    }

    // ---- child views, driven by AMap ----

    /** "marker ic_aed": the kind of view and the name of its icon, so a reader tells them apart. */
    private String describe(String kind, BitmapDescriptor icon) {
        try {
            return kind + " " + getResources().getResourceEntryName(icon.getResId());
        } catch (RuntimeException e) {
            return kind;
        }
    }

    void addMarkerView(final Marker marker) {
        ImageView view = new ImageView(getContext());
        setIcon(view, marker.getIcon());
        view.setContentDescription(marker.getTitle() != null ? marker.getTitle() : describe(DESC_MARKER, marker.getIcon()));
        view.setTag(marker);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.onMarkerViewClicked(marker);
            }
        });
        addMapView(view, new MapLayoutParams(MapLayoutParams.KIND_MARKER,
                marker.getPosition(), 0.5f, 1f, null));
        markerViews.put(marker, view);
    }

    void removeMarkerView(Marker marker) {
        View view = markerViews.remove(marker);
        if (view != null) {
            removeView(view);
        }
    }

    void setPointViews(MultiPointOverlay overlay, List<MultiPointItem> items) {
        List<View> old = pointViews.remove(overlay);
        if (old != null) {
            for (View view : old) {
                removeView(view);
            }
        }
        if (items.isEmpty()) return;
        List<View> views = new ArrayList<>(items.size());
        for (final MultiPointItem item : items) {
            ImageView view = new ImageView(getContext());
            setIcon(view, overlay.getOptions().getIcon());
            view.setContentDescription(describe(DESC_POINT, overlay.getOptions().getIcon()));
            view.setTag(item);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    map.onPointViewClicked(item);
                }
            });
            addMapView(view, new MapLayoutParams(MapLayoutParams.KIND_POINT, item.getLatLng(),
                    overlay.getOptions().getAnchorU(), overlay.getOptions().getAnchorV(), null));
            views.add(view);
        }
        pointViews.put(overlay, views);
    }

    void showInfoWindowView(Marker marker, View content) {
        hideInfoWindowView();
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        FrameLayout window = new FrameLayout(getContext());
        window.setContentDescription(DESC_INFO_WINDOW);
        window.setTag(marker);
        window.addView(content);
        // Sits with its bottom centre on the top of the marker's icon.
        addMapView(window, new MapLayoutParams(MapLayoutParams.KIND_INFO_WINDOW,
                marker.getPosition(), 0.5f, 1f, markerViews.get(marker)));
        infoWindowView = window;
    }

    void hideInfoWindowView() {
        if (infoWindowView != null) {
            if (infoWindowView instanceof ViewGroup) {
                ((ViewGroup) infoWindowView).removeAllViews();
            }
            removeView(infoWindowView);
            infoWindowView = null;
        }
    }

    void onCameraChanged() {
        requestLayout();
        invalidate();
    }


    /** Linear projection of a point into view pixels around the camera target. */
    PointF toScreen(LatLng position, int width, int height) {
        CameraPosition camera = map.getCameraPosition();
        LatLng target = camera.target;
        if (position == null) position = target;
        float density = getResources().getDisplayMetrics().density;
        // This is a flat approximation that is exact only near the target latitude. The AMap SDK
        // projects with Web Mercator, so points far from the target land elsewhere than on the
        // real map.
        double pxPerDegree = 256.0 * density * Math.pow(2, camera.zoom) / 360.0;
        double cosLat = Math.max(0.01, Math.cos(Math.toRadians(target.latitude)));
        double x = width / 2.0 + (position.longitude - target.longitude) * pxPerDegree;
        double y = height / 2.0 - (position.latitude - target.latitude) * pxPerDegree / cosLat;
        return new PointF((float) x, (float) y);
    }

    private static void setIcon(ImageView view, BitmapDescriptor icon) {
        if (icon != null && icon.getResId() != 0) {
            view.setImageResource(icon.getResId());
        }
    }

    /** Adds the view above every map view of its kind and below every view of a higher kind. */
    private void addMapView(View view, MapLayoutParams params) {
        int index = getChildCount();
        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup.LayoutParams lp = getChildAt(i).getLayoutParams();
            if (lp instanceof MapLayoutParams && ((MapLayoutParams) lp).kind > params.kind) {
                index = i;
                break;
            }
        }
        addView(view, index, params);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE
                    || !(child.getLayoutParams() instanceof MapLayoutParams)) {
                continue;
            }
            MapLayoutParams lp = (MapLayoutParams) child.getLayoutParams();
            PointF p = toScreen(lp.position, width, height);
            float y = p.y;
            if (lp.above != null) {
                y -= lp.above.getMeasuredHeight();
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int l = Math.round(p.x - w * lp.anchorU);
            int t = Math.round(y - h * lp.anchorV);
            child.layout(l, t, l + w, t + h);
        }
    }

    /** Layout params of a map-placed child: its geographic point and anchor. */
    static final class MapLayoutParams extends FrameLayout.LayoutParams {
        static final int KIND_POINT = 0;
        static final int KIND_MARKER = 1;
        static final int KIND_INFO_WINDOW = 2;

        final int kind;
        final LatLng position;
        final float anchorU;
        final float anchorV;
        /** For an info window: the marker view it sits on top of, or null. */
        final View above;

        MapLayoutParams(int kind, LatLng position, float anchorU, float anchorV, View above) {
            super(WRAP_CONTENT, WRAP_CONTENT);
            this.kind = kind;
            this.position = position;
            this.anchorU = anchorU;
            this.anchorV = anchorV;
            this.above = above;
        }
    }
}
