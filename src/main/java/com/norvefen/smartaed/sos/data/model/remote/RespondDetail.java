package com.norvefen.smartaed.sos.data.model.remote;

import com.b.a.a.c_2;

/**
 * Detail of an SOS as seen by a responder. The victim data comes from the nested FirstAid object.
 */
public class RespondDetail {

    @c_2(a = "IsRelay")
    private boolean respond;

    @c_2(a = "HelpNum")
    private int respondCount;

    @c_2(a = "FirstAid")
    private Emergency emergency;

    public int getRespondCount() {
        return respondCount;
    }

    public boolean isRelayed() {
        return respond;
    }

    /**
     * Requires FirstAid to be present in the response, because the phone is read from it.
     */
    public String getVictimPhone() {
        return emergency.getPhone();
    }

    public Emergency getEmergency() {
        return emergency;
    }
}
