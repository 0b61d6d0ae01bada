/*
 * Tests the screen a helper sees after accepting an SOS, opened through the getsend category with
 * the SOS uid. respond() saves a token, routes the four endpoints the screen calls, sets the
 * helper's fix and opens the screen. Only HelpState varies between tests, and state 0 is the one
 * that opens the accident window with distance, phone and the respond button.
 */
package com.norvefen.smartaed.sos.view.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.amap.api.navi.AmapNaviPage;
import com.norvefen.smartaed.admin.ServerHost;
import com.norvefen.smartaed.commons.util.AppPrefs;
import com.norvefen.smartaed.sos.R;

import org.junit.Test;

public class RespondSosTest extends ServerHost {

    private String text(String id) {
        return ((TextView) find(id)).getText().toString();
    }

    private void respond(double latitude, double longitude, int helpState) {
        AppPrefs.saveToken(app(), "T3");
        route("FirstAid/GetSend", "{\"ok\":true,\"data\":{\"IsRelay\":false,\"HelpNum\":1,\"FirstAid\":{\"UID\":\"SOS1\","
                + "\"MobilePhone\":\"13800000004\",\"CurrentLocation\":\"118.78,32.04\",\"HelpState\":" + helpState + "}}}");
        route("FirstAid/GetRelayList", "{\"ok\":true,\"data\":[{\"ReplyLocation\":\"118.775,32.045\"}]}");
        route("Device/GetAEDList", "{\"ok\":true,\"data\":{\"num\":1,\"data\":[{\"UID\":\"A1\",\"PlaceLocation\":\"118.781,32.041\"}]}}");
        route("FirstAid/ToHelp", "{\"ok\":true,\"msg\":\"已响应求救\"}");
        fix(latitude, longitude, "南京市", "025");
        open(new Intent(app().getPackageName() + ".action.START_ACTIVITY").addCategory("com.norvefen.getsend")
                .putExtra("uid", "SOS1"));
    }

    @Test
    public void accidentWindowRespondersAndHelpWithMyPositionThenWalking() throws Exception {
        respond(32.05, 118.77, 0);
        assertEquals("uid=SOS1", request("FirstAid/GetSend").getBody().readUtf8());
        find("marker ic_accident");
        find("point ic_helper");
        find("point ic_aed");
        assertEquals("1", text("text_count"));
        // The accident at 118.78,32.04 and the fix at 32.05,118.77 differ by 0.01 degree each way.
        // That is about 1.11 km north and 0.94 km east, about 1.46 km in all, shown as 1.5千米.
        assertEquals(app().getString(R.string.accident_distance, "1.5千米"), text("text_accident_distance"));
        assertEquals(app().getString(R.string.victim_phone, "13800000004"), text("text_victim_phone"));
        assertEquals(app().getString(R.string.respond_sos), text("button_help"));

        tap("button_help");
        org.json.JSONObject help = jsonBody(request("FirstAid/ToHelp"));
        // ToHelp takes a JSON body whose ReplyLocation is the helper's fix, latitude first.
        assertEquals("SOS1 32.05,118.77", help.getString("UID") + " " + help.getString("ReplyLocation"));
        // After responding, walking navigation ends at the accident place and the button turns
        // into start navigation.
        assertEquals("Poi{" + app().getString(R.string.accident_place) + " lat/lng: (32.04,118.78) id=} WALK",
                AmapNaviPage.getInstance().getLastParams().getEnd() + " " + AmapNaviPage.getInstance().getLastParams().getNaviType());
        assertEquals(app().getString(R.string.start_navigation), text("button_help"));

        tap("text_victim_phone");
        assertEquals("android.intent.action.DIAL tel:13800000004",
                outside.get(0).getAction() + " " + outside.get(0).getData());
    }

    @Test
    public void distancesUpToOneKilometreAreInMetres() {
        respond(32.044, 118.78, 0);
        // At 32.044 the fix is about 445 m north of the accident, so the distance is shown in
        // metres with one decimal.
        assertTrue(text("text_accident_distance"), text("text_accident_distance").matches(".*：\\d{3}\\.\\d米"));
    }

    @Test
    public void onlyAGoingOnSosOpensTheAccidentWindow() {
        respond(32.05, 118.77, 2);
        find("marker ic_accident");
        assertFalse(screen().contains("text_accident_distance"));
    }
}
