/*
 * Reads and writes strings in the app's default SharedPreferences.
 */
package com.norvefen.androidbase.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * SharePreference工具类
 */
public class PrefsUtils {

    private static SharedPreferences.Editor getEditor(Context ctx) {
        return PreferenceManager.getDefaultSharedPreferences(ctx).edit();
    }

    public static String getString(Context ctx, String key, String def) {
        // Returns def when the key is absent.
        return getPrefs(ctx).getString(key, def);
    }

    private static SharedPreferences getPrefs(Context ctx) {
        return PreferenceManager.getDefaultSharedPreferences(ctx);
    }

    public static void putString(Context ctx, String key, String val) {
        // commit writes synchronously on the calling thread and returns whether it succeeded; that
        // result is not used here.
        getEditor(ctx).putString(key, val).commit();
    }
}
