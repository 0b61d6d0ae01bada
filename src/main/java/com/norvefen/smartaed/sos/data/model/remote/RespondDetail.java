/*
 * Holds a relay flag, a HelpNum count and the nested FirstAid emergency, all read from JSON.
 */
package com.norvefen.smartaed.sos.data.model.remote;

import com.google.gson.annotations.SerializedName;

public class RespondDetail {

    @SerializedName("IsRelay")
    private boolean respond;

    @SerializedName("HelpNum")
    private int respondCount;

    @SerializedName("FirstAid")
    private Emergency emergency;

    public int getRespondCount() {
        return respondCount;
    }

    public boolean isRelayed() {
        return respond;
    }

    /**
     * Reads through the nested emergency, so FirstAid must be present in the response.
     */
    public String getVictimPhone() {
        return emergency.getPhone();
    }

    public Emergency getEmergency() {
        return emergency;
    }
}
