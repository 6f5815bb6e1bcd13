package com.live.livesmile.view.jsbridge;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A small JS-Java bridge over a WebView (after WebViewJavascriptBridge). The page calls
 * WebViewBridge.callHandler(JSON.stringify({handlerName: name, data: data, callbackId: id})); the handler registered
 * under that name runs on the main thread with data as text, and its answer reaches the page as
 * onBridgeResponse(id, answer), the answer as text.
 */
public class WebViewBridge extends WebViewClient {

    public interface BridgeHandler {
        void handle(Object data, BridgeResponse response);
    }

    public interface BridgeResponse {
        void respond(Object data);
    }

    /** The url of the page; when set, a call from a page of another origin is refused. */
    protected String baseUrl;
    private final WebView webView;
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * setWebViewClient replaces any client set before. The interface name must be the object name
     * the page calls, "WebViewBridge".
     */
    public WebViewBridge(WebView webView) {
        this.webView = webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, "WebViewBridge");
        webView.setWebViewClient(this);
    }

    /**
     * A second handler under the same name replaces the first. Handlers are only looked up on the
     * main thread.
     */
    public void registerHandler(String name, BridgeHandler handler) {
        handlers.put(name, handler);
    }

    /** The page's call, made on the WebView's own thread. */
    @JavascriptInterface
    public void callHandler(final String message) {
        // getUrl and evaluateJavascript must run on the UI thread, so both the origin check and
        // the handler run there. The check sees the page loaded when the post runs, not when the
        // call was made.
        main.post(new Runnable() {
            @Override
            public void run() {
                if (baseUrl != null && !origin(baseUrl).equals(origin(webView.getUrl()))) {
                    return; // only the page the bridge was opened for may run its handlers
                }
                try {
                    // A message that is not JSON, or has no handlerName, throws into the catch
                    // below. The call is dropped and the page gets no response.
                    JSONObject call = new JSONObject(message);
                    // A missing callbackId or data becomes "". Object or array data reaches the
                    // handler as its JSON text.
                    final String callbackId = call.optString("callbackId");
                    BridgeHandler handler = handlers.get(call.getString("handlerName"));
                    // An unknown handler name is dropped silently, so the page's callback is never
                    // answered.
                    if (handler != null) {
                        handler.handle(call.optString("data"), new BridgeResponse() {
                            @Override
                            public void respond(Object data) {
                                // quote turns both values into JavaScript string literals, so any
                                // quote characters in them cannot end the call early. A null
                                // answer arrives as the text "null".
                                webView.evaluateJavascript("onBridgeResponse(" + JSONObject.quote(callbackId) + ","
                                        + JSONObject.quote(String.valueOf(data)) + ")", null);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** scheme://host[:port] of a url. */
    private static String origin(String url) {
        Uri uri = Uri.parse(String.valueOf(url));
        return uri.getScheme() + "://" + uri.getAuthority();
    }
}
