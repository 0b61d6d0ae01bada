/*
 * Turns a "longitude,latitude" string into a map LatLng; for example, "116.4,39.9" gives latitude
 * 39.9 and longitude 116.4.
 */
package com.norvefen.smartaed.commons.util;

import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;

public class LatLngParser {

    public static LatLng parseLatLng(String latLng) {
        if (!TextUtils.isEmpty(latLng)) {
            String[] latAndLng = latLng.split(",");
            if (latAndLng.length > 1) {
                double latitude = Double.parseDouble(latAndLng[1]);
                double longitude = Double.parseDouble(latAndLng[0]);
                return new LatLng(latitude, longitude);
            }
        }
        // Null, empty or comma-free input gives (0, 0), while non-numeric parts throw
        // NumberFormatException.
        return new LatLng(0, 0);
    }

}
