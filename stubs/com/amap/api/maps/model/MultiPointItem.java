// Stand-in for the AMap class com.amap.api.maps.model.MultiPointItem, written for this project so it can run on a desktop JVM.
package com.amap.api.maps.model;

/** One point of a multi-point overlay, with an optional object and customer id. */
public class MultiPointItem {
    private LatLng latLng;
    private Object object;
    private String customerId;

    public MultiPointItem(LatLng latLng) {
        this.latLng = latLng;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    @Override
    public String toString() {
        return "MultiPointItem{" + latLng + " customerId=" + customerId + "}";
    }
}
