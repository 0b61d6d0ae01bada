/*
 * Logs in by storing a token and login id before launch, goes to the Me tab, logs out, and checks
 * that login id, token and push alias are cleared and only Login is left. A fresh launch after
 * clearing the stack then opens Login.
 */
package com.norvefen.smartaed.admin.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.norvefen.smartaed.admin.ServerHost;
import com.norvefen.smartaed.admin.view.impl.login.Login;
import com.norvefen.smartaed.commons.util.AppPrefs;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;

public class LogoutTest extends ServerHost {

    @Test
    public void logoutClearsLoginIdAliasAndTokenAndStaysOnLogin() {
        AppPrefs.saveToken(app(), "T1");
        AppPrefs.saveLoginId(app(), "U001");
        // The single queued answer serves the first call made after launch, whose data holds the
        // phone and organisation name.
        answer("{\"ok\":true,\"data\":{\"Phone\":\"13800000001\",\"OrgName\":\"红十字会\"}}");
        launch();
        assertEquals("U001", JPushInterface.getAlias(app()));
        tap("navigation_me");
        tap("text_logout");
        assertTrue(top() instanceof Login);
        assertEquals(1, stack.size());
        assertEquals("", AppPrefs.getLoginId(app()));
        assertEquals("", AppPrefs.getToken(app()));
        assertNull(JPushInterface.getAlias(app()));
        // Clears the stack so that launch() starts again from the saved state.
        stack.clear();
        assertTrue(launch() instanceof Login);
    }
}
