/*
 * Web page fragment: instance packs a URL and a flag into the arguments, and initView hands the
 * layout's BridgeWebView to AgentWeb. The chrome client records load progress, so getNewProgress
 * tells how far the page has loaded, from 0 to 100. Subclasses can use mAgentWeb, mBridgeWebView
 * and webChromeClient after initView.
 */
package cn.selsatra.xiaoyinmall.fragment.webview;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.selsatra.xiaoyinlibrary.base.MySupportFragment;
import cn.selsatra.xiaoyinmall.R;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.just.agentweb.AgentWeb;

public class CommonWebViewFragment extends MySupportFragment {
    public static final String FLAG = "flag";

    protected AgentWeb mAgentWeb;
    protected BridgeWebView mBridgeWebView;
    protected ProgressWebChromeClient webChromeClient;

    public static CommonWebViewFragment instance(String url) {
        // The flag defaults to 0.
        return instance(url, 0);
    }

    public static CommonWebViewFragment instance(String url, int flag) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putInt(FLAG, flag);
        CommonWebViewFragment fragment = new CommonWebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_common_webview;
    }

    @Override
    public void initView(View view) {
        mBridgeWebView = view.findViewById(R.id.webView);
        webChromeClient = new ProgressWebChromeClient();
        // Needs arguments, so build the fragment through instance; one made with the bare
        // constructor throws here.
        mAgentWeb = AgentWeb.with(mBridgeWebView, webChromeClient).go(getArguments().getString("url"));
    }

    public static class ProgressWebChromeClient extends WebChromeClient {
        private int newProgress;

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Only the latest value is kept, so it reads 100 once loading has finished.
            this.newProgress = newProgress;
        }

        public int getNewProgress() {
            return newProgress;
        }
    }
}
