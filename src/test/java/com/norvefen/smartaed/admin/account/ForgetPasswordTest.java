/*
 * Drives the forgotten-password flow from Login against queued server answers. The first test asks
 * for a code and checks the signed form, lets the countdown run out, rejects and then accepts a
 * code, resets the password and returns to Login. The second test shows that phone checks run
 * before any request, on both the code button and the confirm button.
 */
package com.norvefen.smartaed.admin.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.norvefen.smartaed.admin.R;
import com.norvefen.smartaed.admin.ServerHost;
import com.norvefen.smartaed.admin.view.impl.login.ForgetPassword;
import com.norvefen.smartaed.admin.view.impl.login.Login;
import com.norvefen.smartaed.admin.view.impl.me.UpdatePassword;
import com.norvefen.smartaed.commons.util.AppPrefs;
import com.norvefen.smartaed.commons.util.Md5Utils;

import okhttp3.HttpUrl;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ForgetPasswordTest extends ServerHost {

    @Test
    public void codeGoesToThePhoneCountsDownAndOpensTheResetForThatPhone() throws Exception {
        launch();
        tap("button_forget");
        type("edit_mobile", "13800000002");
        answer("{\"ok\":true,\"msg\":\"验证码已发送\"}");
        tap("button_auth");
        HttpUrl form = HttpUrl.get("http://x/?" + request().getBody().readUtf8());
        String nonce = AppPrefs.getAppId(app());
        assertEquals(nonce, form.queryParameter("first"));
        assertEquals("13800000002", form.queryParameter("third"));
        // Recomputes the sign from the phone, the long sent as "second" and the app id, then
        // compares it with "fourth".
        assertEquals(Md5Utils.buildSign("13800000002", Long.parseLong(form.queryParameter("second")), nonce),
                form.queryParameter("fourth"));
        // Both the phone field and the code button stay disabled while the countdown runs.
        assertFalse(find("edit_mobile").isEnabled());
        assertFalse(find("button_auth").isEnabled());

        // The asserts after waitFor(60) expect the countdown to be over: the phone field is
        // editable again and the button shows get_auth_code.
        waitFor(60);
        assertTrue(find("edit_mobile").isEnabled());
        assertEquals(app().getString(R.string.get_auth_code), ((TextView) find("button_auth")).getText().toString());

        // An empty code gives a hint before any request, so no answer needs to be queued yet.
        tap("button_confirm");
        assertEquals(app().getString(R.string.hint_input_auth_code), ShadowToast.getTextOfLatestToast());
        // Answers are served in order: the first rejects 111111 and the second accepts 513830.
        answer("{\"ok\":false,\"msg\":\"验证码错误\"}", "{\"ok\":true}");
        type("edit_code", "111111");
        tap("button_confirm");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(top() instanceof ForgetPassword);
        // Takes the rejected check's request so that the next jsonBody() reads the accepted one.
        request();
        type("edit_code", "513830");
        tap("button_confirm");
        org.json.JSONObject check = jsonBody();
        assertEquals("13800000002 513830", check.getString("Phone") + " " + check.getString("Code"));

        assertTrue(top() instanceof UpdatePassword);
        // In this flow UpdatePassword hides the current-password field and sends the phone
        // instead.
        assertEquals(View.GONE, top().findViewById(R.id.edit_current).getVisibility());
        answer("{\"ok\":true,\"msg\":\"密码已重置\"}");
        type("edit_new", "new111");
        type("edit_confirm", "new111");
        tap("button_confirm");
        org.json.JSONObject reset = jsonBody();
        assertEquals("13800000002 new111", reset.getString("Phone") + " " + reset.getString("Password"));
        assertTrue(top() instanceof Login);
        // A stack size of 1 means ForgetPassword and UpdatePassword have closed, leaving only
        // Login.
        assertEquals(1, stack.size());
    }

    @Test
    public void phoneMustBeGivenWithElevenCharacters() {
        launch();
        tap("button_forget");
        tap("button_auth");
        assertEquals(app().getString(R.string.hint_input_mobile_phone), ShadowToast.getTextOfLatestToast());
        // Ten digits are one short of the required eleven.
        type("edit_mobile", "1380000000");
        tap("button_auth");
        assertEquals(app().getString(R.string.invalid_mobile_phone), ShadowToast.getTextOfLatestToast());
        // Confirm checks the phone before the code, so the invalid phone is reported again.
        type("edit_code", "123456");
        tap("button_confirm");
        assertEquals(app().getString(R.string.invalid_mobile_phone), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
    }
}
