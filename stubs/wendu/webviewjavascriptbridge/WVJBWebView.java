// Stand-in for WVJBWebView of the WebViewJavascriptBridge library for Android
// (wendu.webviewjavascriptbridge): a WebView with named native handlers, called the way its page calls them.
package wendu.webviewjavascriptbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps named handlers in a map guarded by its own lock. callHandlerFromPage looks up a handler
 * and runs it on the calling thread, or returns false if none has that name. evaluateJavascript
 * always runs the script on the main looper.
 */
public class WVJBWebView extends WebView {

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
    }

    public WVJBWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WVJBWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
}
