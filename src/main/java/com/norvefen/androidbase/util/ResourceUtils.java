/*
 * Looks up drawable ids by name in the app's own package. Returns 0 when the name is unknown or
 * the context is null.
 */
package com.norvefen.androidbase.util;

import android.content.Context;

public class ResourceUtils {

  private static int getResourceId(Context context, String resName, String resType) {
    return (context != null) ? context.getResources().getIdentifier(resName, resType, context.getPackageName()) : 0;
  }

  public static int getDrawableId(Context context, String resName) {
    return getResourceId(context, resName, "drawable");
  }
}
