/*
 * Tests the Me tab: its user info request and the entries that open About, system settings and
 * password change. Canned replies are queued in order, so the first test answers 500 and then
 * success. It then waits until both requests have arrived and the organisation text is filled in.
 */
package com.norvefen.smartaed.admin.view.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.norvefen.smartaed.admin.ServerHost;
import com.norvefen.smartaed.admin.view.impl.me.About;
import com.norvefen.smartaed.admin.view.impl.me.SystemSettings;
import com.norvefen.smartaed.admin.view.impl.me.UpdatePassword;
import com.norvefen.smartaed.commons.util.AppPrefs;
import com.norvefen.smartaed.commons.util.CacheDirs;

import java.io.File;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;

public class MeFragmentTest extends ServerHost {

    private String text(String id) {
        return ((TextView) find(id)).getText().toString();
    }

    @Test
    public void userInfoIsRetriedUntilTheServerAnswers() throws Exception {
        AppPrefs.saveToken(app(), "T1");
        answer(new MockResponse().setResponseCode(500));
        answer("{\"ok\":true,\"data\":{\"Phone\":\"13800000001\",\"OrgName\":\"鼓楼区红十字会\"}}");
        launch();
        tap("navigation_me");
        // Two requests mean the failed GetUserInfo call was retried once before the successful
        // answer was shown.
        until(() -> server.getRequestCount() == 2 && text("text_org").length() > 0);
        assertEquals("13800000001", text("text_user_name"));
        assertEquals("鼓楼区红十字会", text("text_org"));
        assertTrue(request().getRequestLine().contains("/api/Account/GetUserInfo?access_token=T1"));
    }

    @Test
    public void entriesOpenAboutSettingsAndUpdatePassword() throws Exception {
        AppPrefs.saveToken(app(), "T1");
        launch();
        tap("navigation_me");
        assertTrue(tap("text_about") instanceof About);
        assertEquals("版本 1.0", text("text_version"));
        back();
        assertTrue(tap("text_setting") instanceof SystemSettings);
        // A file is planted in the app's cache directory so that clearing the cache has something
        // to delete.
        File cached = new File(CacheDirs.getCacheDirectory(app()), "page.tmp");
        assertTrue(cached.createNewFile());
        tap("text_clear_cache");
        assertFalse(cached.exists());
        back();
        assertTrue(tap("text_update_password") instanceof UpdatePassword);
        // The password screen is recognised by its current-password field being shown.
        assertTrue(find("edit_current").isShown());
    }
}
