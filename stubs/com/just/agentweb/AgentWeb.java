package com.just.agentweb;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Stand-in for AgentWeb, which no registry serves: sets up a web view and loads pages in it.
 */
public class AgentWeb {
    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    /**
     * AgentWeb's own with takes an Activity or Fragment and returns a builder, not this.
     */
    public static AgentWeb with(WebView webView, WebChromeClient webChromeClient) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(webChromeClient);
        return new AgentWeb(webView);
    }

    public AgentWeb go(String url) {
        webView.loadUrl(url);
        return this;
    }

    public WebCreator getWebCreator() {
        return new WebCreator() {
            @Override
            public WebView getWebView() {
                return webView;
            }
        };
    }

    public interface WebCreator {
        WebView getWebView();
    }
}
