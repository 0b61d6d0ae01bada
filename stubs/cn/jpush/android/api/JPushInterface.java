// Stand-in for the JPush Android SDK client (cn.jpush.android.api.JPushInterface).
// The push service itself is not available here, so this keeps the client-side state
// (stopped flag and alias) in the SharedPreferences file "jpush" and logs every call.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

public final class JPushInterface {

    /** Name of the SharedPreferences file holding the state. */
    public static final String PREFS_NAME = "jpush";
    /** Boolean: true while push is stopped. */
    public static final String KEY_STOPPED = "stopped";
    /** String: the alias last set, absent when none. */
    public static final String KEY_ALIAS = "alias";

    private static final String TAG = "JPushInterface";

    private JPushInterface() {
    }

    /**
     * Only logs the stored state, whereas the JPush SDK starts its push service here; nothing is
     * registered or connected.
     */
    public static void init(Context context) {
        Log.i(TAG, "init: stopped=" + isStopped(context) + ", alias=" + getAlias(context));
    }

    public static boolean isPushStopped(Context context) {
        boolean stopped = isStopped(context);
        Log.i(TAG, "isPushStopped -> " + stopped);
        return stopped;
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, false).commit();
        Log.i(TAG, "resumePush");
    }

    /**
     * Stores the alias. An empty or null alias is rejected (logged, state unchanged), as the
     * service would refuse it.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        // The alias is stored at once and no result is reported, while the JPush SDK sets it
        // asynchronously and delivers the outcome, keyed by the sequence, to the app's receiver;
        // here the sequence is only logged.
        if (TextUtils.isEmpty(alias)) {
            Log.w(TAG, "setAlias(seq=" + sequence + ") rejected: empty alias");
            return;
        }
        prefs(context).edit().putString(KEY_ALIAS, alias).commit();
        Log.i(TAG, "setAlias(seq=" + sequence + ", alias=" + alias + ")");
    }

    public static void deleteAlias(Context context, int sequence) {
        String old = getAlias(context);
        prefs(context).edit().remove(KEY_ALIAS).commit();
        Log.i(TAG, "deleteAlias(seq=" + sequence + "), was " + old);
    }

    /** The alias currently stored, or null. */
    public static String getAlias(Context context) {
        return prefs(context).getString(KEY_ALIAS, null);
    }

    private static boolean isStopped(Context context) {
        return prefs(context).getBoolean(KEY_STOPPED, false);
    }

    private static SharedPreferences prefs(Context context) {
        Context app = context.getApplicationContext();
        return (app != null ? app : context).getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
