package com.norvefen.smartaed.sos.data.model.remote;

import com.amap.api.maps.model.LatLng;
import com.b.a.a.c_2;
import com.norvefen.smartaed.commons.util.LatLngParser;

import java.util.List;

/**
 * Holds two separate positions: the rescuer's reply location and the accident location. Each is
 * parsed separately.
 */
public class Rescuer {

    @c_2(a = "CurrentReplyLocation")
    private String rescuerLocation;

    private List<String> otherReplyLocation;

    @c_2(a = "CurrentLocation")
    private String accidentLocation;

    @c_2(a = "MobilePhone")
    private String rescuerPhone;

    @c_2(a = "ReplyNum")
    private int respondCount;

    public LatLng getAccidentLocationLatLng() {
        return LatLngParser.parseLatLng(accidentLocation);
    }

    public LatLng getRescuerLocation() {
        return LatLngParser.parseLatLng(rescuerLocation);
    }

    /**
     * Returned as raw strings. Callers must parse each entry themselves.
     */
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
