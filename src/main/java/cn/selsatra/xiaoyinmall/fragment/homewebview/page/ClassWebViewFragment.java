/*
 * Web page fragment with only inherited behaviour; instance stores the url under "url" and the
 * flag under FLAG in its arguments before returning it.
 */
package cn.selsatra.xiaoyinmall.fragment.homewebview.page;

import android.os.Bundle;

import cn.selsatra.xiaoyinmall.fragment.webview.CommonWebViewFragment;

public class ClassWebViewFragment extends CommonWebViewFragment {
    public static CommonWebViewFragment instance(String url, int flag){
        Bundle bundle = new Bundle();
        bundle.putString("url",url);
        bundle.putInt(FLAG,flag);
        ClassWebViewFragment fragment = new ClassWebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

}
