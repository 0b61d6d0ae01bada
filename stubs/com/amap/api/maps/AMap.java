// Stand-in for the AMap class com.amap.api.maps.AMap, written for this project so it can run on a desktop JVM.
package com.amap.api.maps;

import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * The map controller owned by a MapView. It keeps the markers, multi-point overlays, camera and
 * listeners, and asks its MapView to show them as child views (see MapView).
 */
public class AMap {

    public interface OnMarkerClickListener {
        /** Return true to consume the click; false lets the map show the marker's info window. */
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        /** The whole window view, or null to fall back to getInfoContents. */
        View getInfoWindow(Marker marker);

        /** The window contents, used when getInfoWindow returns null. */
        View getInfoContents(Marker marker);
    }

    public interface OnMultiPointClickListener {
        boolean onPointClick(MultiPointItem item);
    }

    /** Camera used until the first animateCamera. */
    static final CameraPosition INITIAL_CAMERA = new CameraPosition(new LatLng(0, 0), 10f);

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<MultiPointOverlay> multiPointOverlays = new ArrayList<>();
    private CameraPosition cameraPosition = INITIAL_CAMERA;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMultiPointClickListener onMultiPointClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private Marker infoWindowMarker;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new MapMarker(options);
        markers.add(marker);
        mapView.addMarkerView(marker);
        return marker;
    }

    public MultiPointOverlay addMultiPointOverlay(MultiPointOverlayOptions options) {
        MultiPointOverlay overlay = new MapMultiPointOverlay(options);
        multiPointOverlays.add(overlay);
        return overlay;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    public void setOnMultiPointClickListener(OnMultiPointClickListener listener) {
        this.onMultiPointClickListener = listener;
    }

    /** Used by later showInfoWindow calls; a window already shown stays as it is. */
    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    /** Moves the camera at once (there is no animation) and re-places the child views. */
    public void animateCamera(CameraUpdate update) {
        cameraPosition = update.getCameraPosition();
        mapView.onCameraChanged();
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** The stand-in draws no own-location layer. */
    public void setMyLocationStyle(MyLocationStyle style) {
    }

    /**
     * This is ignored as well, while the AMap SDK shows its own-location layer and starts locating
     * when this is enabled.
     */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    // ---- called by MapView and the map's own markers/overlays ----

    void onMarkerViewClicked(Marker marker) {
        OnMarkerClickListener listener = onMarkerClickListener;
        boolean consumed = listener != null && listener.onMarkerClick(marker);
        if (!consumed) {
            marker.showInfoWindow();
        }
    }

    void onPointViewClicked(MultiPointItem item) {
        OnMultiPointClickListener listener = onMultiPointClickListener;
        if (listener != null) {
            listener.onPointClick(item);
        }
    }

    void restoreCamera(CameraPosition position) {
        cameraPosition = position;
        mapView.onCameraChanged();
    }

    /** Drops every marker and overlay (used when the view is destroyed). */
    void clearAll() {
        for (Marker marker : new ArrayList<>(markers)) {
            marker.remove();
        }
        for (MultiPointOverlay overlay : new ArrayList<>(multiPointOverlays)) {
            overlay.setItems(null);
        }
        multiPointOverlays.clear();
    }

    private void openInfoWindow(Marker marker) {
        View content = null;
        // Without an adapter no window is shown at all, while the AMap SDK then draws its default
        // window with the marker's title and snippet.
        if (infoWindowAdapter != null) {
            content = infoWindowAdapter.getInfoWindow(marker);
            if (content == null) {
                content = infoWindowAdapter.getInfoContents(marker);
            }
        }
        if (content == null) {
            // Nothing to show: no adapter, or it returned no view. Any open window is closed.
            closeInfoWindow();
            return;
        }
        infoWindowMarker = marker;
        mapView.showInfoWindowView(marker, content);
    }

    private void closeInfoWindow() {
        infoWindowMarker = null;
        mapView.hideInfoWindowView();
    }

    /** A marker added to this map; its hooks act on the map. */
    private final class MapMarker extends Marker {
        MapMarker(MarkerOptions options) {
            super(options);
        }

        @Override
        protected void onShowInfoWindow() {
            openInfoWindow(this);
        }

        @Override
        protected void onRemove() {
            if (infoWindowMarker == this) {
                closeInfoWindow();
            }
            markers.remove(this);
            mapView.removeMarkerView(this);
        }
    }

    /** An overlay added to this map; new items replace its point views. */
    private final class MapMultiPointOverlay extends MultiPointOverlay {
        MapMultiPointOverlay(MultiPointOverlayOptions options) {
            super(options);
        }

        @Override
        protected void onItemsChanged() {
            mapView.setPointViews(this, getItems());
        }
    }
}
