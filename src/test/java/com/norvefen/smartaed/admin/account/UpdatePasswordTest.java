/*
 * Checks UpdatePassword's five local checks in order, each shown as a hint with no request sent.
 * It then checks the server call: the token goes in the query and the passwords go in the JSON
 * body. A failure message keeps the screen open, and a success closes it.
 */
package com.norvefen.smartaed.admin.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvefen.smartaed.admin.R;
import com.norvefen.smartaed.admin.ServerHost;
import com.norvefen.smartaed.admin.view.impl.me.UpdatePassword;
import com.norvefen.smartaed.commons.util.AppPrefs;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class UpdatePasswordTest extends ServerHost {

    /**
     * Fills all three fields before each tap so that every case starts from known values.
     */
    private void change(String current, String fresh, String confirm) {
        type("edit_current", current);
        type("edit_new", fresh);
        type("edit_confirm", confirm);
        tap("button_confirm");
    }

    private void assertHint(int resId) {
        assertEquals(app().getString(resId), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fiveRulesThenTheServerChecksTheCurrentPassword() throws Exception {
        // The saved token is sent as access_token on the update call.
        AppPrefs.saveToken(app(), "T1");
        open(new Intent(app(), UpdatePassword.class));
        // The checks run in this order: current empty, new empty, confirm empty, new differs from
        // confirm, new equals current.
        change("", "b", "b");
        assertHint(R.string.hint_password_current);
        change("a", "", "b");
        assertHint(R.string.hint_password_new);
        change("a", "b", "");
        assertHint(R.string.hint_password_confirm);
        change("a", "b", "c");
        assertHint(R.string.password_not_same);
        change("a", "a", "a");
        assertHint(R.string.password_the_same);
        assertEquals(0, server.getRequestCount());

        // The first answer rejects the current password and the second accepts the change.
        answer("{\"ok\":false,\"msg\":\"原密码错误\"}", "{\"ok\":true,\"msg\":\"密码修改成功\"}");
        change("wrong", "b", "b");
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(top() instanceof UpdatePassword);
        RecordedRequest first = request();
        assertTrue(first.getRequestLine().contains("/api/Account/UpdatePwd?access_token=T1"));
        org.json.JSONObject body = new org.json.JSONObject(first.getBody().readUtf8());
        // The new password is sent twice, as newPwd and newPwd2.
        assertEquals("wrong b b", body.getString("oldPwd") + " " + body.getString("newPwd") + " " + body.getString("newPwd2"));
        change("a", "b", "b");
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // A success closes UpdatePassword, and since it was opened alone, the stack is left empty.
        assertTrue(stack.isEmpty());
    }
}
