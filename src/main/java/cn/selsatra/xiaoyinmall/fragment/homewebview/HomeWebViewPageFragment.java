/*
 * Builds the four tab pages once in initView, adds them to one container in a single child
 * transaction and wires each bar child to onClick, then shows tab 0. Switching tabs only shows and
 * hides pages, so they keep their state, and MySupportFragment's hidden-change handling sends them
 * the visibility callbacks. The bar's child order must match the fragments array.
 */
package cn.selsatra.xiaoyinmall.fragment.homewebview;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;

import cn.selsatra.xiaoyinlibrary.base.MySupportFragment;
import cn.selsatra.xiaoyinmall.R;
import cn.selsatra.xiaoyinmall.constant.WebViewConstant;
import cn.selsatra.xiaoyinmall.fragment.homewebview.page.CartWebViewFragment;
import cn.selsatra.xiaoyinmall.fragment.homewebview.page.ClassWebViewFragment;
import cn.selsatra.xiaoyinmall.fragment.homewebview.page.HomeFragmentV2;
import cn.selsatra.xiaoyinmall.fragment.homewebview.page.MyWebViewFragment;

/**
 * The main page: Home, Class, Cart and My tabs over a bottom bar; one tab shows at a time.
 */
public class HomeWebViewPageFragment extends MySupportFragment {
    private MySupportFragment[] fragments;
    private ViewGroup bottomBar;

    @Override
    public int bindLayout() {
        return R.layout.fragment_home_webview_page;
    }

    @Override
    public void initView(View view) {
        bottomBar = view.findViewById(R.id.ll_bottom);
        // The web tabs pass flag 1, and their URLs are resolved now from webViewBaseUrl.
        fragments = new MySupportFragment[]{new HomeFragmentV2(),
                ClassWebViewFragment.instance(WebViewConstant.getUrlPath(WebViewConstant.classify), 1),
                CartWebViewFragment.instance(WebViewConstant.getUrlPath(WebViewConstant.cart), 1),
                MyWebViewFragment.instance(WebViewConstant.getUrlPath(WebViewConstant.my), 1)};
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // Bar child i maps to fragments[i], so the bar needs at least as many children as
            // there are tabs.
            bottomBar.getChildAt(i).setOnClickListener(this);
            transaction.add(R.id.fl_tab_container, fragments[i]);
        }
        transaction.commit();
        // A second transaction queued after the first, so it runs once the tabs have been added.
        bottomSelect(0);
    }

    @Override
    public void widgetClick(View v) {
        // A view that is not a child of the bar gives -1, which hides every tab.
        bottomSelect(bottomBar.indexOfChild(v));
    }

    public void bottomSelect(int index) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // Every child is updated, so only the chosen one stays selected.
            bottomBar.getChildAt(i).setSelected(i == index);
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commit();
    }
}
