package cn.selsatra.xiaoyinmall.basics.main.adapter;

import android.content.Context;

import cn.selsatra.xiaoyinmall.R;

import java.util.Arrays;

/**
 * The banner at the top of the home page.
 */
public class BannerAdapter extends ImageAdapter {
    public BannerAdapter(Context context) {
        super(context, Arrays.asList(R.drawable.home_banner), 150, 0, null);
    }
}
