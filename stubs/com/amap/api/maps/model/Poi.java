// Stand-in for the AMap class com.amap.api.maps.model.Poi, written for this project so it can run on a desktop JVM.
package com.amap.api.maps.model;

/** A named place: a name, a coordinate and an id (may be empty). */
public class Poi {
    private final String name;
    private final LatLng coordinate;
    /**
     * Only toString reads it; AMap's Poi exposes it through getPoiId.
     */
    private final String poiId;

    public Poi(String name, LatLng coordinate, String poiId) {
        this.name = name;
        this.coordinate = coordinate;
        this.poiId = poiId;
    }

    public String getName() {
        return name;
    }

    public LatLng getCoordinate() {
        return coordinate;
    }

    @Override
    public String toString() {
        return "Poi{" + name + " " + coordinate + " id=" + poiId + "}";
    }
}
