package com.norvefen.smartaed.sos.data.model.remote;

import com.b.a.a.c_2;

/**
 * sosId is what SosPresenter keeps for all later calls. A sentCount of 0 skips the receivers list.
 */
public class SosAck {

    @c_2(a ="uid")
    private String sosId;

    @c_2(a = "num")
    private int sentCount;

    public String getSosId() {
        return sosId;
    }

    public int getSentCount() {
        return sentCount;
    }
}
