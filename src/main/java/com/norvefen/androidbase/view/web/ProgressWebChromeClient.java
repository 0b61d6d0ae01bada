/*
 * Chrome client that shows page load progress on an optional ProgressBar and shows JavaScript
 * alerts as native dialogs.
 */
package com.norvefen.androidbase.view.web;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

public class ProgressWebChromeClient extends WebChromeClient {

  private Context context;

  private ProgressBar progressBar;

  public ProgressWebChromeClient(Context context) {
    this.context = context;
  }

  public void setProgressBar(ProgressBar progressBar) {
    this.progressBar = progressBar;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    if (progressBar != null) {
      // Below 100 the bar is visible with that value, so 40 shows the bar at 40; at 100 it is
      // hidden.
      if (newProgress < 100) {
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(newProgress);
      } else {
        progressBar.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
    AlertDialog.Builder b = new AlertDialog.Builder(context);
    b.setTitle("提示");
    b.setMessage(message);
    b.setPositiveButton(android.R.string.ok, new AlertDialog.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        result.confirm();
      }
    });
    // The dialog can't be cancelled, so only OK ends it and confirms the JsResult. Returning true
    // tells WebView the alert is handled here.
    b.setCancelable(false);
    b.create();
    b.show();
    return true;
  }

}
