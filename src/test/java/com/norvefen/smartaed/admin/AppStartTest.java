/*
 * Two start-up checks run through Host. With no saved token, the launcher settles on Login with
 * its mobile field and login button. The start then logs one JPushInterface entry and a
 * CrashReport entry that begins with initCrashReport. With a saved token, the launcher goes
 * straight to MainActivity, which is then the only activity.
 */
package com.norvefen.smartaed.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norvefen.smartaed.admin.view.impl.MainActivity;
import com.norvefen.smartaed.admin.view.impl.login.Login;
import com.norvefen.smartaed.commons.util.AppPrefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class AppStartTest extends Host {

    @Test
    public void launcherShowsLoginAfterTheMainProcessInit() {
        assertTrue(launch() instanceof Login);
        assertTrue(screen(), screen().contains("edit_mobile") && screen().contains("button_login"));
        assertEquals(1, ShadowLog.getLogsForTag("JPushInterface").size());
        assertTrue(ShadowLog.getLogsForTag("CrashReport").get(0).msg.startsWith("initCrashReport"));
    }

    @Test
    public void savedTokenGoesStraightToMainActivity() {
        AppPrefs.saveToken(app(), "token-1");
        assertTrue(launch() instanceof MainActivity);
        assertEquals(1, stack.size());
    }
}
