/*
 * Fragment that shows a URL in a bridge-enabled WebView with swipe-to-refresh, a progress bar and
 * an error page, and exposes native actions to page scripts. The URL comes from the Builder's
 * arguments, or from saved state after recreation. A listener can take over link handling and
 * receives titles. Page scripts can open activities by category, toggle pull refresh, and start a
 * QR scan whose result comes back through onActivityResult to the stored bridge callback.
 */
package com.norvefen.androidbase.view.web;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import com.norvefen.androidbase.R;
import com.norvefen.androidbase.view.BaseFragment;

import wendu.webviewjavascriptbridge.WVJBWebView;

public class WebViewFragment extends BaseFragment {

  private String url;

  private WVJBWebView webView;

  private ProgressBar progressBar;

  private SwipeRefreshLayout refreshLayout;

  private WebViewListener listener;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // A listener given to the Builder takes priority. The host activity is used only when none was
    // set and it implements the interface. After recreation the fragment is rebuilt without the
    // Builder's listener, so only the activity can fill the field.
    if (listener == null && context instanceof WebViewListener) {
      listener = (WebViewListener) context;
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("url", url);
  }

  @Override
  public void onPause() {
    super.onPause();
    webView.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    webView.onResume();
  }

  @Override
  public void onDestroy() {
    // The null check covers a fragment whose view was never created.
    if (webView != null) {
      webView.destroy();
      webView = null;
    }
    super.onDestroy();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Empty string when there are no arguments; onViewCreated overwrites it with the saved URL
    // after recreation.
    url = getArguments() != null ? getArguments().getString("url") : "";
    return inflater.inflate(R.layout.layout_webpage, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    progressBar = view.findViewById(R.id.pb_loading);
    webView = view.findViewById(R.id.webView);
    refreshLayout = view.findViewById(R.id.swipe_refresh);

    setupWebView();
    setupRefresh();

    if (savedInstanceState != null) {
      url = savedInstanceState.getString("url");
    }
    webView.loadUrl(url);
  }

  private void setupWebView() {
    WebSettings s = webView.getSettings();
    // The bridge needs JavaScript. Form data is not saved, the cache is not used, and from
    // Lollipop on, mixed HTTP content on HTTPS pages is blocked.
    s.setJavaScriptEnabled(true);
    s.setSaveFormData(false);
    s.setCacheMode(WebSettings.LOAD_NO_CACHE);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      s.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    ProgressWebChromeClient webChromeClient = new ProgressWebChromeClient(getContext());
    webChromeClient.setProgressBar(progressBar);
    webView.setWebChromeClient(webChromeClient);
    webView.setWebViewClient(new ErrorHandlingWebViewClient(getContext()) {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // With a listener, its answer alone decides. Without one, handleUrlLoading runs first, and
        // the base client's routing runs only when it returns false.
        return listener != null ? listener.shouldOverrideUrlLoading(view, url) : handleUrlLoading(view, url) || super.shouldOverrideUrlLoading(view, url);
      }

      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        refreshLayout.setRefreshing(false);
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        // Calls yw.onBridgeLoaded if the page defines it, then stops the refresh spinner and
        // reports the title. super is not called, so the base client's reload history clearing
        // does not run for this client.
        webView.evaluateJavascript("if (yw.onBridgeLoaded) {yw.onBridgeLoaded();}");
        refreshLayout.setRefreshing(false);
        if (listener != null) {
          listener.onTitleChanged(view.getTitle());
        }
      }

      // Both overloads use the same lookup: Lollipop and later pass a request, older versions a
      // string. A null result falls back to the normal load.
      @TargetApi(Build.VERSION_CODES.LOLLIPOP)
      @Override
      public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        WebResourceResponse response = loadLocalResource(request.getUrl());
        return response == null ? super.shouldInterceptRequest(view, request) : response;
      }

      @Override
      public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        WebResourceResponse response = loadLocalResource(Uri.parse(url));
        return response == null ? super.shouldInterceptRequest(view, url) : response;
      }

      // serves "local://<host>/<path>" requests from the app's assets
      private WebResourceResponse loadLocalResource(Uri uri) {
        WebResourceResponse response = null;
        if ("local".equals(uri.getScheme())) {
          String host = uri.getHost();
          String assetPath = uri.getHost() + uri.getPath();
          // Paths with a .. segment are refused and fall through to the normal load.
          if (!isWithinAssets(assetPath)) {
            return null;
          }
          InputStream in = null;
          try {
            in = getContext().getAssets().open(assetPath);
          } catch (IOException e) {
            e.printStackTrace();
          }
          response = new WebResourceResponse("js".equals(host) ? "text/javascript" : "image/*", "utf-8", in);
        }
        return response;
      }

