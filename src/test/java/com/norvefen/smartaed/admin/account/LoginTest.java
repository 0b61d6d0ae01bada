/*
 * Checks the three outcomes of a login call, each from one queued answer. State 1 stores the token
 * and login id, sets the push alias and opens Main. State 0 opens SiteSelection with the phone and
 * stores no token. Validation hints, server messages, dropped connections and HTTP errors leave
 * Login open and store nothing.
 */
package com.norvefen.smartaed.admin.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norvefen.smartaed.admin.R;
import com.norvefen.smartaed.admin.ServerHost;
import com.norvefen.smartaed.admin.view.impl.MainActivity;
import com.norvefen.smartaed.admin.view.impl.login.SiteSelection;
import com.norvefen.smartaed.commons.util.AppPrefs;

import cn.jpush.android.api.JPushInterface;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends ServerHost {

    private void login(String phone, String password) {
        type("edit_mobile", phone);
        // On Login the password is typed into edit_code.
        type("edit_code", password);
        tap("button_login");
    }

    @Test
    public void registeredAccountStoresTokenAndLoginIdAndOpensMain() throws Exception {
        launch();
        answer("{\"ok\":true,\"state\":1,\"data\":{\"userid\":\"U001\",\"access_token\":\"T1\"}}");
        login("13800000001", "123456");
        RecordedRequest request = request();
        // Because the call goes through the proxy, the request line holds the full URL, so
        // contains() is used.
        assertTrue(request.getRequestLine().contains("/api/Account/Login"));
        org.json.JSONObject body = new org.json.JSONObject(request.getBody().readUtf8());
        assertEquals("13800000001 123456", body.getString("Phone") + " " + body.getString("PassWord"));
        assertTrue(top() instanceof MainActivity);
        assertEquals("T1", AppPrefs.getToken(app()));
        assertEquals("U001", AppPrefs.getLoginId(app()));
        // The JPush alias is set to the login id.
        assertEquals("U001", JPushInterface.getAlias(app()));
    }

    @Test
    public void firstLoginOpensSiteSelectionWithThePhone() throws Exception {
        launch();
        answer("{\"ok\":true,\"state\":0}");
        login("13800000002", "000000");
        assertTrue(top() instanceof SiteSelection);
        assertEquals("13800000002", top().getIntent().getStringExtra("phone"));
        assertEquals("", AppPrefs.getToken(app()));
    }

    @Test
    public void hintsServerMessagesAndNetworkErrorsKeepLoginOpen() {
        launch();
        login("", "123456");
        assertEquals(app().getString(R.string.user_name_empty), ShadowToast.getTextOfLatestToast());
        login("13800000001", "");
        assertEquals(app().getString(R.string.password_empty), ShadowToast.getTextOfLatestToast());
        // Empty fields are rejected before any call, so the server sees nothing.
        assertEquals(0, server.getRequestCount());

        answer("{\"ok\":false,\"state\":-1,\"msg\":\"密码错误\"}");
        login("13800000001", "999");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());

        // The connection drops before any response is sent, which the app reports with the
        // NETWORK_REQUEST_IOEXCEPTION text.
        answer(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        login("13800000001", "123456");
        assertEquals(app().getString(R.string.NETWORK_REQUEST_IOEXCEPTION), ShadowToast.getTextOfLatestToast());

        answer(new MockResponse().setResponseCode(500));
        login("13800000001", "123456");
        // A 500 response is shown as a toast of its code and reason phrase.
        assertEquals("HTTP 500 Server Error", ShadowToast.getTextOfLatestToast());
        assertEquals(1, stack.size());
        assertEquals("", AppPrefs.getToken(app()));
    }
}
