/*
 * Web page fragment for the user's own page: instance puts the url under "url" and the flag under
 * FLAG in its arguments. Each time the fragment becomes visible again, it may call the page's
 * "getAppUserMes" bridge handler and log the reply.
 */
package cn.selsatra.xiaoyinmall.fragment.homewebview.page;

import android.os.Bundle;
import android.util.Log;

import cn.selsatra.xiaoyinmall.fragment.webview.CommonWebViewFragment;

import com.github.lzyzsd.jsbridge.CallBackFunction;

public class MyWebViewFragment extends CommonWebViewFragment {

    public static CommonWebViewFragment instance(String url, int flag){
        Bundle bundle = new Bundle();
        bundle.putString("url",url);
        bundle.putInt(FLAG,flag);
        MyWebViewFragment fragment = new MyWebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Same guard as the cart page: the call is made only when loading has reached 100 and the
        // web view has no back history.
        if(webChromeClient!=null&&webChromeClient.getNewProgress() >=100&&mAgentWeb!=null){
            if (!mAgentWeb.getWebCreator().getWebView().canGoBack() && mBridgeWebView != null) {
                mBridgeWebView.callHandler("getAppUserMes", "", new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        Log.e("-=-=-=", data + "---");
                    }
                });
            }
        }
    }
}
