/*
 * SOS status reply holding a creation time, the SendNum count and the nested FirstAid emergency.
 * getState returns that emergency's HelpState, which is compared against the three constants.
 */
package com.norvefen.smartaed.sos.data.model.remote;

import com.google.gson.annotations.SerializedName;

public class SosDetail {
    /**
     * Values of the nested emergency's state, as returned by getState.
     */
    public static final int GOING_ON = 0;
    public static final int CLOSED = 1;
    public static final int CANCELED = 2;

    @SerializedName("CreateTime")
    private long createTime;

    @SerializedName("SendNum")
    private int sentCount;

    @SerializedName("FirstAid")
    private Emergency firstAid;

    public int getSentCount() {
        return sentCount;
    }

    public int getState() {
        return firstAid.getState();
    }
}
