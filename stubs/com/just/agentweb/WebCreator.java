package com.just.agentweb;

import android.webkit.WebView;

/**
 * Stand-in for AgentWeb's WebCreator, which no registry serves: gives the web view.
 */
public interface WebCreator {
    WebView getWebView();
}
