/*
 * Checks that the location test screen logs, under the LocationTest tag, the last known fix when
 * it opens and each later fix while it is open. fix() is called before open() so that a last known
 * location already exists. Closing the screen must stop updates, and without location permission
 * no fix is logged at all.
 */
package com.norvefen.smartaed.admin.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.norvefen.smartaed.admin.Host;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class LocationTestTest extends Host {

    @Test
    public void logsTheLastKnownLocationThenEachUpdate() {
        fix(32.04, 118.78, "南京市", "025");
        open(new Intent(app(), LocationTest.class));
        fix(32.05, 118.79, "南京市", "025");
        settle();
        // Two entries are expected: the fix known at opening, then the 32.05 update.
        assertEquals(2, ShadowLog.getLogsForTag("LocationTest").size());
        assertTrue(ShadowLog.getLogsForTag("LocationTest").get(1).msg.contains("32.05"));
    }

    @Test
    public void aClosedScreenGetsNoMoreUpdates() {
        fix(32.04, 118.78, "南京市", "025");
        open(new Intent(app(), LocationTest.class));
        back();
        fix(32.05, 118.79, "南京市", "025");
        settle();
        assertEquals(1, ShadowLog.getLogsForTag("LocationTest").size());
    }

    @Test
    public void withoutLocationPermissionNothingIsRequested() {
        shadowOf(app()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        fix(32.04, 118.78, "南京市", "025");
        open(new Intent(app(), LocationTest.class));
        fix(32.05, 118.79, "南京市", "025");
        settle();
        assertEquals(0, ShadowLog.getLogsForTag("LocationTest").size());
    }
}
