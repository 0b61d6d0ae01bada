/*
 * Every URL the page tries to load is passed to UrlRouter.openUri, and its boolean result is
 * returned as this fragment's answer for that load.
 */
package com.norvefen.smartaed.commons.view.web;

import android.webkit.WebView;

import com.norvefen.androidbase.view.web.WebViewFragment;
import com.norvefen.smartaed.commons.util.UrlRouter;

/**
 * Web page of a main screen tab. aed:// and tel: links go through UrlRouter.
 */
public class WebFragment extends WebViewFragment {

    @Override
    public boolean handleUrlLoading(WebView view, String url) {
        return UrlRouter.openUri(getContext(), url);
    }
}
