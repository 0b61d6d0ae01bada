// Stand-in for the Bugly crash report SDK (com.tencent.bugly.crashreport.CrashReport). The real
// SDK uploads to its own servers, which can't be reached here: this one logs a crash, with the
// app id and user id it was given, and hands it on to the handler that was there before.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

/**
 * Unlike the real SDK, this ignores the context and only logs the debug flag.
 */
public final class CrashReport {

    private static final String TAG = "CrashReport";

    private static String appId;

    private static String userId;

    private CrashReport() {
    }

    public static void initCrashReport(Context context, String id, boolean debug) {
        appId = id;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                Log.e(TAG, "crash of app " + appId + ", user " + userId + " on " + thread.getName(), e);
                if (previous != null) {
                    previous.uncaughtException(thread, e);
                }
            }
        });
        Log.i(TAG, "initCrashReport(" + id + ", debug=" + debug + ")");
    }

    public static void setUserId(String id) {
        userId = id;
    }
}
