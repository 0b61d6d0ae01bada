/*
 * Returns the external app cache directory, falling back to the internal one when external storage
 * is unavailable and the first call yields null.
 */
package com.norvefen.smartaed.commons.util;

import android.content.Context;

import java.io.File;

public class CacheDirs {

    public static File getCacheDirectory(Context context) {
        File appCacheDir = context.getExternalCacheDir();
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }
        return appCacheDir;
    }

}
