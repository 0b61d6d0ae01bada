/*
 * Tests the nearby AED screen for a signed-in user. It posts the fix to Device/GetAEDList, shows
 * the count, and fills a bottom sheet when a marker is tapped. From the sheet the test starts car
 * navigation and opens the device's guide page, which is the RegisterUrl from the reply.
 */
package com.norvefen.smartaed.sos.view.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.amap.api.navi.AmapNaviPage;
import com.norvefen.smartaed.admin.ServerHost;
import com.norvefen.smartaed.commons.util.AppPrefs;
import com.norvefen.smartaed.commons.view.web.AEDWebViewActivity;
import com.norvefen.smartaed.sos.R;

import org.junit.Test;

public class AedNearByTest extends ServerHost {

    private String text(String id) {
        return ((TextView) find(id)).getText().toString();
    }

    @Test
    public void adminListNearTheFixWithCountMarkersSheetNavigationAndGuide() throws Exception {
        AppPrefs.saveToken(app(), "T1");
        route("Device/GetAEDList", "{\"ok\":true,\"data\":{\"num\":1,\"data\":[{\"UID\":\"A3\","
                + "\"PlaceName\":\"新街口地铁站\",\"LocationDescription\":\"2号口\",\"Distance\":469,\"Name\":\"张伟\","
                + "\"Phone\":\"13800000001\",\"PlaceLocation\":\"118.7846,32.0416\",\"AEDState\":1,"
                + "\"RegisterUrl\":\"http://server.example:1133/Device/Register?UID=R3\"}]}}");
        fix(32.04, 118.78, "南京市", "025");
        open(new Intent(app(), AedNearBy.class));
        // The request's loc is latitude first, the reverse of PlaceLocation.
        assertEquals("32.04,118.78", new org.json.JSONObject(request("Device/GetAEDList").getBody().readUtf8()).getString("loc"));
        assertEquals(app().getString(R.string.near_by_count, 1), text("text_count"));

        tap("marker ic_aed");
        assertEquals(app().getString(R.string.place_name, "新街口地铁站"), text("text_place"));
        assertEquals(app().getString(R.string.place_location, "2号口"), text("text_location"));
        assertEquals(app().getString(R.string.place_distance, 469), text("text_distance"));
        assertEquals(app().getString(R.string.contact_person, "张伟"), text("text_contact_person"));
        assertEquals(app().getString(R.string.contact_phone, "13800000001"), text("text_contact_phone"));
        tap("button_navigate");
        // Navigation runs from my location at the fix to the place name at PlaceLocation, read
        // longitude first, so 118.7846,32.0416 becomes lat/lng (32.0416,118.7846). The type here
        // is DRIVER, unlike the walking route after responding to an SOS.
        assertEquals("AmapNaviParams{Poi{" + app().getString(R.string.my_location) + " lat/lng: (32.04,118.78) id=}"
                + " -> Poi{新街口地铁站 lat/lng: (32.0416,118.7846) id=}, ways=null, type=DRIVER}",
                AmapNaviPage.getInstance().getLastParams().toString());
        // The guide entry opens the reply's RegisterUrl in the web screen.
        assertTrue(tap("text_guide") instanceof AEDWebViewActivity);
        assertEquals("http://server.example:1133/Device/Register?UID=R3", top().getIntent().getStringExtra("url"));
    }
}
