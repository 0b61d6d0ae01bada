// Stand-in for the AMap class com.amap.api.services.core.AMapException, written for this project so it can run on a desktop JVM.
package com.amap.api.services.core;

/** Search-service error; also holds the result code that means success. */
public class AMapException extends Exception {
    /** Result code passed to search callbacks when the search succeeded. */
    public static final int CODE_AMAP_SUCCESS = 1000;

    public AMapException(String message) {
        super(message);
    }
}
