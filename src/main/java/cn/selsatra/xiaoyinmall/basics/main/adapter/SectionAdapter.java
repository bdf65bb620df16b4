/*
 * Base of the vlayout DelegateAdapter sections. Each holds its LayoutHelper, one view type for
 * every position and a count, all fixed in the constructor. Cells are built here as a plain
 * ImageView or a centred TextView with no layout params, so subclasses only bind, and binders that
 * need a size must set it.
 */
package cn.selsatra.xiaoyinmall.basics.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

/**
 * A section of the home page: count cells, images for view type 1 and texts for the others.
 */
abstract class SectionAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private final LayoutHelper layoutHelper;
    private final int viewType;
    private final int count;

    SectionAdapter(LayoutHelper layoutHelper, int viewType, int count) {
        this.layoutHelper = layoutHelper;
        this.viewType = viewType;
        this.count = count;
    }

    static int dp(Context context, int dp) {
        // Truncates toward zero: 15 dp at density 1.5 is 22.5, which becomes 22 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        // The same type for every position. Type 1 gets an ImageView from onCreateViewHolder, and
        // any other value gets a TextView.
        return viewType;
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setGravity(Gravity.CENTER);
        // Raw pixels, not dp.
        textView.setPadding(20, 30, 20, 30);
        // The subclass is anonymous because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(viewType == 1 ? new ImageView(parent.getContext()) : textView) {
        };
    }
}
