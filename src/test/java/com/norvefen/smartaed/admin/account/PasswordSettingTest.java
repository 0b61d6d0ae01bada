/*
 * Opens PasswordSetting for a chosen site and phone, then walks its checks in order: new password
 * empty, confirm empty, the two differ. None of these sends anything. The matching pair is then
 * sent with the site's place and organisation ids, the returned token is stored, and Main is left
 * as the only screen.
 */
package com.norvefen.smartaed.admin.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import com.norvefen.smartaed.admin.R;
import com.norvefen.smartaed.admin.ServerHost;
import com.norvefen.smartaed.admin.data.model.remote.Site;
import com.norvefen.smartaed.admin.view.impl.MainActivity;
import com.norvefen.smartaed.admin.view.impl.login.PasswordSetting;
import com.norvefen.smartaed.commons.util.AppPrefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PasswordSettingTest extends ServerHost {

    @Test
    public void rulesThenAddUserStoresTheTokenAndLoginGoesOnToMain() throws Exception {
        launch();
        // Built by hand in the form SiteSelection passes on, so the test needs no server round for
        // site lookup.
        PasswordSetting.PasswordSettingParams params = new PasswordSetting.PasswordSettingParams();
        params.site = new Site();
        params.site.id = "S001";
        params.site.name = "鼓楼医院";
        params.site.orgId = "ORG1";
        params.account = "13800000002";
        PasswordSetting.start(top(), params);
        // settle() lets the new activity come up before its views are read.
        settle();
        assertEquals("鼓楼医院", ((TextView) find("text_site")).getText().toString());
        // The check box only shows edit_new in plain text, and edit_confirm stays masked.
        tap("check_new");
        assertTrue(((EditText) find("edit_new")).getTransformationMethod() instanceof HideReturnsTransformationMethod);
        assertTrue(((EditText) find("edit_confirm")).getTransformationMethod() instanceof PasswordTransformationMethod);

        tap("button_finish");
        assertEquals(app().getString(R.string.hint_password_new), ShadowToast.getTextOfLatestToast());
        type("edit_new", "abc123");
        tap("button_finish");
        assertEquals(app().getString(R.string.hint_password_confirm), ShadowToast.getTextOfLatestToast());
        type("edit_confirm", "abc12");
        tap("button_finish");
        assertEquals(app().getString(R.string.password_not_same), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());

        answer("{\"ok\":true,\"state\":1,\"msg\":\"注册成功\",\"data\":{\"userid\":\"U002\",\"access_token\":\"T2\"}}");
        type("edit_confirm", "abc123");
        tap("button_finish");
        // The body carries the phone, the password, and the site's id and orgId as PlaceUID and
        // OrgUID.
        org.json.JSONObject body = jsonBody();
        assertEquals("13800000002 abc123 S001 ORG1", body.getString("Phone") + " " + body.getString("PassWord")
                + " " + body.getString("PlaceUID") + " " + body.getString("OrgUID"));
        assertEquals("T2", AppPrefs.getToken(app()));
        assertTrue(top() instanceof MainActivity);
        // Only MainActivity remains, so both Login and PasswordSetting have closed.
        assertEquals(1, stack.size());
    }
}
