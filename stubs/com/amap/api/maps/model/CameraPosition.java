// Stand-in for the AMap class com.amap.api.maps.model.CameraPosition, written for this project so it can run on a desktop JVM.
package com.amap.api.maps.model;

/** Where the map looks: a target point and a zoom level. */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    /**
     * Only target and zoom; AMap's CameraPosition also holds tilt and bearing and takes them in
     * this constructor.
     */
    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static CameraPosition fromLatLngZoom(LatLng target, float zoom) {
        return new CameraPosition(target, zoom);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CameraPosition)) return false;
        CameraPosition other = (CameraPosition) o;
        return Float.compare(zoom, other.zoom) == 0
                && (target == null ? other.target == null : target.equals(other.target));
    }

    @Override
    public int hashCode() {
        return 31 * (target == null ? 0 : target.hashCode()) + Float.floatToIntBits(zoom);
    }

    @Override
    public String toString() {
        return "CameraPosition{target=" + target + ", zoom=" + zoom + "}";
    }
}
