/*
 * Activity that hosts a WebViewFragment for the URL in its url intent extra, shows page titles in
 * the toolbar and maps back presses to WebView history. On first creation it adds a fresh
 * fragment. After recreation it takes the existing fragment from the frame container instead of
 * adding another one.
 */
package com.norvefen.androidbase.view.web;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.webkit.WebView;

import com.norvefen.androidbase.R;
import com.norvefen.androidbase.view.ToolbarActivity;

import wendu.webviewjavascriptbridge.WVJBWebView;

public class WebViewActivity extends ToolbarActivity implements WebViewFragment.WebViewListener {

  private WebViewFragment fragment;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState == null) {
      fragment = createFragment();
      FragmentTransaction t = getSupportFragmentManager().beginTransaction();
      t.replace(R.id.frame, fragment, fragment.getClass().getSimpleName());
      t.commit();
    } else {
      // The recreated fragment has no Builder listener, but it picks up this activity in onAttach
      // because the activity implements WebViewListener.
      fragment = (WebViewFragment) getSupportFragmentManager().findFragmentById(R.id.frame);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.layout_fragment_container;
  }

  @Override
  public void onBackPressed() {
    goBackOrFinish();
  }

  private void goBackOrFinish() {
    // Back steps through WebView history first and finishes only when none is left.
    if (getWebView().canGoBack()) {
      getWebView().goBack();
    } else {
      finish();
    }
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    // Returning false means every link loads normally in the WebView, and the base client's
    // webview: routing is never reached.
    return false;
  }

  @Override
  public void onTitleChanged(String title) {
    setTitle(title);
  }

  @Override
  public void onWebViewReady(WVJBWebView webView) {

  }

  public WVJBWebView getWebView() {
    return fragment.getWebView();
  }

  public void setPullRefreshEnabled(boolean enable) {
    fragment.setRefreshEnabled(enable);
  }

  public WebViewFragment createFragment() {
    return new WebViewFragment.Builder().url(getIntent().getStringExtra("url")).listener(this).build();
  }

}
