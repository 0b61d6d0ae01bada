/*
 * Checks the admin device map. With a token and a fix it posts the fix to Device/GetDeviceList,
 * draws one marker per returned device, and opens a device's info page when its marker is tapped.
 */
package com.norvefen.smartaed.admin.view.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvefen.smartaed.admin.ServerHost;
import com.norvefen.smartaed.commons.util.AppPrefs;
import com.norvefen.smartaed.commons.view.web.AEDWebViewActivity;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;

public class AedManagerTest extends ServerHost {

    @Test
    public void myAedsNearTheFixAreMarkersAndOneOpensItsInfoPage() throws Exception {
        AppPrefs.saveToken(app(), "T1");
        route("Device/GetDeviceList", "{\"ok\":true,\"data\":{\"num\":2,\"data\":["
                + "{\"UID\":\"A1\",\"PlaceLocation\":\"118.781,32.041\",\"AEDState\":1},"
                + "{\"UID\":\"A2\",\"PlaceLocation\":\"118.79,32.05\",\"AEDState\":0}]}}");
        fix(32.04, 118.78, "南京市", "025");
        open(new Intent(app(), AedManager.class));
        RecordedRequest request = request("Device/GetDeviceList");
        // The space after T1 marks the end of the request path, so the token must be the last
        // query parameter.
        assertTrue(request.getRequestLine().contains("GetDeviceList?access_token=T1 "));
        org.json.JSONObject body = new org.json.JSONObject(request.getBody().readUtf8());
        // The fix goes out latitude first, while PlaceLocation in the reply is read longitude
        // first.
        assertEquals("32.04,118.78 南京市", body.getString("loc") + " " + body.getString("cityName"));

        find("marker ic_aed");
        // A1 has AEDState 1 and is drawn as ic_aed. A2 has state 0 and is drawn with the offline
        // icon, and tapping it opens the info page for A2 with the token.
        assertTrue(tap("marker ic_aed_offline") instanceof AEDWebViewActivity);
        assertEquals("http://server.example:1133//DeviceManage/DeviceInfo?access_token=T1&UID=A2",
                top().getIntent().getStringExtra("url"));
    }
}
