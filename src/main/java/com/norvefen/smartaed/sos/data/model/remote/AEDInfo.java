package com.norvefen.smartaed.sos.data.model.remote;

import com.amap.api.maps.model.LatLng;
import com.b.a.a.c_2;
import com.norvefen.smartaed.commons.util.LatLngParser;

import java.io.Serializable;

/**
 * Implements Serializable, so every stored field type must stay serializable too. The LatLng is
 * derived on demand and never stored.
 */
public class AEDInfo implements Serializable {

    @c_2(a = "UID")
    private String uid;
    @c_2(a = "LocationDescription")
    private String description;
    @c_2(a = "LocationPicPath")
    private String picPath;
    @c_2(a = "Distance")
    private int distance;
    @c_2(a = "Phone")
    private String phone;
    @c_2(a = "Name")
    private String name;
    @c_2(a = "PlaceName")
    private String placeName;
    @c_2(a = "AEDState")
    private Integer state;
    @c_2(a = "PlaceLocation")
    private String location;
    @c_2(a = "RegisterUID")
    private String registerId;
    @c_2(a = "RegisterUrl")
    private String registerUrl;


    public String getUid() {
        return uid;
    }

    public String getDescription() {
        return description;
    }

    public String getPicPath() {
        return picPath;
    }

    public int getDistance() {
        return distance;
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getRegisterId() {
        return registerId;
    }

    public String getRegisterUrl() {
        return registerUrl;
    }

    /**
     * Parses the raw location string on every call; the result is not cached.
     */
    public LatLng getLocationLatLng() {
        return LatLngParser.parseLatLng(location);
    }

    /**
     * A missing state counts as available. Otherwise only state 1 counts as available.
     */
    public boolean isAvailable() {
        return state == null || state == 1;
    }
}
