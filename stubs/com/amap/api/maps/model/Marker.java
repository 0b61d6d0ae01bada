// Stand-in for the AMap class com.amap.api.maps.model.Marker, written for this project so it can run on a desktop JVM.
package com.amap.api.maps.model;

/**
 * A marker made from MarkerOptions. The map that adds it overrides the protected hooks so that
 * showInfoWindow() and remove() act on the map; a marker made directly is
 * detached and those calls do nothing.
 */
public class Marker {
    private final LatLng position;
    private final BitmapDescriptor icon;
    private final String title;
    private final boolean infoWindowEnable;
    private Object object;
    private boolean removed;

    /**
     * The marker keeps these values for good; AMap's Marker can have its position, icon and title
     * changed after it is added.
     */
    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.icon = options.getIcon();
        this.title = options.getTitle();
        this.infoWindowEnable = options.isInfoWindowEnable();
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    /** Shows this marker's info window, unless the options disabled it or the marker was removed. */
    public void showInfoWindow() {
        if (infoWindowEnable && !removed) {
            onShowInfoWindow();
        }
    }

    /** Takes the marker (and its info window) off the map. */
    public void remove() {
        if (!removed) {
            removed = true;
            onRemove();
        }
    }

    protected void onShowInfoWindow() {
    }

    protected void onRemove() {
    }

    @Override
    public String toString() {
        return "Marker{" + (title != null ? title + " " : "") + position + "}";
    }
}
