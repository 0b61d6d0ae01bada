/*
 * Exercises the shared web screens. These are the browser activity opened through the
 * START_ACTIVITY action with the browser category, the JavaScript bridge handlers a page can call,
 * and the WebViewClient behind the main activity's tab pages. page() calls a handler the way the
 * page would and appends each response to answers, so the tests read responses by their order of
 * arrival. Link routing, local asset serving and the error page are driven by calling the client's
 * callbacks directly.
 */
package com.norvefen.smartaed.commons.view.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.norvefen.smartaed.admin.Host;
import com.norvefen.smartaed.admin.view.impl.QRScan;
import com.norvefen.smartaed.commons.util.AppPrefs;
import com.norvefen.smartaed.sos.view.impl.Sos;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import wendu.webviewjavascriptbridge.WVJBWebView;

public class WebPagesTest extends Host {

    /**
     * Holds bridge responses in arrival order. A handler that never responds adds nothing, which
     * shifts later indexes.
     */
    private final List<Object> answers = new ArrayList<>();

    private WVJBWebView webView() {
        return (WVJBWebView) find("webView");
    }

    private Activity browser(String url) {
        return open(new Intent(app().getPackageName() + ".action.START_ACTIVITY")
                .addCategory("com.norvefen.browser").putExtra("url", url));
    }

    private void page(String handler, Object data) throws Exception {
        webView().callHandlerFromPage(handler, data, new WVJBWebView.WVJBResponseCallback<Object>() {
            @Override
            public void onResult(Object result) {
                answers.add(result.toString());
            }
        });
        settle();
    }

    @Test
    public void browserPageShowsItsUrlAndTitleAndPullingReloads() throws Exception {
        assertTrue(browser("http://server.example:1133/Device/Register?UID=R1") instanceof AEDWebViewActivity);
        ShadowWebView web = shadowOf(webView());
        assertEquals("http://server.example:1133/Device/Register?UID=R1", web.getLastLoadedUrl());
        // Robolectric does not actually load pages, so the client callbacks and onPageFinished are
        // fired by hand before the title is compared.
        web.performSuccessfulPageLoadClientCallbacks();
        settle();
        web.getWebViewClient().onPageFinished(webView(), web.getLastLoadedUrl());
        assertEquals(webView().getTitle(), ((TextView) find("text_title")).getText().toString());
        assertFalse(webView().getTitle().isEmpty());
        // A finished page is also expected to run script that mentions onBridgeLoaded.
        assertTrue(web.getLastEvaluatedJavascript().contains("onBridgeLoaded"));

        SwipeRefreshLayout refresh = (SwipeRefreshLayout) find("swipe_refresh");
        // SwipeRefreshLayout has no public getter for its refresh listener, so the private
        // mListener field is read by reflection to fire a refresh the way a pull would.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        assertEquals(1, web.getReloadInvocations());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView().getSettings().getMixedContentMode());
    }

    @Test
    public void recreatedBrowserStillShowsTitlesAndGoesBack() throws Exception {
        browser("http://server.example:1133/Home/Index");
        // Recreating the top activity rebuilds its views. The title check that follows proves the
        // new web view's client still updates the title.
        stack.get(stack.size() - 1).recreate();
        settle();
        shadowOf(webView()).getWebViewClient().onPageFinished(webView(), "http://server.example:1133/Home/Index");
        assertEquals(webView().getTitle(), ((TextView) find("text_title")).getText().toString());
        back();
        assertTrue(stack.isEmpty());
    }

    @Test
    public void bridgeHandlersOpenWindowsSetPullRefreshAndReturnTheScan() throws Exception {
        browser("http://server.example:1133/Home/Index");
        page("openWindow", new JSONObject("{\"name\":\"nosuch\"}"));
        // An unknown window name answers status false. A known one answers true and starts that
        // screen with the fields of extras as intent extras.
        assertEquals("{\"status\":false}", answers.get(0));
        page("openWindow", new JSONObject("{\"name\":\"sos\",\"extras\":{\"mobilephone\":\"13800000001\"}}"));
        assertEquals("{\"status\":true}", answers.get(1));
        assertTrue(top() instanceof Sos);
        assertEquals("13800000001", top().getIntent().getStringExtra("mobilephone"));
        back();

        // setPullRefresh sends no answer, which is why the scan's answer is at index 2.
        page("setPullRefresh", false);
        assertFalse(find("swipe_refresh").isEnabled());

        page("QRScan", null);
        assertTrue(top() instanceof QRScan);
        // Finishing QRScan with RESULT_OK and a scan_result extra stands in for a successful scan,
        // and its text comes back to the page as resultStr.
        top().setResult(Activity.RESULT_OK, new Intent().putExtra("scan_result", "AED-R1"));
        top().finish();
        settle();
        assertEquals("{\"resultStr\":\"AED-R1\"}", answers.get(2));
    }

    @Test
    public void tabPagesRouteLinksServeLocalAssetsAndShowTheErrorPage() throws Exception {
        AppPrefs.saveToken(app(), "T1");
        launch();
        WebViewClient client = shadowOf(webView()).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(webView(), "webview://x?url=http://server.example:1133/A&uid=U1"));
        settle();
        assertTrue(top() instanceof AEDWebViewActivity);
        assertEquals("U1", top().getIntent().getStringExtra("uid"));
        assertEquals("http://server.example:1133/A", shadowOf(webView()).getLastLoadedUrl());
        back();

        assertTrue(client.shouldOverrideUrlLoading(webView(), "aed://open?name=sos&mobilephone=138"));
        settle();
        assertEquals("138", top().getIntent().getStringExtra("mobilephone"));
        back();
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:120"));
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new android.content.pm.ActivityInfo();
        dialer.activityInfo.packageName = "dialer";
        dialer.activityInfo.name = "Dialer";
        // A dialer is registered first so that the tel: dial intent resolves to an activity.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(dial, dialer);
        assertTrue(client.shouldOverrideUrlLoading(webView(), "tel:120"));
        assertEquals(Intent.ACTION_DIAL, shadowOf(app()).getNextStartedActivity().getAction());
        // A plain http link is still reported as handled, but it loads in the same web view.
        assertTrue(client.shouldOverrideUrlLoading(webView(), "http://server.example:1133/B"));
        assertEquals("http://server.example:1133/B", shadowOf(webView()).getLastLoadedUrl());

        assertNotNull(client.shouldInterceptRequest(webView(), "local://error.html").getData());
        // A local path that contains .. is not served, so the call returns null.
        assertNull(client.shouldInterceptRequest(webView(), "local://js/../error.html"));
        // A load error replaces the page with the bundled error page and passes the failed URL,
        // percent-encoded, in its url parameter.
        client.onReceivedError(webView(), -2, "offline", "http://server.example:1133/B");
        assertEquals("file:///android_asset/error.html?url=http%3A%2F%2Fserver.example%3A1133%2FB",
                shadowOf(webView()).getLastLoadedUrl());
    }
}
