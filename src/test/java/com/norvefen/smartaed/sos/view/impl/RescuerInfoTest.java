/*
 * Tests the rescuer info screen opened through the rescuerinfo category. It posts the SOS uid to
 * FirstAid/ReplayMsg, marks the current rescuer with a marker and the other responders with
 * points, and shows ReplyNum. Tapping the rescuer's phone dials it.
 */
package com.norvefen.smartaed.sos.view.impl;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.norvefen.smartaed.admin.ServerHost;
import com.norvefen.smartaed.commons.util.AppPrefs;
import com.norvefen.smartaed.sos.R;

import org.junit.Test;

public class RescuerInfoTest extends ServerHost {

    @Test
    public void rescuerMarkerWithPhoneWindowOtherRespondersAndCount() throws Exception {
        AppPrefs.saveToken(app(), "T4");
        route("FirstAid/ReplayMsg", "{\"ok\":true,\"data\":{\"CurrentReplyLocation\":\"118.775,32.045\","
                + "\"otherReplyLocation\":[\"118.79,32.03\"],\"CurrentLocation\":\"118.78,32.04\","
                + "\"MobilePhone\":\"13800000003\",\"ReplyNum\":2}}");
        open(new Intent(app().getPackageName() + ".action.START_ACTIVITY").addCategory("com.norvefen.rescuerinfo")
                .putExtra("uid", "R1"));
        // The uid is sent as a form body, not JSON.
        assertEquals("uid=R1", request("FirstAid/ReplayMsg").getBody().readUtf8());
        find("marker ic_helper");
        find("point ic_helper");
        assertEquals("2", ((TextView) find("text_count")).getText().toString());
        assertEquals(app().getString(R.string.rescuer_phone, "13800000003"), ((TextView) find("text_phone")).getText().toString());
        tap("text_phone");
        // The dial intent is read as the first entry recorded in outside.
        assertEquals("android.intent.action.DIAL tel:13800000003",
                outside.get(0).getAction() + " " + outside.get(0).getData());
    }
}
