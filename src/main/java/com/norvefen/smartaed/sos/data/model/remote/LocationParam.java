/*
 * Request body for AED list calls, sent as the keys loc and cityName.
 */
package com.norvefen.smartaed.sos.data.model.remote;

import com.google.gson.annotations.SerializedName;

public class LocationParam {

    @SerializedName("loc")
    private String loc;

    @SerializedName("cityName")
    private String cityName;

    public LocationParam(double longitude, double latitude, String cityName) {
        // Arguments arrive longitude first, but loc is built latitude first, so (120.1, 30.2)
        // gives "30.2,120.1".
        this.loc = latitude + "," + longitude;
        this.cityName = cityName;
    }
}
