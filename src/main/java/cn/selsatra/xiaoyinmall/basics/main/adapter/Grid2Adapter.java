package cn.selsatra.xiaoyinmall.basics.main.adapter;

import android.content.Context;

import cn.selsatra.xiaoyinmall.fragment.homepage.page.view.HomeFragmentView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;

import java.util.List;

/**
 * Fixed images in a grid of spanCount columns, height in dp.
 */
public class Grid2Adapter extends ImageAdapter {
    private final int spanCount;

    public Grid2Adapter(Context context, List<Integer> images, int spanCount, int height, HomeFragmentView view) {
        super(context, images, height, 0, view);
        this.spanCount = spanCount;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new GridLayoutHelper(spanCount);
    }
}
