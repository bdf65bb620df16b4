package cn.selsatra.xiaoyinmall.fragment.homepage.page.view;

import cn.selsatra.xiaoyinlibrary.base.MySupportFragment;

/**
 * What the home page's sections call back.
 */
public interface HomeFragmentView {
    void gridClick(int position);

    void startFragment(MySupportFragment fragment);
}
