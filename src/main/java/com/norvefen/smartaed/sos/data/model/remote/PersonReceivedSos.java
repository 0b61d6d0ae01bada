package com.norvefen.smartaed.sos.data.model.remote;

import com.amap.api.maps.model.LatLng;
import com.b.a.a.c_2;
import com.norvefen.smartaed.commons.util.LatLngParser;

public class PersonReceivedSos {

    @c_2(a = "SendLocation")
    private String location;

    /**
     * Parsed from the raw send location on each call.
     */
    public LatLng getLatLng() {
        return LatLngParser.parseLatLng(location);
    }
}
