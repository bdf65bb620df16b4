/*
 * Binds each category name into a text cell of view type 2 and passes taps, with the row position,
 * to the HomeFragmentView, which decides what to open.
 */
package cn.selsatra.xiaoyinmall.basics.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.selsatra.xiaoyinlibrary.upload.onresponse.data.GetIndexBean;
import cn.selsatra.xiaoyinmall.fragment.homepage.page.view.HomeFragmentView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;

import java.util.List;

/**
 * The shop categories in a grid of spanCount columns, cell height in dp; a tap calls gridClick.
 */
public class GridAdapter extends SectionAdapter {
    private final List<GetIndexBean.ShopCategoryListBean> list;
    private final int height;
    private final HomeFragmentView view;

    public GridAdapter(Context context, List<GetIndexBean.ShopCategoryListBean> list, int spanCount, int height, HomeFragmentView view) {
        // The count is fixed here, so a changed list needs a new adapter.
        super(new GridLayoutHelper(spanCount), 2, list.size());
        this.list = list;
        // Converted from dp to pixels once: 40 dp at density 2.0 gives 80 px.
        this.height = dp(context, height);
        this.view = view;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Set on every bind because SectionAdapter creates cells without layout params; the width
        // fills the grid column.
        holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        ((TextView) holder.itemView).setText(list.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position matches the list index, so the third category sends 2.
                view.gridClick(position);
            }
        });
    }
}
