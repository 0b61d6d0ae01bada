/*
 * Holds one AED record read from a server JSON response, each field filled from the key named in
 * its Gson SerializedName. The class is Serializable, so a whole record can be passed on as one
 * object. Coordinates stay as the raw location string and are parsed into a LatLng by LatLngParser
 * on each getLocationLatLng call, with nothing cached.
 */
package com.norvefen.smartaed.sos.data.model.remote;

import com.amap.api.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import com.norvefen.smartaed.commons.util.LatLngParser;

import java.io.Serializable;

public class AEDInfo implements Serializable {

    @SerializedName("UID")
    private String uid;
    @SerializedName("LocationDescription")
    private String description;
    @SerializedName("LocationPicPath")
    private String picPath;
    @SerializedName("Distance")
    private int distance;
    @SerializedName("Phone")
    private String phone;
    @SerializedName("Name")
    private String name;
    @SerializedName("PlaceName")
    private String placeName;
    /**
     * Boxed so that a missing AEDState key leaves null rather than 0, and isAvailable counts null
     * as available.
     */
    @SerializedName("AEDState")
    private Integer state;
    @SerializedName("PlaceLocation")
    private String location;
    @SerializedName("RegisterUID")
    private String registerId;
    @SerializedName("RegisterUrl")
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

    public LatLng getLocationLatLng() {
        return LatLngParser.parseLatLng(location);
    }

    /**
     * True when state is null or exactly 1, so 0 or 2 gives false; the null test runs first, so
     * the unboxing in the second test never meets null.
     */
    public boolean isAvailable() {
        return state == null || state == 1;
    }
}
