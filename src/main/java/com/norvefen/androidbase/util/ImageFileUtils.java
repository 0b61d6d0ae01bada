/*
 * Builds paths under the app cache for temporary image files and creates the directories as
 * needed. The root is the external cache when external storage is readable and not read-only or
 * unmounted, otherwise the internal cache. A missing root or a failed mkdirs becomes an empty
 * string, which callers pass on.
 */
package com.norvefen.androidbase.util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class ImageFileUtils {

  public static Uri getImageUri(Context context){
    // The file name is the current time in milliseconds plus .jpg. If getImageDir returns empty,
    // the path starts directly at the separator.
    return Uri.parse("file://" + getImageDir(context) + File.separator + System.currentTimeMillis() + ".jpg");
  }

  public static String getImageDir(Context context) {
    String tempDir = getTempDir(context);
    if (!TextUtils.isEmpty(tempDir)) {
      return ensureDir(tempDir + File.separator + "image");
    } else {
      return "";
    }
  }

  public static String getTempDir(Context context) {
    return ensureDir(getCacheRoot(context) + File.separator + "temp");
  }

  private static String getCacheRoot(Context context) {
    if (isSdCardAvailable()) {
      File result = context.getExternalCacheDir();
      if (result != null) {
        return result.getAbsolutePath();
      }
    } else {
      File result = context.getCacheDir();
      if (result != null) {
        return result.getAbsolutePath();
      }
    }
    return "";
  }

  private static boolean isSdCardAvailable() {
    boolean canRead = Environment.getExternalStorageDirectory().canRead();
    boolean onlyRead = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED_READ_ONLY);
    boolean unavailable = Environment.getExternalStorageState().equals(Environment.MEDIA_UNMOUNTED);
    return canRead && !onlyRead && !unavailable;
  }

  private static String ensureDir(String dirPath) {
    File dir = new File(dirPath);
    if (!dir.exists()) {
      if (!dir.mkdirs()) {
        return "";
      }
    }
    return dirPath;
  }

}
