/*
 * Adds only a start helper to WebViewActivity; the page address goes in the intent as the "url"
 * string extra.
 */
package com.norvefen.smartaed.commons.view.web;

import android.content.Context;
import android.content.Intent;

import com.norvefen.androidbase.view.web.WebViewActivity;

/**
 * Web page screen opened with a "url" extra, by start or by the browser category.
 */
public class AEDWebViewActivity extends WebViewActivity {

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, AEDWebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
