/*
 * Binds drawable resource ids into image cells of view type 1 created by SectionAdapter. The
 * package constructor lets subclasses choose the layout helper, as BannerAdapter and Grid2Adapter
 * do; the public one stacks the images linearly.
 */
package cn.selsatra.xiaoyinmall.basics.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.selsatra.xiaoyinmall.fragment.homepage.page.view.HomeFragmentView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.List;

/**
 * Fixed images one under another, height and top margin in dp.
 */
public class ImageAdapter extends SectionAdapter {
    private final List<Integer> images;
    private final int height;
    private final int margin;

    public ImageAdapter(Context context, List<Integer> images, int height, int margin, HomeFragmentView view) {
        this(new LinearLayoutHelper(), context, images, height, margin);
    }

    ImageAdapter(LayoutHelper layoutHelper, Context context, List<Integer> images, int height, int margin) {
        // View type 1 makes SectionAdapter create an ImageView, which onBindViewHolder relies on
        // when it casts.
        super(layoutHelper, 1, images.size());
        this.images = images;
        // Converted once: 150 dp at density 3.0 gives 450 px.
        this.height = dp(context, height);
        this.margin = dp(context, margin);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView imageView = (ImageView) holder.itemView;
        // New params on each bind; the margin goes above every image, not only the first.
        VirtualLayoutManager.LayoutParams layoutParams = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        layoutParams.topMargin = margin;
        imageView.setLayoutParams(layoutParams);
        // FIT_XY stretches the drawable to the full width and fixed height without keeping its
        // aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(images.get(position));
    }
}
