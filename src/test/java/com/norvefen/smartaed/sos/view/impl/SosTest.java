/*
 * Tests the SOS sender screen. sos() saves a token, routes the AED and person lists, sets a fix
 * and opens the screen. Without a uid it sends a new SOS. With a uid it loads the existing SOS
 * through FirstAid/SendDetail and shows its state instead.
 */
package com.norvefen.smartaed.sos.view.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.norvefen.smartaed.admin.ServerHost;
import com.norvefen.smartaed.commons.util.AppPrefs;
import com.norvefen.smartaed.sos.R;

import org.junit.Test;

public class SosTest extends ServerHost {

    private String state() {
        return ((TextView) find("text_sent_count")).getText().toString();
    }

    private void sos(String uid) {
        AppPrefs.saveToken(app(), "T1");
        route("Device/GetAEDList", "{\"ok\":true,\"data\":{\"num\":1,\"data\":[{\"UID\":\"A1\",\"PlaceLocation\":\"118.781,32.041\"}]}}");
        route("FirstAid/GetPesonList", "{\"ok\":true,\"data\":[{\"SendLocation\":\"118.79,32.05\"},{\"SendLocation\":\"118.77,32.03\"}]}");
        fix(32.04, 118.78, "南京市", "025");
        open(new Intent(app(), Sos.class).putExtra("mobilephone", "13800000001").putExtra("uid", uid));
    }

    @Test
    public void sentOnceWithPhoneAndLatLngShowsCountAndReceiversAndCancels() throws Exception {
        route("FirstAid/Send", "{\"ok\":true,\"data\":{\"uid\":\"SOS1\",\"num\":2}}");
        route("FirstAid/SendUndo", "{\"ok\":true}");
        sos(null);
        // The form body carries the fix latitude first, with the comma percent-encoded.
        assertEquals("MobilePhone=13800000001&CurrentLocation=32.04%2C118.78", request("FirstAid/Send").getBody().readUtf8());
        assertEquals(app().getString(R.string.sos_tip, 2), state());
        // Points are expected for each SendLocation in the person list and for each AED.
        find("point ic_respond");
        find("point ic_aed");

        tap("button_cancel");
        // Cancelling uses the uid that FirstAid/Send returned.
        assertEquals("uid=SOS1", request("FirstAid/SendUndo").getBody().readUtf8());
        assertEquals(app().getString(R.string.sos_canceled), state());
        assertFalse(top().findViewById(R.id.button_cancel).isShown());
    }

    @Test
    public void aFailedFixSendsNoSos() {
        shadowOf(app()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        sos(null);
        // Without a fix no request is made at all, not even for the nearby lists, and the tip
        // shows zero receivers.
        assertEquals(0, server.getRequestCount());
        assertEquals(app().getString(R.string.sos_tip, 0), state());
    }

    @Test
    public void reopenedSosShowsItsStateGoingOnCanceledOrClosed() throws Exception {
        // HelpState 0 shows the tip with SendNum, 1 shows closed and 2 shows canceled.
        String[] expected = {app().getString(R.string.sos_tip, 3), app().getString(R.string.sos_closed),
                app().getString(R.string.sos_canceled)};
        for (int state = 0; state < 3; state++) {
            // The route is set again before the screen reopens in each round, and back() closes
            // the screen between rounds.
            route("FirstAid/SendDetail", "{\"ok\":true,\"data\":{\"SendNum\":3,\"FirstAid\":{\"UID\":\"SOS1\",\"HelpState\":" + state + "}}}");
            sos("SOS1");
            assertEquals(expected[state], state());
            back();
        }
        assertEquals("uid=SOS1", request("FirstAid/SendDetail").getBody().readUtf8());
    }
}
