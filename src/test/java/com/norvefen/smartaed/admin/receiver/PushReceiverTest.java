/*
 * Drives push notifications through the app's receiver by broadcasting intents that use the push
 * SDK's action names and a JSON extra, then checks what the main screen shows or opens. Each test
 * first saves a token and launches the main activity, because the receiver's effects land on that
 * screen. A received notification either raises the message badge or pops the help dialog. An
 * opened one switches tabs or starts the screen named in the extra. The last test checks that
 * every screen category these payloads name resolves through the app's START_ACTIVITY action.
 */
package com.norvefen.smartaed.admin.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.TextView;

import com.norvefen.smartaed.admin.Host;
import com.norvefen.smartaed.admin.R;
import com.norvefen.smartaed.admin.view.impl.MainActivity;
import com.norvefen.smartaed.commons.util.AppPrefs;
import com.norvefen.smartaed.sos.view.impl.RespondSos;
import com.norvefen.smartaed.sos.view.impl.Sos;

import q.rorbin.badgeview.Badge;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PushReceiverTest extends Host {

    /**
     * Every push carries the same title and alert text, and only the action suffix and the JSON
     * extra vary. settle() runs after the broadcast so that work posted by the receiver finishes
     * before the caller asserts.
     */
    private void push(String action, String extra) {
        app().sendBroadcast(new Intent("cn.jpush.android.intent." + action)
                .putExtra("cn.jpush.android.EXTRA", extra)
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "求救")
                .putExtra("cn.jpush.android.ALERT", "有人需要帮助"));
        settle();
    }

    private MainActivity main() {
        // The token is saved before launch so that the main activity starts signed in.
        AppPrefs.saveToken(app(), "T1");
        return (MainActivity) launch();
    }

    @Test
    public void receivedPostsTheBadgeEventAndGetsendAsksForHelp() {
        MainActivity main = main();
        push("NOTIFICATION_RECEIVED", "{\"name\":\"browser\",\"url\":\"/Message/Index\"}");
        // A received browser message opens no dialog. It only sets the badge to -1, which the
        // badge view draws as a dot rather than a number.
        assertEquals(-1, badge(main));
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        push("NOTIFICATION_RECEIVED", "{\"name\":\"getsend\",\"uid\":\"SOS1\"}");
        assertEquals("求救", ((TextView) find("text_title")).getText().toString());
        assertEquals("有人需要帮助", ((TextView) find("text_content")).getText().toString());
        tap("button_close");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A second getsend is pushed because the close button dismissed the first dialog; this
        // time the help button opens the response screen for that uid.
        push("NOTIFICATION_RECEIVED", "{\"name\":\"getsend\",\"uid\":\"SOS1\"}");
        tap("button_help");
        assertTrue(top() instanceof RespondSos);
        assertEquals("SOS1", top().getIntent().getStringExtra("uid"));
    }

    private int badge(MainActivity main) {
        List<View> views = new ArrayList<>();
        // Walks the whole decor view tree and returns the number of the first Badge it finds,
        // failing the test if no badge is attached.
        collect(main.getWindow().getDecorView(), views);
        for (View view : views) {
            if (view instanceof Badge) {
                return ((Badge) view).getBadgeNumber();
            }
        }
        throw new AssertionError("no badge");
    }

    private int selectedTab() {
        return ((BottomNavigationView) find("navigation")).getSelectedItemId();
    }

    @Test
    public void openedBrowserMessageOpensTheMessageTabAndOtherNamesTheirScreen() {
        main();
        push("NOTIFICATION_OPENED", "{\"name\":\"browser\",\"url\":\"/Home/Notice\"}");
        assertEquals(R.id.navigation_console, selectedTab());
        push("NOTIFICATION_OPENED", "{\"name\":\"browser\",\"url\":\"/Message/Detail?id=1\"}");
        assertEquals(R.id.navigation_message, selectedTab());

        // An unknown name opens nothing, so the main activity stays alone on the stack.
        push("NOTIFICATION_OPENED", "{\"name\":\"nosuch\"}");
        assertEquals(1, stack.size());
        push("NOTIFICATION_OPENED", "{\"name\":\"sos\",\"mobilephone\":\"13800000001\",\"url\":\"/FirstAid/Map\"}");
        assertTrue(top() instanceof Sos);
        assertEquals("13800000001", top().getIntent().getStringExtra("mobilephone"));
        assertEquals("http://server.example:1133//FirstAid/Map", top().getIntent().getStringExtra("url"));
    }

    @Test
    public void startActivityResolvesEveryCategoryTheAppNames() {
        for (String name : new String[] {"browser", "qrscan", "getsend", "sos", "aednearby", "aedmanager", "rescuerinfo"}) {
            Intent intent = new Intent(app().getPackageName() + ".action.START_ACTIVITY").addCategory("com.norvefen." + name);
            assertNotNull(name, intent.resolveActivity(app().getPackageManager()));
        }
    }
}
