// Stand-in for the AMap class com.amap.api.location.AMapLocation, written for this project so it can run on a desktop JVM.
package com.amap.api.location;

import android.location.Location;

/**
 * A location fix, or a failed attempt at one. Error code 0 means a fix; any other code means
 * failure, with a readable reason in getErrorInfo(). The codes below are this stand-in's own.
 */
public class AMapLocation extends Location {

    /** A fix was obtained. */
    public static final int LOCATION_SUCCESS = 0;
    /** The app holds neither ACCESS_FINE_LOCATION nor ACCESS_COARSE_LOCATION. */
    public static final int ERROR_CODE_NO_PERMISSION = 1;
    /** None of the gps, network and passive providers is enabled. */
    public static final int ERROR_CODE_NO_PROVIDER = 2;
    /** The system refused the location request. */
    public static final int ERROR_CODE_SECURITY = 3;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";
    /**
     * City and city code stay empty unless a setter is called, while the AMap SDK fills them from
     * its own reverse geocoding when an address is requested.
     */
    private String city = "";
    private String cityCode = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    /** Copies provider, latitude, longitude, accuracy, time and extras of the given location. */
    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    @Override
    public String toString() {
        if (errorCode != LOCATION_SUCCESS) {
            return "AMapLocation{errorCode=" + errorCode + ", errorInfo=" + errorInfo + "}";
        }
        return "AMapLocation{" + getLatitude() + "," + getLongitude()
                + " acc=" + getAccuracy() + " city=" + city + " cityCode=" + cityCode
                + " provider=" + getProvider() + "}";
    }
}
