/*
 * One entry of the relay list: only its ReplyLocation string is kept, and LatLngParser turns it
 * into a LatLng on each getLatLng call.
 */
package com.norvefen.smartaed.sos.data.model.remote;

import com.amap.api.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import com.norvefen.smartaed.commons.util.LatLngParser;

public class PersonRespond {

    @SerializedName("ReplyLocation")
    private String location;

    public LatLng getLatLng() {
        return LatLngParser.parseLatLng(location);
    }
}
