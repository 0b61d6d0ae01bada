/*
 * Runs one-time app setup for push messaging, the shared API client and crash reporting, but only
 * inside the app's main process. The current process name is read from /proc/<pid>/cmdline and
 * compared with the package name, so any extra process the app runs in skips all three
 * initializers.
 */
package com.norvefen.smartaed.admin;

import android.app.Application;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.tencent.bugly.crashreport.CrashReport;
import com.norvefen.smartaed.commons.util.ApiClient;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class AdminApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        // Initialize only in the main process
        String processName = getProcessName(android.os.Process.myPid());
        // A null name from a failed read compares unequal here, so setup is skipped instead of
        // throwing.
        if (getPackageName().equals(processName)) {
            JPushInterface.init(this);
            ApiClient.init(this);
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        }
    }

    /**
     * Returns null when the cmdline file cannot be opened or read; the error is printed and
     * swallowed.
     */
    private static String getProcessName(int pid) {
        String processName = null;
        BufferedReader in = null;
        try {
            in = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            if (null != in) {
                processName = in.readLine();
                if (!TextUtils.isEmpty(processName)) {
                    // String.trim also removes NUL characters at either end of the text, since
                    // they are below U+0020.
                    processName = processName.trim();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return processName;
    }
}
