/*
 * Reply to sending an SOS: the new SOS id comes from uid and the sent count from num.
 */
package com.norvefen.smartaed.sos.data.model.remote;

import com.google.gson.annotations.SerializedName;

public class SosAck {

    @SerializedName("uid")
    private String sosId;

    @SerializedName("num")
    private int sentCount;

    public String getSosId() {
        return sosId;
    }

    public int getSentCount() {
        return sentCount;
    }
}
