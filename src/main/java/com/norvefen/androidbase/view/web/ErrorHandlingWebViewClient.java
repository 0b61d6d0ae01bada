/*
 * WebView client that routes webview: links to an activity through an intent, loads every other
 * link in the same WebView, and replaces failed pages with a bundled error page. History is
 * cleared shortly after an error page loads, or after the same URL finishes twice in a row. Then
 * back navigation does not return to broken pages.
 */
package com.norvefen.androidbase.view.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public abstract class ErrorHandlingWebViewClient extends WebViewClient {

  private Context context;

  private String actionName;

  private String lastUrl;

  public ErrorHandlingWebViewClient(Context context) {
    this.context = context;
    // The action name starts with the package name and is matched by activities whose intent
    // filters declare it.
    actionName = context.getPackageName() + ".action.START_ACTIVITY";
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    boolean result = false;
    Uri uri = Uri.parse(url);
    if (uri.getScheme().equals("webview")) {
      Intent i = new Intent();
      i.setAction(actionName);
      i.addCategory("com.norvefen.browser");
      String u = uri.getQueryParameter("url");
      if (!TextUtils.isEmpty(u)) {
        i.putExtra("url", uri.getQueryParameter("url"));
      } else {
        i.putExtra("url", url.replaceAll("webview://", ""));
      }

      String uid = uri.getQueryParameter("uid");
      if (!TextUtils.isEmpty(uid)) {
        i.putExtra("uid", uri.getQueryParameter("uid"));
      }

      context.startActivity(i);
      result = true;
    } else {
      // Every non-webview link is loaded here and true is returned, so WebView never handles it on
      // its own.
      view.loadUrl(url);
      result = true;
    }
    return result;
  }

  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    showErrorPage(view, errorCode, description, failingUrl);
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    // The same URL finishing twice in a row, outside the error page, counts as a reload and
    // triggers the history clear.
    if (!TextUtils.isEmpty(lastUrl) && !url.contains("file:///android_asset/error.html") && lastUrl.equals(url)) {
      clearHistoryDelayed(view);
    }
    lastUrl = url;
  }

  private void showErrorPage(WebView view, int errorCode, String description, String failingUrl) {
    Log.d("WebView", errorCode + " " + description);
    try {
      // The failing URL is percent-encoded into the error page's url query parameter so the page
      // can read it back.
      view.loadUrl("file:///android_asset/error.html?url=" + URLEncoder.encode(failingUrl, "UTF-8"));
      clearHistoryDelayed(view);
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
  }

  private void clearHistoryDelayed(final WebView webView) {
    // Clearing is posted 500 ms later on the view rather than run at once.
    webView.postDelayed(new Runnable() {
      @Override
      public void run() {
        webView.clearHistory();
      }
    }, 500);
  }

}
