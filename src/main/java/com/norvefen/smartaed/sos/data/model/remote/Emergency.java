package com.norvefen.smartaed.sos.data.model.remote;

import com.amap.api.maps.model.LatLng;
import com.b.a.a.c_2;
import com.norvefen.smartaed.commons.util.LatLngParser;

/**
 * state is a primitive int, so it is 0 unless assigned. SosDetail treats 0 as GOING_ON.
 */
public class Emergency {

    @c_2(a = "UID")
    private String id;
    @c_2(a = "MobilePhone")
    private String phone;
    @c_2(a = "CurrentLocation")
    private String location;
    @c_2(a = "HelpState")
    private int state;

    public int getState() {
        return state;
    }

    /**
     * Parsed from the raw location string on each call.
     */
    public LatLng getLatLng() {
        return LatLngParser.parseLatLng(location);
    }

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }
}
