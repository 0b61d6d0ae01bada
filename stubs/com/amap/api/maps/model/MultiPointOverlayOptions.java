// Stand-in for the AMap class com.amap.api.maps.model.MultiPointOverlayOptions, written for this project so it can run on a desktop JVM.
package com.amap.api.maps.model;

/** Icon and anchor shared by every point of a multi-point overlay. */
public class MultiPointOverlayOptions {
    private BitmapDescriptor icon;
    private float anchorU = 0.5f;
    private float anchorV = 0.5f;

    public MultiPointOverlayOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /** Fraction of the icon's width (u) and height (v) that sits on the point. Default 0.5, 0.5. */
    public MultiPointOverlayOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }
}
