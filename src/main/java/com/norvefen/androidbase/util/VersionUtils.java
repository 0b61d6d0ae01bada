/*
 * Compares the running API level with a given one; isAtLeastKitKat checks for API 19 or later.
 */
package com.norvefen.androidbase.util;

import android.os.Build;

public class VersionUtils {

  public static boolean isAtLeastKitKat() {
    return isAtLeastSdk(Build.VERSION_CODES.KITKAT);
  }

  public static boolean isAtLeastSdk(int sdk) {
    return Build.VERSION.SDK_INT >= sdk;
  }
}
