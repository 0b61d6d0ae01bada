/*
 * Holds one rescuer reply read from JSON: the rescuer's location string, the incident's location
 * string, a phone and a ReplyNum count. The two location getters parse their string through
 * LatLngParser on each call. otherReplyLocation is returned as a list of raw strings.
 */
package com.norvefen.smartaed.sos.data.model.remote;

import com.amap.api.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import com.norvefen.smartaed.commons.util.LatLngParser;

import java.util.List;

public class Rescuer {

    @SerializedName("CurrentReplyLocation")
    private String rescuerLocation;

    /**
     * Has no SerializedName, so Gson fills it from a key spelled otherReplyLocation.
     */
    private List<String> otherReplyLocation;

    @SerializedName("CurrentLocation")
    private String accidentLocation;

    @SerializedName("MobilePhone")
    private String rescuerPhone;

    @SerializedName("ReplyNum")
    private int respondCount;

    public LatLng getAccidentLocationLatLng() {
        return LatLngParser.parseLatLng(accidentLocation);
    }

    public LatLng getRescuerLocation() {
        return LatLngParser.parseLatLng(rescuerLocation);
    }

    public List<String> getOtherReplyLocation() {
        return otherReplyLocation;
    }

    public int getRespondCount() {
        return respondCount;
    }

    public String getRescuerPhone() {
        return rescuerPhone;
    }
}
