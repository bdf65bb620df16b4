/*
 * Callbacks the home adapters use to report a category tap by position and to open a page.
 */
package cn.selsatra.xiaoyinmall.fragment.homepage.page.view;

import cn.selsatra.xiaoyinlibrary.base.MySupportFragment;

public interface HomeFragmentView {
    void gridClick(int position);

    void startFragment(MySupportFragment fragment);
}
