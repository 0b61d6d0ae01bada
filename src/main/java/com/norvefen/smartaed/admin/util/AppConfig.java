/*
 * Admin-app preferences access; adds nothing to AppPrefs.
 */
package com.norvefen.smartaed.admin.util;

import com.norvefen.smartaed.commons.util.AppPrefs;

public class AppConfig extends AppPrefs {
}