      private boolean isWithinAssets(String assetPath) {
        // Splits on both slash and backslash, so a..b passes but a/../b is refused.
        for (String segment : assetPath.split("[/\\\\]")) {
          if ("..".equals(segment)) {
            return false;
          }
        }
        return true;
      }
    });
    registerHandlers(webView);
    if (listener != null) {
      listener.onWebViewReady(webView);
    }
  }

  private void setupRefresh() {
    refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        reload();
      }
    });
  }

  public void reload() {
    webView.reload();
  }

  public WVJBWebView getWebView() {
    return webView;
  }

  public void setRefreshEnabled(boolean enable) {
    refreshLayout.setEnabled(enable);
  }

  private void setListener(WebViewListener listener) {
    this.listener = listener;
  }

  private void registerHandlers(WVJBWebView webView) {

    webView.registerHandler("openWindow", new WVJBWebView.WVJBHandler<JSONObject, JSONObject>() {
      @Override
      public void handler(JSONObject data, WVJBWebView.WVJBResponseCallback<JSONObject> responseCallback) {
        if (data != null) {
          Intent i = new Intent();
          i.setAction(getContext().getPackageName() + ".action.START_ACTIVITY");
          // The page's name field picks the target category. Each extras entry is added as a
          // string extra, whatever its JSON type.
          i.addCategory("com.norvefen." + data.optString("name"));

          JSONObject extras = data.optJSONObject("extras");
          if (extras != null) {
            Iterator<String> it = extras.keys();
            while (it.hasNext()) {
              String s = it.next();
              i.putExtra(s, extras.optString(s));
            }
          }
          Map<String, Boolean> m = new HashMap<>();
          // The page gets status true when an activity matched and was started, and false when
          // none matched. Null data gets no answer.
          if (i.resolveActivity(getContext().getPackageManager()) != null) {
            startActivity(i);
            m.put("status", true);
          } else {
            m.put("status", false);
          }
          responseCallback.onResult(new JSONObject(m));
        }
      }
    });

    webView.registerHandler("setPullRefresh", new WVJBWebView.WVJBHandler() {
      @Override
      public void handler(Object data, WVJBWebView.WVJBResponseCallback responseCallback) {
        // Expects the page to send a JSON boolean.
        setRefreshEnabled((Boolean) data);
      }
    });

    webView.registerHandler("QRScan", new WVJBWebView.WVJBHandler() {
      @Override
      public void handler(Object data, WVJBWebView.WVJBResponseCallback responseCallback) {
        Intent intent = new Intent();
        intent.setAction(getContext().getPackageName() + ".action.START_ACTIVITY");
        intent.addCategory("com.norvefen.qrscan");
        // Request code 1 links the scan result back in onActivityResult. Only one callback is
        // kept, so only the latest scan request gets an answer.
        startActivityForResult(intent, 1);
        callback = responseCallback;
      }
    });


  }

  private WVJBWebView.WVJBResponseCallback callback;

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case 1:
          // The scan_result extra goes back to the page as resultStr.
          String result = data.getStringExtra("scan_result");
          if (callback != null) {
            Map<String, String> resultMap = new HashMap<>();
            resultMap.put("resultStr", result);
            callback.onResult(new JSONObject(resultMap));
          }
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Hook for subclasses: return true to consume a link before the base client sees it. Used only
   * when there is no listener.
   */
  public boolean handleUrlLoading(WebView view, String url) {
    return false;
  }

  public interface WebViewListener {
    void onWebViewReady(WVJBWebView webView);

    boolean shouldOverrideUrlLoading(WebView view, String url);

    void onTitleChanged(String title);
  }

  /**
   * Puts the URL into the fragment's arguments and sets the listener directly on it. The arguments
   * survive recreation; the listener does not.
   */
  public static class Builder {
    WebViewListener listener;

    Bundle args = new Bundle();

    public Builder url(String url) {
      args.putString("url", url);
      return this;
    }

    public Builder listener(WebViewListener listener) {
      this.listener = listener;
      return this;
    }

    public WebViewFragment build() {
      WebViewFragment fragment = new WebViewFragment();
      fragment.setListener(listener);
      fragment.setArguments(args);
      return fragment;
    }
  }
}
