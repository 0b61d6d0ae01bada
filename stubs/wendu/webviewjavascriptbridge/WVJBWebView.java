// Stand-in for WVJBWebView of the WebViewJavascriptBridge library for Android
// (wendu.webviewjavascriptbridge): a WebView whose page can call named native handlers.
package wendu.webviewjavascriptbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class WVJBWebView extends WebView {

    /** Name under which the bridge object is added to the page. */
    public static final String BRIDGE_NAME = "WVJBInterface";

    private static final String TAG = "WVJBWebView";

    /** A native handler the page calls by name. */
    public interface WVJBHandler<T, R> {
        void handler(T data, WVJBResponseCallback<R> callback);
    }

    /** Takes a handler's result back to the caller. */
    public interface WVJBResponseCallback<T> {
        void onResult(T data);
    }

    private final Map<String, WVJBHandler<?, ?>> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public WVJBWebView(Context context) {
        super(context);
        addBridge();
    }

    public WVJBWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addBridge();
    }

    public WVJBWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addBridge();
    }

    private void addBridge() {
        addJavascriptInterface(new Bridge(), BRIDGE_NAME);
    }

    /** Registers (or replaces) the handler under the name. */
    public <T, R> void registerHandler(String name, WVJBHandler<T, R> handler) {
        synchronized (handlers) {
            handlers.put(name, handler);
        }
    }

    /** Runs the script in the page, on the UI thread. */
    public void evaluateJavascript(final String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.evaluateJavascript(script, null);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    WVJBWebView.super.evaluateJavascript(script, null);
                }
            });
        }
    }

    /**
     * Calls the handler registered under the name the way the page does, on the calling thread.
     * The data goes to the handler as is; a null callback is replaced by one that drops the result.
     *
     * @return false when no handler has that name
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public boolean callHandlerFromPage(String name, Object data, WVJBResponseCallback callback) {
        WVJBHandler handler;
        synchronized (handlers) {
            handler = handlers.get(name);
        }
        if (handler == null) {
            Log.w(TAG, "no handler named " + name);
            return false;
        }
        if (callback == null) {
            callback = new WVJBResponseCallback() {
                @Override
                public void onResult(Object result) {
                }
            };
        }
        handler.handler(data, callback);
        return true;
    }

    /**
     * The object the page sees as WVJBInterface. Public, so the WebView can reach its method by
     * reflection.
     */
    public final class Bridge {

        Bridge() {
        }

        @JavascriptInterface
        public void call(final String name, final String jsonData, final String callbackId) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    dispatch(name, jsonData, callbackId);
                }
            });
        }
    }

    private void dispatch(String name, String jsonData, final String callbackId) {
        Object data;
        try {
            data = parse(jsonData);
        } catch (JSONException e) {
            Log.w(TAG, "bad data for " + name + ": " + jsonData, e);
            return;
        }
        try {
            callHandlerFromPage(name, data, new WVJBResponseCallback<Object>() {
                @Override
                public void onResult(Object result) {
                    if (callbackId != null) {
                        evaluateJavascript(BRIDGE_NAME + ".onResult(" + JSONObject.quote(callbackId)
                                + "," + toJson(result) + ")");
                    }
                }
            });
        } catch (ClassCastException e) {
            Log.w(TAG, "handler " + name + " does not take " + jsonData, e);
        }
    }

    /** JSON text to JSONObject, JSONArray, Boolean, Number, String or null. */
    private static Object parse(String json) throws JSONException {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        Object value = new JSONTokener(json).nextValue();
        return value == JSONObject.NULL ? null : value;
    }

    private static String toJson(Object value) {
        if (value == null || value == JSONObject.NULL) {
            return "null";
        }
        if (value instanceof JSONObject || value instanceof JSONArray
                || value instanceof Boolean || value instanceof Number) {
            return value.toString();
        }
        if (value instanceof Map) {
            return new JSONObject((Map<?, ?>) value).toString();
        }
        if (value instanceof Collection) {
            return new JSONArray((Collection<?>) value).toString();
        }
        return JSONObject.quote(value.toString());
    }
}
