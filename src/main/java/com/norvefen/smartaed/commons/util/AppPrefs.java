/*
 * Reads and writes app settings through PrefsUtils and picks server endpoints from the package
 * name. The token and login id come back as an empty string until they are saved.
 */
package com.norvefen.smartaed.commons.util;

import android.content.Context;
import android.text.TextUtils;

import com.norvefen.androidbase.util.PrefsUtils;

import java.util.UUID;

public class AppPrefs {

    private static final String KEY_APP_ID = "app_id";
    private static final String KEY_TOKEN = "token_";
    private static final String KEY_LOGIN_ID = "login_id";

    public static String getAppId(Context context) {
        String appId = PrefsUtils.getString(context, KEY_APP_ID, "");
        if (TextUtils.isEmpty(appId)) {
            // A random UUID without its four dashes gives 32 hex characters. Storing it on the
            // first read keeps the same id on every later call.
            appId = UUID.randomUUID().toString().replaceAll("-", "");
            PrefsUtils.putString(context, KEY_APP_ID, appId);
        }
        return appId;
    }

    public static String getBaseUrl(Context context) {
        // Any package name containing "admin" selects the first server. getApiPrefix uses the same
        // test to add the "api/" path segment.
        return context.getPackageName().contains("admin") ?
                "http://server.example:1133/" : "http://server.example:1014/";
    }

    public static String getToken(Context context) {
        return PrefsUtils.getString(context, KEY_TOKEN, "");
    }

    public static void saveToken(Context context, String token) {
        PrefsUtils.putString(context, KEY_TOKEN, token);
    }

    public static String getApiPrefix(Context context) {
        return context.getPackageName().contains("admin") ? "api/" : "";
    }

    public static String getLoginId(Context context) {
        return PrefsUtils.getString(context, KEY_LOGIN_ID, "");
    }

    public static void saveLoginId(Context context, String loginId) {
        PrefsUtils.putString(context, KEY_LOGIN_ID, loginId);
    }

}
