/*
 * Pins two parsing rules that the map screens share: position strings are read longitude first,
 * and an AED's availability depends only on AEDState.
 */
package com.norvefen.smartaed.commons.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.norvefen.smartaed.admin.Host;
import com.norvefen.smartaed.sos.data.model.remote.AEDInfo;

import org.junit.Test;

public class PositionRulesTest extends Host {

    @Test
    public void positionsAreReadLongitudeFirstAndUnreadableOnesGiveZero() {
        assertEquals(new LatLng(32.04, 118.78), LatLngParser.parseLatLng("118.78,32.04"));
        // An empty string, or one without a comma, yields (0, 0) rather than an error.
        assertEquals(new LatLng(0, 0), LatLngParser.parseLatLng(""));
        assertEquals(new LatLng(0, 0), LatLngParser.parseLatLng("118.78"));
    }

    @Test
    public void anAedIsAvailableWithoutStateOrWithStateOneOnly() {
        Gson gson = new Gson();
        // A missing AEDState counts as available, and so does 1, while 0 and 2 do not. This
        // matches the offline icon the admin map test expects for a state 0 device.
        assertTrue(gson.fromJson("{}", AEDInfo.class).isAvailable());
        assertTrue(gson.fromJson("{\"AEDState\":1}", AEDInfo.class).isAvailable());
        assertFalse(gson.fromJson("{\"AEDState\":0}", AEDInfo.class).isAvailable());
        assertFalse(gson.fromJson("{\"AEDState\":2}", AEDInfo.class).isAvailable());
    }
}
