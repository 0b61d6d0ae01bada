/*
 * Covers the main activity's bottom tabs, its message badge and its double-back exit. The helper
 * saves a token before launching because each tab page URL is expected to carry it as
 * access_token. The tests switch tabs by tapping navigation items, then read the shared title view
 * and the web view's last loaded URL.
 */
package com.norvefen.smartaed.admin.view.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.TextView;

import com.norvefen.smartaed.admin.Host;
import com.norvefen.smartaed.admin.R;
import com.norvefen.smartaed.admin.util.EventPoster;
import com.norvefen.smartaed.commons.util.AppPrefs;
import com.norvefen.smartaed.commons.view.web.WebFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends Host {

    private MainActivity main() {
        AppPrefs.saveToken(app(), "T1");
        return (MainActivity) launch();
    }

    private String title() {
        return ((TextView) find("text_title")).getText().toString();
    }

    private String page() {
        return shadowOf((WebView) find("webView")).getLastLoadedUrl();
    }

    @Test
    public void tabsShowTheirTitlesAndPagesWithTheTokenAndKeepTheirFragments() {
        MainActivity main = main();
        assertEquals("控制台", title());
        assertEquals("http://server.example:1133/Home/Index?access_token=T1", page());
        // The console fragment is tagged with the WebFragment class name plus its tab index 0. The
        // same tag is looked up again after switching tabs to prove the fragment is kept and shown
        // again, not rebuilt.
        Fragment console = main.getSupportFragmentManager().findFragmentByTag(WebFragment.class.getName() + "@0");
        tap("navigation_message");
        assertEquals("消息", title());
        assertEquals("http://server.example:1133/Message/Index?access_token=T1", page());
        tap("navigation_knowledge");
        assertEquals("知识", title());
        assertEquals("http://server.example:1133/Knowledge/Index?access_token=T1", page());
        tap("navigation_me");
        assertEquals("我的", title());
        tap("navigation_console");
        assertSame(console, main.getSupportFragmentManager().findFragmentByTag(WebFragment.class.getName() + "@0"));
        assertTrue(console.isVisible());
    }

    @Test
    public void badgeShowsADotOnPushEventsAndTheMsgExtraAndClearsOnTheMessageTab() {
        MainActivity main = main();
        assertEquals(0, main.badge.getBadgeNumber());
        // Event 200 leaves the badge at 0. Event 1 sets it to -1, the dot, and opening the message
        // tab clears it back to 0.
        EventPoster.post(200);
        settle();
        assertEquals(0, main.badge.getBadgeNumber());
        EventPoster.post(1);
        settle();
        assertEquals(-1, main.badge.getBadgeNumber());
        tap("navigation_message");
        assertEquals(0, main.badge.getBadgeNumber());

        tap("navigation_console");
        // Reopening with msg=true reaches the existing instance and selects the message tab.
        // Unlike a tap on the tab, it leaves the dot in place.
        open(new Intent(app(), MainActivity.class).putExtra("msg", true));
        assertSame(main, top());
        assertEquals(R.id.navigation_message, main.navigation.getSelectedItemId());
        assertEquals(-1, main.badge.getBadgeNumber());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        MainActivity main = main();
        main.onBackPressed();
        assertEquals(app().getString(R.string.press_again_exit), ShadowToast.getTextOfLatestToast());
        // Sleeping 2.1 s lets the 2 s window lapse, so the next press only counts as a first press
        // again. The third press falls inside the window and finishes the activity.
        Thread.sleep(2100);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
