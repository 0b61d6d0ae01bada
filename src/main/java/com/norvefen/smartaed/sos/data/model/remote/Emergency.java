/*
 * Holds one help request read from JSON: its id, the requester's phone, a location string and an
 * integer state. Because state is a primitive int, a missing HelpState key reads as 0. getLatLng
 * parses the location through LatLngParser on each call.
 */
package com.norvefen.smartaed.sos.data.model.remote;

import com.amap.api.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import com.norvefen.smartaed.commons.util.LatLngParser;

public class Emergency {

    @SerializedName("UID")
    private String id;
    @SerializedName("MobilePhone")
    private String phone;
    @SerializedName("CurrentLocation")
    private String location;
    @SerializedName("HelpState")
    private int state;

    public int getState() {
        return state;
    }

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
