/*
 * Builds server URLs that carry the stored token and dispatches custom links. openUri opens "aed"
 * links as in-app screens and "tel" links in the dialer. It returns false for any other scheme or
 * when no activity can handle the intent.
 */
package com.norvefen.smartaed.commons.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class UrlRouter {

    public static String buildUrl(Context context, String path) {
        return buildUrlWithQuery(context, path, null);
    }

    public static String buildUrlWithQuery(Context context, String path, String query) {
        // For path "x" and query "a=1", this gives the base URL followed by
        // "x?access_token=<token>&a=1". An empty query adds nothing after the token.
        return AppPrefs.getBaseUrl(context) + path
                + "?access_token=" + AppPrefs.getToken(context)
                + (TextUtils.isEmpty(query) ? "" : "&" + query);
    }

    public static boolean openUri(Context context, String uri) {
        boolean startActivity;
        Uri parsedUri = Uri.parse(uri);
        if ("aed".equals(parsedUri.getScheme())) {
            Intent intent = new Intent();
            intent.setAction(context.getPackageName() + ".action.START_ACTIVITY");
            // The "name" query parameter picks the target category. Every query parameter, "name"
            // included, is also copied as a string extra.
            intent.addCategory("com.norvefen." + parsedUri.getQueryParameter("name"));
            for (String key : parsedUri.getQueryParameterNames()) {
                intent.putExtra(key, parsedUri.getQueryParameter(key));
            }
            startActivity = startIntentIfResolvable(context, intent);
        } else if ("tel".equals(parsedUri.getScheme())) {
            Intent i = new Intent(Intent.ACTION_DIAL, parsedUri);
            startActivity = startIntentIfResolvable(context, i);
        } else {
            startActivity = false;
        }
        return startActivity;
    }

    private static boolean startIntentIfResolvable(Context context, Intent intent) {
        boolean canStart = false;
        // Checking resolution first avoids an ActivityNotFoundException when no activity matches.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
            canStart = true;
        }
        return canStart;
    }

}
