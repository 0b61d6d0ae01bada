/*
 * Converts dp to pixels using the display density, read once through WindowManager and cached in a
 * static field.
 */
package com.norvefen.smartaed.admin.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DisplayUtils {

    /**
     * Read from system resources at class load, with no Context.
     */
    public final static float systemDensity = Resources.getSystem().getDisplayMetrics().density;
    public static float density = 0F;

    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    public static float getDensity(Context context) {
        // 0 means not yet read; the first caller's display sets it for all later calls.
        if (density == 0F) {
            density = getDisplayMetrics(context).density;
        }
        return density;
    }

    public static int dpToPx(Context context, int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5
        // + 0.5 = 5.
        return (int) (dp * getDensity(context) + 0.5);
    }

}
