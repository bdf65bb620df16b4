/*
 * One full-width banner image, 150 dp high with no top margin, laid out as a linear list through
 * ImageAdapter.
 */
package cn.selsatra.xiaoyinmall.basics.main.adapter;

import android.content.Context;

import cn.selsatra.xiaoyinmall.R;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.Arrays;

public class BannerAdapter extends ImageAdapter {
    public BannerAdapter(Context context) {
        super(new LinearLayoutHelper(), context, Arrays.asList(R.drawable.home_banner), 150, 0);
    }
}
