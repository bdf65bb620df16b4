package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Stand-in for JsBridge's BridgeWebView, which no registry serves: callHandler calls the page's
 * JavaScript function of that name and hands its reply to the callback.
 */
public class BridgeWebView extends WebView {
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void callHandler(String handlerName, String data, final CallBackFunction function) {
        // Calls window.handlerName directly, where JsBridge sends it through its bridge script.
        evaluateJavascript("window." + handlerName + "(" + JSONObject.quote(data) + ")", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                function.onCallBack(value);
            }
        });
    }
}
