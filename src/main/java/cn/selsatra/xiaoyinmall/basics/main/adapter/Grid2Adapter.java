/*
 * Images at the given dp height in a grid of spanCount columns; for example, 2 puts two images on
 * each row.
 */
package cn.selsatra.xiaoyinmall.basics.main.adapter;

import android.content.Context;

import cn.selsatra.xiaoyinmall.fragment.homepage.page.view.HomeFragmentView;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;

import java.util.List;

public class Grid2Adapter extends ImageAdapter {
    public Grid2Adapter(Context context, List<Integer> images, int spanCount, int height, HomeFragmentView view) {
        super(new GridLayoutHelper(spanCount), context, images, height, 0);
    }
}
