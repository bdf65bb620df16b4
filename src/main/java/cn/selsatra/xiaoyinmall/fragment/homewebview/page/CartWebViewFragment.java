/*
 * Web page fragment for the cart: instance puts the url under "url" and the flag under FLAG in the
 * fragment's arguments. Each time the fragment becomes visible again, it may call the page's
 * "getCarMes" bridge handler and log the reply.
 */
package cn.selsatra.xiaoyinmall.fragment.homewebview.page;

import android.os.Bundle;
import android.util.Log;

import cn.selsatra.xiaoyinmall.fragment.webview.CommonWebViewFragment;

import com.github.lzyzsd.jsbridge.CallBackFunction;

public class CartWebViewFragment extends CommonWebViewFragment {

    public static CommonWebViewFragment instance(String url, int flag){
        Bundle bundle = new Bundle();
        bundle.putString("url",url);
        bundle.putInt(FLAG,flag);
        CartWebViewFragment fragment = new CartWebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The handler is called only when loading progress has reached 100 and the web view has no
        // back history, so a page navigated past its first entry is left untouched.
        if(webChromeClient!=null&&webChromeClient.getNewProgress() >=100&&mAgentWeb!=null){
            if (!mAgentWeb.getWebCreator().getWebView().canGoBack() && mBridgeWebView != null) {
                mBridgeWebView.callHandler("getCarMes", "", new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        Log.e("-=-=-=", data + "---");
                    }
                });
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }
}
